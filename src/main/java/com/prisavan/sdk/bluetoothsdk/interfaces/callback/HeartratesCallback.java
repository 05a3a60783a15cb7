package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;

import java.util.List;

/**
 * Result carrying the Heartrate records the watch holds.
 */
public abstract class HeartratesCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Heartrate> list);
}
