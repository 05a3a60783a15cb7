/*
 * Activity that loads and saves data through SMSQuickReplyViewModel. onCreate wires the back and
 * save actions, observes the view model's loadState and saveState, then starts loading. Each state
 * shows a wait dialog while running and an error tip on failure. A successful save shows a success
 * tip that closes the screen once dismissed.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySmsQuickReplyBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class SMSQuickReplyActivity extends MyBaseActivity<BMAC<ActivitySmsQuickReplyBinding, SMSQuickReplyViewModel>> {

    @Override
    protected BMAC<ActivitySmsQuickReplyBinding, SMSQuickReplyViewModel> newAC() {
        // The view model comes from a factory lambda given the Application, and BR.vm names the
        // layout variable it is bound to.
        return new BMAC<>(this, R.layout.activity_sms_quick_reply, null, this, () -> new SMSQuickReplyViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySmsQuickReplyBinding binding = getAc().getBinding();
        SMSQuickReplyViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> finish());
        // Save clicks pass through ThrottledClickListener before reaching viewModel.save().
        binding.save.setOnClickListener(new ThrottledClickListener(v -> viewModel.save()));

        // After fail or success, the state is reset to null, and this guard ignores that null. A
        // finished state is therefore not handled again when LiveData replays its latest value to
        // a new observer, such as after recreation.
        viewModel.loadState.observe(this, updateMutableLiveData -> {
            if (updateMutableLiveData == null) {
                return;
            }

            switch (updateMutableLiveData.step) {
                case running:
                    // The wait dialog stays up until a fail or success state arrives.
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(updateMutableLiveData.error))
                            .show();
                    viewModel.loadState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // A successful load only closes the wait dialog; no tip is shown.
                    viewModel.loadState.setValue(null);
                    break;
            }
        });

        viewModel.saveState.observe(this, updateMutableLiveData -> {
            if (updateMutableLiveData == null) {
                return;
            }

            switch (updateMutableLiveData.step) {
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(updateMutableLiveData.error))
                            .show();
                    viewModel.saveState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Unlike a load, a successful save closes the activity, but only once the
                    // success tip is dismissed.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    viewModel.saveState.setValue(null);
                    break;
            }
        });

        // Called last, after both observers are registered.
        viewModel.loadData();
    }
}
