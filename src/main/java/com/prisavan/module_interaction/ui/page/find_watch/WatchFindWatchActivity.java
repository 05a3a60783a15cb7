/*
 * Screen that sends a find-device command to the watch and reports how it went. The find button
 * calls findDevice on the view model, which publishes progress through findState. The observer
 * reacts to each step: running shows the shared wait dialog unless the run is flagged may-fast,
 * success closes it, and fail closes it and shows an error tip. After success or fail, the
 * activity sets findState back to null, and the observer ignores null.
 */
package com.prisavan.module_interaction.ui.page.find_watch;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchFindWatchBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class WatchFindWatchActivity extends MyBaseActivity<BMAC<ActivityWatchFindWatchBinding, WatchFindWatchViewModel>> {

    @Override
    protected BMAC<ActivityWatchFindWatchBinding, WatchFindWatchViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_watch_find_watch,
                null,
                this,
                () -> new WatchFindWatchViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWatchFindWatchBinding binding = getAc().getBinding();
        WatchFindWatchViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        // Each tap that ThrottledClickListener lets through starts a new find; the view model sets
        // the running state itself before the command begins.
        binding.findButton.setOnClickListener(new ThrottledClickListener(view -> viewModel.findDevice()));
        viewModel.findState.observe(this, processUiState -> {
            if (processUiState == null) {
                return;
            }
            switch (processUiState.step) {
                case running:
                    // When the view model flagged the run as may-fast, no wait dialog is opened,
                    // so success and fail only call dismiss.
                    if (!processUiState.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // LiveData hands its last value to any new observer, for example after the
                    // activity is recreated. Clearing it here keeps a finished result from being
                    // replayed; the null check above skips the cleared value.
                    viewModel.findState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // GlobalTaskManager turns the Throwable carried by the fail state into a
                    // string resource for the tip.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                            .show();
                    viewModel.findState.setValue(null);
                    break;
            }
        });
    }
}
