/*
 * Maps the workout command to the int code sent to the watch; getValue returns 1 for START, and
 * there is no lookup from a code back to a constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Workout command sent with SetWorkoutAction.
 */
public enum WorkoutAction {
    START(1);

    private final int value;

    WorkoutAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
