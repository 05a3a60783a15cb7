/*
 * Holds one HRV sample as a mutable bean: the no-argument constructor leaves every field at zero,
 * and each setter stores its argument unchecked, so a caller builds a sample by constructing it
 * and then setting the fields it knows.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * One HRV sample: time in ms, index within its day, fatigue and stress levels, SpO2 in percent.
 */
public class Hrv {
    private long time;
    /**
     * Position of this sample within its day; nothing here ties it to time, so the caller keeps
     * the two in step.
     */
    private int index;
    private int fatigue;
    private int stress;
    private int spo2;

    public Hrv() {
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

    public int getFatigue() {
        return fatigue;
    }

    public void setFatigue(int fatigue) {
        this.fatigue = fatigue;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    @Override
    public String toString() {
        return "Hrv{" +
                "time=" + time +
                ", index=" + index +
                ", fatigue=" + fatigue +
                ", stress=" + stress +
                ", spo2=" + spo2 +
                '}';
    }
}
