/*
 * Plain holder for one heart-rate sample, filled through setters; every field is 0 until it is
 * set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * One heart-rate sample: time in ms, the sample index within its day, bpm.
 */
public class Heartrate {
    /**
     * Millisecond time, paired with index to place the sample within its day.
     */
    private long time;
    private int index;
    private int bpm;

    public Heartrate() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    @Override
    public String toString() {
        // Prints raw values for logs, without units.
        return "Heartrate{" +
                "time=" + time +
                ", index=" + index +
                ", bpm=" + bpm +
                '}';
    }
}
