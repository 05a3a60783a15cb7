/*
 * One heart-rate sample (bpm) keyed by user, device, time and index. It is Serializable. equals
 * and hashCode use the six data fields only, so the sync flags never affect set or map membership.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceHeartRate implements Serializable {

    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer bpm;
    /**
     * Both flags default to true, so new samples start out marked uploaded and synced.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;

    /**
     * Boxed fields go through Objects.equals, so two null values compare equal. For example, two
     * samples with null bpm and otherwise identical keys are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceHeartRate that = (DeviceHeartRate) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(time, that.time) &&
                Objects.equals(index, that.index) &&
                Objects.equals(bpm, that.bpm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, bpm);
    }

    @Override
    public String toString() {
        return "DeviceHeartRate{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", bpm=" + bpm +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
