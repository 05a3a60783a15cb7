package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener for the watch's find-phone function: started, then stopped from the watch.
 */
public abstract class LookingForPhoneCallback {
    public abstract void onLookingFor();

    public abstract void onStopLookingFor();
}
