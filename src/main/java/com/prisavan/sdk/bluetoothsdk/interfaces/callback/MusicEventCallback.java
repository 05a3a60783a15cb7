package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Listener for the music keys of the watch.
 */
public abstract class MusicEventCallback {
    public abstract void onEnter();

    public abstract void onPlay();

    public abstract void onPause();

    public abstract void onNext();

    public abstract void onPrev();

    /**
     * @param volumn the volume set on the watch, 0..100
     */
    public abstract void onVolumnChanged(int volumn);

    public abstract void onVolumnIncrease();

    public abstract void onVolumnDecrease();
}
