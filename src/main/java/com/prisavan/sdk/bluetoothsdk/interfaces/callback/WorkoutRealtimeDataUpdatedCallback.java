/*
 * Listener rather than result: it does not extend BaseInterfaceCallback, so onUpdate is its only
 * hook and it may be called many times during one workout.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;

/**
 * Listener for the live data of a workout running on the watch; also told when the workout
 * starts, is suspended, resumed or stopped (see WorkoutRealtimeData.getState()).
 */
public abstract class WorkoutRealtimeDataUpdatedCallback {
    public abstract void onUpdate(WorkoutRealtimeData realtimeData);
}
