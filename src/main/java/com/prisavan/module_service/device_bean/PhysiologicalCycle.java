/*
 * Mutable holder for one user's month of per-day period entries. Only periodList can be read back
 * here, and its setter keeps the caller's list rather than a copy.
 */
package com.prisavan.module_service.device_bean;

import java.util.List;

/**
 * A user's month (month 1-based) with one PhysiologicalPeriod per day, day 1 first.
 */
public class PhysiologicalCycle {
    private int year;
    private int month;
    private String userId;
    /**
     * Nothing checks that the list length matches the number of days in the month.
     */
    private List<PhysiologicalPeriod> periodList;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<PhysiologicalPeriod> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<PhysiologicalPeriod> periodList) {
        this.periodList = periodList;
    }
}
