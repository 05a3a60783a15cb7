/*
 * Holds sedentary reminder settings for LS16 together with a second, separately switched time
 * window, decoded from a fixed layout of at least 13 bytes. The byte constructor fills every field
 * at once, and the setters let callers change any of them afterwards.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class SedentaryReminderForLS16 {

    private boolean on;
    private TimePoint startTime;
    private TimePoint endTime;
    /**
     * The no-argument constructor keeps 60; the byte constructor overwrites it.
     */
    private int interval = 60;

    private boolean invalidTimeIntervalOn;
    private TimePoint invalidStartTime;
    private TimePoint invalidEndTime;

    public SedentaryReminderForLS16() {
    }

    public SedentaryReminderForLS16(byte [] bytes) {
        // Only the top bit of bytes[0] is used. Its other bits are dropped, unlike
        // SedentaryReminder, which keeps them as a week mask.
        this.on = bytes[0] >> 7 != 0;
        // Stored as the raw unsigned byte with no scaling, whereas SedentaryReminder multiplies
        // its interval byte by 60.
        this.interval = bytes[1] & 0xff;

        this.startTime = new TimePoint(bytes[2] & 0xff, bytes[3] & 0xff);
        this.endTime = new TimePoint(bytes[4] & 0xff, bytes[5] & 0xff);

        // Bytes 6 and 7 are skipped. The test is on the signed byte, so 1 to 127 mean on and 0x80
        // to 0xFF mean off. Fewer than 13 bytes throws an uncaught ArrayIndexOutOfBoundsException.
        this.invalidTimeIntervalOn = bytes[8] > 0;
        this.invalidStartTime = new TimePoint(bytes[9] & 0xff, bytes[10] & 0xff);
        this.invalidEndTime = new TimePoint(bytes[11] & 0xff, bytes[12] & 0xff);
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

    public TimePoint getInvalidStartTime() {
        return invalidStartTime;
    }

    public void setInvalidStartTime(TimePoint invalidStartTime) {
        this.invalidStartTime = invalidStartTime;
    }

    public TimePoint getInvalidEndTime() {
        return invalidEndTime;
    }

    public void setInvalidEndTime(TimePoint invalidEndTime) {
        this.invalidEndTime = invalidEndTime;
    }

    public boolean isInvalidTimeIntervalOn() {
        return invalidTimeIntervalOn;
    }

    public void setInvalidTimeIntervalOn(boolean invalidTimeIntervalOn) {
        this.invalidTimeIntervalOn = invalidTimeIntervalOn;
    }

    @Override
    public String toString() {
        return "SedentaryReminderForLS16{" +
                "on=" + on +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", interval=" + interval +
                ", invalidTimeIntervalOn=" + invalidTimeIntervalOn +
                ", invalidStartTime=" + invalidStartTime +
                ", invalidEndTime=" + invalidEndTime +
                '}';
    }
}
