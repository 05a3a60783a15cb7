/*
 * Holds one entry of the GPS workout type list: its index and WorkoutType are fixed at
 * construction, while the delete flag can be changed later through setDelete.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

public class WorkoutsGpsTypeBean {

    public final int index;
    public final WorkoutType workoutType;
    public boolean delete;


    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getIndex() {
        return index;
    }

    public WorkoutType getWorkoutType() {
        return workoutType;
    }

    public boolean isDelete() {
        return delete;
    }

    public WorkoutsGpsTypeBean(int index, WorkoutType workoutType, boolean delete) {
        this.index = index;
        this.workoutType = workoutType;
        this.delete = delete;
    }

}
