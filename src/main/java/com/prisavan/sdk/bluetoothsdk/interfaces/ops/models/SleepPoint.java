/*
 * Decodes one sleep state change from at least 7 bytes: a two-byte index, a four-byte time and a
 * state byte. Sleep.addUp consumes these points.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;

public class SleepPoint {

    private int index;
    private SleepPointState state;
    private long time;

    public SleepPoint() {
    }

    public SleepPoint(byte [] bytes) {
        this.index = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 0, 2));
        // The decoded time is multiplied by 1000, and Sleep.addUp subtracts these values directly,
        // so its durations use this scaled unit.
        this.time = BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 2, 6)) * 1000;
        this.state = SleepPointState.valueOf(bytes[6]);
    }

    @Override
    public String toString() {
        return "SleepPoint{" +
                "index=" + index +
                ", state=" + state +
                ", time=" + time +
                '}';
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SleepPointState getState() {
        return state;
    }

    public void setState(SleepPointState state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
