/*
 * Maps reminder kinds to their int codes both ways: getValue gives the code, and the static
 * valueOf(int) walks values() in order and returns the first match. The built-in valueOf(String)
 * still looks up by name.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Kind of a reminder; the values follow Reminder.getTypeListForDebug, where each name sits at its
 * value.
 */
public enum ReminderType {
    Eat(0),
    TakePills(1),
    /**
     * Codes 2 and 4 have no constant, so valueOf(2) or valueOf(4) falls through to Custom.
     */
    Sleep(3),
    TakeExercises(5),
    Meet(6),
    Custom(7),
    BillingDate(8),
    Personal(9);

    private final int value;

    ReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no constant gives Custom.
     */
    public static ReminderType valueOf(int value) {
        for (ReminderType item : values()) {
            if (item.value == value) return item;
        }
        return Custom;
    }
}
