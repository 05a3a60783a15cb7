package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener told when the user rejects a call on the watch with a quick-reply text.
 */
public abstract class RingOffWithMessageCallback {
    /**
     * @param who the caller's number
     * @param msg the text to send to the caller
     */
    public abstract void onSuccess(String who, String msg);
}
