/*
 * Holds one pause of a workout as two millisecond times set through its setters. Both start at 0
 * until set, and nothing checks that endTime is not before startTime.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * A pause within a workout, start and end in ms.
 */
public class WorkoutSuspendedSection {
    private long startTime;
    private long endTime;

    public WorkoutSuspendedSection() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "WorkoutSuspendedSection{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
