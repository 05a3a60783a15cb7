/*
 * Hosts the editing screen for one reminder. The chosen ThingType travels in the launching Intent
 * and is read back when the view model is built, and it decides which reminder the view model
 * loads and saves. Clicks on the interval, start and end rows open a wheel picker seeded from the
 * view model's observable fields, and picked values are written back into those fields. Two
 * LiveData observers turn load and save progress into wait, error and success dialogs, and each
 * observer clears its state to null once handled.
 */
package com.prisavan.module_interaction.ui.page.thing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchThingBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class WatchThingActivity extends MyBaseActivity<BMAC<ActivityWatchThingBinding, WatchThingViewModel>> {

    /**
     * Extra key shared by newIntent and newAC; both must use it for the type to reach the view
     * model.
     */
    private static final String BUNDLE_KEY_TYPE = "type";

    /**
     * Interval choices in minutes, 15 to 120 in steps of 15; the view model uses the same 15 and
     * 120 as bounds for loaded intervals.
     */
    private static final List<Integer> intervalData = Arrays.asList(15, 30, 45, 60, 75, 90, 105, 120);
    /**
     * Wheel values for hours and minutes; the view model uses 0–23 and 0–59 as bounds for loaded
     * times.
     */
    private static final List<Integer> hourData = NumberUtils.range(0, 24);
    private static final List<Integer> minuteData = NumberUtils.range(0, 60);

    /**
     * Stores the enum as a Serializable extra. Launching without it leaves the type null, so the
     * view model sets no title and its load and save calls match no branch.
     */
    public static Intent newIntent(Context context, ThingType type) {
        Intent intent = new Intent(context, WatchThingActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchThingBinding, WatchThingViewModel> newAC() {
        // The view model factory reads the type back from the Intent, so the screen edits the
        // reminder it was launched for.
        return new BMAC<>(this, R.layout.activity_watch_thing,
                null, this,
                () -> new WatchThingViewModel(getApplication(), (ThingType) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE)),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityWatchThingBinding binding = getAc().getBinding();
        final WatchThingViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> finish());

        binding.intervalView.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(WatchThingActivity.this);
            picker.setTitle(R.string.device_ui_module_thing_interval);
            // Seeds the wheel with the current interval; there is only one value wheel, so the
            // other two defaults are null.
            picker.setDefaultValue(viewModel.interval.get(), null, null);
            // The second column carries only the minutes unit label, and its picked value is
            // ignored below.
            picker.setData(new MultiWheelDataProvider(intervalData, Collections.singletonList(getString(R.string.device_ui_module_thing_min))));
            picker.setOnLinkagePickedListener((interval, unit, unused) -> {
                // If nothing was picked, the interval stays as it was; otherwise the value is cast
                // back to Integer because the wheel data holds Integers.
                if (interval == null) {
                    return;
                }
                viewModel.interval.set((Integer) interval);
            });
            picker.show();
        }));

        binding.startTimeView.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(WatchThingActivity.this);
            picker.setTitle(R.string.device_ui_module_thing_start);
            picker.setDefaultValue(viewModel.startHour.get(), viewModel.startMinute.get(), null);
            picker.setData(new MultiWheelDataProvider(hourData, minuteData));
            picker.setOnLinkagePickedListener((hour, minute, unused) -> {
                // Both wheels must yield a value, so a half-picked time never overwrites the start
                // time.
                if (hour == null || minute == null) {
                    return;
                }
                viewModel.startHour.set((Integer) hour);
                viewModel.startMinute.set((Integer) minute);
            });
            picker.show();
        }));

        binding.endTimeView.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker picker = new MultiWheelPicker(WatchThingActivity.this);
            picker.setTitle(R.string.device_ui_module_thing_end);
            picker.setDefaultValue(viewModel.endHour.get(), viewModel.endMinute.get(), null);
            picker.setData(new MultiWheelDataProvider(hourData, minuteData));
            picker.setOnLinkagePickedListener((hour, minute, unused) -> {
                // Same rule as the start picker: the end time is only replaced when both hour and
                // minute were picked.
                if (hour == null || minute == null) {
                    return;
                }
                viewModel.endHour.set((Integer) hour);
                viewModel.endMinute.set((Integer) minute);
            });
            picker.show();
        }));

        // Validation and the device write both happen in the view model; the outcome comes back
        // through saveState.
        binding.save.setOnClickListener(new ThrottledClickListener(v -> viewModel.saveData()));

        viewModel.loadState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    // A run flagged as maybe fast shows no wait dialog.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    // Resetting to null stops LiveData from delivering this state again, for
                    // example after a configuration change, which would show the error a second
                    // time.
                    viewModel.loadState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.loadState.setValue(null);
                    break;
            }
        });

        viewModel.saveState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    viewModel.saveState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // On success, a tip dialog is shown, and the screen closes only when that
                    // dialog is dismissed.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                // The listener is a Kotlin function type, so it has to return
                                // Unit.
                                return Unit.INSTANCE;
                            }).show();
                    viewModel.saveState.setValue(null);
                    break;
            }
        });

        // Runs after both observers are attached; the view model first posts running, then success
        // or fail.
        viewModel.loadData();
    }

}
