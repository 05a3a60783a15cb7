/*
 * Holds a message kind and its on/off flag immutably, both set once by the constructor; type is a
 * plain int, so a value with no SocialType constant is kept as given.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Whether the watch shows the notifications of one kind (a SocialType value).
 */
public class SocialAppSwitch {
    private final int type;
    private final boolean on;

    public SocialAppSwitch(int type, boolean on) {
        this.type = type;
        this.on = on;
    }

    public int getType() {
        return type;
    }

    public boolean isOn() {
        return on;
    }

    @Override
    public String toString() {
        return "SocialAppSwitch{type=" + type + ", on=" + on + '}';
    }
}
