/*
 * Maps the workout state codes carried by WorkoutRealtimeData to constants and back. Each constant
 * keeps its code in value, and valueOf(int) scans the constants in order, so a code with no
 * constant gives Unknown, never null.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * State of a workout on the watch as carried by WorkoutRealtimeData.
 */
public enum WorkoutState {
    NONE(0),
    STARTED(1),
    SUSPENDED(2),
    RESUMED(3),
    STOPPED(4),
    DATAUPDATED(5),
    Unknown(255);

    private final int value;

    WorkoutState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no constant gives Unknown.
     */
    public static WorkoutState valueOf(int value) {
        for (WorkoutState item : values()) {
            if (item.value == value) return item;
        }
        return Unknown;
    }
}
