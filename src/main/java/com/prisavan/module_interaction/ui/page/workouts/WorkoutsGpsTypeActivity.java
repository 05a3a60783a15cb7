/*
 * Hosts the GPS workout type screen. newAC binds the activity_gps_workouts_type layout to a
 * WorkoutsGpsTypeViewModel exposed to the layout as the vm variable, and onCreate turns that view
 * model's state updates into wait and tip dialogs. The app bar's back button finishes the
 * activity.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsTypeBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

public class WorkoutsGpsTypeActivity extends MyBaseActivity<BMAC<ActivityGpsWorkoutsTypeBinding, WorkoutsGpsTypeViewModel>> {

    @Override
    protected BMAC<ActivityGpsWorkoutsTypeBinding, WorkoutsGpsTypeViewModel> newAC() {
        // The supplier lambda creates the view model from the application.
        return new BMAC<>(
                this,
                R.layout.activity_gps_workouts_type,
                null,
                this,
                () -> new WorkoutsGpsTypeViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGpsWorkoutsTypeBinding binding = getAc().getBinding();
        WorkoutsGpsTypeViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(it -> finish());

        //监听ViewModel事件
        viewModel.state.observe(this, processUiState -> {
            // Null is the idle value; the branches below reset state to null after handling an
            // update, which calls this observer again.
            if (processUiState == null) {
                return;
            }
            switch (processUiState.step) {
                case running:
                    // Steps flagged as possibly fast show no wait dialog.
                    if (!processUiState.isMayFast()) {
                        defaultWaitDialog.resetMetadata()
                                .show();
                    }
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                            .show();
                    // Clearing state means an observer attached later, such as after the activity
                    // is recreated, does not receive this failure again.
                    viewModel.state.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    // A non-null result must be a WorkoutsGpsTypeViewModel.EditState;
                    // ADD_MAX_NUMBER and DELETE_MIN_NUMBER show limit errors, and any other value
                    // shows nothing.
                    if (processUiState.result != null) {
                        switch ((WorkoutsGpsTypeViewModel.EditState)processUiState.result){
                            case ADD_MAX_NUMBER:
                                defaultTipDialog.resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                        .setMessageResource(R.string.app_main_workouts_gps_add_max)
                                        .show();
                                break;
                            case DELETE_MIN_NUMBER:
                                defaultTipDialog.resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                        .setMessageResource(R.string.app_main_workouts_gps_add_min)
                                        .show();
                                break;
                        }
                    }
                    break;
            }
        });
    }

}
