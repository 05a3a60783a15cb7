/*
 * Screen that lists the device's supported languages and lets the user switch to one. onCreate
 * wires the back button and observes the view model's load and switch progress to show a wait
 * dialog and a result tip. It keeps each bean's selected flag in step with currentLanguage,
 * creates the adapter on the first dataList emission and refreshes it afterwards, and finally
 * calls loadData. A row tap goes through the adapter's listener to switchLanguage, whose success
 * updates currentLanguage and so re-marks the list.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceLanguageBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.DeviceLanguage;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import java.util.ArrayList;

public class DeviceLanguageActivity extends MyBaseActivity<BMAC<ActivityDeviceLanguageBinding, DeviceLanguageViewModel>> {

    /**
     * Created lazily on the first dataList emission and bound to that same list instance, so later
     * in-place changes only need notifyDataSetChanged.
     */
    private LanguageAdapter adapter;

    @Override
    protected BMAC<ActivityDeviceLanguageBinding, DeviceLanguageViewModel> newAC() {
        // Binds activity_device_language and exposes the view model built here to the layout as
        // its vm variable.
        return new BMAC<>(this, R.layout.activity_device_language, null, this, () -> new DeviceLanguageViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityDeviceLanguageBinding binding = getAc().getBinding();
        final DeviceLanguageViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());

        viewModel.loadProcessState.observe(this, processUiState -> {

            // Null means the last fail or success was already handled, because the branches below
            // reset the value after showing their dialog.
            if (processUiState == null) return;

            switch (processUiState.step) {
                case running: {
                    // The wait dialog appears only when the operation is not expected to be quick;
                    // fail and success still call dismiss, which covers both cases.
                    if (!processUiState.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                            .show();
                    // Clearing the state keeps LiveData from replaying the same error tip to an
                    // observer that attaches later.
                    viewModel.loadProcessState.setValue(null);
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    // A successful load shows no tip; the language it read arrives separately
                    // through currentLanguage.
                    viewModel.loadProcessState.setValue(null);
                    break;
                }
            }

        });

        viewModel.switchProcessState.observe(this, processUiState -> {

            if (processUiState == null) return;

            switch (processUiState.step) {
                case running: {
                    if (!processUiState.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                            .show();
                    viewModel.switchProcessState.setValue(null);
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    // Unlike loading, a finished switch shows a success tip to confirm the change.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .show();
                    viewModel.switchProcessState.setValue(null);
                    break;
                }
            }

        });

        viewModel.currentLanguage.observe(this, deviceLanguage -> {
            // Relies on dataList already holding a list: loadData sets it synchronously before
            // starting the read that later sets currentLanguage.
            ArrayList<DeviceLanguageBean> value = viewModel.dataList.getValue();
            final int size = value.size();
            for (int i = 0; i < size; i++) {
                DeviceLanguageBean bean = value.get(i);
                // Enum identity comparison; for a list [FOLLOW, ENGLISH, CHINESE] and CHINESE,
                // only the third bean ends up selected and the others are cleared.
                bean.setSelected(bean.getCurrentLanguage() == deviceLanguage);
            }
            // Re-setting the same mutated instance fires the dataList observer below, which then
            // calls notifyDataSetChanged.
            viewModel.dataList.setValue(value);
        });

        viewModel.dataList.observe(this, dataList -> {
            if (adapter == null) {
                adapter = new LanguageAdapter(dataList);
                adapter.setOnItemClickListener(position -> {
                    // The lambda captures the list from the first emission; later emissions re-set
                    // that same instance, so the position indexes the row the user sees.
                    DeviceLanguage deviceLanguage = dataList.get(position).getCurrentLanguage();
                    viewModel.switchLanguage(deviceLanguage);
                });

                binding.cyclerLanguage.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        });

        // Called after every observer is registered; the list it sets synchronously is what the
        // currentLanguage observer reads.
        viewModel.loadData();
    }

}
