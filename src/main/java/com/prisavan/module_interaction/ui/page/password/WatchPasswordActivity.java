/*
 * Shows the watch passcode settings screen. It loads the current passcode through
 * WatchPasswordViewModel and opens WatchPasswordInputActivity in set, change or clear mode,
 * passing the loaded passcode along. A wait dialog and an error tip follow loadState, and when an
 * input screen reports success this screen closes too.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class WatchPasswordActivity extends MyBaseActivity<BMAC<ActivityWatchPasswordBinding, WatchPasswordViewModel>> {

    @Override
    protected BMAC<ActivityWatchPasswordBinding, WatchPasswordViewModel> newAC() {
        return new BMAC<>(
                this, R.layout.activity_watch_password, null, this,
                () -> new WatchPasswordViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchPasswordBinding binding = getAc().getBinding();
        WatchPasswordViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        // The first app bar action opens the passcode help page.
        binding.appBar.setOnAction1ClickListener(view -> startActivity(new Intent(this, WatchPasswordHelpActivity.class)));

        // Each row passes the passcode loaded so far, which is null before loading finishes or
        // when the watch has none.
        binding.setPasscodeView.setOnClickListener(new ThrottledClickListener(view -> {
            startActivityForResult(
                    WatchPasswordInputActivity.newIntent(this, WatchPasswordInputMode.SET, viewModel.password.get()),
                    WatchPasswordViewModel.REQUEST_CODE_FINISH
            );
        }));
        binding.changePasscodeView.setOnClickListener(new ThrottledClickListener(view -> {
            startActivityForResult(
                    WatchPasswordInputActivity.newIntent(this, WatchPasswordInputMode.CHANGE, viewModel.password.get()),
                    WatchPasswordViewModel.REQUEST_CODE_FINISH
            );
        }));
        binding.clearPasscodeView.setOnClickListener(new ThrottledClickListener(view -> {
            startActivityForResult(
                    WatchPasswordInputActivity.newIntent(this, WatchPasswordInputMode.CLEAR, viewModel.password.get()),
                    WatchPasswordViewModel.REQUEST_CODE_FINISH
            );
        }));

        // The running step shows the wait dialog unless the state is marked mayFast; success and
        // fail dismiss it.
        viewModel.loadState.observe(this, processState -> {
            if (processState == null) {
                return;
            }
            switch (processState.step) {
                case running:
                    if (!processState.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Resetting to null after handling keeps LiveData from redelivering the same
                    // finished state to a newly attached observer.
                    viewModel.loadState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processState.error))
                            .show();
                    viewModel.loadState.setValue(null);
                    break;
            }
        });

        // Loading starts on every onCreate, after the observer is attached, so the running state
        // reaches it.
        viewModel.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WatchPasswordViewModel viewModel = getAc().getViewModel();

        // Only an OK result for this request code with non-null data closes the screen; the input
        // activity returns an empty Intent on success, which passes this check.
        if (WatchPasswordViewModel.REQUEST_CODE_FINISH == requestCode && Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            finish();
        }
    }

}
