/*
 * Each gender carries a fixed number, read with getValue: Male is 0 and Female is 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Gender of the wearer.
 */
public enum Gender {
    Male(0),
    Female(1);

    private final int value;

    Gender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
