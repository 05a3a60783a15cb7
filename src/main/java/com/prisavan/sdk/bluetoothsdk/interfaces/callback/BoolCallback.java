package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result of a command that answers only done or failed.
 */
public abstract class BoolCallback extends BaseInterfaceCallback {
    public abstract void onSuccess();
}
