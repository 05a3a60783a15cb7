/*
 * Immutable heart-rate alarm setting: an on flag with lower and upper limits, stored as given
 * without range checks.
 */
package com.prisavan.module_service.device_bean;

public class HeartRateAlarm {
    public final boolean on;
    public final int lowerLimit;
    public final int upperLimit;

    public HeartRateAlarm(boolean on, int lowerLimit, int upperLimit) {
        this.on = on;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }
}
