/*
 * One blood-pressure reading from a device, holding systolic and diastolic values with user,
 * device and time keys. It is Serializable, so it can travel through Java serialization. Unlike
 * the other device readings here, equals and hashCode also include the uploaded and
 * has_sync_google flags. As a result, the same reading in two sync states counts as two distinct
 * values.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceBloodPressure implements Serializable {

    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer systolic;
    public Integer diastolic;
    /**
     * Both flags start as true, so a freshly constructed instance counts as uploaded and synced
     * until code explicitly sets them to false.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;

    /**
     * The two primitive flags are compared first with ==, and the boxed fields are then compared
     * null-safely through Objects.equals. The getClass check means a subclass instance is never
     * equal to a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceBloodPressure that = (DeviceBloodPressure) o;
        return uploaded == that.uploaded &&
                has_sync_google == that.has_sync_google &&
                Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(time, that.time) &&
                Objects.equals(index, that.index) &&
                Objects.equals(systolic, that.systolic) &&
                Objects.equals(diastolic, that.diastolic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, systolic, diastolic, uploaded, has_sync_google);
    }

    @Override
    public String toString() {
        return "DeviceBloodPressure{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", systolic=" + systolic +
                ", diastolic=" + diastolic +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
