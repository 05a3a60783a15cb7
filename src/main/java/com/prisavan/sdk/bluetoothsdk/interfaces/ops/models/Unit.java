/*
 * Maps the measurement system to the int code the watch takes; getValue gives the fixed code, e.g.
 * 1 for British, and there is no lookup from a code back to a constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Measurement system shown by the watch.
 */
public enum Unit {
    Metric(0),
    British(1);

    private final int value;

    Unit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
