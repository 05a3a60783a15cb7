/*
 * Runs the watch heart-rate settings screen. BMAC builds the binding and view model, and the back
 * button closes the screen. The view model's load and save progress states are turned into
 * dialogs, and both observers follow the same pattern. A running state shows the wait dialog
 * unless it is flagged as possibly fast; success dismisses the dialog; fail dismisses it and shows
 * an error tip. After success or fail the state is reset to null. Loading starts only after both
 * observers are registered.
 */
package com.prisavan.module_interaction.ui.page.heartrate;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchHeartrateBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

/**
 * 心率监测
 */
public class WatchHeartrateActivity extends MyBaseActivity<BMAC<ActivityWatchHeartrateBinding, WatchHeartrateViewModel>> {
    @Override
    protected BMAC<ActivityWatchHeartrateBinding, WatchHeartrateViewModel> newAC() {
        // BMAC receives the layout, this activity twice and a factory lambda that builds the view
        // model from the Application; BR.vm names the layout variable the view model is bound to.
        return new BMAC<>(this,
                R.layout.activity_watch_heartrate,
                null,
                this,
                () -> new WatchHeartrateViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchHeartrateBinding _binding = getAc().getBinding();
        WatchHeartrateViewModel _vm = getAc().getViewModel();
        _binding.appBar.setOnBackClickListener(v -> finish());

        /**
         * 装载流程
         */
        _vm.loadState.observe(this, state -> {
            // Null is the reset value written by this observer after success or fail, so there is
            // nothing to show.
            if (null == state) {
                return;
            }
            switch (state.step) {
                case running:
                    // When the state was created with mayFast true, no wait dialog is opened, but
                    // success and fail still call dismiss.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Resetting to null stops LiveData from redelivering the finished state when
                    // the observer becomes active again, which would reopen the dialogs.
                    _vm.loadState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // GlobalTaskManager maps the failure to a message resource for the error tip.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    _vm.loadState.setValue(null);
                    break;
            }
        });

        /**
         * 通用保存流程
         */
        _vm.saveState.observe(this, state -> {
            if (null == state) {
                return;
            }
            switch (state.step) {
                case running:
                    // Same rules as the load flow, applied to the interval and alarm-limit writes.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    _vm.saveState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    _vm.saveState.setValue(null);
                    break;
            }
        });

        /**
         * 开始准备数据
         */
        _vm.loadData();
    }
}
