/*
 * Holds the settings for a sedentary reminder and decodes them from a fixed 6-byte layout: a byte
 * combining the on flag and week mask, an interval byte, then two bytes each for the start and end
 * time points. After decoding, the weekday helpers set and test bits of the week mask against
 * WeekDay values the same way Reminder does. toString shows the mask as day names.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class SedentaryReminder {

    private boolean on;
    private TimePoint startTime;
    private TimePoint endTime;
    private int interval;
    private int week;

    public SedentaryReminder() {
    }

    public SedentaryReminder(byte [] bytes) {
        // Shifting the signed byte right by 7 gives -1 when the top bit is set and 0 otherwise, so
        // on is true exactly when bytes[0] is 0x80 or more read as unsigned.
        this.on = bytes[0] >> 7 != 0;

        // The week mask is the unsigned first byte with the on bit removed. For example, 0x85
        // gives on = true and week = 133 - 128 = 5, while 0x05 gives on = false and week = 5.
        this.week = bytes[0] & 0xff;
        if (this.on)  {
            this.week -= 0x80;
        }

        // The interval byte is read unsigned and multiplied by 60, so 30 becomes 1800, and the
        // stored value ranges from 0 to 15300.
        this.interval = ((bytes[1] & 0xff) * 60);

        // Bytes 2 and 3 form the start TimePoint and bytes 4 and 5 the end, each read unsigned.
        // Fewer than 6 bytes throws ArrayIndexOutOfBoundsException, which this constructor does
        // not catch.
        this.startTime = new TimePoint(bytes[2] & 0xff, bytes[3] & 0xff);
        this.endTime = new TimePoint(bytes[4] & 0xff, bytes[5] & 0xff);
    }

    public String getWeekStringForDebug() {
        // Produces the same text as in Reminder: "--" for an empty mask, and a leading space when
        // Monday is not set.
        if (this.week == 0) return "--";
        StringBuilder builder = new StringBuilder();
        if (this.hasMonday()) builder.append("Mon");
        if (this.hasTuesday()) builder.append(" Tues");
        if (this.hasWednesday()) builder.append(" Wed");
        if (this.hasThursday()) builder.append(" Thur");
        if (this.hasFriday()) builder.append(" Fri");
        if (this.hasSaturday()) builder.append(" Sat");
        if (this.hasSunday()) builder.append(" Sun");
        return builder.toString();
    }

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

    public void setMonday(boolean on) {
        // Sets or clears only the Monday bit; the remaining day setters follow the same pattern.
        if (on) {
            this.week |= WeekDay.Monday.getValue();
        } else {
            this.week &= ~WeekDay.Monday.getValue();
        }
    }

    public void setTuesday(boolean on){
        if (on) {
            this.week |= WeekDay.Tuesday.getValue();
        } else {
            this.week &= ~WeekDay.Tuesday.getValue();
        }
    }

    public void setWednesday(boolean on){
        if (on) {
            this.week |= WeekDay.Wednesday.getValue();
        } else {
            this.week &= ~WeekDay.Wednesday.getValue();
        }
    }

    public void setThursday(boolean on){
        if (on) {
            this.week |= WeekDay.Thursday.getValue();
        } else {
            this.week &= ~WeekDay.Thursday.getValue();
        }
    }

    public void setFriday(boolean on){
        if (on) {
            this.week |= WeekDay.Friday.getValue();
        } else {
            this.week &= ~WeekDay.Friday.getValue();
        }
    }

    public void setSaturday(boolean on){
        if (on) {
            this.week |= WeekDay.Saturday.getValue();
        } else {
            this.week &= ~WeekDay.Saturday.getValue();
        }
    }

    public void setSunday(boolean on){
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

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return "SedentaryReminder{" +
                "on=" + on +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", interval=" + interval +
                ", week=" + getWeekStringForDebug() +
                '}';
    }
}
