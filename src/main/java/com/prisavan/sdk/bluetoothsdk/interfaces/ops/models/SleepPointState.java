/*
 * Maps each sleep point state to its int code 0-5 and back; valueOf(int) scans values() for the
 * matching code.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * State a sleep point opens: the stages, and the entry into and exit from a sleep.
 */
public enum SleepPointState {
    Deep(0),
    Light(1),
    REM(2),
    Awake(3),
    Enter(4),
    Exit(5);

    private final int value;

    SleepPointState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no constant gives Awake.
     */
    public static SleepPointState valueOf(int value) {
        for (SleepPointState item : values()) {
            if (item.value == value) return item;
        }
        // An unknown code such as 9 or -1 is read as Awake rather than failing, so a caller cannot
        // tell it apart from a real code 3.
        return Awake;
    }
}
