/*
 * Receives the results of an activity data sync as separate lists of sports, sleep-with-point,
 * heart rate and HRV records, or an exception through onError.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;

import java.util.List;

public interface DeviceActivityDataCallback {

    void onSports(List<DeviceSport> sportList);

    void onSleeps(List<DeviceSleepWithPoint> sleepList);

    void onHeartrates(List<DeviceHeartRate> heartRateList);

    void onHrvs(List<DeviceHRV> hrvList);

    void onError(Exception e);
}
