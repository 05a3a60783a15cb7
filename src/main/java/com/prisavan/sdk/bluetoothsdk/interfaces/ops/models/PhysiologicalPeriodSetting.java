/*
 * Stores a user's cycle settings: the last period's start and end timestamps, the period and cycle
 * lengths in days, and four reminder flags, one for the start and one for the end of both the
 * period and the fertile window. Unlike the V2 settings class, it has no ovulation reminder and no
 * lead time or time of day for any alert. It implements Serializable so it can go through Java
 * serialization, and toString lists every field for logging.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.io.Serializable;

public class PhysiologicalPeriodSetting implements Serializable {

    /**
     * Default Java serialization writes these fields by name and type. Renaming or retyping any of
     * them changes the serialized form and can stop objects written earlier from being read back.
     */
    private long lastMenstrualPeriodStartDate;
    private long lastMenstrualPeriodEndDate;
    private int periodDays;
    private int cycleDays;
    private boolean menstrualPeriodRemind;
    private boolean easyPregnancyPeriodRemind;
    private boolean menstrualPeriodEndRemind;
    private boolean easyPregnancyPeriodEndRemind;

    /**
     * All fields start at zero or false: every reminder is off and both lengths read 0 days until
     * they are set.
     */
    public PhysiologicalPeriodSetting() {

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
     * Prints fields in declaration order, so a new object starts as
     * PhysiologicalPeriodSetting{lastMenstrualPeriodStartDate=0, lastMenstrualPeriodEndDate=0, ...
     */
    @Override
    public String toString() {
        return "PhysiologicalPeriodSetting{" +
                "lastMenstrualPeriodStartDate=" + lastMenstrualPeriodStartDate +
                ", lastMenstrualPeriodEndDate=" + lastMenstrualPeriodEndDate +
                ", periodDays=" + periodDays +
                ", cycleDays=" + cycleDays +
                ", menstrualPeriodRemind=" + menstrualPeriodRemind +
                ", easyPregnancyPeriodRemind=" + easyPregnancyPeriodRemind +
                ", menstrualPeriodEndRemind=" + menstrualPeriodEndRemind +
                ", easyPregnancyPeriodEndRemind=" + easyPregnancyPeriodEndRemind +
                '}';
    }
}
