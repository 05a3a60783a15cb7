/*
 * Plain serializable holder for one period record with a start date, an end date and a user id.
 * Nothing keeps endDate at or after startDate.
 */
package com.prisavan.module_service.device_bean;

import java.io.Serializable;

/**
 * One recorded menstrual period of a user, from its first to its last day (local midnights in
 * millis). Stored as a serialized list by PhysiologicalPeriodManager.
 */
public class MenstrualRecord implements Serializable {
    /**
     * Both dates stay 0 until set, so a record that is created but never filled starts and ends at
     * the epoch.
     */
    private long startDate;
    private long endDate;
    private String userId;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
