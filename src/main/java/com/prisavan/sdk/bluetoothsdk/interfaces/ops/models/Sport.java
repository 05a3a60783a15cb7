/*
 * Holds one period's activity totals as a mutable bean. The constructor leaves everything at zero,
 * and the setters store values unchecked, so a caller fills in only what it has.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Activity totals of one period (steps, calories in cal, distance in m, duration in s).
 */
public class Sport {
    private long time;
    private long step;
    private long calorie;
    /**
     * staticCalorie is a separate total from calorie; nothing here adds one to the other.
     */
    private long staticCalorie;
    /**
     * distance is in metres, e.g. 1500 for 1.5 km.
     */
    private long distance;
    /**
     * duration is in seconds, e.g. 3600 for one hour.
     */
    private long duration;

    public Sport() {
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

    public long getCalorie() {
        return calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    public long getStaticCalorie() {
        return staticCalorie;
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

    @Override
    public String toString() {
        return "Sport{" +
                "time=" + time +
                ", step=" + step +
                ", calorie=" + calorie +
                ", staticCalorie=" + staticCalorie +
                ", distance=" + distance +
                ", duration=" + duration +
                '}';
    }
}
