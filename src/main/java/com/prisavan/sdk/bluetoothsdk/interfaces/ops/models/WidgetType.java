/*
 * Maps each watchface widget kind to its int code 0-13. Unknown is 0, which is also the default of
 * an unset int. There is no lookup from a code back to a constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Kinds of custom watchface widget.
 */
public enum WidgetType {
    Unknown(0),
    Time(1),
    Date(2),
    Step(3),
    Heartrate(4),
    Calorie(5),
    Distance(6),
    Duration(7),
    Battery(8),
    Weather(9),
    Dial(10),
    HourHand(11),
    MinuteHand(12),
    SecondHand(13);

    private final int value;

    WidgetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
