/*
 * Stores daily goals for steps, active time, distance, calories and sleep in one preferences file
 * through SPHelper, keyed per logged-in user. Each getter returns its DEFAULT constant until a
 * value has been stored for that user.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.cydetro.android.scaffold.helper.SPHelper;

/**
 * 设备目标设置缓存管理类
 */
public final class DeviceGoalPreferences {

    public static final String KEY_STEP = "step";
    public static final String KEY_ACTIVE_TIME = "active_time";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_CALORIE = "calorie";
    public static final String KEY_SLEEP = "sleep";

    // 默认值
    public static final int DEFAULT_STEP_GOAL = 7000;
    public static final int DEFAULT_ACTIVE_TIME_GOAL = 60;
    public static final int DEFAULT_DISTANCE_GOAL = 5;
    public static final int DEFAULT_CALORIE_GOAL = 350;
    public static final int DEFAULT_SLEEP_GOAL = 8;

    /**
     * Returns null when nobody is logged in. String concatenation then writes the text "null", so
     * the step key becomes "stepnull" and all logged-out reads and writes share one set of goals.
     */
    private static Long getUserId() {
        User user = SecurityContextHolder.getUser();
        return (user != null) ? user.id : null;
    }


    private static final SPHelper sp = new SPHelper("device_goal_cache_preferences");

    /**
     * 设置步数目标
     */
    public static void setStepGoal(int stepGoal) {
        // The key is the base name followed by the user id. For example, user 42 stores its step
        // goal under "step42", and the getters read the same key.
        sp.putInt(KEY_STEP + getUserId(), stepGoal);
    }

    /**
     * 获取步数目标
     */
    public static int getStepGoal() {
        // Until this user stores a value, this returns DEFAULT_STEP_GOAL, which is 7000. The other
        // getters follow the same pattern with their own defaults.
        return sp.getInt(KEY_STEP + getUserId(), DEFAULT_STEP_GOAL);
    }

    /**
     * 设置活动时长目标
     */
    public static void setActiveTimeGoal(int activeTimeGoal) {
        sp.putInt(KEY_ACTIVE_TIME + getUserId(), activeTimeGoal);
    }

    /**
     * 获取活动时长目标
     */
    public static int getActiveTimeGoal() {
        return sp.getInt(KEY_ACTIVE_TIME + getUserId(), DEFAULT_ACTIVE_TIME_GOAL);
    }

    /**
     * 设置距离目标
     */
    public static void setDistanceGoal(int distanceGoal) {
        sp.putInt(KEY_DISTANCE + getUserId(), distanceGoal);
    }

    /**
     * 获取距离目标
     */
    public static int getDistanceGoal() {
        return sp.getInt(KEY_DISTANCE + getUserId(), DEFAULT_DISTANCE_GOAL);
    }

    /**
     * 设置卡路里目标
     */
    public static void setCalorieGoal(int calorieGoal) {
        sp.putInt(KEY_CALORIE + getUserId(), calorieGoal);
    }

    /**
     * 获取卡路里目标
     */
    public static int getCalorieGoal() {
        return sp.getInt(KEY_CALORIE + getUserId(), DEFAULT_CALORIE_GOAL);
    }

    /**
     * 设置睡眠目标
     */
    public static void setSleepGoal(int sleepGoal) {
        sp.putInt(KEY_SLEEP + getUserId(), sleepGoal);
    }

    /**
     * 获取睡眠目标
     */
    public static int getSleepGoal() {
        return sp.getInt(KEY_SLEEP + getUserId(), DEFAULT_SLEEP_GOAL);
    }
}
