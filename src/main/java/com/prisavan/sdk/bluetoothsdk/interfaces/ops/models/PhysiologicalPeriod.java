/*
 * Carries the dates of one cycle as five long timestamps: the start and end of menstruation, the
 * start and end of the fertile window, and the ovulation date. All start at 0 until set. The
 * setters accept any value without checking the order of the dates, and the class overrides
 * neither toString nor equals.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PhysiologicalPeriod {

    /**
     * The start time of the menstrual period
     */
    private long startTimeOfMenstruation;

    /**
     * The end time of the menstrual period
     */
    private long endTimeOfMenstruation;

    /**
     * The start time of possible pregnancy period
     */
    private long startTimeOfEasyPregnancyPeriod;

    /**
     * The end time of possible pregnancy period
     */
    private long endTimeOfEasyPregnancyPeriod;

    /**
     * ovulation date
     */
    private long ovulationDate;

    /**
     * Leaves every timestamp at 0, so an unset date cannot be told apart from a real value of 0 by
     * looking at the object alone.
     */
    public PhysiologicalPeriod() {

    }

    public long getStartTimeOfMenstruation() {
        return startTimeOfMenstruation;
    }

    public void setStartTimeOfMenstruation(long startTimeOfMenstruation) {
        this.startTimeOfMenstruation = startTimeOfMenstruation;
    }

    public long getEndTimeOfMenstruation() {
        return endTimeOfMenstruation;
    }

    public void setEndTimeOfMenstruation(long endTimeOfMenstruation) {
        this.endTimeOfMenstruation = endTimeOfMenstruation;
    }

    public long getStartTimeOfEasyPregnancyPeriod() {
        return startTimeOfEasyPregnancyPeriod;
    }

    public void setStartTimeOfEasyPregnancyPeriod(long startTimeOfEasyPregnancyPeriod) {
        this.startTimeOfEasyPregnancyPeriod = startTimeOfEasyPregnancyPeriod;
    }

    public long getEndTimeOfEasyPregnancyPeriod() {
        return endTimeOfEasyPregnancyPeriod;
    }

    public void setEndTimeOfEasyPregnancyPeriod(long endTimeOfEasyPregnancyPeriod) {
        this.endTimeOfEasyPregnancyPeriod = endTimeOfEasyPregnancyPeriod;
    }


    public long getOvulationDate() {
        return ovulationDate;
    }

    public void setOvulationDate(long ovulationDate) {
        this.ovulationDate = ovulationDate;
    }
}
