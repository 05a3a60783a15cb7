/*
 * One point within a sleep record, holding a state code at a given time and index, and tied to a
 * session through sleepId. It has no upload or sync flags. equals and hashCode cover all seven
 * fields.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceSleepPoint implements Serializable {

    public String id;
    public Long userId;
    public String sleepId;
    public String deviceId;
    public Long time;
    public Integer index;
    /**
     * The meaning of the state codes is not defined in this class, which stores the integer as
     * received.
     */
    public Integer state;

    /**
     * Includes sleepId, so two otherwise identical points belonging to different sessions are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSleepPoint that = (DeviceSleepPoint) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(sleepId, that.sleepId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(time, that.time) &&
                Objects.equals(index, that.index) &&
                Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, sleepId, deviceId, time, index, state);
    }

    @Override
    public String toString() {
        return "DeviceSleepPoint{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", sleepId='" + sleepId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", state=" + state +
                '}';
    }
}
