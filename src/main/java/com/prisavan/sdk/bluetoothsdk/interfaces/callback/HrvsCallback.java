package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;

import java.util.List;

/**
 * Result carrying the Hrv records the watch holds.
 */
public abstract class HrvsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Hrv> list);
}
