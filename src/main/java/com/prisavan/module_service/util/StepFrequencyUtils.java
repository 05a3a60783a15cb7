/*
 * Turns a workout's cumulative step readings into steps per minute. Points are filtered and sorted
 * by time. The step count is interpolated linearly at each whole minute from the start, then
 * differenced into per-minute counts. The caller's workoutPoints list is sorted in place.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StepFrequencyUtils {
    public static double[] calculate(DeviceWorkoutWithPoint deviceWorkoutWithPoint) throws IllegalArgumentException {

        if (!isValidDeviceWorkoutWithPoint(deviceWorkoutWithPoint)) { // 参数校验
            throw new IllegalArgumentException();
        }

        List<DeviceWorkoutPoint> workoutPoints = extract(deviceWorkoutWithPoint); // 提取有效数据
        if (workoutPoints.isEmpty()) {
            throw new IllegalArgumentException();
        }

        long startSeconds = deviceWorkoutWithPoint.workout.startTime / 1000;
        Collections.sort(deviceWorkoutWithPoint.workoutPoints, new Comparator<DeviceWorkoutPoint>() {
            @Override
            public int compare(DeviceWorkoutPoint o1, DeviceWorkoutPoint o2) {
                return Long.compare(o1!=null&&o1.time!=null?o1.time:0, o2!=null&&o2.time!=null?o2.time:0);
            }
        });
        //根据最后时间点 减去开始时间点
        float endMinute = (deviceWorkoutWithPoint.workoutPoints.get(deviceWorkoutWithPoint.workoutPoints.size() - 1).time / 1000
                - startSeconds) / 60f;
        int minuteCount = (int) Math.round(Math.ceil(endMinute));
        if (minuteCount < 0) {
            throw new IllegalArgumentException();
        }
        double[] resultArray = new double[minuteCount]; // 计算结果数组 分钟数

        int currentMinute = 0; // 当前下标
        DeviceWorkoutPoint previousPoint = workoutPoints.get(0); // 上一个点
        if (previousPoint.step < 0) previousPoint.step = 0l;
        int cnt = workoutPoints.size();
        for (int i = 1; i < cnt; i++) {
            DeviceWorkoutPoint currentPoint = workoutPoints.get(i);
            int minute = (int) Math.round(Math.floor((currentPoint.time / 1000 - startSeconds) / 60.0));
            // Within one minute, only the latest point is kept as previousPoint.
            if (minute == currentMinute) { // 绑定到同一分钟
                previousPoint = currentPoint;
                continue;
            }
            currentMinute++;
            // Fills each minute mark crossed since the previous point, with index m-1 holding the
            // count at the end of minute m. Example: 40 steps at 30 s and 280 at 150 s give minute
            // 1 = 40 + 2 * 30 = 100 and minute 2 = 40 + 2 * 90 = 220.
            while (currentMinute <= minute) { // 填充空缺的分钟
                resultArray[currentMinute - 1] = previousPoint.step
                        + 1.0 * (currentPoint.step - previousPoint.step) / (currentPoint.time / 1000 - previousPoint.time / 1000) * (currentMinute * 60 + startSeconds - previousPoint.time / 1000);
                currentMinute++;
            }
            currentMinute = minute;
            previousPoint = currentPoint;
        }
        // An unfilled last minute is extrapolated from the previous mark to the last kept point's
        // total. Example: 220 at 120 s and 280 at 150 s give 220 + 60 / 30 * 60 = 340.
        if (minuteCount > 0 && Math.round(resultArray[minuteCount - 1]) == 0 && minuteCount > 2) { // 特殊优化处理
            double previousFrequency = resultArray[minuteCount - 2];

            long totalStep = workoutPoints.get(workoutPoints.size() - 1).step;
            if (totalStep > 0)
                resultArray[minuteCount - 1] = previousFrequency + 1.0d * (totalStep - previousFrequency) / (workoutPoints.get(workoutPoints.size() - 1).time / 1000
            - startSeconds - (minuteCount - 1) * 60) * 60;

        }

        // 避免曲线出现下降
        double currentFrequency = 0;
        // Differences against the highest value so far. A value not above it becomes 0 and leaves
        // that value unchanged, so [100, 220, 340] becomes [100, 120, 120].
        for (int i = 0; i < minuteCount; i++) {
            double nextFrequency = resultArray[i];  // 当前频率
            double timeInterval = nextFrequency - currentFrequency;
            if (timeInterval <= 0) {
                resultArray[i] = 0;
            } else {
                resultArray[i] = timeInterval;
                currentFrequency = nextFrequency;
            }
        }

        // Under one minute, the largest step in the full list is scaled to a rate and truncated:
        // 50 steps with the last point at 30 s give 50 / 0.5 = 100.
        if(minuteCount==1){
            //几个步频点，但是小于1分钟
            float maxStep=0;
            for(int i=0;i<deviceWorkoutWithPoint.workoutPoints.size();i++){
                DeviceWorkoutPoint point=deviceWorkoutWithPoint.workoutPoints.get(i);
                if(point==null||point.step==null){
                    continue;
                }
                float step=point.step;
                if(step>maxStep){
                    maxStep=step;
                }
            }
            //计算平均步数，如果时间少于一分
            float averageStep= maxStep/endMinute;
            resultArray[0]= Double.parseDouble((int) averageStep+"");
        }

        return resultArray;
    }

    private static boolean isValidDeviceWorkoutWithPoint(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        return deviceWorkoutWithPoint != null
                && deviceWorkoutWithPoint.workout != null
                && deviceWorkoutWithPoint.workoutPoints != null
                && deviceWorkoutWithPoint.workout.startTime != null
                && deviceWorkoutWithPoint.workout.endTime != null;
    }

    private static List<DeviceWorkoutPoint> extract(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        List<DeviceWorkoutPoint> result = new ArrayList<>();
        int cnt=deviceWorkoutWithPoint.workoutPoints.size();
        for (int i=0;i< cnt;i++) {
            DeviceWorkoutPoint p=deviceWorkoutWithPoint.workoutPoints.get(i);
            // 过滤步数为负数、不存在、时间不存在的数据；同时过滤步数为0的数据（第一行除外）
            if ( p == null || p.step == null ||p.time == null || !(p.step > 0 || i ==0) ) {
                continue;
            }
            result.add(p);
        }
        // Sorts only the filtered copy; the first point of the input is kept even with a zero
        // step.
        Collections.sort(result, new Comparator<DeviceWorkoutPoint>() { // 按照点的时间排序
            @Override
            public int compare(DeviceWorkoutPoint o1, DeviceWorkoutPoint o2) {
                return Long.compare(o1.time, o2.time);
            }
        });
        return result;
    }
}
