/*
 * Hosts one watch setting page, chosen by the WatchWidgetType that newIntent puts into the Intent
 * as a Serializable extra. The view model is built with that type and bound to the layout. Widgets
 * given this view model publish their load and save progress in loadState and saveState. onCreate
 * observes both and responds by showing a wait dialog, showing an error tip or closing the page.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchWidgetContainerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

public class WatchWidgetContainerActivity extends MyBaseActivity<BMAC<ActivityWatchWidgetContainerBinding, WatchWidgetContainerViewModel>> {

    private static final String BUNDLE_KEY_TYPE = "type";

    public static Intent newIntent(Context context, WatchWidgetType type) {
        Intent intent = new Intent(context, WatchWidgetContainerActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchWidgetContainerBinding, WatchWidgetContainerViewModel> newAC() {
        // The view model is constructed directly with the type read from the Intent. That type is
        // null if newIntent was not used.
        return new BMAC<>(this, R.layout.activity_watch_widget_container, null, this,
                () -> new WatchWidgetContainerViewModel(this.getApplication(),
                        (WatchWidgetType) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE)), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchWidgetContainerBinding binding = getAc().getBinding();
        WatchWidgetContainerViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v->finish());

        viewModel.loadState.observe(this, state -> {
            // null is the idle value that this observer writes itself after fail or success, so
            // the reset does not start a second reaction.
            if (state == null) return;
            switch (state.step) {
                case running:
                    // The wait dialog appears only when the running state is not flagged mayFast.
                    // The fail and success branches dismiss it in every case.
                    if (!state.isMayFast()) defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    // Resetting to null stops LiveData from replaying the error tip to a new
                    // observer, for example after the activity is recreated.
                    viewModel.loadState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.loadState.setValue(null);
                    break;
            }
        });
        viewModel.saveState.observe(this, state -> {
            if (state == null) return;
            switch (state.step) {
                case running:
                    if (!state.isMayFast()) defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    viewModel.saveState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.saveState.setValue(null);
                    // A successful save closes the page only when isSwitcherModel is true.
                    // Otherwise the page stays open for further changes.
                    if(viewModel.isSwitcherModel()) finish();
                    break;
            }
        });
    }

}
