/*
 * Persists voice-announcement preferences for GPS workouts in one SPHelper preference file: which
 * metrics to announce, reminder thresholds, a goal and a reminder frequency. Every getter and
 * setter builds its key as a setting prefix followed by the current user id and the workout type,
 * so each user keeps a separate value per workout type. Getters return the matching DEFAULT_
 * constant when nothing is stored under the key. The user id is read from SecurityContextHolder on
 * every call, so values written while one user is logged in are not seen after another user logs
 * in. speakIf and speakGoIf hand audio to VoiceUtils and drop any exception it throws.
 */
package com.prisavan.module_service.util;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.helper.SPHelper;

import java.util.Collections;

/**运动播报设置缓存，按用户和锻炼项目保存
 */
public class WorkoutsGpsPlaySettingCache {
    /**
     * Shared by every method; the per-user and per-type separation lives entirely in the key
     * strings, not in separate files.
     */
    private final static SPHelper sp = new SPHelper("workouts_gps_setting_cache_preferences");

    /**播报
     */
    public final static String KEY_PLAY_SWITCH = "playSwitch";
    public static final boolean DEFAULT_PLAY_SWITCH = false;

    /**每公里配速
     */
    public final static String KEY_PACE_SWITCH = "paceSwitch";
    public static final boolean DEFAULT_PACE_SWITCH = false;

    /**里程
     */
    public final static String KEY_DISTANCE_SWITCH = "distanceSwitch";
    public static final boolean DEFAULT_DISTANCE_SWITCH = false;

    /**卡路里
     */
    public final static String KEY_CALORIE_SWITCH = "calorieSwitch";
    public static final boolean DEFAULT_CALORIE_SWITCH = false;

    /**时长
     */
    public final static String KEY_DURATION_SWITCH = "durationSwitch";
    public static final boolean DEFAULT_DURATION_SWITCH = false;

    /**心率
     */
    public final static String KEY_HEART_RATE_SWITCH = "heartRateSwitch";
    public static final boolean DEFAULT_HEART_RATE_SWITCH = false;

    /**心率预警
     */
    public final static String KEY_HEART_RATE_WARNING_SWITCH = "heartRateWarningSwitch";
    public static final boolean DEFAULT_HEART_RATE_WARNING_SWITCH = false;



    /**心率区间
     */
    public final static String KEY_HEART_RATE = "heartRate";
    /**
     * The getters return these defaults unchanged when no value is stored for the key; no range
     * check is applied on read or write.
     */
    public static final int DEFAULT_HEART_RATE = 200;

    /**卡路里提醒
     */
    public final static String KEY_CALORIE = "calorie";
    public static final int DEFAULT_CALORIE = 100;



    /**时长提醒
     */
    public final static String KEY_DURATION = "duration";
    public static final int DEFAULT_DURATION = 10;

    /**里程提醒
     */
    public final static String KEY_DISTANCE = "distance";
    /**
     * Unlike the int goal distance, this is a float, so the reminder distance can be fractional
     * while getGoalDistance and setGoalDistance store whole numbers only.
     */
    public static final float DEFAULT_DISTANCE = 1;

    /**
     * Clears the whole preference file, not only the current user's keys, so every user's settings
     * for every workout type fall back to their defaults afterwards.
     */
    public static void remove() {
        sp.clear();
    }

    /**
     * Maps the stored text back to a constant by comparing it against each name in turn. A missing
     * key yields noGoal through the default, and any unrecognised string also yields noGoal, so
     * unlike goalType.valueOf this never throws on an unknown stored value.
     */
    public static goalType getGoalType(WorkoutType workoutType){
        // For user id 42 and a workout type named X the key is goalType42X; with no logged-in user
        // the id concatenates as null, giving goalTypenullX.
        String gt=  sp.getString(KEY_GOAL_TYPE +getUserId()+workoutType.name(), goalType.noGoal.name());
        if (gt.equals(goalType.noGoal.name())){
            return  goalType.noGoal;
        }
        if (gt.equals(goalType.durationGoal.name())){
            return  goalType.durationGoal;
        }
        if (gt.equals(goalType.distanceGoal.name())){
            return  goalType.distanceGoal;
        }
        if (gt.equals(goalType.calorieGoal.name())){
            return  goalType.calorieGoal;
        }
        return  goalType.noGoal;
    }
    /**
     * Stores type.name(), the form getGoalType reads back; a null type throws here when name() is
     * called.
     */
    public static void setGoalType(WorkoutType workoutType, goalType type){
        sp.putString(KEY_GOAL_TYPE +getUserId()+workoutType.name(), type.name());
    }


    /**
     * Unlike the other accessors, the key appends workoutType by string conversion instead of
     * name(); setFrequencyType builds the key the same way, so the two stay matched. A missing or
     * unrecognised value yields unknown.
     */
    public static frequencyType getFrequencyType(WorkoutType workoutType){
        String gt=  sp.getString(KEY_FREQUENCY_TYPE +getUserId()+workoutType, frequencyType.unknown.name());
        if (gt.equals(frequencyType.distance.name())){
            return  frequencyType.distance;
        }
        if (gt.equals(frequencyType.duration.name())){
            return  frequencyType.duration;
        }
        if (gt.equals(frequencyType.calorie.name())){
            return  frequencyType.calorie;
        }
        return frequencyType.unknown;
    }
    public static void setFrequencyType(WorkoutType workoutType, frequencyType type){
        sp.putString(KEY_FREQUENCY_TYPE +getUserId()+workoutType, type.name());
    }




    /**
     * 目标类型
     */
    public enum goalType{
        /**
         * Saved by name() through setGoalType, so renaming a constant orphans values already
         * stored under the old name, which then read back as noGoal.
         */
        noGoal,
        durationGoal,
        distanceGoal,
        calorieGoal
        ;
    }

    /**
     * 提醒频率类型
     */
    public enum  frequencyType{
        distance,
        duration,
        calorie,

        /**
         * Returned when no frequency is stored or the stored text matches none of the other three
         * names; setFrequencyType can also store it explicitly.
         */
        unknown
        ;
    }


    /**设置目标类型：distance,时长,卡路里
     */
    public final static String KEY_GOAL_TYPE = "goalType";

    /**
     * 目标提醒时长
     */
    public final static String KEY_DURATION_GOAL = "durationGoal";
    public static final int DEFAULT_DURATION_GOAL = 40;

    /**
     * 目标提醒里程
     */
    public final static String KEY_DISTANCE_GOAL = "distanceGoal";
    public static final int DEFAULT_DISTANCE_GOAL = 5;


    /**
     * 目标提醒卡路里
     */
    public final static String KEY_CALORIE_GOAL = "calorieGoal";
    public static final int DEFAULT_CALORIE_GOAL = 350;

    public final static String KEY_FREQUENCY_TYPE = "frequencyType";


    /**
     * The goal accessors read and write their value whatever goalType is stored; they do not
     * consult it or each other.
     */
    public static int getGoalDuration(WorkoutType workoutType) {
        return sp.getInt(KEY_DURATION_GOAL +getUserId()+workoutType.name(), DEFAULT_DURATION_GOAL);
    }

    public static void setGoalDuration(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_DURATION_GOAL +getUserId()+workoutType.name(), duration);
    }

    public static int getGoalDistance(WorkoutType workoutType) {
        return sp.getInt(KEY_DISTANCE_GOAL +getUserId()+workoutType.name(), DEFAULT_DISTANCE_GOAL);
    }


    public static void setGoalDistance(WorkoutType workoutType, int distance) {
        sp.putInt(KEY_DISTANCE_GOAL +getUserId()+workoutType.name(), distance);
    }


    public static int getGoalCalorie(WorkoutType workoutType) {
        return sp.getInt(KEY_CALORIE_GOAL +getUserId()+workoutType.name(), DEFAULT_CALORIE_GOAL);
    }
    public static void setGoalCalorie(WorkoutType workoutType, int calorie) {
        sp.putInt(KEY_CALORIE_GOAL +getUserId()+workoutType.name(), calorie);
    }


    /**
     * The reminder thresholds below follow the same key scheme; the duration, calorie and
     * heart-rate values are ints and the distance is a float.
     */
    public static int getDuration(WorkoutType workoutType) {
        return sp.getInt(KEY_DURATION +getUserId()+workoutType.name(), DEFAULT_DURATION);
    }

    public static void setDuration(WorkoutType workoutType, int duration) {
        sp.putInt(KEY_DURATION +getUserId()+workoutType.name(), duration);
    }

    public static float getDistance(WorkoutType workoutType) {
        return sp.getFloat(KEY_DISTANCE +getUserId()+workoutType.name(), DEFAULT_DISTANCE);
    }

    public static void setDistance(WorkoutType workoutType, float distance) {
        sp.putFloat(KEY_DISTANCE +getUserId()+workoutType.name(), distance);
    }
    public static int getCalorie(WorkoutType workoutType) {
        return sp.getInt(KEY_CALORIE +getUserId()+workoutType.name(), DEFAULT_CALORIE);
    }

    public static void setCalorie(WorkoutType workoutType, int calorie) {
        sp.putInt(KEY_CALORIE +getUserId()+workoutType.name(), calorie);
    }


    public static int getHeartRate(WorkoutType workoutType) {
        return sp.getInt(KEY_HEART_RATE +getUserId()+workoutType.name(), DEFAULT_HEART_RATE);
    }

    public static void setHeartRate(WorkoutType workoutType, int heartRate) {
        sp.putInt(KEY_HEART_RATE +getUserId()+workoutType.name(), heartRate);
    }


    public static boolean getPlaySwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_PLAY_SWITCH +getUserId()+workoutType.name(), DEFAULT_PLAY_SWITCH);
    }

    public static void setPlaySwitch(WorkoutType workoutType, boolean playSwitch) {
        sp.putBoolean(KEY_PLAY_SWITCH +getUserId()+workoutType.name(), playSwitch);
    }


    public static boolean getDistanceSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_DISTANCE_SWITCH +getUserId()+workoutType.name(), DEFAULT_DISTANCE_SWITCH);
    }
    public static void setDistanceSwitch(WorkoutType workoutType, boolean  distanceSwitch) {
        sp.putBoolean(KEY_DISTANCE_SWITCH +getUserId()+workoutType.name(), distanceSwitch);
    }

    public static boolean getDurationSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_DURATION_SWITCH +getUserId()+workoutType.name(), DEFAULT_DURATION_SWITCH);
    }
    public static void setDurationSwitch(WorkoutType workoutType, boolean  durationSwitch) {
        sp.putBoolean(KEY_DURATION_SWITCH +getUserId()+workoutType.name(), durationSwitch);
    }

    public static boolean getPaceSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_PACE_SWITCH +getUserId()+workoutType.name(), DEFAULT_PACE_SWITCH);
    }
    public static void setPaceSwitch(WorkoutType workoutType, boolean  paceSwitch) {
        sp.putBoolean(KEY_PACE_SWITCH +getUserId()+workoutType.name(), paceSwitch);
    }

    public static boolean geCalorieSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_CALORIE_SWITCH +getUserId()+workoutType.name(), DEFAULT_CALORIE_SWITCH);
    }
    public static void setCalorieSwitch(WorkoutType workoutType, boolean  calorieSwitch) {
        sp.putBoolean(KEY_CALORIE_SWITCH +getUserId()+workoutType.name(), calorieSwitch);
    }
    public static boolean getHeartRateSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_HEART_RATE_SWITCH +getUserId()+workoutType.name(), DEFAULT_HEART_RATE_SWITCH);
    }

    public static void setHeartRateSwitch(WorkoutType workoutType, boolean heartRateSwitch) {
        sp.putBoolean(KEY_HEART_RATE_SWITCH +getUserId()+workoutType.name(), heartRateSwitch);
    }


    public static boolean getHeartRateWarningSwitch(WorkoutType workoutType) {
        return sp.getBoolean(KEY_HEART_RATE_WARNING_SWITCH +getUserId()+workoutType.name(), DEFAULT_HEART_RATE_WARNING_SWITCH);
    }

    public static void setHeartRateWarningSwitch(WorkoutType workoutType, boolean heartRateWarningSwitch) {
        sp.putBoolean(KEY_HEART_RATE_WARNING_SWITCH +getUserId()+workoutType.name(), heartRateWarningSwitch);
    }

    /**
     * Returns a boxed Long so that a missing user can be expressed as null. String concatenation
     * in the callers then writes the literal text null into the key, so all settings saved while
     * logged out share that one id.
     */
    private static Long getUserId() {
        User user = SecurityContextHolder.getUser();
        return user != null ? user.id : null;
    }

    /**
     * Speaks the number list produced by VoiceNumberFormatUtil.formatFractionalPart for value. Any
     * exception, including one from getInstance, is caught and ignored, so a failed announcement
     * does not interrupt the caller.
     */
    public static void speakIf(int value, WorkoutType workoutType) {
        try{
            VoiceUtils.getInstance().speakUri(VoiceNumberFormatUtil.formatFractionalPart(value));
        }catch (Exception e){

        }

    }
    /**
     * Plays the bundled go clip as a one-element list, addressed as a raw-resource URI built by
     * ExoPlayer's RawResourceDataSource; failures are dropped as in speakIf.
     */
    public static void speakGoIf(WorkoutType workoutType) {
        try{
            VoiceUtils.getInstance().speakUri(Collections.singletonList(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_go)));

        }catch (Exception e){

        }

    }

}
