package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener told each time the link to the watch is made or lost.
 */
public abstract class ConnectionStateCallback {
    public abstract void onConnectionStateChange(boolean connected);
}
