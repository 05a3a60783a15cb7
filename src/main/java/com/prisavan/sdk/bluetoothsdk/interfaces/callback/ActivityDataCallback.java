package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;

import java.util.List;

/**
 * Result of one activity sync: each kind of record arrives once, in the order sports, sleeps,
 * heart rates, HRV. A failure stops the sync and the kinds not yet delivered never arrive.
 */
public abstract class ActivityDataCallback extends BaseInterfaceCallback {
    public abstract void onSports(List<Sport> sportList);

    public abstract void onSleeps(List<Sleep> sleepList);

    public abstract void onHeartrates(List<Heartrate> heartrateList);

    public abstract void onHrvs(List<Hrv> hrvList);
}
