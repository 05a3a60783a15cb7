/*
 * Maps the upgrade state to its int code; Normal is the only constant, so getValue always returns
 * 0.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Upgrade state of the watch; Normal when no upgrade is pending.
 */
public enum UpgradeStatus {
    Normal(0);

    private final int value;

    UpgradeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
