/*
 * Activity totals from a device at one time, holding steps, calories, static calories, distance
 * and duration. It is Serializable. equals and hashCode cover the nine data fields and leave out
 * the upload and sync flags. Instances whose only difference is sync state are therefore treated
 * as the same record.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceSport implements Serializable {

    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    /**
     * Every measure is a boxed Long, so an unset value stays null rather than 0, and it prints as
     * null.
     */
    public Long step;
    public Long calorie;
    public Long staticCalorie;
    public Long distance;
    public Long duration;
    /**
     * Both flags default to true when an instance is constructed.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;

    /**
     * Null-safe comparison of the nine data fields. The getClass check excludes subclass
     * instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSport that = (DeviceSport) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(time, that.time) &&
                Objects.equals(step, that.step) &&
                Objects.equals(calorie, that.calorie) &&
                Objects.equals(staticCalorie, that.staticCalorie) &&
                Objects.equals(distance, that.distance) &&
                Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, step, calorie, staticCalorie, distance, duration);
    }

    @Override
    public String toString() {
        return "DeviceSport{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", step=" + step +
                ", calorie=" + calorie +
                ", staticCalorie=" + staticCalorie +
                ", distance=" + distance +
                ", duration=" + duration +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
