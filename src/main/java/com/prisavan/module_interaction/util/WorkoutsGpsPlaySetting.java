/*
 * Shows a two-level picker for choosing a workout goal for one WorkoutType and stores the choice
 * in WorkoutsGpsPlaySettingCache. The first level lists goal kinds: no goal, time and calorie,
 * plus distance for workouts that have distance. The second level lists amounts, and the current
 * cached goal is preselected. The listener reads a pick by matching localized labels and removing
 * unit strings, so the labels and units used to build the lists must stay the same ones used to
 * parse them.
 */
package com.prisavan.module_interaction.util;

import android.app.Activity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkagePicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsGoalSettingLinkPicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsSettingLinkPicker;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.Arrays;

public class WorkoutsGpsPlaySetting {

    /**
     * The picker is built, given defaults and data, and shown. The cache changes only when the
     * user picks, through the listener.
     */
    public static void setSportTarget(Activity activity, WorkoutType workoutType){
        DefaultLinkagePicker defaultLinkagePicker = new DefaultLinkagePicker(activity);
        defaultLinkagePicker.setTitle( ResourceUtils.getString(R.string.app_main_workouts_gps_sport_target));
        WorkoutsGpsPlaySettingCache.goalType goalType = WorkoutsGpsPlaySettingCache.getGoalType(workoutType);
        // If the cached goal type is none of the three handled kinds, for example noGoal, title
        // and setting are passed as empty strings.
        String title = "",setting = "";
        if (goalType == WorkoutsGpsPlaySettingCache.goalType.distanceGoal){
            title = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance);
            // Example: a cached distance of 5 gives "5" followed by the km unit string, which is
            // the same form the second-level list and the listener use.
            setting  = WorkoutsGpsPlaySettingCache.getGoalDistance(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_km);
        }else if (goalType == WorkoutsGpsPlaySettingCache.goalType.durationGoal){
            title = ResourceUtils.getString(R.string.device_ui_module_watch_face_time);
            setting  = WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) +  ResourceUtils.getString(R.string.base_unit_format_min);

        }else if (goalType == WorkoutsGpsPlaySettingCache.goalType.calorieGoal){
            title = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie);
            setting  = WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal);
        }
        defaultLinkagePicker.setDefaultValue(title, setting, null);

        // For workouts with distance, the distance goal kind is offered and its km amounts are
        // used.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)){//带有距离目标的

            // The second-level defaults follow the first-level order: an empty one for "no goal",
            // then distance, time and calorie.
            defaultLinkagePicker.setSecondDefaultValue("", WorkoutsGpsPlaySettingCache.getGoalDistance(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_km),
                    WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) + ResourceUtils.getString(R.string.base_unit_format_min),
                    WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal));
            //运动目标二级选择
            WorkoutsGpsGoalSettingLinkPicker workoutsGpsGoalSettingLinkPicker = new WorkoutsGpsGoalSettingLinkPicker(Arrays.asList(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal),
                    ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance),
                    ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                    ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie)),
                    WorkoutsGpsSettingLinkPicker.generateIntegerList(1,100,1, ResourceUtils.getString(R.string.app_main_workouts_km)));
            // The first non-empty goal kind here is distance, and its list is built with km, the
            // same unit the listener removes before parsing.
            defaultLinkagePicker.setData(workoutsGpsGoalSettingLinkPicker);



        }else{
            // Without distance, the defaults shift to duration then calorie, matching the
            // three-item first-level list.
            defaultLinkagePicker.setSecondDefaultValue("", WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) + ResourceUtils.getString(R.string.base_unit_format_min),
                    WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal));
            //运动目标二级选择
            WorkoutsGpsGoalSettingLinkPicker workoutsGpsGoalSettingLinkPicker = new WorkoutsGpsGoalSettingLinkPicker(Arrays.asList(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal),
                    ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                    ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie)),
                    WorkoutsGpsSettingLinkPicker.generateIntegerList(5,300,5, ResourceUtils.getString(R.string.base_unit_format_min)));
            defaultLinkagePicker.setData(workoutsGpsGoalSettingLinkPicker);

        }
        // first is compared with the same localized labels used to build the list. second has its
        // unit removed and is parsed, so "30" plus the minute unit gives 30; any other leftover
        // text makes Integer.parseInt throw NumberFormatException.
        defaultLinkagePicker.setOnLinkagePickedListener((first, second, third) -> {
            if (first.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance))){
                // Each branch stores the amount and then the goal type, so the cache holds a
                // matching pair for that workout.
                WorkoutsGpsPlaySettingCache.setGoalDistance(workoutType, Integer.parseInt(second.toString().replace(ResourceUtils.getString(R.string.app_main_workouts_km),"")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.distanceGoal);

            }else if (first.equals(ResourceUtils.getString(R.string.device_ui_module_watch_face_time))){
                WorkoutsGpsPlaySettingCache.setGoalDuration(workoutType, Integer.parseInt(second.toString().replace(ResourceUtils.getString(R.string.base_unit_format_min),"")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.durationGoal);

            }else if (first.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie))){
                WorkoutsGpsPlaySettingCache.setGoalCalorie(workoutType, Integer.parseInt(second.toString().replace(ResourceUtils.getString(R.string.app_main_workouts_kcal),"")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.calorieGoal);

            }else if (first.equals(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal))){
                // Choosing no goal changes only the type; the stored distance, duration and
                // calorie amounts stay in the cache and are preselected next time.
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.noGoal);

            }
        });
        defaultLinkagePicker.show();
    }

}
