package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result carrying the battery level with the charging and power-saving flags.
 */
public abstract class BatteryAndStateCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(int battery, boolean charging, boolean savingMode);
}
