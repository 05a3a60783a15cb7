/*
 * Maps each player state to the int the watch uses; getValue returns that fixed number, e.g. Pause
 * gives 2.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Player state shown by the watch.
 */
public enum MusicState {
    None(0),
    Playing(1),
    Pause(2);

    private final int value;

    MusicState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
