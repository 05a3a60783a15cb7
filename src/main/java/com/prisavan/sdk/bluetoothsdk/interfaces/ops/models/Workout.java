/*
 * Holds one recorded workout as a mutable bean: summary totals, averages and heart-rate zone
 * durations, plus two lists for its time series and its pauses. The setters store values
 * unchecked. The lists are kept by reference, so the list passed to setWorkoutPointList is the
 * same object getWorkoutPointList returns. lapDuration, the five zone durations and
 * suspendedSections have getters only here, so they read 0 or null unless set from inside the
 * class.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.List;

/**
 * A workout recorded by the watch: times in ms, calories in cal, distance in m, durations in s,
 * pace in s/km, speed in km/h; heart-rate zone durations; its points and pauses.
 */
public class Workout {
    /**
     * startTime and endTime are ms timestamps, and nothing here derives duration from them. For
     * example, a 30-minute span puts 1800000 ms between them, but duration must still be set to
     * 1800 by the caller.
     */
    private long startTime;
    private long endTime;
    private WorkoutType type;
    private long step;
    private long calories;
    private long distance;
    private long duration;
    /**
     * pace in s/km and speed in km/h are stored separately, and neither is computed from the
     * other. For example, a pace of 300 s/km matches a speed of 3600 / 300 = 12.0 km/h.
     */
    private long pace;
    private double speed;
    private long lapDuration;
    /**
     * bpm is a single int for the whole workout, separate from the bpm of each point in
     * workoutPointList.
     */
    private int bpm;
    /**
     * The five zone durations are in seconds; nothing here makes them add up to duration.
     */
    private long warmupDuration;
    private long burningDuration;
    private long aerobicDuration;
    private long anaerobicDuration;
    private long limitDuration;
    /**
     * workoutPointList starts null, not empty, so callers must check for null before iterating;
     * toString prints null in that case.
     */
    private List<WorkoutPoint> workoutPointList;
    /**
     * suspendedSections likewise starts null, since nothing here creates the list.
     */
    private List<WorkoutSuspendedSection> suspendedSections;

    public Workout() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public WorkoutType getType() {
        return type;
    }

    public void setType(WorkoutType type) {
        this.type = type;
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

    public long getPace() {
        return pace;
    }

    public void setPace(long pace) {
        this.pace = pace;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getLapDuration() {
        return lapDuration;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public long getWarmupDuration() {
        return warmupDuration;
    }

    public long getBurningDuration() {
        return burningDuration;
    }

    public long getAerobicDuration() {
        return aerobicDuration;
    }

    public long getAnaerobicDuration() {
        return anaerobicDuration;
    }

    public long getLimitDuration() {
        return limitDuration;
    }

    public List<WorkoutPoint> getWorkoutPointList() {
        return workoutPointList;
    }

    public void setWorkoutPointList(List<WorkoutPoint> workoutPointList) {
        this.workoutPointList = workoutPointList;
    }

    public List<WorkoutSuspendedSection> getSuspendedSections() {
        return suspendedSections;
    }

    @Override
    public String toString() {
        // The lists print through their own toString, so a long workout yields one long string
        // that holds every point.
        return "Workout{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", pace=" + pace +
                ", speed=" + speed +
                ", lapDuration=" + lapDuration +
                ", bpm=" + bpm +
                ", warmupDuration=" + warmupDuration +
                ", burningDuration=" + burningDuration +
                ", aerobicDuration=" + aerobicDuration +
                ", anaerobicDuration=" + anaerobicDuration +
                ", limitDuration=" + limitDuration +
                ", workoutPointList=" + workoutPointList +
                ", suspendedSections=" + suspendedSections +
                '}';
    }
}
