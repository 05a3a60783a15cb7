package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;

import java.util.List;

/**
 * Result carrying the Alarm records the watch holds.
 */
public abstract class AlarmsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Alarm> list);
}
