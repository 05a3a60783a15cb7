/*
 * Screen for editing five activity goals: steps, active time, distance, calories and sleep. On
 * create it asks the watch for its goals and, once that completes, reloads the five view-model
 * fields from DeviceGoalPreferences. Each goal row opens a one-wheel picker filled with the
 * matching option list and unit. A pick passes through DeviceInterceptor.interceptIfNotConnect;
 * the action it receives updates the field, saves the preference and uploads that goal. The
 * activity also watches the view model's state and closes when asked to finish.
 */
package com.prisavan.module_interaction.ui.page.goals;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGoalsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public class GoalsActivity extends MyBaseActivity<BMAC<ActivityGoalsBinding, GoalsViewModel>> {

    @Override
    protected BMAC<ActivityGoalsBinding, GoalsViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_goals,
                null,
                this,
                () -> new GoalsViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GoalsViewModel viewModel = getAc().getViewModel();
        ActivityGoalsBinding binding = getAc().getBinding();

        // Until this completes, the fields show the values the view model read from preferences
        // when it was created. If it fails, the error is only logged and those values stay.
        DeviceSDKProxy.downloadGoal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The values are read back from DeviceGoalPreferences, not taken from the
                    // download itself.
                    viewModel.stepsInterval.set(DeviceGoalPreferences.getStepGoal());
                    viewModel.activeTimeInterval.set(DeviceGoalPreferences.getActiveTimeGoal());
                    viewModel.distanceInterval.set(DeviceGoalPreferences.getDistanceGoal());
                    viewModel.calorieInterval.set(DeviceGoalPreferences.getCalorieGoal());
                    viewModel.sleepInterval.set(DeviceGoalPreferences.getSleepGoal());
                }, e -> {
                    Logger.Companion.error(null, e);
                });

        // All five rows follow the same pattern: a new picker on each click, the current field as
        // its default, and the view model's list as the only wheel. Only the goal-type key and the
        // preference setter differ between them.
        binding.stepsClick.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_goals_steps_unit);
            picker.setDefaultValue(viewModel.stepsInterval.get(), null, null);
            picker.setData(new MultiWheelDataProvider(viewModel.stepsIntervalData,
                    Arrays.asList(getString(R.string.device_ui_module_goals_steps_unit))));
            // Only one wheel is supplied, so only steps, the first value, is used. It is an element of an Integer list,
            // which makes the cast hold.
            picker.setOnLinkagePickedListener((steps, unit, unused) ->
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        // The field is set first so the row updates at once. Then the preference
                        // is saved, then the upload starts. The upload result is only logged, so
                        // after a failed upload the new value still stays in the field and in
                        // preferences.
                        viewModel.stepsInterval.set((Integer) steps);
                        DeviceGoalPreferences.setStepGoal((Integer) steps);
                        // Nothing is passed to subscribeOn or observeOn, so the upload's threading
                        // is whatever uploadGoal itself sets up.
                        DeviceSDKProxy.uploadGoal("step")
                                .subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                    }));
            picker.show();
        }));

        binding.actionTimeClick.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_goals_active_time);
            picker.setDefaultValue(viewModel.activeTimeInterval.get(), null, null);
            // activeTimeIntervalData holds 15 to 300 in steps of 15, which is 20 entries of
            // minutes.
            picker.setData(new MultiWheelDataProvider(viewModel.activeTimeIntervalData,
                    Arrays.asList(getString(R.string._app_main_activity_min))));
            picker.setOnLinkagePickedListener((minutes, unit, unused) ->
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        viewModel.activeTimeInterval.set((Integer) minutes);
                        DeviceGoalPreferences.setActiveTimeGoal((Integer) minutes);
                        DeviceSDKProxy.uploadGoal("active_time")
                                .subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                    }));
            picker.show();
        }));


        binding.distanceClick.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_goals_distance);
            picker.setDefaultValue(viewModel.distanceInterval.get(), null, null);
            // distanceIntervalData holds 1 to 100 km, one per step, which is 100 entries.
            picker.setData(new MultiWheelDataProvider(viewModel.distanceIntervalData,
                    Arrays.asList(getString(R.string._app_main_activity_km))));
            picker.setOnLinkagePickedListener((km, unit, unused) ->
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        viewModel.distanceInterval.set((Integer) km);
                        DeviceGoalPreferences.setDistanceGoal((Integer) km);
                        DeviceSDKProxy.uploadGoal("distance")
                                .subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                    }));
            picker.show();
        }));

        binding.calorieClick.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_goals_calorie);
            picker.setDefaultValue(viewModel.calorieInterval.get(), null, null);
            // calorieIntervalData holds 50 to 5000 in steps of 50, which is 100 entries.
            picker.setData(new MultiWheelDataProvider(viewModel.calorieIntervalData,
                    Arrays.asList(getString(R.string._app_main_activity_kcal))));
            picker.setOnLinkagePickedListener((kcal, unit, unused) ->
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        viewModel.calorieInterval.set((Integer) kcal);
                        DeviceGoalPreferences.setCalorieGoal((Integer) kcal);
                        DeviceSDKProxy.uploadGoal("calorie")
                                .subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                    }));
            picker.show();
        }));

        binding.sleepClick.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_goals_sleep);
            picker.setDefaultValue(viewModel.sleepInterval.get(), null, null);
            // sleepIntervalData holds 1 to 12 hours, which is 12 entries.
            picker.setData(new MultiWheelDataProvider(viewModel.sleepIntervalData,
                    Arrays.asList(getString(R.string._app_main_activity_hour))));
            picker.setOnLinkagePickedListener((hours, unit, unused) ->
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        viewModel.sleepInterval.set((Integer) hours);
                        DeviceGoalPreferences.setSleepGoal((Integer) hours);
                        DeviceSDKProxy.uploadGoal("sleep")
                                .subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                    }));
            picker.show();
        }));

        // Only finish is handled; it arrives when the view model's finishActivity sets the state.
        // Null is skipped.
        getAc().getViewModel().state.observe(this, viewModelState -> {
            if (viewModelState == null) {
                return;
            }
            switch (viewModelState) {
                case finish:
                    finish();
                    break;
            }
        });
    }
}
