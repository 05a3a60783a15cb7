/*
 * Holds a drink-water reminder, either built by the app through setters or decoded from the
 * watch's record by the byte constructor. Decoding converts the interval from minutes to seconds
 * and splits the first byte into the on flag and the week mask. The day methods then work on that
 * mask with WeekDay bits.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Drink-water reminder: on the chosen days, between start and end, every interval seconds (the
 * app's unit; the device record carries minutes); each reminder lasts duration minutes.
 */
public class DrinkWaterReminder {

    private boolean on;
    private TimePoint startTime;
    private TimePoint endTime;
    /**
     * Seconds; setInterval stores its value as given, with no conversion from minutes.
     */
    private int interval;
    private int duration;
    /**
     * Bitmask of WeekDay values; only the low seven bits can come from the record.
     */
    private int week;

    public DrinkWaterReminder() {
    }

    /**
     * Device record: byte 0 holds the on flag in bit 7 and the week mask in the low bits, byte 1
     * the interval in minutes; the start time (bytes 2-3), end time (4-5) and duration in minutes
     * (6) follow when the record is long enough.
     */
    public DrinkWaterReminder(byte[] bytes) {
        // Bit 7 alone carries the on flag; for example a first byte of 0x9f gives on = true and
        // week = 0x1f.
        this.on = (bytes[0] & 0x80) != 0;
        // Masking with 0x7f keeps the on flag out of the week mask, so the day methods see only
        // day bits.
        this.week = bytes[0] & 0x7f;
        // & 0xff reads the byte as 0..255 before scaling; for example 0x5a (90 minutes) gives 5400
        // seconds, while a signed read would make 0x96 negative.
        this.interval = (bytes[1] & 0xff) * 60;
        // A record shorter than 6 bytes leaves start and end null; one shorter than 2 bytes throws
        // ArrayIndexOutOfBoundsException at the reads above.
        if (bytes.length >= 6) {
            // Each time is two unsigned bytes, passed to TimePoint in their byte order.
            this.startTime = new TimePoint(bytes[2] & 0xff, bytes[3] & 0xff);
            this.endTime = new TimePoint(bytes[4] & 0xff, bytes[5] & 0xff);
        }
        // A 6-byte record has no duration byte, so duration stays 0.
        if (bytes.length >= 7) {
            this.duration = bytes[6] & 0xff;
        }
    }

    /**
     * A day counts as set when its WeekDay bit is in week; with week 0, every has method returns
     * false.
     */
    public boolean hasMonday() {
        return (this.week & WeekDay.Monday.getValue()) > 0;
    }

    public boolean hasTuesday() {
        return (this.week & WeekDay.Tuesday.getValue()) > 0;
    }

    public boolean hasWednesday() {
        return (this.week & WeekDay.Wednesday.getValue()) > 0;
    }

    public boolean hasThursday() {
        return (this.week & WeekDay.Thursday.getValue()) > 0;
    }

    public boolean hasFriday() {
        return (this.week & WeekDay.Friday.getValue()) > 0;
    }

    public boolean hasSaturday() {
        return (this.week & WeekDay.Saturday.getValue()) > 0;
    }

    public boolean hasSunday() {
        return (this.week & WeekDay.Sunday.getValue()) > 0;
    }

    /**
     * OR sets the day's bit and AND with the complement clears it; other days and the on field are
     * unaffected.
     */
    public void setMonday(boolean on) {
        if (on) {
            this.week |= WeekDay.Monday.getValue();
        } else {
            this.week &= ~WeekDay.Monday.getValue();
        }
    }

    public void setTuesday(boolean on) {
        if (on) {
            this.week |= WeekDay.Tuesday.getValue();
        } else {
            this.week &= ~WeekDay.Tuesday.getValue();
        }
    }

    public void setWednesday(boolean on) {
        if (on) {
            this.week |= WeekDay.Wednesday.getValue();
        } else {
            this.week &= ~WeekDay.Wednesday.getValue();
        }
    }

    public void setThursday(boolean on) {
        if (on) {
            this.week |= WeekDay.Thursday.getValue();
        } else {
            this.week &= ~WeekDay.Thursday.getValue();
        }
    }

    public void setFriday(boolean on) {
        if (on) {
            this.week |= WeekDay.Friday.getValue();
        } else {
            this.week &= ~WeekDay.Friday.getValue();
        }
    }

    public void setSaturday(boolean on) {
        if (on) {
            this.week |= WeekDay.Saturday.getValue();
        } else {
            this.week &= ~WeekDay.Saturday.getValue();
        }
    }

    public void setSunday(boolean on) {
        if (on) {
            this.week |= WeekDay.Sunday.getValue();
        } else {
            this.week &= ~WeekDay.Sunday.getValue();
        }
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public TimePoint getStartTime() {
        return startTime;
    }

    public void setStartTime(TimePoint startTime) {
        this.startTime = startTime;
    }

    public TimePoint getEndTime() {
        return endTime;
    }

    public void setEndTime(TimePoint endTime) {
        this.endTime = endTime;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Prints the interval in seconds and the raw week mask.
        return "DrinkWaterReminder{" +
                "on=" + on +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", interval=" + interval +
                ", duration=" + duration +
                ", week=" + week +
                '}';
    }
}
