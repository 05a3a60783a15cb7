/*
 * Shows and edits the voice-broadcast settings of a phone GPS workout for the one WorkoutType
 * passed in the launching intent. onCreate first gives the cached frequency type a default, then
 * loads the view model and wires each row. The two pickers write the chosen value to
 * WorkoutsGpsPlaySettingCache and copy the shown text into view model fields. The two heart-rate
 * switches flip a cached flag, and the warning switch also sends a heart-rate goal to the device.
 * A state observer turns running, success and fail steps into the wait and tip dialogs, and every
 * row except audition ignores taps while playSwitch is off.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsSettingsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkagePicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsSettingLinkPicker;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkoutsGpsSettingsActivity extends MyBaseActivity<BMAC<ActivityGpsWorkoutsSettingsBinding, WorkoutsGpsSettingsViewModel>> {
    /**
     * Extra key shared by newIntent and onCreate; both must use it for the WorkoutType to reach
     * the page.
     */
    private static final String BUNDLE_KEY_WORKOUT_TYPE = "BUNDLE_KEY_WORKOUT_TYPE";
    @Override
    protected BMAC<ActivityGpsWorkoutsSettingsBinding, WorkoutsGpsSettingsViewModel> newAC() {
        // The view model is supplied through a lambda with the application context and bound to
        // the layout's BR.vm variable.
        return new BMAC<>(this, R.layout.activity_gps_workouts_settings, null, this, () -> new WorkoutsGpsSettingsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged, so the page stays open with whatever
        // listeners were attached before the failure.
        try {
            ActivityGpsWorkoutsSettingsBinding binding = getAc().getBinding();
            WorkoutsGpsSettingsViewModel viewModel = getAc().getViewModel();
            // Read once and captured by every listener below, so all cache writes use the launch
            // type rather than viewModel.workoutType.
            final WorkoutType workoutType = (WorkoutType) getIntent().getSerializableExtra(BUNDLE_KEY_WORKOUT_TYPE);
            // First visit only: distance-capable types default to broadcasting by distance and all
            // others by duration, while an existing choice is kept.
            if (WorkoutsGpsPlaySettingCache.getFrequencyType(workoutType) == WorkoutsGpsPlaySettingCache.frequencyType.unknown) {
                if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
                    WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.distance);
                } else {
                    WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.duration);
                }
            }
            // initData is called only after the type is stored in the view model, so it can rely
            // on it.
            if (workoutType != null) {
                viewModel.workoutType.set(workoutType);
                viewModel.initData();
            }
            binding.appBar.setOnBackClickListener(v -> finish());
            // The same LiveData drives the wait dialog, the error tip and the reset to null.
            viewModel.state.observe(this, processUiState -> {
                if (processUiState == null) return;
                switch (processUiState.step) {
                    case running:
                        // States flagged isMayFast show no wait dialog, so the later dismiss on
                        // success or fail has nothing to close.
                        if (!processUiState.isMayFast()) {
                            defaultWaitDialog.resetMetadata().show();
                        }
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        // Clearing the state makes the observer return early on null, so a
                        // redelivered LiveData value after recreation does not show the dialog
                        // again.
                        viewModel.state.setValue(null);
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog
                                .resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                .show();
                        viewModel.state.setValue(null);
                        break;
                    default:
                }
            });
            // Broadcast-frequency picker, whose categories depend on whether the workout type
            // measures distance.
            binding.broadcastFrequency.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) return;
                DefaultLinkagePicker picker = new DefaultLinkagePicker(WorkoutsGpsSettingsActivity.this);
                picker.setTitle(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_broadcast_frequency));
                // Distance types get three categories (distance, time, calorie) with a second list
                // generated from 1, 100, 1 and the km unit text.
                if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(viewModel.workoutType.get())) {
                    picker.setData(new WorkoutsGpsSettingLinkPicker(
                            Arrays.asList(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), ResourceUtils.getString(R.string.device_ui_module_watch_face_time), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie)),
                            WorkoutsGpsSettingLinkPicker.generateIntegerList(1, 100, 1, ResourceUtils.getString(R.string.app_main_workouts_km))
                    ));
                } else {
                    // Other types get time and calorie only, with fixed minute steps, each built
                    // by joining the number and the minute unit, e.g. 5 plus the unit text.
                    List<String> secondList = new ArrayList<>();
                    secondList.add(5 + ResourceUtils.getString(R.string.base_unit_format_min));
                    secondList.add(10 + ResourceUtils.getString(R.string.base_unit_format_min));
                    secondList.add(20 + ResourceUtils.getString(R.string.base_unit_format_min));
                    secondList.add(30 + ResourceUtils.getString(R.string.base_unit_format_min));
                    secondList.add(60 + ResourceUtils.getString(R.string.base_unit_format_min));
                    picker.setData(new WorkoutsGpsSettingLinkPicker(
                            Arrays.asList(ResourceUtils.getString(R.string.device_ui_module_watch_face_time), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie)),
                            secondList
                    ));
                }
                // Preselects the texts last stored in the view model so the wheels open on the
                // current setting.
                picker.setDefaultValue(
                        viewModel.broadcastFrequency.get(),
                        viewModel.broadcastSecond.get(),
                        null
                );
                // Each branch turns the picked text back into a number by removing the unit
                // string, e.g. "10" plus the km text becomes 10.0f; parsing throws if anything
                // other than digits remains.
                picker.setOnLinkagePickedListener((firstText, secondText, thirdText) -> {
                    if (firstText.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance))) {
                        WorkoutsGpsPlaySettingCache.setDistance(workoutType, Float.parseFloat(secondText.toString().replace(ResourceUtils.getString(R.string.app_main_workouts_km), "")));
                        // The frequency type is saved with each value so the cache records which
                        // of distance, duration or calorie is active.
                        WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.distance);
                    } else if (firstText.equals(ResourceUtils.getString(R.string.device_ui_module_watch_face_time))) {
                        WorkoutsGpsPlaySettingCache.setDuration(workoutType, Integer.parseInt(secondText.toString().replace(ResourceUtils.getString(R.string.base_unit_format_min), "")));
                        WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.duration);
                    } else if (firstText.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie))) {
                        WorkoutsGpsPlaySettingCache.setCalorie(workoutType, Integer.parseInt(secondText.toString().replace(ResourceUtils.getString(R.string.app_main_workouts_kcal), "")));
                        WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.calorie);
                    }
                    // The view model keeps the full display text, units included, which later
                    // serves as the picker default.
                    viewModel.broadcastFrequency.set(firstText.toString());
                    viewModel.broadcastSecond.set(secondText.toString());
                });
                picker.show();
            }));

            binding.heartRateEarlyWarning.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) return;
                // Heart-rate alert picker whose choices come from
                // viewModel.heartRateSecondInterval, with a title padded by 40 dp on both sides.
                MultiWheelPicker picker = new MultiWheelPicker(WorkoutsGpsSettingsActivity.this);
                TextView textView = picker.getTitleView();
                textView.setText(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_heart_rate_alert));
                textView.setPadding(CalendarUtil.dipToPx(WorkoutsGpsSettingsActivity.this, 40), 0, CalendarUtil.dipToPx(WorkoutsGpsSettingsActivity.this, 40), 0);
                picker.setDefaultValue(null, viewModel.heartRateVal.get(), null);
                picker.setData(new MultiWheelDataProvider(viewModel.heartRateSecondInterval));
                picker.setOnLinkagePickedListener((firstText, secondText, thirdText) -> {
                    // The view model receives the text with its unit, while the cache gets the
                    // bare integer, e.g. "150" plus the bpm text becomes 150.
                    viewModel.setHeartRateEarlyWarning(secondText.toString());
                    WorkoutsGpsPlaySettingCache.setHeartRate(workoutType, Integer.parseInt(secondText.toString().replace(ResourceUtils.getString(R.string.app_main_activity_bpm), "")));
                });
                picker.show();
            }));
            // Audition is not gated by playSwitch, unlike the other rows.
            binding.audition.setOnClickListener(new ThrottledClickListener(v -> viewModel.speakTest()));
            binding.heartRateSwitch.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) return;
                // The toggle runs inside the callback given to
                // DeviceInterceptor.interceptIfNotConnect rather than directly, so it depends on
                // that gate.
                DeviceInterceptor.interceptIfNotConnect(WorkoutsGpsSettingsActivity.this, () -> {
                    // Flips first, then stores the new value, so cache and screen match.
                    viewModel.heartRateSwitch.set(!viewModel.heartRateSwitch.get());
                    WorkoutsGpsPlaySettingCache.setHeartRateSwitch(workoutType, viewModel.heartRateSwitch.get());
                });
            }));
            binding.heartRateEarlyWarningSwitch.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) return;
                DeviceInterceptor.interceptIfNotConnect(WorkoutsGpsSettingsActivity.this, () -> {
                    // The switch and cache are flipped before the device call, and the error
                    // handler below reverts only the switch.
                    viewModel.heartRateWarningSwitch.set(!viewModel.heartRateWarningSwitch.get());
                    WorkoutsGpsPlaySettingCache.setHeartRateWarningSwitch(workoutType, viewModel.heartRateWarningSwitch.get());
                    try {
                        SetWorkoutAction.SetWorkoutActionParam paramItem = new SetWorkoutAction.SetWorkoutActionParam();
                        paramItem.setType(workoutType);
                        // The goal comes from the displayed alert text with the bpm unit removed;
                        // turning the switch off sends 0 instead, e.g. on sends 150 and off sends
                        // 0.
                        int heartRate = Integer.parseInt(viewModel.heartRateVal.get().replace(ResourceUtils.getString(R.string.app_main_activity_bpm), ""));
                        paramItem.setHeartRateGoal(viewModel.heartRateWarningSwitch.get() ? heartRate : 0);
                        // The device call runs on the io scheduler and its results arrive on the
                        // main thread, which LiveData setValue and the switch update require.
                        DeviceSDKProxy.setWorkoutAction(paramItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                            Logger.Companion.info("[WorkoutsGpsSettings]setHearRateEarlyWarning success" + paramItem);
                        }, e -> {
                            // Revert the switch when the device rejects the change
                            viewModel.heartRateWarningSwitch.set(!viewModel.heartRateWarningSwitch.get());
                            Logger.Companion.error(null, e);
                            // Sends the failure through the state observer, which shows the error
                            // tip and then clears the state.
                            viewModel.state.setValue(ProcessUiState.fail(e));
                        });
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                });
            }));
            // Close this page once the running phone workout ends
            if (PhoneWorkoutManager.INSTANCE.getStateLiveData().getValue() != null) {
                // Registered only if a workout is already running when the page opens; a later
                // null state finishes the page.
                PhoneWorkoutManager.INSTANCE.getStateLiveData().observe(WorkoutsGpsSettingsActivity.this, profModel -> {
                    if (profModel == null) finish();
                });
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }
    /**
     * Builds the intent that carries the WorkoutType this page needs; onCreate reads it back as a
     * Serializable extra under the same key.
     */
    public static Intent newIntent(Context context, WorkoutType workoutType) {
        Intent intent = new Intent(context, WorkoutsGpsSettingsActivity.class);
        intent.putExtra(BUNDLE_KEY_WORKOUT_TYPE, workoutType);
        return intent;
    }
}
