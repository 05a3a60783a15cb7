/*
 * Maps the temperature unit to its int code; getValue gives, for example, 1 for Fahrenheit, and
 * there is no lookup from a code back to a constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Temperature unit shown by the watch.
 */
public enum WeatherUnit {
    Centigrade(0),
    Fahrenheit(1);

    private final int value;

    WeatherUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
