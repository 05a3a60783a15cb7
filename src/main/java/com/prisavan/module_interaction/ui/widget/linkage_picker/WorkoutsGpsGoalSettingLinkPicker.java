/*
 * Overrides only secondListFor, so the parent's wheel filling, index clamping and update rules are
 * unchanged while index 0 gets an empty second list.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the workout goal picker. The first wheel lists "no goal" and the goal kinds; the second
 * the goal values of the chosen kind. "No goal" has no values, the given list belongs to the kind
 * right after it, time offers 5 to 300 min in steps of 5 and calorie 50 to 1000 kcal in steps of
 * 50.
 */
public class WorkoutsGpsGoalSettingLinkPicker extends WorkoutsGpsSettingLinkPicker {

    public WorkoutsGpsGoalSettingLinkPicker(List<String> firstList, List<String> secondList) {
        super(firstList, secondList);
    }

    @Override
    protected List<Object> secondListFor(int firstIndex) {
        if (firstIndex == 0) {
            // A fresh empty list each time; the parent's fillWheelDataHolder then clamps the
            // second index to 0.
            return new ArrayList<>();
        }
        if (firstIndex == 1) {
            return secondList;
        }
        if (ResourceUtils.getString(R.string.device_ui_module_watch_face_time).equals(firstList.get(firstIndex))) {
            // 5 to 300 in steps of 5 gives 60 entries; any kind that is not the time string falls
            // through to the 20 calorie entries below.
            return new ArrayList<>(generateIntegerList(5, 300, 5, ResourceUtils.getString(R.string.base_unit_format_min)));
        }
        return new ArrayList<>(generateIntegerList(50, 1000, 50, ResourceUtils.getString(R.string.app_main_workouts_kcal)));
    }
}
