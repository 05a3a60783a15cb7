/*
 * Holds one live workout update as a mutable bean. The same shape serves both directions, so a
 * sender fills only the fields it has and the rest stay 0 or null. Unlike Workout, the counters
 * here are ints.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Live data of a running workout, exchanged both ways: the watch reports it, and the phone sends
 * the GPS-based duration, distance, speed and pace it measured. Calories in cal, distance in m,
 * duration in s, speed in km/h x 100, pace in s/km.
 */
public class WorkoutRealtimeData {
    /**
     * state and type are enum references that start null until set; toString prints null for them.
     */
    private WorkoutState state;
    private WorkoutType type;
    private long time;
    private int step;
    private int calories;
    private int distance;
    /**
     * duration is in seconds, e.g. 1 h 2 min is 3720.
     */
    private int duration;
    private int bpm;
    /**
     * speed is km/h times 100 stored as an int, e.g. 12.5 km/h is 1250; divide by 100.0 to get the
     * decimal value back.
     */
    private int speed;
    /**
     * pace is in whole s/km, e.g. 5 min 20 s per km is 320, and at 12.5 km/h it is 3600 / 12.5 =
     * 288.
     */
    private int pace;
    /**
     * heartRateCaution starts false until set.
     */
    private boolean heartRateCaution;

    public WorkoutRealtimeData() {
    }

    public WorkoutState getState() {
        return state;
    }

    public void setState(WorkoutState state) {
        this.state = state;
    }

    public WorkoutType getType() {
        return type;
    }

    public void setType(WorkoutType type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public boolean isHeartRateCaution() {
        return heartRateCaution;
    }

    public void setHeartRateCaution(boolean heartRateCaution) {
        this.heartRateCaution = heartRateCaution;
    }

    @Override
    public String toString() {
        return "WorkoutRealtimeData{" +
                "state=" + state +
                ", type=" + type +
                ", time=" + time +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", bpm=" + bpm +
                ", speed=" + speed +
                ", pace=" + pace +
                ", heartRateCaution=" + heartRateCaution +
                '}';
    }
}
