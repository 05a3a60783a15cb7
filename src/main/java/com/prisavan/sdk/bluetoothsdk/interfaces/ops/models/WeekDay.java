/*
 * Gives each weekday a single-bit value so that days combine with OR into one mask. With all seven
 * days set the mask is 0x7F = 127.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Days of the week as bits of a week mask (Monday is bit 0).
 */
public enum WeekDay {
    Monday(0x01),
    Tuesday(0x02),
    Wednesday(0x04),
    Thursday(0x08),
    Friday(0x10),
    Saturday(0x20),
    Sunday(0x40);

    private final int value;

    WeekDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
