/*
 * Holds one sample of a workout's time series as a mutable bean; every field starts at 0, and the
 * setters store values unchecked.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * One point of a workout record: time in ms and the totals reached at that time.
 */
public class WorkoutPoint {
    private long time;
    /**
     * Because step, calories, distance and duration are running totals, subtracting two
     * consecutive points gives the amount between them, e.g. distance 1200 then 1500 means 300 m
     * in that interval.
     */
    private long step;
    private long calories;
    private long distance;
    /**
     * duration is in seconds and grows from point to point like the other totals, e.g. 60 then 120
     * means one minute passed between the two points.
     */
    private long duration;
    private int bpm;

    public WorkoutPoint() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    @Override
    public String toString() {
        return "WorkoutPoint{" +
                "time=" + time +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", bpm=" + bpm +
                '}';
    }
}
