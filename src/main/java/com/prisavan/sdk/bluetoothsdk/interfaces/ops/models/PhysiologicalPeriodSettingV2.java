/*
 * Extends the cycle settings with a lead time in days and an hour and minute of day for each of
 * three reminders: period start, fertile-window start and ovulation. Unlike the first settings
 * class, these fields have non-zero defaults. A new object already has those three reminders on,
 * firing one day ahead at 20:00, while both end reminders are off. Getters and setters pass values
 * through unchanged, Serializable allows Java serialization, and toString prints all eighteen
 * fields.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.io.Serializable;

public class PhysiologicalPeriodSettingV2 implements Serializable {

    /**
     * Both dates default to 0 and are stored as plain longs; nothing checks that the end comes
     * after the start.
     */
    private long lastMenstrualPeriodStartDate;
    private long lastMenstrualPeriodEndDate;
    /**
     * periodDays and cycleDays have no initializer, so both read 0 until set, even though the
     * reminder fields below start with preset values.
     */
    private int periodDays;
    private int cycleDays;
    /**
     * Each of the three start reminders uses four fields: an on/off flag, the number of days
     * before the event, and the hour and minute of day. Their defaults are true, 1, 20 and 0.
     */
    private boolean menstrualPeriodRemind = true;
    private int menstrualPeriodRemindDaysInAdvance = 1;
    /**
     * None of the hour or minute setters clamps its argument, so an hour of 24 or a minute of 60
     * is stored as given.
     */
    private int menstrualPeriodRemindHourOfTime = 20;
    private int menstrualPeriodRemindMinuteOfTime = 0;
    private boolean easyPregnancyPeriodRemind = true;
    private int easyPregnancyPeriodRemindDaysInAdvance = 1;
    private int easyPregnancyPeriodRemindHourOfTime = 20;
    private int easyPregnancyPeriodRemindMinuteOfTime = 0;
    /**
     * The two end reminders are bare flags with no lead time or time of day. Unlike the three
     * start reminders, they default to false.
     */
    private boolean menstrualPeriodEndRemind = false;
    private boolean easyPregnancyPeriodEndRemind = false;
    /**
     * Of the classes shown, only this one and PhysiologicalCycleReminder carry an ovulation
     * reminder. The first settings class and the LS class have no such field.
     */
    private boolean ovulationRemind = true;
    private int ovulationRemindDaysInAdvance = 1;
    private int ovulationRemindHourOfTime = 20;
    private int ovulationRemindMinuteOfTime = 0;

    /**
     * Relies entirely on the field initializers above. Java deserialization does not run those
     * initializers, so a deserialized object takes its values from the stream. Any field absent
     * from the stream is left at 0 or false, not at its initializer value.
     */
    public PhysiologicalPeriodSettingV2() {

    }

    public long getLastMenstrualPeriodStartDate() {
        return lastMenstrualPeriodStartDate;
    }

    public void setLastMenstrualPeriodStartDate(long lastMenstrualPeriodStartDate) {
        this.lastMenstrualPeriodStartDate = lastMenstrualPeriodStartDate;
    }

    public long getLastMenstrualPeriodEndDate() {
        return lastMenstrualPeriodEndDate;
    }

    public void setLastMenstrualPeriodEndDate(long lastMenstrualPeriodEndDate) {
        this.lastMenstrualPeriodEndDate = lastMenstrualPeriodEndDate;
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

    /**
     * Lead time in whole days for the period-start reminder, 1 by default. Zero and negative
     * values are stored like any other.
     */
    public int getMenstrualPeriodRemindDaysInAdvance() {
        return menstrualPeriodRemindDaysInAdvance;
    }

    public void setMenstrualPeriodRemindDaysInAdvance(int menstrualPeriodRemindDaysInAdvance) {
        this.menstrualPeriodRemindDaysInAdvance = menstrualPeriodRemindDaysInAdvance;
    }

    public int getMenstrualPeriodRemindHourOfTime() {
        return menstrualPeriodRemindHourOfTime;
    }

    public void setMenstrualPeriodRemindHourOfTime(int menstrualPeriodRemindHourOfTime) {
        this.menstrualPeriodRemindHourOfTime = menstrualPeriodRemindHourOfTime;
    }

    public int getMenstrualPeriodRemindMinuteOfTime() {
        return menstrualPeriodRemindMinuteOfTime;
    }

    public void setMenstrualPeriodRemindMinuteOfTime(int menstrualPeriodRemindMinuteOfTime) {
        this.menstrualPeriodRemindMinuteOfTime = menstrualPeriodRemindMinuteOfTime;
    }

    public int getEasyPregnancyPeriodRemindDaysInAdvance() {
        return easyPregnancyPeriodRemindDaysInAdvance;
    }

    public void setEasyPregnancyPeriodRemindDaysInAdvance(int easyPregnancyPeriodRemindDaysInAdvance) {
        this.easyPregnancyPeriodRemindDaysInAdvance = easyPregnancyPeriodRemindDaysInAdvance;
    }

    public int getEasyPregnancyPeriodRemindHourOfTime() {
        return easyPregnancyPeriodRemindHourOfTime;
    }

    public void setEasyPregnancyPeriodRemindHourOfTime(int easyPregnancyPeriodRemindHourOfTime) {
        this.easyPregnancyPeriodRemindHourOfTime = easyPregnancyPeriodRemindHourOfTime;
    }

    public int getEasyPregnancyPeriodRemindMinuteOfTime() {
        return easyPregnancyPeriodRemindMinuteOfTime;
    }

    public void setEasyPregnancyPeriodRemindMinuteOfTime(int easyPregnancyPeriodRemindMinuteOfTime) {
        this.easyPregnancyPeriodRemindMinuteOfTime = easyPregnancyPeriodRemindMinuteOfTime;
    }

    public boolean isOvulationRemind() {
        return ovulationRemind;
    }

    public void setOvulationRemind(boolean ovulationRemind) {
        this.ovulationRemind = ovulationRemind;
    }

    public int getOvulationRemindDaysInAdvance() {
        return ovulationRemindDaysInAdvance;
    }

    public void setOvulationRemindDaysInAdvance(int ovulationRemindDaysInAdvance) {
        this.ovulationRemindDaysInAdvance = ovulationRemindDaysInAdvance;
    }

    public int getOvulationRemindHourOfTime() {
        return ovulationRemindHourOfTime;
    }

    public void setOvulationRemindHourOfTime(int ovulationRemindHourOfTime) {
        this.ovulationRemindHourOfTime = ovulationRemindHourOfTime;
    }

    public int getOvulationRemindMinuteOfTime() {
        return ovulationRemindMinuteOfTime;
    }

    public void setOvulationRemindMinuteOfTime(int ovulationRemindMinuteOfTime) {
        this.ovulationRemindMinuteOfTime = ovulationRemindMinuteOfTime;
    }

    /**
     * Prints fields in declaration order, so each reminder's flag, lead days, hour and minute
     * appear together. A new object shows menstrualPeriodRemind=true,
     * menstrualPeriodRemindDaysInAdvance=1, menstrualPeriodRemindHourOfTime=20,
     * menstrualPeriodRemindMinuteOfTime=0.
     */
    @Override
    public String toString() {
        return "PhysiologicalPeriodSettingV2{" +
                "lastMenstrualPeriodStartDate=" + lastMenstrualPeriodStartDate +
                ", lastMenstrualPeriodEndDate=" + lastMenstrualPeriodEndDate +
                ", periodDays=" + periodDays +
                ", cycleDays=" + cycleDays +
                ", menstrualPeriodRemind=" + menstrualPeriodRemind +
                ", menstrualPeriodRemindDaysInAdvance=" + menstrualPeriodRemindDaysInAdvance +
                ", menstrualPeriodRemindHourOfTime=" + menstrualPeriodRemindHourOfTime +
                ", menstrualPeriodRemindMinuteOfTime=" + menstrualPeriodRemindMinuteOfTime +
                ", easyPregnancyPeriodRemind=" + easyPregnancyPeriodRemind +
                ", easyPregnancyPeriodRemindDaysInAdvance=" + easyPregnancyPeriodRemindDaysInAdvance +
                ", easyPregnancyPeriodRemindHourOfTime=" + easyPregnancyPeriodRemindHourOfTime +
                ", easyPregnancyPeriodRemindMinuteOfTime=" + easyPregnancyPeriodRemindMinuteOfTime +
                ", menstrualPeriodEndRemind=" + menstrualPeriodEndRemind +
                ", easyPregnancyPeriodEndRemind=" + easyPregnancyPeriodEndRemind +
                ", ovulationRemind=" + ovulationRemind +
                ", ovulationRemindDaysInAdvance=" + ovulationRemindDaysInAdvance +
                ", ovulationRemindHourOfTime=" + ovulationRemindHourOfTime +
                ", ovulationRemindMinuteOfTime=" + ovulationRemindMinuteOfTime +
                '}';
    }
}
