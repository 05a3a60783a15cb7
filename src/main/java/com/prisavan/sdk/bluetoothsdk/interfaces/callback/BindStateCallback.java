package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener told each time the watch becomes bound to this phone or stops being bound.
 */
public abstract class BindStateCallback {
    public abstract void onBindStateChange(boolean bind);
}
