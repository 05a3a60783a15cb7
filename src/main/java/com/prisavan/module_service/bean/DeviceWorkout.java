/*
 * One workout session from a device, holding its times, type, step, calorie and distance totals,
 * pace, speed, lap duration, bpm and five per-phase durations. It is Serializable. equals and
 * hashCode cover all nineteen data fields and leave out the upload and sync flags.
 * DeviceWorkoutPoint and DeviceWorkoutLocation entries point to a session through their workoutId
 * field.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkout implements Serializable {

    public String id;
    public Long userId;
    public String deviceId;
    public Long startTime;
    public Long endTime;
    /**
     * The workout type is stored as a raw integer, and no mapping of its values is defined here.
     */
    public Integer type;
    public Long step;
    public Long calories;
    public Long distance;
    public Long duration;
    public Long pace;
    /**
     * speed is the only floating-point field. Objects.equals goes through Double.equals, so NaN
     * equals NaN, while 0.0 and -0.0 are not equal.
     */
    public Double speed;
    public Long lapDuration;
    public Integer bpm;
    public Long warmupDuration;
    public Long burningDuration;
    public Long aerobicDuration;
    public Long anaerobicDuration;
    public Long limitDuration;
    /**
     * Both flags default to true, so new sessions start out marked uploaded and synced.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;

    /**
     * Compares all nineteen data fields null-safely. A single differing phase duration makes two
     * sessions unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkout that = (DeviceWorkout) o;
        return  Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) &&
                Objects.equals(type, that.type) &&
                Objects.equals(step, that.step) &&
                Objects.equals(calories, that.calories) &&
                Objects.equals(distance, that.distance) &&
                Objects.equals(duration, that.duration) &&
                Objects.equals(pace, that.pace) &&
                Objects.equals(speed, that.speed) &&
                Objects.equals(lapDuration, that.lapDuration) &&
                Objects.equals(bpm, that.bpm) &&
                Objects.equals(warmupDuration, that.warmupDuration) &&
                Objects.equals(burningDuration, that.burningDuration) &&
                Objects.equals(aerobicDuration, that.aerobicDuration) &&
                Objects.equals(anaerobicDuration, that.anaerobicDuration) &&
                Objects.equals(limitDuration, that.limitDuration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, startTime, endTime, type, step, calories, distance, duration, pace, speed, lapDuration, bpm, warmupDuration, burningDuration, aerobicDuration, anaerobicDuration, limitDuration);
    }

    /**
     * Prints every field, including the two flags that equality ignores.
     */
    @Override
    public String toString() {
        return "DeviceWorkout{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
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
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
