/*
 * One location fix within a workout, holding latitude, longitude, altitude and time. These are
 * primitives, so they start at 0 and can never be null, while the identifier fields are nullable
 * references. equals and hashCode cover all eight fields.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkoutLocation implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public String workoutId;
    public double latitude;
    public double longitude;
    public double altitude;
    /**
     * time is a primitive long, unlike the boxed Long times in the other device records, so an
     * unset time reads as 0.
     */
    public long time;

    /**
     * Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. That matches the
     * Double boxing used by hashCode, so equal fixes always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutLocation that = (DeviceWorkoutLocation) o;
        return Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                Double.compare(that.altitude, altitude) == 0 &&
                time == that.time &&
                Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(workoutId, that.workoutId);
    }

    /**
     * Objects.hash autoboxes the doubles and the long, so the hash follows Double.hashCode and
     * Long.hashCode for those fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, workoutId, latitude, longitude, altitude, time);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutLocation{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", workoutId='" + workoutId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", time=" + time +
                '}';
    }
}
