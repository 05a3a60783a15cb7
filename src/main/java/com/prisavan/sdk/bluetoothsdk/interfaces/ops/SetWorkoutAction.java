/*
 * Builds the workout command from only the fields a caller has set. sendBytes checks each optional
 * param field in a fixed order and appends a type-length-value unit for each one set, and
 * ProtocolDataBuilder then frames the result. The constructor raises the task to high priority,
 * and the param is read only when sendBytes runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.io.ByteArrayOutputStream;

/**
 * Starts a workout on the watch, or changes the goals of the workout running there. Only the
 * values set in the param are sent, each as a value unit of command 0x2a: 0x00 action, 0x01
 * workout type, 0x02 data update interval (s), 0x03 distance goal, 0x04 duration goal,
 * 0x05 calorie goal, 0x06 heart-rate warning (bpm, 0 = off); numbers as 4 bytes, low first.
 */
public class SetWorkoutAction extends SetTask {

    /**
     * Held by reference; changes made to it before sendBytes runs are what get sent.
     */
    private final SetWorkoutActionParam param;

    public SetWorkoutAction(SetWorkoutActionParam param, BoolCallback callback) {
        super(callback);
        this.param = param;
        // Set in the constructor, so the task carries High priority from its creation on.
        setPriority(Task.Priority.High);
    }

    @Override
    public byte[] sendBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Units are appended in ascending type order; if nothing is set, the payload is empty and
        // the frame is just the 6 framing bytes.
        if (param.action != null) addUnit(out, 0x00, param.action.getValue());
        if (param.type != null) addUnit(out, 0x01, param.type.getValue());
        // Each check is a null test, which is how an unset value is told apart from an explicit 0.
        if (param.dataUpdateInterval != null) addUnit(out, 0x02, param.dataUpdateInterval);
        if (param.distanceGoal != null) addUnit(out, 0x03, param.distanceGoal);
        if (param.durationGoal != null) addUnit(out, 0x04, param.durationGoal);
        if (param.caloriesGoal != null) addUnit(out, 0x05, param.caloriesGoal);
        // A heart-rate warning set to 0 still sends a unit that turns the warning off, while
        // leaving it unset sends nothing and keeps the watch's value.
        if (param.heartRateGoal != null) addUnit(out, 0x06, param.heartRateGoal);
        return new ProtocolDataBuilder((byte) 0x2a, (byte) 0x70).setData(out.toByteArray()).build();
    }

    /**
     * Each set field adds 6 bytes: type, the length 4, and four value bytes.
     */
    private static void addUnit(ByteArrayOutputStream out, int type, int value) {
        out.write(type);
        out.write(4);
        // Value bytes go low first; for example a duration goal of 1800 gives 04 04 08 07 00 00.
        byte[] bytes = BytesUtils.intToBytes(value, 4);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * What to send; fields left unset are not sent and keep their value on the watch.
     */
    public static class SetWorkoutActionParam {
        /**
         * Enums are sent through getValue, so their wire numbers come from the enum, not from
         * ordinal order.
         */
        private WorkoutAction action;
        private WorkoutType type;
        /**
         * Boxed so that null can mean not set.
         */
        private Integer dataUpdateInterval;
        private Integer distanceGoal;
        private Integer durationGoal;
        private Integer caloriesGoal;
        private Integer heartRateGoal;

        public void setAction(WorkoutAction action) {
            this.action = action;
        }

        public void setType(WorkoutType type) {
            this.type = type;
        }

        /**
         * Takes a primitive int, so once a field is set it cannot be cleared back to null; use a
         * new param for that.
         */
        public void setDataUpdateInterval(int dataUpdateInterval) {
            this.dataUpdateInterval = dataUpdateInterval;
        }

        public void setDistanceGoal(int distanceGoal) {
            this.distanceGoal = distanceGoal;
        }

        public void setDurationGoal(int durationGoal) {
            this.durationGoal = durationGoal;
        }

        public void setCaloriesGoal(int caloriesGoal) {
            this.caloriesGoal = caloriesGoal;
        }

        public void setHeartRateGoal(int heartRateGoal) {
            this.heartRateGoal = heartRateGoal;
        }

        /**
         * Unset fields print as null, which shows what sendBytes will leave out.
         */
        @Override
        public String toString() {
            return "SetWorkoutActionParam{" +
                    "action=" + action +
                    ", type=" + type +
                    ", dataUpdateInterval=" + dataUpdateInterval +
                    ", distanceGoal=" + distanceGoal +
                    ", durationGoal=" + durationGoal +
                    ", caloriesGoal=" + caloriesGoal +
                    ", heartRateGoal=" + heartRateGoal +
                    '}';
        }
    }
}
