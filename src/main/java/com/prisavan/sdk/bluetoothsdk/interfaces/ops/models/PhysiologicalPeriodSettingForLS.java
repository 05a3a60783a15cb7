/*
 * Holds a reduced set of cycle settings: one start timestamp for the period, the period and cycle
 * lengths in days, and the same four reminder flags as the plain settings class. Unlike that class
 * it keeps no end date, does not implement Serializable and has no toString. Logging an instance
 * therefore shows only the default identity string.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PhysiologicalPeriodSettingForLS {

    /**
     * No end timestamp is kept here, so periodDays is the only value that describes how long the
     * period lasts.
     */
    private long startTimeOfMenstrualPeriod;
    private int periodDays;
    private int cycleDays;
    private boolean menstrualPeriodRemind;
    private boolean easyPregnancyPeriodRemind;
    private boolean menstrualPeriodEndRemind;
    private boolean easyPregnancyPeriodEndRemind;

    /**
     * Every field reads 0 or false until its setter is called.
     */
    public PhysiologicalPeriodSettingForLS() {

    }

    public long getStartTimeOfMenstrualPeriod() {
        return startTimeOfMenstrualPeriod;
    }

    public void setStartTimeOfMenstrualPeriod(long startTimeOfMenstrualPeriod) {
        this.startTimeOfMenstrualPeriod = startTimeOfMenstrualPeriod;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public boolean isMenstrualPeriodRemind() {
        return menstrualPeriodRemind;
    }

    public void setMenstrualPeriodRemind(boolean menstrualPeriodRemind) {
        this.menstrualPeriodRemind = menstrualPeriodRemind;
    }

    public boolean isEasyPregnancyPeriodRemind() {
        return easyPregnancyPeriodRemind;
    }

    public void setEasyPregnancyPeriodRemind(boolean easyPregnancyPeriodRemind) {
        this.easyPregnancyPeriodRemind = easyPregnancyPeriodRemind;
    }

    public boolean isMenstrualPeriodEndRemind() {
        return menstrualPeriodEndRemind;
    }

    public void setMenstrualPeriodEndRemind(boolean menstrualPeriodEndRemind) {
        this.menstrualPeriodEndRemind = menstrualPeriodEndRemind;
    }

    public boolean isEasyPregnancyPeriodEndRemind() {
        return easyPregnancyPeriodEndRemind;
    }

    public void setEasyPregnancyPeriodEndRemind(boolean easyPregnancyPeriodEndRemind) {
        this.easyPregnancyPeriodEndRemind = easyPregnancyPeriodEndRemind;
    }
}
