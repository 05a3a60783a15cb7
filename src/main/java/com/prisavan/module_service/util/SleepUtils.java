/*
 * Derives sleep statistics from device sleep records, each a summary plus a list of state points.
 * getDeepSection and getMaxDeepSleepDuration walk each record's points in time order. They sort
 * the caller's lists in place and skip records with fewer than two points. getSleepData works on
 * copies made by addAll, orders each copy's points by index, and merges neighbouring records less
 * than an hour apart into one session. NapDuration separates naps from real sleep in both
 * deep-sleep measures.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SleepUtils {
    /**
     * Nap threshold in milliseconds: 3 * 3600 * 1000 = 10,800,000, three hours, which fits an int.
     */
    public static int NapDuration = 3 * 3600 * 1000;
    /**
     * Counts, over all records, the points whose preceding state was Deep. Example: Enter, Deep,
     * Deep, Light, Exit scores 0 for the first Deep (previous state Enter), then 1 for the second
     * Deep and 1 for Light, giving 2. If the session lasts under three hours, the Exit resets the
     * count to 0.
     */
    public static int getDeepSection(List<DeviceSleepWithPoint> deviceSleeps) {
        if (deviceSleeps == null || deviceSleeps.size() == 0) {
            return 0;
        }
        int deepSection = 0;
        DeviceSleepWithPoint deviceSleepWithPoint = deviceSleeps.get(0);
        long startTime = deviceSleepWithPoint.sleep.startTime;
        long endTime = deviceSleepWithPoint.sleep.endTime;
        for (int i = 0; i < deviceSleeps.size(); i++) {
            DeviceSleepWithPoint deviceSleep = deviceSleeps.get(i);
            List<DeviceSleepPoint> sleepPoints = deviceSleep.sleepPoints;
            if (sleepPoints.size() < 2) {
                continue;
            }

            if (startTime > deviceSleep.sleep.startTime) {
                startTime = deviceSleep.sleep.startTime;
            }
            if (endTime < deviceSleep.sleep.endTime) {
                endTime = deviceSleep.sleep.endTime;
            }

            // Sorts the caller's list by time; a null time sorts as 0.
            Collections.sort(sleepPoints, new Comparator<DeviceSleepPoint>() {
                @Override
                public int compare(DeviceSleepPoint o1, DeviceSleepPoint o2) {
                    return Long.compare(o1.time != null ? o1.time : 0, o2.time != null ? o2.time : 0);
                }
            });

            SleepPointState currentState = SleepPointState.Deep;
            SleepPointState state = SleepPointState.Enter;
            int tempDeepSection = 0;
            for (int j = 0; j < sleepPoints.size(); j++) {
                DeviceSleepPoint deviceSleepPoint = sleepPoints.get(j);
                // An Enter point overwrites the record's startTime in the caller's object and
                // resets the state, so the next point is never counted.
                if (deviceSleepPoint.state == SleepPointState.Enter.getValue()) {
                    state = SleepPointState.Enter;
                    deviceSleep.sleep.startTime = deviceSleepPoint.time;
                    continue;
                }
                // currentState stays Deep for the whole loop, so in effect a point counts when the
                // state before it was Deep.
                if ((state == SleepPointState.Deep && currentState == SleepPointState.Deep) ||
                        (state == SleepPointState.Light && currentState == SleepPointState.Light) ||
                        (state == SleepPointState.Awake && currentState == SleepPointState.Awake)) {
                    tempDeepSection += 1;
                }
                state = SleepPointState.valueOf(deviceSleepPoint.state);
                // Exit overwrites the record's endTime. If the session from its Enter time is
                // shorter than NapDuration, this record's count so far is dropped; points after
                // the Exit still count.
                if (deviceSleepPoint.state == SleepPointState.Exit.getValue()) {
                    deviceSleep.sleep.endTime = deviceSleepPoint.time;
                    if (deviceSleep.sleep.startTime < deviceSleep.sleep.endTime) {
                        // 小睡
                        if (deviceSleep.sleep.endTime - deviceSleep.sleep.startTime < NapDuration) {
                            tempDeepSection = 0;
                        }
                    }
                }
            }
            deepSection += tempDeepSection;
        }

        return deepSection;
    }
    /**
     * Returns the longest single Deep interval, measured from a Deep point to the point after it,
     * over records whose totalDuration is at least NapDuration. Consecutive Deep points split a
     * run: Deep at 0 ms, Deep at 600,000 and Light at 1,800,000 give intervals of 600,000 and
     * 1,200,000, so the result is 1,200,000, not 1,800,000.
     */
    public static long getMaxDeepSleepDuration(List<DeviceSleepWithPoint> deviceSleepWithPointList) {
        long maxDeepDuration = 0;
        if(deviceSleepWithPointList == null || deviceSleepWithPointList.size() == 0) return 0;

        DeviceSleepWithPoint deviceSleepWithPoint = deviceSleepWithPointList.get(0);
        long startTime = deviceSleepWithPoint.sleep.startTime;
        long endTime = deviceSleepWithPoint.sleep.endTime;

        for (int i= 0; i< deviceSleepWithPointList.size(); i++){
            DeviceSleepWithPoint sleepPoint = deviceSleepWithPointList.get(i);
            List<DeviceSleepPoint> sleepPoints = sleepPoint.sleepPoints;
            if(sleepPoints == null || sleepPoints.size() < 2) {
                continue;
            }

            if(startTime > sleepPoint.sleep.startTime){
                // 保存开始与结束的记录
                startTime = sleepPoint.sleep.startTime;
            }
            if (endTime < sleepPoint.sleep.endTime) {
                endTime = sleepPoint.sleep.endTime;
            }

            Collections.sort(sleepPoints, new Comparator<DeviceSleepPoint>() {
                @Override
                public int compare(DeviceSleepPoint o1, DeviceSleepPoint o2) {
                    return Long.compare(o1.time != null ? o1.time : 0, o2.time != null ? o2.time : 0);
                }
            });

            SleepPointState currentState = SleepPointState.Enter;
            // 上一个状态点的时间
            long enterTime = 0;
            // Per record: deep intervals from a record that fails the nap test, or has no Exit,
            // are discarded when the next record starts.
            long currentDeepDuration = 0;
            for (int j= 0; j< sleepPoints.size(); j++){
                DeviceSleepPoint deviceSleepPoint = sleepPoints.get(j);
                long time = deviceSleepPoint.time;
                if(deviceSleepPoint.state == SleepPointState.Enter.getValue()){
                    currentState = SleepPointState.Enter;
                    enterTime = deviceSleepPoint.time;
                    continue;
                }

                // enterTime holds the previous point's time, whatever its state, so this is the
                // length of the Deep stretch that just ended.
                if(currentState == SleepPointState.Deep) {
                    long durTime = time - enterTime;
                    if (durTime > currentDeepDuration) {
                        currentDeepDuration = durTime;
                    }
                }

                currentState = SleepPointState.valueOf(deviceSleepPoint.state);
                enterTime = time;
                // At Exit, the record's stored totalDuration decides the nap test, not the point
                // times.
                if(deviceSleepPoint.state == SleepPointState.Exit.getValue()){
                    // 小睡不算一次
                    if(sleepPoint.sleep.totalDuration >= NapDuration){
                        // 更新最大深睡
                        if(currentDeepDuration > maxDeepDuration){
                            maxDeepDuration = currentDeepDuration;
                        }
                        currentDeepDuration = 0;
                    }
                }
            }
        }
        return maxDeepDuration;
    }
    /**
     * Returns new sessions, merging a record into the current session when the session's startTime
     * minus the record's endTime is under one hour, including when it is negative. Example: a
     * session starting at 23:30 and a record ending at 23:00 differ by 1,800,000 ms and merge;
     * ending at 22:00 gives 5,400,000, which is above 3,600,000, so it starts a new session.
     */
    public static List<DeviceSleepWithPoint> getSleepData(List<DeviceSleepWithPoint> deviceSleepWithPoints) {
        List<DeviceSleepWithPoint> mAllagerStatisticsSleepDatas = new ArrayList<>();
        List<DeviceSleepWithPoint> allDatas = new ArrayList<>();
        // Copies keep merging from altering the caller's DeviceSleep objects and point lists.
        addAll(deviceSleepWithPoints, allDatas);

        // Orders each copy's points by index; the records keep their input order.
        sort(allDatas);

        if (allDatas.isEmpty()) {
            return mAllagerStatisticsSleepDatas;
        }
        mAllagerStatisticsSleepDatas.add(allDatas.get(0));
        // Index of the last session in the result, the one the next record may merge into.
        int rec = 0;
        for (int i = 1; i < allDatas.size(); i++) {
            DeviceSleepWithPoint deviceSleepWithPoint = allDatas.get(i);

            if (mAllagerStatisticsSleepDatas.get(rec).sleep.startTime - deviceSleepWithPoint.sleep.endTime < 1 * 3600 * 1000) {
                // The merged session starts from the current record's fields, ids included; the
                // existing session's durations and points are added below.
                DeviceSleepWithPoint deviceSleepWithPoint1 = new DeviceSleepWithPoint();
                deviceSleepWithPoint1.sleep = new DeviceSleep();
                deviceSleepWithPoint1.sleepPoints = new ArrayList<>();
                deviceSleepWithPoint1.sleep.id = deviceSleepWithPoint.sleep.id;
                deviceSleepWithPoint1.sleep.userId = deviceSleepWithPoint.sleep.userId;
                deviceSleepWithPoint1.sleep.deviceId = deviceSleepWithPoint.sleep.deviceId;
                deviceSleepWithPoint1.sleep.startTime = deviceSleepWithPoint.sleep.startTime;
                deviceSleepWithPoint1.sleep.endTime = deviceSleepWithPoint.sleep.endTime;
                deviceSleepWithPoint1.sleep.awakeDuration = deviceSleepWithPoint.sleep.awakeDuration;
                deviceSleepWithPoint1.sleep.lightDuration = deviceSleepWithPoint.sleep.lightDuration;
                deviceSleepWithPoint1.sleep.deepDuration = deviceSleepWithPoint.sleep.deepDuration;
                deviceSleepWithPoint1.sleep.remDuration = deviceSleepWithPoint.sleep.remDuration;
                deviceSleepWithPoint1.sleep.totalDuration = deviceSleepWithPoint.sleep.totalDuration;
                deviceSleepWithPoint1.sleep.awakeCount = deviceSleepWithPoint.sleep.awakeCount;
                deviceSleepWithPoint1.sleep.uploaded = deviceSleepWithPoint.sleep.uploaded;
                deviceSleepWithPoint1.sleepPoints.addAll(deviceSleepWithPoint.sleepPoints);

                String dateStr1 = DateUtils.formatDate_yyyy_MM_dd(new Date(deviceSleepWithPoint.sleep.endTime));
                String dateStr2 = DateUtils.formatDate_yyyy_MM_dd(new Date(mAllagerStatisticsSleepDatas.get(rec).sleep.startTime));

                // If the record ends on the same yyyy-MM-dd date that the session starts, the gap
                // is booked as awake. An Awake point is added at the record's end time, indexed
                // one past its last point (0 if none). The gap is also added to totalDuration and
                // awakeDuration. This must run before endTime is widened below, while it still
                // holds the record's own end.
                if (dateStr1.equals(dateStr2)) {
                    //插入醒来的数据
                    DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                    deviceSleepWithPoint1.sleepPoints.add(deviceSleepPoint);
                    deviceSleepPoint.index = deviceSleepWithPoint.sleepPoints.isEmpty() ? 0 : deviceSleepWithPoint.sleepPoints.get(deviceSleepWithPoint.sleepPoints.size() - 1).index + 1;
                    deviceSleepPoint.time = deviceSleepWithPoint.sleep.endTime;
                    deviceSleepPoint.state = SleepPointState.Awake.getValue();
                    deviceSleepWithPoint1.sleep.totalDuration += (mAllagerStatisticsSleepDatas.get(rec).sleep.startTime - deviceSleepWithPoint1.sleep.endTime);
                    deviceSleepWithPoint1.sleep.awakeDuration += (mAllagerStatisticsSleepDatas.get(rec).sleep.startTime - deviceSleepWithPoint1.sleep.endTime);
                }
                if (deviceSleepWithPoint1.sleep.startTime > mAllagerStatisticsSleepDatas.get(rec).sleep.startTime) {
                    deviceSleepWithPoint1.sleep.startTime = mAllagerStatisticsSleepDatas.get(rec).sleep.startTime;
                }
                if (deviceSleepWithPoint1.sleep.endTime < mAllagerStatisticsSleepDatas.get(rec).sleep.endTime) {
                    deviceSleepWithPoint1.sleep.endTime = mAllagerStatisticsSleepDatas.get(rec).sleep.endTime;
                }

                // Sums the session's stage and total durations; awakeCount keeps the record's
                // value.
                deviceSleepWithPoint1.sleep.awakeDuration += mAllagerStatisticsSleepDatas.get(rec).sleep.awakeDuration;
                deviceSleepWithPoint1.sleep.lightDuration += mAllagerStatisticsSleepDatas.get(rec).sleep.lightDuration;
                deviceSleepWithPoint1.sleep.deepDuration += mAllagerStatisticsSleepDatas.get(rec).sleep.deepDuration;
                deviceSleepWithPoint1.sleep.remDuration += mAllagerStatisticsSleepDatas.get(rec).sleep.remDuration;
                deviceSleepWithPoint1.sleep.totalDuration += mAllagerStatisticsSleepDatas.get(rec).sleep.totalDuration;
                // Merged points run in this order: the record's points, the optional Awake point,
                // then the session's points.
                deviceSleepWithPoint1.sleepPoints.addAll(mAllagerStatisticsSleepDatas.get(rec).sleepPoints);
                mAllagerStatisticsSleepDatas.set(rec, deviceSleepWithPoint1);
            } else {
                mAllagerStatisticsSleepDatas.add(deviceSleepWithPoint);
                rec += 1;
            }
        }
        return mAllagerStatisticsSleepDatas;
    }

    /**
     * A null point or index sorts as 0.
     */
    private static void sort(List<DeviceSleepWithPoint> deviceSleepWithPoints) {
        for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPoints) {
            Collections.sort(deviceSleepWithPoint.sleepPoints, (o1, o2) -> Long.compare(o1 != null && o1.index != null ? o1.index : 0, o2 != null && o2.index != null ? o2.index : 0));
        }
    }
    /**
     * Copies each record's summary fields into a new DeviceSleep, and its points into a new list
     * that shares the same point objects.
     */
    public static void addAll(List<DeviceSleepWithPoint> deviceSleepWithPoints, List<DeviceSleepWithPoint> allDatas) {
        for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPoints) {
            DeviceSleepWithPoint deviceSleepWithPoint1 = new DeviceSleepWithPoint();
            deviceSleepWithPoint1.sleepPoints = new ArrayList<>();
            deviceSleepWithPoint1.sleepPoints.addAll(deviceSleepWithPoint.sleepPoints);
            DeviceSleep deviceSleep = new DeviceSleep();
            deviceSleep.id = deviceSleepWithPoint.sleep.id;
            deviceSleep.userId = deviceSleepWithPoint.sleep.userId;
            deviceSleep.deviceId = deviceSleepWithPoint.sleep.deviceId;
            deviceSleep.startTime = deviceSleepWithPoint.sleep.startTime;
            deviceSleep.endTime = deviceSleepWithPoint.sleep.endTime;
            deviceSleep.awakeDuration = deviceSleepWithPoint.sleep.awakeDuration;
            deviceSleep.lightDuration = deviceSleepWithPoint.sleep.lightDuration;
            deviceSleep.deepDuration = deviceSleepWithPoint.sleep.deepDuration;
            deviceSleep.remDuration = deviceSleepWithPoint.sleep.remDuration;
            deviceSleep.totalDuration = deviceSleepWithPoint.sleep.totalDuration;
            deviceSleep.awakeCount = deviceSleepWithPoint.sleep.awakeCount;
            deviceSleepWithPoint1.sleep = deviceSleep;
            allDatas.add(deviceSleepWithPoint1);
        }
    }
}
