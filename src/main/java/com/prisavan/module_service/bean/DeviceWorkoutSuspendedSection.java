/*
 * Describes one paused span of a workout by tying a user, a workout and a device to a start and
 * end time. All six fields take part in equals, hashCode and toString, so two instances count as
 * equal when their values match. Because the fields are public and mutable, changing one after the
 * object is put in a hash set or map changes its hash.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkoutSuspendedSection implements Serializable {
    public String id;
    public Long userId;
    public String workoutId;
    public String deviceId;
    public Long startTime;
    public Long endTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutSuspendedSection that = (DeviceWorkoutSuspendedSection) o;
        // Objects.equals treats two null fields as equal, so two sections with every field unset
        // compare equal.
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(workoutId, that.workoutId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, workoutId, deviceId, startTime, endTime);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutSuspendedSection{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
