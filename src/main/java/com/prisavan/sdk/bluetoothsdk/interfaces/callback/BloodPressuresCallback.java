package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;

import java.util.List;

/**
 * Result carrying the BloodPressure records the watch holds.
 */
public abstract class BloodPressuresCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<BloodPressure> list);
}
