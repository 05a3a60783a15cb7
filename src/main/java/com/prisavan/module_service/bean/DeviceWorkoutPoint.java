/*
 * One sample within a workout, holding cumulative-style step, calorie, distance and duration
 * values plus bpm at a given time, and tied to a session through workoutId. It has no upload or
 * sync flags. equals and hashCode cover all ten fields.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkoutPoint implements Serializable {

    public String id;
    public Long userId;
    public String workoutId;
    public String deviceId;
    public Long time;
    public Long step;
    public Long calories;
    public Long distance;
    public Long duration;
    /**
     * bpm is a boxed Integer, so a sample without a heart-rate value keeps it null.
     */
    public Integer bpm;

    /**
     * Includes workoutId, so identical samples filed under different workouts are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutPoint that = (DeviceWorkoutPoint) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(workoutId, that.workoutId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(time, that.time) &&
                Objects.equals(step, that.step) &&
                Objects.equals(calories, that.calories) &&
                Objects.equals(distance, that.distance) &&
                Objects.equals(duration, that.duration) &&
                Objects.equals(bpm, that.bpm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, workoutId, deviceId, time, step, calories, distance, duration, bpm);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutPoint{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", bpm=" + bpm +
                '}';
    }
}
