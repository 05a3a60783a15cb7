/*
 * Holds one reminder configuration: three on/off flags for the period, fertile-window and
 * ovulation alerts, which share a single lead time in days and a single time of day. Every setter
 * stores its argument as given, with no range check.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PhysiologicalCycleReminder {

    private boolean menstrualPeriodRemind;
    private boolean easyPregnancyPeriodRemind;
    private boolean ovulationRemind;
    /**
     * Starts at one day ahead, while the flags start false and hour and minute start at 0. A
     * freshly built object therefore has every reminder off and a time of 00:00.
     */
    private int daysInAdvance = 1;
    private int hour;
    private int minute;

    public PhysiologicalCycleReminder() {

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

    public boolean isOvulationRemind() {
        return ovulationRemind;
    }

    public void setOvulationRemind(boolean ovulationRemind) {
        this.ovulationRemind = ovulationRemind;
    }

    public int getDaysInAdvance() {
        return daysInAdvance;
    }

    public void setDaysInAdvance(int daysInAdvance) {
        this.daysInAdvance = daysInAdvance;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
