/*
 * Result type for reading workout records; all of them arrive together as one list in onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;

import java.util.List;

/**
 * Result carrying the Workout records the watch holds.
 */
public abstract class WorkoutsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Workout> list);
}
