/*
 * Scores sleep from two kinds of input: lists of epoch-millisecond timestamps for bed and wake
 * times, and DeviceSleepWithPoint records whose sleep fields are summed. The timestamp scores
 * convert each time to seconds of the local day, counting times before noon as the next day so
 * times around midnight stay continuous. They sort the values, center them on an average near the
 * median, and weight each deviation, giving 0 for no data and 50 to 100 otherwise.
 * sleepQualityScore reuses getDeepRatio, the sums and deepSleepRegularityScore, and clamps its
 * result to the range 50 to 100.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.bean.DeviceSleepWithPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepAnalyseUtils {

    // 上床时间规律性得分
    public static int bedTimeRegularityScore(List<Long> bedTimeList) {
        return regularityScore(0, bedTimeList);
    }

    // 起床时间规律性得分
    public static int awakeTimeRegularityScore(List<Long> awakeTimeList) {
        return regularityScore(1, awakeTimeList);
    }

    // 深睡眠规律性得分
    public static int deepSleepRegularityScore(List<DeviceSleepWithPoint> deviceSleeps) {
        if (deviceSleeps == null || deviceSleeps.size() == 0) {
            return 0;
        }
        int sleepDeepSection = SleepUtils.getDeepSection(deviceSleeps);
        double deepPercent = getDeepRatio(deviceSleeps) * 100;
        // Integer division truncates milliseconds to whole minutes, so 2,100,000 ms becomes 35 and
        // anything under one minute becomes 0.
        int maxDeepDurationOfDay = (int) (SleepUtils.getMaxDeepSleepDuration(deviceSleeps) / 60 / 1000);

        int sectionScore;
        int deepPercentScore;
        int deepDurationScore;

        // A longest deep block of 0 minutes ends scoring at 0, whatever the other bands would
        // give.
        if (maxDeepDurationOfDay <= 0) {
            return 0;
        }
        if (sleepDeepSection <= 5) {
            sectionScore = 40;
        } else if (sleepDeepSection <= 8) {
            sectionScore = 34;
        } else if (sleepDeepSection <= 10) {
            sectionScore = 29;
        } else if (sleepDeepSection <= 12) {
            sectionScore = 30;
        } else if (sleepDeepSection <= 16) {
            sectionScore = 21;
        } else {
            sectionScore = 19;
        }
        if (deepPercent <= 15) {
            deepPercentScore = 10;
        } else if (deepPercent <= 20) {
            deepPercentScore = 14;
        } else if (deepPercent <= 25) {
            deepPercentScore = 16;
        } else if (deepPercent <= 30) {
            deepPercentScore = 21;
        } else if (deepPercent <= 40) {
            deepPercentScore = 25;
        } else {
            deepPercentScore = 30;
        }
        if (maxDeepDurationOfDay <= 15) {
            deepDurationScore = 10;
        } else if (maxDeepDurationOfDay <= 20) {
            deepDurationScore = 13;
        } else if (maxDeepDurationOfDay <= 30) {
            deepDurationScore = 15;
        } else if (maxDeepDurationOfDay <= 40) {
            deepDurationScore = 17;
        } else if (maxDeepDurationOfDay <= 50) {
            deepDurationScore = 22;
        } else {
            deepDurationScore = 30;
        }
        return sectionScore + deepDurationScore + deepPercentScore;
    }

    // 睡眠质量得分
    public static int sleepQualityScore(List<DeviceSleepWithPoint> deviceSleeps) {
        // Returns 0 for no data or zero total duration; otherwise the result is clamped to 50 to
        // 100.
        if (deviceSleeps == null || deviceSleeps.size() == 0) {
            return 0;
        }
        double deepPercent = getDeepRatio(deviceSleeps) * 100;
        long bedTime = getBedTime(deviceSleeps);
        long totalDuration = getTotalDuration(deviceSleeps);
        long awakeDuration = getAwakeDuration(deviceSleeps);
        int deepSleepRegularityScore = deepSleepRegularityScore(deviceSleeps);
        int awakeTimes = getAwakeTimes(deviceSleeps);
        // Awake time in whole minutes, truncated; 5 minutes 59 seconds counts as 5.
        int awakeDuration1 = (int) (awakeDuration / 1000 / 60);
        if (totalDuration == 0) {
            return 0;
        }

        int deepPercentScore;
        int startBedScore;
        int totalDurationScore;
        int awakeCountAndDuraScore;
        int qualityScore;

        if (deepPercent >= 25) {
            deepPercentScore = 25;
        } else {
            // Rounds to the nearest whole percent: 18.6 gives (int)191/10=19, and 18.4 gives
            // 189/10=18.
            deepPercentScore = (int) ((deepPercent + 0.5) * 10) / 10;
        }
        Date date = new Date(bedTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The hour comes from the default time zone's Calendar, so the same record can score
        // differently on devices set to different zones.
        int bedHour = calendar.get(Calendar.HOUR_OF_DAY);
        // 中午前的上床时间算作次日
        if (bedHour < 12) {
            bedHour += 24;
        }
        // For example, 00:30 becomes 24.5, which scores 2, and 22:40 becomes about 22.67, which
        // scores 8.
        double hoursMinutes = bedHour + (calendar.get(Calendar.MINUTE) / 60.0);
        if (hoursMinutes < 22.5) {
            startBedScore = 10;
        } else if (hoursMinutes < 23) {
            startBedScore = 8;
        } else if (hoursMinutes < 23.5) {
            startBedScore = 6;
        } else if (hoursMinutes < 24) {
            startBedScore = 4;
        } else if (hoursMinutes < 25) {
            startBedScore = 2;
        } else {
            startBedScore = 0;
        }
        // Milliseconds to hours; 22,500,000 ms is 6.25 h, which scores 6.
        double totalHours = totalDuration / 3600.0 / 1000.0;
        if (totalHours < 5) {
            totalDurationScore = 0;
        } else if (totalHours < 5.5) {
            totalDurationScore = 2;
        } else if (totalHours < 6) {
            totalDurationScore = 4;
        } else if (totalHours < 6.5) {
            totalDurationScore = 6;
        } else if (totalHours < 7) {
            totalDurationScore = 8;
        } else {
            totalDurationScore = 10;
        }
        // Two or more awakenings, or more than 5 whole minutes awake, costs 2 points.
        if (awakeTimes >= 2 || awakeDuration1 > 5) {
            awakeCountAndDuraScore = -2;
        } else {
            awakeCountAndDuraScore = 0;
        }
        // The largest raw total is 20+5+25+10+10+0+5=75, hence the division by 75 below. The
        // regularity term uses integer math, so 73 contributes 73*5/100=3.
        qualityScore = 20
                + deepSleepRegularityScore * 5 / 100
                + deepPercentScore
                + startBedScore
                + totalDurationScore
                + awakeCountAndDuraScore
                + 5;
        // For example, a raw 61 becomes 61*100/75=81 by integer division; results are then kept
        // between 50 and 100.
        int score = qualityScore * 100 / 75;
        if (score > 100) {
            score = 100;
        }
        if (score < 50) {
            score = 50;
        }
        return score;
    }

    /**
     * Sums deep and total durations over all records before dividing, so long records weigh more.
     * It returns 0 when the total is not positive. The list must not be null.
     */
    public static double getDeepRatio(List<DeviceSleepWithPoint> deviceSleeps) {
        double deepDuration = 0;
        double totalDuration = 0;
        for (int i = 0; i < deviceSleeps.size(); i++) {
            DeviceSleepWithPoint deviceSleepWithPoint = deviceSleeps.get(i);
            totalDuration += deviceSleepWithPoint.sleep.totalDuration;
            deepDuration += deviceSleepWithPoint.sleep.deepDuration;
        }
        if (totalDuration > 0) {
            return deepDuration / totalDuration;
        }
        return 0;
    }

    /**
     * Earliest sleep.startTime; an empty list returns Long.MAX_VALUE.
     */
    public static long getBedTime(List<DeviceSleepWithPoint> deviceSleeps) {
        long bedTime = Long.MAX_VALUE;
        for (int i = 0; i < deviceSleeps.size(); i++) {
            DeviceSleepWithPoint deviceSleepWithPoint = deviceSleeps.get(i);
            long startTime = deviceSleepWithPoint.sleep.startTime;
            if (startTime < bedTime) {
                bedTime = startTime;
            }
        }
        return bedTime;
    }

    /**
     * Sum of sleep.totalDuration in the records' own unit; null gives 0.
     */
    public static long getTotalDuration(List<DeviceSleepWithPoint> deviceSleeps) {
        long duration = 0;
        if (deviceSleeps == null) {
            return 0;
        }
        for (int i = 0; i < deviceSleeps.size(); i++) {
            DeviceSleepWithPoint deviceSleepWithPoint = deviceSleeps.get(i);
            duration += deviceSleepWithPoint.sleep.totalDuration;
        }
        return duration;
    }

    /**
     * Null gives 0; the sum is in the same unit as sleep.awakeDuration, which sleepQualityScore
     * treats as milliseconds.
     */
    public static long getAwakeDuration(List<DeviceSleepWithPoint> deviceSleeps) {
        long duration = 0;
        if (deviceSleeps == null) {
            return 0;
        }
        for (int i = 0; i < deviceSleeps.size(); i++) {
            DeviceSleepWithPoint deviceSleepWithPoint = deviceSleeps.get(i);
            duration += deviceSleepWithPoint.sleep.awakeDuration;
        }
        return duration;
    }

    /**
     * Adds sleep.awakeCount across records; null gives 0.
     */
    public static int getAwakeTimes(List<DeviceSleepWithPoint> deviceSleeps) {
        int times = 0;
        if (deviceSleeps == null) {
            return 0;
        }
        for (int i = 0; i < deviceSleeps.size(); i++) {
            DeviceSleepWithPoint deviceSleepWithPoint = deviceSleeps.get(i);
            times += deviceSleepWithPoint.sleep.awakeCount;
        }
        return times;
    }

    /**
     * The center is the average of the values within 3600 s of the sorted middle element, which is
     * always included, so validCount is at least 1. Deviations from that center are weighted, and
     * their sum times 100 divided by the count is capped at 100, with 50 as the floor. For
     * example, 23:00, 23:10 and 23:50 become 82800, 83400 and 85800; the center is 84000, the
     * deviations are 1200, 600 and 1800, and type 0 gives 7/8+1+7/8=2.75, so 91.
     */
    private static int regularityScore(int type, List<Long> misArr) {
        float w_lv1_min_10 = 0, w_lv1_10_20 = 0, w_lv1_20_30 = 0, w_lv1_30_40 = 0,
                w_lv1_40_50 = 0,
                w_lv1_50_60 = 0, w_lv1_60_70 = 0;
        int centralTime = 0, fixedCentralTime = 0;
        int deviation;
        double reg;
        int regularity;

        if (misArr == null || misArr.size() == 0) {
            return 0;
        }
        List<Integer> timeArr = toLocalTime(misArr);
        // For an even count this takes the upper middle element, such as index 2 of 4.
        centralTime = timeArr.get(timeArr.size() / 2);
        int validCount = 0, total = 0;
        // 以中位数一小时内的时间平均值作为中心时间
        for (int i = 0; i < timeArr.size(); i++) {
            if (Math.abs(centralTime - timeArr.get(i)) < 3600) {
                total += timeArr.get(i);
                validCount++;
            }
        }
        if (validCount > 0) {
            fixedCentralTime = total / validCount;
        }
        if (type == 0) {
            for (int i = 0; i < timeArr.size(); i++) {
                deviation = Math.abs(timeArr.get(i) - fixedCentralTime);
                // Type 0 cutoffs are about 9720, 7200, 5400, 3600, 1800 and 720 seconds, with
                // weights from -0.125 up to 1 as the deviation shrinks.
                if (deviation > 2700 * 3.6) {
                    w_lv1_min_10++;
                } else if (deviation > 7200) {
                    w_lv1_60_70++;
                } else if (deviation > 2700 * 2) {
                    w_lv1_50_60++;
                } else if (deviation > 3600) {
                    w_lv1_40_50++;
                } else if (deviation > 2700 * 0.6667) {
                    w_lv1_30_40++;
                } else if (deviation > 2700 * 0.2667) {
                    w_lv1_20_30++;
                } else {
                    w_lv1_10_20++;
                }
            }
            reg = 1 * w_lv1_10_20 + 7 / 8.0 * w_lv1_20_30 + 5 / 8.0 * w_lv1_30_40 + 4 / 8.0 * w_lv1_40_50 + 0.25
                    * w_lv1_50_60 + 0 * w_lv1_60_70 + -0.125 * w_lv1_min_10;
            regularity = (int) (100.0 / timeArr.size() * reg);
            if (regularity > 100) {
                regularity = 100;
            }
            if (regularity > 50) {
                return regularity;
            }
        } else {
            for (int i = 0; i < timeArr.size(); i++) {
                deviation = Math.abs(timeArr.get(i) - fixedCentralTime);
                // Type 1 cutoffs are 4680, 2160 and 900 seconds, with weights -1/4, 1/3, 1/2 and
                // 1.
                if (deviation > 4680) {
                    w_lv1_min_10++;
                } else if (deviation > 2700 * 0.8) {
                    w_lv1_10_20++;
                } else if (deviation > 900) {
                    w_lv1_20_30++;
                } else {
                    w_lv1_30_40++;
                }
            }
            reg = 1 * w_lv1_30_40 + 0.5 * w_lv1_20_30 + 1 / 3.0 * w_lv1_10_20 + -1 / 4.0 * w_lv1_min_10;
            regularity = (int) (100.0 / timeArr.size() * reg);
            if (regularity > 100) {
                regularity = 100;
            }
            if (regularity > 50) {
                return regularity;
            }
        }
        // Any result of 50 or less, including a negative weighted sum, comes back as 50.
        return 50;
    }

    // 转换为当天的秒数，中午前的时间算作次日，结果升序排列
    private static List<Integer> toLocalTime(List<Long> misArr) {
        // Uses the default time zone; for example, 01:15:00 becomes 25*3600+900=90900 seconds.
        int hour2, minute, second, all;
        List<Integer> timeArr = new ArrayList<>(misArr.size());
        for (int i = 0; i < misArr.size(); i++) {
            Date date = new Date(misArr.get(i));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            hour2 = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour2 < 12) {
                hour2 += 24;
            }
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
            all = hour2 * 60 * 60 + minute * 60 + second;
            timeArr.add(all);
        }
        return insort(timeArr);
    }

    /**
     * Insertion sort into ascending order on a copy, leaving the caller's list unchanged; it takes
     * quadratic time on long lists.
     */
    private static List<Integer> insort(List<Integer> timeArr) {
        int midd_temp1;
        int j, midd_temp;
        List<Integer> new_time_arr = new ArrayList<>(timeArr.size());
        new_time_arr.addAll(timeArr);
        for (int i = 1; i < new_time_arr.size(); i++) {
            midd_temp = new_time_arr.get(i);
            j = i - 1;
            while ((j >= 0) && (new_time_arr.get(j) >= midd_temp)) {
                midd_temp1 = new_time_arr.get(j);
                new_time_arr.set(j + 1, midd_temp1);
                j = j - 1;
            }
            new_time_arr.set(j + 1, midd_temp);
        }
        return new_time_arr;
    }
}
