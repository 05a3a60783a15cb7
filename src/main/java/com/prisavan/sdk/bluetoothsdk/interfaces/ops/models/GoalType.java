/*
 * Names the five goal kinds with fixed numbers 0 to 4, in the same order as the fields of Goal.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Kinds of daily goal the watch keeps.
 */
public enum GoalType {
    Step(0),
    Calorie(1),
    Distance(2),
    Sleep(3),
    Duration(4);

    private final int value;

    GoalType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
