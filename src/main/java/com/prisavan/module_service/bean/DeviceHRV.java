/*
 * One device reading carrying fatigue, stress and spo2 values, keyed by user, device, time and
 * index. equals and hashCode leave out uploaded and has_sync_google. Two instances that differ
 * only in those flags are therefore equal and hash alike, so a HashSet keeps just one of them.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceHRV implements Serializable {

    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer fatigue;
    public Integer stress;
    public Integer spo2;
    /**
     * Both flags default to true at construction. They play no part in equality but do appear in
     * toString.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;


    /**
     * Compares the eight data fields null-safely, and the getClass check rules out equality across
     * subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceHRV deviceHRV = (DeviceHRV) o;
        return  Objects.equals(id, deviceHRV.id) &&
                Objects.equals(userId, deviceHRV.userId) &&
                Objects.equals(deviceId, deviceHRV.deviceId) &&
                Objects.equals(time, deviceHRV.time) &&
                Objects.equals(index, deviceHRV.index) &&
                Objects.equals(fatigue, deviceHRV.fatigue) &&
                Objects.equals(stress, deviceHRV.stress) &&
                Objects.equals(spo2, deviceHRV.spo2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, fatigue, stress, spo2);
    }

    @Override
    public String toString() {
        return "DeviceHRV{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", fatigue=" + fatigue +
                ", stress=" + stress +
                ", spo2=" + spo2 +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
