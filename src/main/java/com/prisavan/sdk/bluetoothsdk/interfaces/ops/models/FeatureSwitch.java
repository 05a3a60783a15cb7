/*
 * Immutable pair of a switch type and its state, both fixed in the constructor; toString prints
 * them for logs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * One feature switch of the watch and whether it is on.
 */
public class FeatureSwitch {
    private final FeatureSwitchType type;
    private final boolean open;

    /**
     * type is stored as given, null included.
     */
    public FeatureSwitch(FeatureSwitchType type, boolean open) {
        this.type = type;
        this.open = open;
    }

    public FeatureSwitchType getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public String toString() {
        return "FeatureSwitch{type=" + type + ", open=" + open + '}';
    }
}
