/*
 * Plain holder of the five daily goals, each an int with a getter and setter. Values are stored as
 * given, so keeping to the units in the class description is up to the caller.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Daily goals kept by the watch: steps in hundreds, calories in kcal, distance in km, sleep in
 * hours, active time in minutes; 0 when not set.
 */
public class Goal {
    /**
     * Hundreds of steps; for example 80 means 8000 steps.
     */
    private int step;
    private int calorie;
    /**
     * Whole kilometres, so 5.5 km cannot be held.
     */
    private int distance;
    /**
     * Whole hours; for example 8 means eight hours of sleep.
     */
    private int sleep;
    /**
     * Minutes; for example 60 means one hour.
     */
    private int duration;

    public Goal() {
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "Goal{" +
                "step=" + step +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", sleep=" + sleep +
                ", duration=" + duration +
                '}';
    }
}
