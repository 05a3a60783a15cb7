package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Goal;

/**
 * Result carrying the Goal read from the watch.
 */
public abstract class GoalCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(Goal goal);
}
