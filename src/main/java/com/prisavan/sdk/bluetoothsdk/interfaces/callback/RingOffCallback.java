package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener told when the user hangs up (or rejects) a call on the watch.
 */
public abstract class RingOffCallback {
    public abstract void onSuccess();
}
