package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener for the watch used as a camera remote.
 */
public abstract class CameraOpCallback {
    public abstract void onEnter();

    public abstract void onExit();

    public abstract void onShot();

    /**
     * @param delay ms before the first shot
     * @param count number of shots
     */
    public abstract void onContinuousShooting(long delay, int count);
}
