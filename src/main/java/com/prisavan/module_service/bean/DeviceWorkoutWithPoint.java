/*
 * Bundles one workout record with its sample points, its location samples and its paused spans as
 * public fields. The class defines no equals or hashCode, so two bundles are equal only when they
 * are the same object.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceWorkoutWithPoint implements Serializable {
    public DeviceWorkout workout;//锻炼记录

    public List<DeviceWorkoutPoint> workoutPoints;//锻炼记录样本

    public List<DeviceWorkoutLocation> workoutLocations;//锻炼记录位置样本

    public List<DeviceWorkoutSuspendedSection> suspendedSections;//锻炼记录暂停区间

    @Override
    public String toString() {
        return "DeviceWorkoutWithPoint{" +
                "workout=" + workout +
                ", workoutPoints=" + workoutPoints +
                ", workoutLocations=" + (workoutLocations != null ? workoutLocations.size() : null) +
                ", suspendedSections=" + suspendedSections +
                '}';
    }
}
