package com.prisavan.sdk.bluetoothsdk.callback;

/**
 * Told once the link is closed. Closing cannot fail, so there is no failure report.
 */
public abstract class DisconnectCallback {
    public abstract void onSuccess();
}
