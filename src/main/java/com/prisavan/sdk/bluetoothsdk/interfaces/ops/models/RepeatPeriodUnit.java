/*
 * Maps the repeat period unit to its int code. With None as the only constant, valueOf(int)
 * returns None for every input, e.g. valueOf(3) gives None just as valueOf(0) does.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Unit of a reminder's repeat period; None for a reminder that does not repeat by period.
 */
public enum RepeatPeriodUnit {
    None(0);

    private final int value;

    RepeatPeriodUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no constant gives None.
     */
    public static RepeatPeriodUnit valueOf(int value) {
        for (RepeatPeriodUnit item : values()) {
            if (item.value == value) return item;
        }
        return None;
    }
}
