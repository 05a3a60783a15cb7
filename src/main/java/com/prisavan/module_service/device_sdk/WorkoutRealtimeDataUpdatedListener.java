/*
 * Turns each realtime workout update from the device SDK into voice announcements, built as lists
 * of raw-resource audio URIs and handed to VoiceUtils for playback. For each workout type,
 * WorkoutsGpsPlaySettingCache decides several things: whether anything is spoken, whether the
 * heart-rate warning plays, which one-shot goal (duration, distance or calories) is watched, and
 * which periodic trigger (distance, duration or calories) builds a status report. Every periodic
 * trigger assembles the same switch-controlled sections. secToTime voices elapsed time, and
 * isWorkoutTypeWithDistanceNoStep picks speed or pace. Three instance fields carry state between
 * updates, and a STARTED update resets them.
 */
package com.prisavan.module_service.device_sdk;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.VoiceNumberFormatUtil;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The once-only goal flag and the two no-repeat counters live on the instance. A single instance
 * therefore has to receive the whole update stream of a workout for those checks to hold across
 * calls.
 */
public class WorkoutRealtimeDataUpdatedListener extends WorkoutRealtimeDataUpdatedCallback {
    /**
     * All three goal types share this flag. The first update that meets the active goal's
     * condition sets it false, and only a STARTED update sets it true again.
     */
    private boolean canPlayGoal = true;//是否可以播报目标语音（达到目标后只播报一次）
    /**
     * Holds the quotient currentCalorie / needCalorie of the last periodic calorie report, not a
     * calorie amount. It is 0 until the first report.
     */
    private int currPlayCalorieValue = 0;//当前播报的卡路里值 (如果循环播报，就不允许重复播报相同的卡路里值)
    /**
     * Holds the quotient currentDistance / needDistance of the last periodic distance report. A
     * new distance report needs a different quotient.
     */
    private int currPlayDistanceValue = 0;//当前播报的距离值 (如果循环播报，就不允许重复播报相同的距离值)

    /**
     * Each update runs every check in a fixed order: state reset, the stop and master-switch
     * exits, heart-rate warning, goal, then periodic report. One update can therefore queue
     * several separate announcements.
     */
    @Override
    public void onUpdate(WorkoutRealtimeData realtimeData) {
        try {
            // The reset happens before the other checks and does not return, so a STARTED update
            // can itself produce announcements, using the fresh state.
            if (WorkoutState.STARTED == realtimeData.getState()) {
                canPlayGoal = true;
                currPlayCalorieValue = 0;
                currPlayDistanceValue = 0;
            }
            // A STOPPED update speaks nothing and leaves the fields as they are. Until a STARTED
            // arrives, later updates keep the old flag and counters.
            if (WorkoutState.STOPPED == realtimeData.getState()) {
                return;
            }
            // This is the master voice switch for the workout type. When it is off, even the
            // heart-rate warning and goal checks are skipped, so canPlayGoal keeps its value.
            if (!WorkoutsGpsPlaySettingCache.getPlaySwitch(realtimeData.getType())) {
                return;
            }
            //启用心率预警播放
            if (WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(realtimeData.getType())) {
                // Nothing here limits repeats. Every update that reports caution while the warning
                // switch is on queues the full alert again: alarm music, lead-in clip, spoken bpm,
                // closing clip.
                if (realtimeData.isHeartRateCaution()) {
                    List<Uri> mediaSources = new ArrayList<>();
                    mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.alarm_transition_music));
                    mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));
                    mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                    mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_the_warning_value));
                    VoiceUtils.getInstance().speakUri(mediaSources);
                    Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放心率达到预警值:" + realtimeData.getBpm());
                }
            }
            //启用持续时间目标播放
            if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) ==
                    WorkoutsGpsPlaySettingCache.goalType.durationGoal) {
                // The goal in minutes is converted to seconds and must equal the reported duration
                // exactly. With a 30 minute goal, only an update carrying 1800 fires. If the
                // update stream skips that exact second, this goal is not announced.
                if (WorkoutsGpsPlaySettingCache.getGoalDuration(realtimeData.getType()) * 60 == realtimeData.getDuration()) {
                    if (canPlayGoal) {
                        List<Uri> mediaSources = new ArrayList<>();
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                        // Because of the exact equality above, duration / 60 equals the goal
                        // minutes here, for example 1800 / 60 = 30.
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getDuration() / 60));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes_chieve_goals_target));
                        VoiceUtils.getInstance().speakUri(mediaSources);
                        Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放时长达到目标值 duration:" + realtimeData.getDuration());
                    }
                    // This is set outside the canPlayGoal check, so any later match keeps the flag
                    // false until the next STARTED.
                    canPlayGoal = false;
                }
            } else if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) ==
                    WorkoutsGpsPlaySettingCache.goalType.distanceGoal) {
                // The goal is read as an int, multiplied by 1000 and compared with the raw
                // distance, so a goal of 5 fires once the distance reaches 5000. The check uses
                // <=, so every later update past the mark matches too, and canPlayGoal is what
                // blocks a repeat.
                int goalDistance = WorkoutsGpsPlaySettingCache.getGoalDistance(realtimeData.getType());
                if (goalDistance * 1000 <= realtimeData.getDistance()) {
                    if (canPlayGoal) {
                        double distance;
                        // The spoken figure is the configured goal, not the measured distance. It
                        // is passed through formatDivWithDecimal with divisor 1.0, and the
                        // device-specific flag only chooses two decimal places or one.
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            distance = NumberUtils.formatDivWithDecimal(goalDistance, 1.0, 2);
                        } else {
                            distance = NumberUtils.formatDivWithDecimal(goalDistance, 1.0, 1);
                        }
                        List<Uri> mediaSources = new ArrayList<>();
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                        mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(distance));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_chieve_goals_target));
                        VoiceUtils.getInstance().speakUri(mediaSources);
                        // The log shows the measured distance divided by 1000 to two places. It
                        // can be larger than the spoken goal when the first qualifying update
                        // lands past the mark.
                        Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放距离达到目标值" + " getDistance:" + NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 2));
                    }
                    canPlayGoal = false;
                }
            } else if (WorkoutsGpsPlaySettingCache.getGoalType(realtimeData.getType()) ==
                    WorkoutsGpsPlaySettingCache.goalType.calorieGoal) {
                int goalCalories = WorkoutsGpsPlaySettingCache.getGoalCalorie(realtimeData.getType());
                // Calories arrive scaled by 1000, so the goal is scaled the same way: a goal of
                // 300 fires at 300000 or more. The speech uses goalCalories directly and needs no
                // division.
                if (goalCalories * 1000 <= realtimeData.getCalories()) {
                    if (canPlayGoal) {
                        List<Uri> mediaSources = new ArrayList<>();
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music));
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(goalCalories));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kcal_chieve_goals_target));
                        VoiceUtils.getInstance().speakUri(mediaSources);
                        // Integer division truncates here, so 300999 is logged as 300.
                        Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 播放卡路里达到目标值 Calories:" + realtimeData.getCalories() / 1000);
                    }
                    canPlayGoal = false;
                }
            }
            //启用循环播放距离
            if (WorkoutsGpsPlaySettingCache.getFrequencyType(realtimeData.getType()) ==
                    WorkoutsGpsPlaySettingCache.frequencyType.distance) {
                // A report fires when the distance is less than 30 units past a multiple of the
                // interval and that multiple has not been announced yet. With a 1000 interval,
                // 2015 leaves remainder 15 and quotient 2, so it plays once. 2025 is then skipped
                // because the quotient is still 2. An update sequence that jumps from below 2000
                // straight to 2030 or more never reports the second mark.
                int currentDistance = realtimeData.getDistance();
                // The product is truncated to int. If it comes out below 1, needDistance becomes
                // 0, and the needDistance > 0 check then disables this report.
                int needDistance = (int) (WorkoutsGpsPlaySettingCache.getDistance(realtimeData.getType()) * 1000);
                // 检查是否达到循环播放的距离，防止重复播放相同距离值
                if (currentDistance > 0 && needDistance > 0
                        && currentDistance % needDistance < 30
                        && currentDistance / needDistance != currPlayDistanceValue) {
                    // The quotient is recorded before the list is built. The mark counts as used
                    // even if every content switch is off and nothing is spoken.
                    currPlayDistanceValue = currentDistance / needDistance;
                    // 根据开关控制播放内容
                    List<Uri> mediaSources = new ArrayList<>();
                    // isFirst chooses the wording. The first enabled section opens the report with
                    // its own lead-in clip, and later sections use a shorter connecting clip
                    // instead.
                    boolean isFirst = true;
                    //已经健身
                    if (WorkoutsGpsPlaySettingCache.getDistanceSwitch(realtimeData.getType())) {
                        // This section always comes first when enabled, so it sets isFirst without
                        // checking it. The measured distance is divided by 1000 and rounded to one
                        // or two decimals, depending on the device flag.
                        double distance;
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            distance = NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 2);
                        } else {
                            distance = NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 1);
                        }

                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                        mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(distance));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_km));//千米
                        isFirst = false;

                    }
                    //持续时间
                    if (WorkoutsGpsPlaySettingCache.getDurationSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));//您已经健身
                            isFirst = false;
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));//持续时间
                        }
                        // secToTime voices the whole elapsed duration as hours, minutes and
                        // seconds, leaving out any zero part.
                        mediaSources.addAll(secToTime(realtimeData.getDuration()));
                    }
                    //配速
                    if (WorkoutsGpsPlaySettingCache.getPaceSwitch(realtimeData.getType())) {
                        // Types accepted by isWorkoutTypeWithDistanceNoStep get speed and all
                        // others get pace. Either branch adds the opening lead-in if it is the
                        // first section.
                        if (isWorkoutTypeWithDistanceNoStep(realtimeData.getType())) {
                            if (isFirst) {
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                                isFirst = false;
                            }
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));//速度
                            // Speed is the raw value divided by 100 to two decimals, spoken before
                            // the per-hour unit clip.
                            double speed = NumberUtils.formatDivWithDecimal(realtimeData.getSpeed(), 100.0, 2);
                            mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(speed));
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_per_hour));//公里每小时
                        } else {
                            if (isFirst) {
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                                isFirst = false;
                            }
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));//配速
                            // Pace is split by 60 into whole minutes and leftover seconds. 365
                            // gives 6 minutes and then the string "05" with the seconds clip,
                            // while 360 gives only 6 minutes.
                            if (realtimeData.getPace() % 60 > 0) {
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getPace() / 60));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分
                                // Seconds are zero-padded to two digits with an English locale and
                                // passed as a String to formatFractionalPart, unlike the int used
                                // for minutes.
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(String.format(Locale.ENGLISH, "%02d", realtimeData.getPace() % 60)));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));//秒
                            } else {
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getPace() / 60));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分
                            }
                        }
                    }
                    //卡路里
                    if (WorkoutsGpsPlaySettingCache.geCalorieSwitch(realtimeData.getType())) {
                        // As the first section, calories get two opening clips. As a later
                        // section, they get one combined connecting clip.
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));//消耗
                            isFirst = false;
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));//锻炼消耗
                        }
                        //注意卡路里需要除1000
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getCalories() / 1000));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));//千卡
                    }
                    //心率
                    if (WorkoutsGpsPlaySettingCache.getHeartRateSwitch(realtimeData.getType())) {
                        // Heart rate is the last section, so it does not need to clear isFirst.
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));//当前心跳频率
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));//心跳频率
                        }
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                    }
                    // A list with zero or one entry is not spoken, and with every content switch
                    // off the list is empty. The transition clip is inserted at index 0 only after
                    // the content is assembled, so it plays before the report.
                    if (mediaSources.size() > 1) {
                        mediaSources.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
                        VoiceUtils.getInstance().speakUri(mediaSources);
                    }
                    // This log line is written whenever a mark is recorded, including when nothing
                    // was spoken.
                    Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 循环播放距离达到频率值: getDistance:" + realtimeData.getDistance() + "Cache.getDistance:" + WorkoutsGpsPlaySettingCache.getDistance(realtimeData.getType()));
                }
            }
            //启用循环播放持续时间
            if (WorkoutsGpsPlaySettingCache.getFrequencyType(realtimeData.getType()) ==
                    WorkoutsGpsPlaySettingCache.frequencyType.duration) {
                // The interval minutes are converted to seconds, and a report fires only on an
                // exact multiple. A 5 minute interval gives 300, firing at 300, 600 and 900. No
                // counter field is kept, so every update whose duration is such a multiple builds
                // a report.
                int currentDuration = realtimeData.getDuration();
                int needDuration = WorkoutsGpsPlaySettingCache.getDuration(realtimeData.getType()) * 60;
                // 检查是否达到循环播放的时长
                if (currentDuration > 0
                        && needDuration > 0
                        && currentDuration % needDuration == 0) {
                    // The content sections repeat the distance-triggered report, and only the
                    // trigger differs. A change to one section has to be made in all three
                    // triggers to keep the reports alike.
                    List<Uri> mediaSources = new ArrayList<>();
                    // 根据开关控制播放内容
                    boolean isFirst = true;
                    //已经健身
                    if (WorkoutsGpsPlaySettingCache.getDistanceSwitch(realtimeData.getType())) {
                        double distance;
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            distance = NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 2);
                        } else {
                            distance = NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 1);
                        }
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                        mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(distance));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_km));//千米
                        isFirst = false;

                    }
                    //持续时间
                    if (WorkoutsGpsPlaySettingCache.getDurationSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));//您已经健身
                            isFirst = false;
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));//持续时间
                        }
                        // currentDuration is the same value as realtimeData.getDuration(), read
                        // once above.
                        mediaSources.addAll(secToTime(currentDuration));
                    }
                    //配速
                    if (WorkoutsGpsPlaySettingCache.getPaceSwitch(realtimeData.getType())) {
                        if (isWorkoutTypeWithDistanceNoStep(realtimeData.getType())) {
                            if (isFirst) {
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                                isFirst = false;
                            }
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));//速度
                            // The speed scaling matches the other triggers: raw value / 100, two
                            // decimals.
                            double speed = NumberUtils.formatDivWithDecimal(realtimeData.getSpeed(), 100.0, 2);
                            mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(speed));
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_per_hour));//公里每小时
                        } else {
                            if (isFirst) {
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                                isFirst = false;
                            }
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));//配速
                            // The same minute-and-second split as in the distance report; a pace
                            // that divides evenly by 60 speaks minutes only.
                            if (realtimeData.getPace() % 60 > 0) {
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getPace() / 60));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(String.format(Locale.ENGLISH, "%02d", realtimeData.getPace() % 60)));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));//秒
                            } else {
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getPace() / 60));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分
                            }
                        }
                    }
                    //卡路里
                    if (WorkoutsGpsPlaySettingCache.geCalorieSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));//消耗
                            isFirst = false;
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));//锻炼消耗
                        }
                        //注意卡路里需要除1000
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getCalories() / 1000));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));//千卡
                    }
                    //心率
                    if (WorkoutsGpsPlaySettingCache.getHeartRateSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));//当前心跳频率
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));//心跳频率
                        }
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                    }
                    // The same empty-list guard and leading transition clip as in the distance
                    // report.
                    if (mediaSources.size() > 1) {
                        mediaSources.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
                        VoiceUtils.getInstance().speakUri(mediaSources);
                    }
                    Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 循环播放时长达到频率值 getDuration:" + currentDuration + "Cache.getDuration:" + WorkoutsGpsPlaySettingCache.getDuration(realtimeData.getType())
                            + ",当前播放的距离:"+NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 2));
                }
            }
            //启用循环播放卡路里
            if (WorkoutsGpsPlaySettingCache.getFrequencyType(realtimeData.getType()) ==
                    WorkoutsGpsPlaySettingCache.frequencyType.calorie) {
                // Both the measured calories and the interval are in the ×1000 scale. The window
                // is 10000 scaled units past each multiple.
                int currentCalorie = realtimeData.getCalories();
                // Example: an interval of 50 gives 50000. A reading of 100500 leaves remainder 500
                // and quotient 2, so it plays if the last quotient was not 2. A reading of 110000
                // leaves exactly 10000 and falls outside the window.
                int needCalorie = (WorkoutsGpsPlaySettingCache.getCalorie(realtimeData.getType()) * 1000);
                // 检查是否达到循环播放的卡路里，防止重复播放相同卡路里值
                if (currentCalorie > 0
                        && needCalorie > 0
                        && currentCalorie % needCalorie < 10000
                        && currentCalorie / needCalorie != currPlayCalorieValue) {
                    // Like the distance counter, this is stored before the content is known, so an
                    // empty report still uses up the multiple.
                    currPlayCalorieValue = currentCalorie / needCalorie;
                    List<Uri> mediaSources = new ArrayList<>();
                    // 根据开关控制播放内容
                    boolean isFirst = true;
                    //已经健身
                    if (WorkoutsGpsPlaySettingCache.getDistanceSwitch(realtimeData.getType())) {
                        // The distance section is the same as in the other triggers: measured
                        // value / 1000 at the device-chosen precision.
                        double distance;
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            distance = NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 2);
                        } else {
                            distance = NumberUtils.formatDivWithDecimal(realtimeData.getDistance(), 1000.0, 1);
                        }
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                        mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(distance));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_km));//千米
                        isFirst = false;
                    }
                    //持续时间
                    if (WorkoutsGpsPlaySettingCache.getDurationSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));//您已经健身
                            isFirst = false;
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));//持续时间
                        }
                        // The elapsed duration is spoken in full here as well, regardless of which
                        // trigger fired.
                        mediaSources.addAll(secToTime(realtimeData.getDuration()));
                    }
                    //配速
                    if (WorkoutsGpsPlaySettingCache.getPaceSwitch(realtimeData.getType())) {
                        if (isWorkoutTypeWithDistanceNoStep(realtimeData.getType())) {
                            if (isFirst) {
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                                isFirst = false;
                            }
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));//速度
                            double speed = NumberUtils.formatDivWithDecimal(realtimeData.getSpeed(), 100.0, 2);
                            mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(speed));
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_per_hour));//公里每小时
                        } else {
                            if (isFirst) {
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                                isFirst = false;
                            }
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));//配速
                            if (realtimeData.getPace() % 60 > 0) {
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getPace() / 60));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(String.format(Locale.ENGLISH, "%02d", realtimeData.getPace() % 60)));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));//秒
                            } else {
                                mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getPace() / 60));
                                mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));//分
                            }
                        }
                    }
                    //卡路里
                    if (WorkoutsGpsPlaySettingCache.geCalorieSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));//消耗
                            isFirst = false;
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));//锻炼消耗
                        }
                        //注意卡路里需要除1000
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getCalories() / 1000));
                        mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));//千卡
                    }
                    //心率
                    if (WorkoutsGpsPlaySettingCache.getHeartRateSwitch(realtimeData.getType())) {
                        if (isFirst) {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));//您当前锻炼
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));//当前心跳频率
                        } else {
                            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));//心跳频率
                        }
                        mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(realtimeData.getBpm()));
                    }
                    // Reports with fewer than two entries stay silent, matching the other two
                    // triggers.
                    if (mediaSources.size() > 1) {
                        mediaSources.add(0, RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
                        VoiceUtils.getInstance().speakUri(mediaSources);
                    }
                    // The log shows truncated measured calories next to the unscaled interval
                    // setting.
                    Logger.Companion.info("[WorkoutRealtimeDataUpdatedListener] 循环播放卡路里达到频率值: getCalories:" + realtimeData.getCalories() / 1000 + "Cache.getCalorie:" + WorkoutsGpsPlaySettingCache.getCalorie(realtimeData.getType()));
                }
            }
        } catch (Exception e) {
            // Any exception in the checks is logged and swallowed, so a bad update ends this call
            // without reaching the SDK caller. Announcements already passed to speakUri, and field
            // changes made earlier in the call, are not rolled back.
            DeviceLogger.error("[WorkoutRealtimeDataUpdatedListener] 锻炼实时数据监听处理异常", e);
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds and adds each nonzero part with its
     * unit clip, so 0 returns an empty list. Hours go through formatDecimal, while minutes and
     * seconds go through formatFractionalPart. The method is static, uses no listener state, and
     * each report trigger calls it.
     */
    public static List<Uri> secToTime(int seconds) {
        int hour = seconds / 3600;
        // Minutes come from what is left after whole hours: for 3725, 3725 - 3600 = 125 and 125 /
        // 60 = 2. Seconds are then 125 - 120 = 5.
        int minute = (seconds - hour * 3600) / 60;
        int second = (seconds - hour * 3600 - minute * 60);
        List<Uri> mediaSources = new ArrayList<>();
        if (hour > 0) {
            mediaSources.addAll(VoiceNumberFormatUtil.formatDecimal(hour));
            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_hour));
        }
        if (minute > 0) {
            mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(minute));
            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
        }
        // Seconds from 1 to 9 get a spoken 0 in front, so 5 is voiced as 0 and then 5. Values from
        // 10 to 59 are spoken directly, and 0 seconds adds nothing. Minutes get no such padding.
        if (second > 0 && second < 10) {
            mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(0));
            mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(second));
            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
        } else if (second > 9) {
            mediaSources.addAll(VoiceNumberFormatUtil.formatFractionalPart(second));
            mediaSources.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
        }
        // The caller appends this list to its own report; nothing here adds a lead-in clip.
        return mediaSources;
    }

    /**
     * Returns true only for the ten listed types and false for null or any other type. onUpdate
     * uses the result to voice speed in km/h instead of pace in minutes and seconds.
     */
    public static boolean isWorkoutTypeWithDistanceNoStep(WorkoutType workoutType) {
        if (workoutType == null) return false;
        switch (workoutType) {
            case OutdoorCycling:
            case Canoeing:
            case Sailing:
            case HorseRace:
            case Gliding:
            case HotAirBalloon:
            case CarRace:
            case MotorCycleRace:
            case MotorBoat:
            case Rowing:
                return true;
            default:
                return false;
        }
    }
}
