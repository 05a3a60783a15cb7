/*
 * Screen that lets the user clear the data on the connected watch. The delete button first goes
 * through DeviceInterceptor's connection check and then shows a dangerous-style confirmation
 * dialog. Confirming calls the view model's delete, whose processState drives a wait dialog and
 * then either an error tip or a success tip. The screen closes only when the user dismisses the
 * success tip.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchClearDataBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class WatchClearDataActivity extends MyBaseActivity<BMAC<ActivityWatchClearDataBinding, WatchClearDataViewModel>> {


    @Override
    protected BMAC<ActivityWatchClearDataBinding, WatchClearDataViewModel> newAC() {
        // Binds activity_watch_clear_data and exposes the view model built here to the layout as
        // its vm variable.
        return new BMAC<>(this, R.layout.activity_watch_clear_data, null, this, () -> new WatchClearDataViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityWatchClearDataBinding binding = getAc().getBinding();
        final WatchClearDataViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());

        // The confirmation is built inside the callback handed to interceptIfNotConnect, so it
        // shows only when that call runs the callback; the outer listener is throttled against
        // repeated taps.
        binding.deleteButton.setOnClickListener(new ThrottledClickListener(v -> DeviceInterceptor.interceptIfNotConnect(WatchClearDataActivity.this, () ->
            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setTitleResource(R.string.device_ui_module_system_clear_data_dialog_title)
                    .setNegativeButtonTextResource(R.string.device_ui_module_system_clear_data_dialog_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_module_system_clear_data_dialog_ok, alertDialog -> {
                        // The confirmation is dismissed before delete starts, leaving the wait
                        // dialog that the running state raises.
                        alertDialog.dismiss();
                        viewModel.delete();
                        return Unit.INSTANCE;
                    })
                    .show()
        )));

        viewModel.processState.observe(this, v -> {
            // Null means the last result was already handled, since the fail and success branches
            // reset it.
            if (v == null) return;
            switch (v.step) {
                case running: {
                    // delete always passes false for mayFast, so on this screen the wait dialog
                    // always appears.
                    if (!v.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(v.error))
                            .show();
                    // Clearing the state keeps LiveData from replaying the error tip to a later
                    // observer, and the screen stays open for another try.
                    viewModel.processState.setValue(null);
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    // Reset right after showing; the tip and its dismiss listener do not depend on
                    // the state any longer.
                    viewModel.processState.setValue(null);
                    break;
                }
            }
        });

    }

}
