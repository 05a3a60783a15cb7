/*
 * Holds a time of day immutably; toString pads both parts to two digits, e.g. hour 7 and minute 5
 * print as 07:05.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * A time of day, hour 0-23 and minute 0-59.
 */
public class TimePoint {
    private final int hour;
    private final int minute;

    /**
     * Stores both arguments without range checks.
     */
    public TimePoint(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    public String toString() {
        return String.format("%02d:%02d", hour, minute);
    }
}
