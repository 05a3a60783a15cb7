/*
 * One sleep session from a device, holding start and end times, per-stage durations, a total
 * duration and an awake count. Each duration is stored independently, and nothing here derives
 * totalDuration from the stage durations or checks it against them. equals and hashCode cover all
 * eleven data fields but not the upload and sync flags. DeviceSleepWithPoint pairs a session with
 * its list of DeviceSleepPoint entries.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceSleep implements Serializable {

    public String id;
    public Long userId;
    public String deviceId;
    public Long startTime;
    public Long endTime;
    /**
     * All durations are boxed Long values and may be null. equals and hashCode handle null through
     * Objects, so a missing stage duration compares equal only to another missing one.
     */
    public Long awakeDuration;
    public Long lightDuration;
    public Long deepDuration;
    public Long remDuration;
    public Long totalDuration;
    public Integer awakeCount;
    /**
     * Both flags default to true. They are printed by toString but ignored by equality.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;


    /**
     * Compares every data field null-safely. Two sessions with identical times but a different
     * awakeCount are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSleep that = (DeviceSleep) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) &&
                Objects.equals(awakeDuration, that.awakeDuration) &&
                Objects.equals(lightDuration, that.lightDuration) &&
                Objects.equals(deepDuration, that.deepDuration) &&
                Objects.equals(remDuration, that.remDuration) &&
                Objects.equals(totalDuration, that.totalDuration) &&
                Objects.equals(awakeCount, that.awakeCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, startTime, endTime, awakeDuration, lightDuration, deepDuration, remDuration, totalDuration, awakeCount);
    }

    @Override
    public String toString() {
        return "DeviceSleep{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", awakeDuration=" + awakeDuration +
                ", lightDuration=" + lightDuration +
                ", deepDuration=" + deepDuration +
                ", remDuration=" + remDuration +
                ", totalDuration=" + totalDuration +
                ", awakeCount=" + awakeCount +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
