/*
 * Holds one alarm as the app edits it. The repeat days live in one int bitmask that the has and
 * set day methods test and change with WeekDay values. The time is held in a list that
 * setTimePoint replaces and getFirstTimePoint reads.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm kept by the watch: id (given by the watch when added), on, label, time, snooze in minutes
 * and the days it repeats on.
 */
public class Alarm {

    /**
     * 0 until setId runs.
     */
    private int id;
    private boolean on;
    private String content;
    /**
     * Starts empty, so a new alarm has no time and getFirstTimePoint returns null.
     */
    private List<TimePoint> timePointList = new ArrayList<>();
    private int snooze;
    /**
     * Bitmask of WeekDay values; 0 means the alarm repeats on no day, and every has method then
     * returns false.
     */
    private int week;

    public Alarm() {
    }

    /**
     * Replaces the times with a single one.
     */
    public void setTimePoint(TimePoint timePoint) {
        // A new list replaces the old one, so passing null leaves the alarm with no time at all.
        this.timePointList = new ArrayList<>();
        if (timePoint != null) {
            this.timePointList.add(timePoint);
        }
    }

    public TimePoint getFirstTimePoint() {
        // Returns null rather than throwing when no time is set, so callers must check the result.
        if (this.timePointList == null || this.timePointList.size() == 0) {
            return null;
        }
        return this.timePointList.get(0);
    }

    public boolean hasMonday() {
        // A day counts as set when its WeekDay bit is present in week; the other day methods work
        // the same way with their own bit.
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
     * OR sets the day's bit and AND with the complement clears it; other days' bits stay
     * untouched, so calling it twice has the same effect as calling it once.
     */
    public void setMonday(boolean on) {
        if (on) {
            this.week |= WeekDay.Monday.getValue();
        } else {
            this.week &= ~WeekDay.Monday.getValue();
        }
    }

    /**
     * Same pattern as setMonday; each setter changes only its own bit.
     */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSnooze() {
        return snooze;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    @Override
    public String toString() {
        // Prints the raw week mask, not day names, and the whole time list.
        return "Alarm{" +
                "id=" + id +
                ", on=" + on +
                ", content='" + content + '\'' +
                ", timePointList=" + timePointList +
                ", snooze=" + snooze +
                ", week=" + week +
                '}';
    }
}
