/*
 * Lets the user create a new watch alarm or edit an existing one. newIntent stores the alarm, or
 * null for a new one, as an intent extra. newAC reads the extra back and hands it to
 * WatchAlarmEditViewModel. Time and snooze are picked in MultiWheelPicker dialogs, whose results
 * go to the view model's change methods. The save button calls save, and saveState drives the
 * wait, success and error dialogs. After a successful save the screen closes once the success tip
 * is dismissed.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchAlarmEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * 闹钟编辑
 */
public class WatchAlarmEditActivity extends MyBaseActivity<BMAC<ActivityWatchAlarmEditBinding, WatchAlarmEditViewModel>> {
    /**
     * Extra key written by newIntent and read in newAC; both must use the same key.
     */
    private static final String BUNDLE_KEY_ALARM = "alarm";

    /**
     * Picker choices for hour, minute and snooze. The snooze list starts at 2, matching the snooze
     * of 2 the view model gives a new alarm.
     */
    private static final List<Integer> hourData = NumberUtils.range(0, 24);
    private static final List<Integer> minuteData = NumberUtils.range(0, 60);
    private static final List<Integer> snoozeData = NumberUtils.range(2, 60);

    public static Intent newIntent(@NonNull Context context, @Nullable MyAlarm myAlarm) {
        Intent _intent = new Intent(context, WatchAlarmEditActivity.class);
        // Stored as a Serializable extra, since newAC reads it with getSerializableExtra. A null
        // alarm selects create mode.
        _intent.putExtra(BUNDLE_KEY_ALARM, myAlarm);
        return _intent;
    }

    @Override
    protected BMAC<ActivityWatchAlarmEditBinding, WatchAlarmEditViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_watch_alarm_edit,
                null,
                this,
                () -> new WatchAlarmEditViewModel(getApplication(),
                        (MyAlarm) getIntent().getSerializableExtra(BUNDLE_KEY_ALARM)),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchAlarmEditBinding _binding = getAc().getBinding();
        WatchAlarmEditViewModel _vm = getAc().getViewModel();
        _binding.appBar.setOnBackClickListener(v -> finish());

        /**
         * 设置闹钟时间
         */
        _binding.timeView.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker _multiWheelPicker = new MultiWheelPicker(this);
            _multiWheelPicker.setTitle(R.string.device_ui_module_alarm_edit_alarm_time);
            // The wheels open on the alarm's current hour and minute; the third argument is null
            // because only two columns are used.
            _multiWheelPicker.setDefaultValue(_vm.alarm.get().hour, _vm.alarm.get().minute, null);
            _multiWheelPicker.setData(new MultiWheelDataProvider(hourData, minuteData));
            // The picker hands back Objects; they are cast to Integer because both wheel lists
            // hold Integers.
            _multiWheelPicker.setOnLinkagePickedListener((first, second, third) -> _vm.changeAlarmTime((Integer) first, (Integer) second));
            _multiWheelPicker.show();
        }));

        /**
         * 修改稍后提醒的间隔
         */
        _binding.snoozeTimeView.setOnClickListener(new ThrottledClickListener(v -> {
            MultiWheelPicker _multiWheelPicker = new MultiWheelPicker(this);
            _multiWheelPicker.setTitle(R.string.device_ui_module_alarm_edit_remind_me_later);
            // The second wheel holds only the minute unit label, so the listener uses just the
            // first picked value.
            _multiWheelPicker.setDefaultValue(_vm.alarm.get().snooze, UnitUtils.formatUnit(UnitUtils.Unit.MIN), null);
            _multiWheelPicker.setData(new MultiWheelDataProvider(snoozeData, Collections.singletonList(UnitUtils.formatUnit(UnitUtils.Unit.MIN))));
            _multiWheelPicker.setOnLinkagePickedListener((first, second, third) -> _vm.changeAlarmSnoozeTime((Integer) first));
            _multiWheelPicker.show();
        }));

        /**
         * 保存修改
         */
        _binding.saveButton.setOnClickListener(new ThrottledClickListener(v -> _vm.save()));

        /**
         * 通用保存流程
         */
        _vm.saveState.observe(this, state -> {
            if (null == state) {
                return;
            }
            switch (state.step) {
                case running:
                    // save always creates its running state with mayFast false, so the wait dialog
                    // is always shown here.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // The screen finishes from the dismiss listener, so it closes only after the
                    // success tip goes away. The listener returns Unit.INSTANCE because it is a
                    // Kotlin function type.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    // Clearing the state keeps the success or fail dialog from being shown again
                    // if the observer is re-activated.
                    _vm.saveState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // On failure the screen stays open with the user's edits, so saving can be
                    // tried again.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    _vm.saveState.setValue(null);
                    break;
            }
        });
    }
}
