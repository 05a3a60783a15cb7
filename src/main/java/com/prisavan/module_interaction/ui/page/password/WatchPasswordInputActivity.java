/*
 * Collects a four-digit passcode for one mode: set, change or clear. The mode and the current
 * passcode travel in the launch Intent and are handed to WatchPasswordInputViewModel, which runs
 * the entry steps. This activity only shows the keyboard and turns processState into dialogs.
 * After the success dialog it returns RESULT_OK to its caller; after an error dialog it restarts
 * the steps.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordInputBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class WatchPasswordInputActivity extends MyBaseActivity<BMAC<ActivityWatchPasswordInputBinding, WatchPasswordInputViewModel>> {

    private static final String BUNDLE_KEY_MODE = "mode";
    private static final String BUNDLE_KEY_PASSWORD = "password";

    /**
     * The enum travels as a Serializable extra, and the password may be null when the watch has
     * none.
     */
    public static Intent newIntent(Context context, WatchPasswordInputMode mode, String password) {
        Intent intent = new Intent(context, WatchPasswordInputActivity.class);
        intent.putExtra(BUNDLE_KEY_MODE, mode);
        intent.putExtra(BUNDLE_KEY_PASSWORD, password);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchPasswordInputBinding, WatchPasswordInputViewModel> newAC() {
        // Mode and password are read back with the same keys that newIntent wrote.
        return new BMAC<>(
                this, R.layout.activity_watch_password_input, null, this,
                () -> new WatchPasswordInputViewModel(getApplication(),
                        (WatchPasswordInputMode) getIntent().getSerializableExtra(BUNDLE_KEY_MODE),
                        getIntent().getStringExtra(BUNDLE_KEY_PASSWORD)),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchPasswordInputBinding binding = getAc().getBinding();
        WatchPasswordInputViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        binding.inputView.setOnClickListener(new ThrottledClickListener(view -> {
            showSoftKeyboard();
        }));

        viewModel.processState.observe(this, processState -> {
            if (processState == null) {
                return;
            }
            switch (processState.step) {
                case running:
                    if (!processState.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                // After an error, dismissing the tip calls reset so the user starts again from the
                // first step; the state is cleared to null so it is not shown a second time.
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processState.error))
                            .setOnDismissListener(dialog -> {
                                viewModel.reset();
                                return Unit.INSTANCE;
                            })
                            .show();
                    viewModel.processState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                // A non-null empty Intent is needed because WatchPasswordActivity
                                // ignores an OK result whose data is null.
                                setResult(Activity.RESULT_OK, new Intent());
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    break;
            }
        });

        // Sets the first-step title and hint for the mode before any digits are typed.
        viewModel.reset();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Raises the keyboard each time the screen returns to the foreground.
        showSoftKeyboard();
    }

    private void showSoftKeyboard() {
        // The keyboard is requested only when the field actually took focus; the flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        if (getAc().getBinding().editText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getAc().getBinding().editText, 1);
        }
    }

}
