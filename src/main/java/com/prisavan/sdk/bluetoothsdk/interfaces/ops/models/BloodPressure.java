/*
 * Plain holder for one blood-pressure reading, with a getter and setter for each value; nothing is
 * checked, so any number, including 0 or a negative, is stored as given.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * One blood-pressure sample: time in ms, index within its day, systolic and diastolic in mmHg.
 */
public class BloodPressure {
    /**
     * Millisecond time; 0 until set.
     */
    private long time;
    private int index;
    private int systolic;
    private int diastolic;

    public BloodPressure() {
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

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    @Override
    public String toString() {
        // Values print as raw numbers without units.
        return "BloodPressure{" +
                "time=" + time +
                ", index=" + index +
                ", systolic=" + systolic +
                ", diastolic=" + diastolic +
                '}';
    }
}
