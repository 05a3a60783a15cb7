/*
 * Result type for a one-off read of live workout data, unlike the listener class that receives
 * repeated updates.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;

/**
 * Result carrying the WorkoutRealtimeData read from the watch.
 */
public abstract class WorkoutRealtimeDataCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(WorkoutRealtimeData workoutRealtimeData);
}
