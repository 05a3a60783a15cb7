/*
 * Menstrual settings screen bound to a SettingMenstrualViewModel. It reacts to menstrualState
 * events (close the screen, toggle the fertile or menstrual switch) and to the save task's state
 * steps, showing a wait dialog and then an error or success tip. It also opens wheel pickers for
 * cycle length and period length. Each change runs inside DeviceInterceptor.interceptIfNotConnect
 * before the view model field is updated and setting is called. Handled events are reset to null
 * so they are not acted on again.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySettingMenstrualBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Arrays;

public class SettingMenstrualActivity extends MyBaseActivity<BMAC<ActivitySettingMenstrualBinding, SettingMenstrualViewModel>> {
    @Override
    protected BMAC<ActivitySettingMenstrualBinding, SettingMenstrualViewModel> newAC() {
        // Builds the binding for activity_setting_menstrual, creating the view model through the
        // supplied factory and binding it to the layout variable vm.
        return new BMAC<>(this, R.layout.activity_setting_menstrual, null,
                this,  () -> new SettingMenstrualViewModel(getApplication()), BR.vm);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingMenstrualViewModel viewModel = getAc().getViewModel();
        ActivitySettingMenstrualBinding binding = getAc().getBinding();
        // Null is skipped because every handled case writes null back into menstrualState.
        viewModel.menstrualState.observe(this,authUiState -> {
            if (authUiState == null){
                return;
            }
            switch (authUiState){
                case finish:
                    // Cleared before finish so the finish event is not handled again by this
                    // observer.
                    viewModel.menstrualState.setValue(null);
                    finish();
                    break;
                case fertilePeriodSwitch:
                    viewModel.menstrualState.setValue(null);
                    DeviceInterceptor.interceptIfNotConnect(this,() -> {
                        // The switch is flipped before setting(true) runs, and isEasyPregnancy is
                        // assigned only after that call returns.
                        viewModel.fertilePeriodStartSwitch.set(!viewModel.fertilePeriodStartSwitch.get());
                        viewModel.setting(true);
                        viewModel.isEasyPregnancy = true;
                    });
                    break;
                case menstrualPeriodSwitch:
                    viewModel.menstrualState.setValue(null);
                    DeviceInterceptor.interceptIfNotConnect(this,() -> {
                        viewModel.menstrualPeriodStartSwitch.set(!viewModel.menstrualPeriodStartSwitch.get());
                        viewModel.setting(true);
                        viewModel.isEasyPregnancy = false;
                    });
                    break;
            }
        });
        viewModel.state.observe(this, authState -> {
            if (authState == null){
                return;
            }
            // Every step that is handled also clears menstrualState, so a pending switch or finish
            // event does not fire after the save task reports.
            switch (authState.step){
                case running:
                    defaultWaitDialog.resetMetadata()
                            .show();
                    viewModel.menstrualState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(authState.error))
                            .show();
                    viewModel.menstrualState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    viewModel.menstrualState.setValue(null);
                    break;
            }
        });
        binding.durationCycle.setOnClickListener(new ThrottledClickListener(view -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_menstrual_setting_cycle_duration);
            // The picker opens on the current cycle length. Its one data column is
            // durationCycleData, with a single unit label for days.
            picker.setDefaultValue(viewModel.durationCycle.get(),null,null);
            picker.setData(new MultiWheelDataProvider(viewModel.durationCycleData,
                Arrays.asList(getString(R.string.device_ui_module_menstrual_setting_day_unit))));
            // Only the first wheel's value is used. It is cast to Integer, so durationCycleData
            // must hold Integer values.
            picker.setOnLinkagePickedListener((days, unit, unused) -> {
                DeviceInterceptor.interceptIfNotConnect(this,() -> {
                    viewModel.durationCycle.set((Integer) days);
                    // Duration changes call setting(false), while the two switches call
                    // setting(true).
                    viewModel.setting(false);
                });
            });
            picker.show();
        }));
        binding.durationMenstruation.setOnClickListener(new ThrottledClickListener(view -> {
            MultiWheelPicker picker = new MultiWheelPicker(this);
            picker.setTitle(R.string.device_ui_module_menstrual_setting_duration_menstruation);
            // Same picker flow as the cycle length, but it reads and writes the menstruation
            // length from durationMData.
            picker.setDefaultValue(viewModel.durationM.get(),null,null);
            picker.setData(new MultiWheelDataProvider(viewModel.durationMData,
                    Arrays.asList(getString(R.string.device_ui_module_menstrual_setting_day_unit))));
            picker.setOnLinkagePickedListener((days, unit, unused) -> {
                DeviceInterceptor.interceptIfNotConnect(this,() -> {
                    viewModel.durationM.set((Integer) days);
                    viewModel.setting(false);
                });
            });
            picker.show();
        }));
    }
}
