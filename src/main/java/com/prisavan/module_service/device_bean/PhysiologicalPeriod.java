/*
 * A mutable holder for one calendar day's cycle phase and its three flags. Every field has a plain
 * getter and setter, and nothing is checked, so callers set the day and any flags themselves.
 */
package com.prisavan.module_service.device_bean;

/**
 * The phase of one day of the cycle (day of month), and whether that day starts or ends the phase
 * and whether it is forecast rather than recorded. A day no other phase applies to is a safe day.
 */
public class PhysiologicalPeriod {

    /**
     * Unknown is never assigned here; only a caller that sets it explicitly produces it.
     */
    public enum Period {
        Unknown,
        Safety,
        Menstrual,
        EasyPregnancy,
        Ovulation
    }

    private int day;
    /**
     * Defaults to Safety rather than Unknown, so a record whose phase is never set counts as a
     * safe day.
     */
    private Period period = Period.Safety;
    private boolean start;
    private boolean end;
    private boolean forecast;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isForecast() {
        return forecast;
    }

    public void setForecast(boolean forecast) {
        this.forecast = forecast;
    }
}
