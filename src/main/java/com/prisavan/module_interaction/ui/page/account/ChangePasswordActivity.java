/*
 * Hosts the change password form: three password fields with input filtering and show/hide
 * toggles, and an observer that turns ChangePasswordViewModel.changeState into dialogs. The view
 * model validates and submits the change. This activity shows a wait dialog while the change runs
 * and an error tip on failure. On success it either shows a tip that finishes the page when
 * dismissed, or finishes at once. Each handled fail or success is cleared back to null so it is
 * not handled twice.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityChangePasswordBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import kotlin.Unit;

public class ChangePasswordActivity extends MyBaseActivity<BMAC<ActivityChangePasswordBinding, ChangePasswordViewModel>> {

    @NonNull
    @Override
    protected BMAC<ActivityChangePasswordBinding, ChangePasswordViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_change_password, null, this, () -> new ChangePasswordViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ChangePasswordViewModel viewModel = getAc().getViewModel();
        ActivityChangePasswordBinding binding = getAc().getBinding();

        // 1.删除所有的空格。
        // 2.禁止输入emoji表情符号。
        // 3.20位长度的限制。
        binding.actChangePwdOld.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // setFilters replaces the field's whole filter array, so the emoji filter and the length
        // limit are the only filters left. The whitespace watcher is separate and works alongside
        // them.
        binding.actChangePwdOld.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        binding.actChangePwdNew1.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.actChangePwdNew1.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        binding.actChangePwdNew2.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.actChangePwdNew2.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        viewModel.changeState.observe(this, state -> {
            // Null is the idle value set after each fail or success, and it is ignored.
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    defaultWaitDialog.resetMetadata()
                            .show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // Cleared before the dialog appears. LiveData hands its last value to any new
                    // active observer, so a kept fail would show the error again, e.g. after the
                    // activity is recreated.
                    viewModel.changeState.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error , R.string.base_wait_tip_dialog_error))
                            .show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.changeState.setValue(null);
                    // A success without a result only closes the wait dialog.
                    if (state.result == null) {
                        break;
                    }
                    switch (state.result) {
                        // HIDE, sent after a successful change, shows a success tip and finishes
                        // once the tip is dismissed; FINISH closes at once without a tip.
                        case HIDE:
                            DialogSupport.tipDialog(this).resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                    .setMessage(ResourceUtils.getString(R.string.scaffold_change_password_success_content))
                                    .setOnDismissListener(dialog -> {
                                        finish();
                                        // The dismiss listener is a Kotlin function type, so it
                                        // returns Unit.INSTANCE.
                                        return Unit.INSTANCE;
                                    })
                                    .show();
                            break;
                        case FINISH:
                            finish();
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * Each toggle flips its ObservableBoolean and then applies it. True masks the text with
     * TYPE_TEXT_VARIATION_PASSWORD; false shows it with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. The
     * flags start true, so the first call reveals the text.
     */
    public void onSwitchNewPassword2Obscure(View view) {
        getAc().getViewModel().obscureNewPassword2.set(!getAc().getViewModel().obscureNewPassword2.get());
        if (getAc().getViewModel().obscureNewPassword2.get()) {
            getAc().getBinding().actChangePwdNew2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().actChangePwdNew2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type change.
        getAc().getBinding().actChangePwdNew2.setSelection(getAc().getBinding().actChangePwdNew2.length());
    }

    /**
     * Same toggle as above, for the first new password field.
     */
    public void onSwitchNewPassword1Obscure(View view) {
        getAc().getViewModel().obscureNewPassword1.set(!getAc().getViewModel().obscureNewPassword1.get());
        if (getAc().getViewModel().obscureNewPassword1.get()) {
            getAc().getBinding().actChangePwdNew1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().actChangePwdNew1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        getAc().getBinding().actChangePwdNew1.setSelection(getAc().getBinding().actChangePwdNew1.length());
    }

    /**
     * Same toggle, for the old password field.
     */
    public void onSwitchOldPasswordObscure(View view) {
        getAc().getViewModel().obscureOldPassword.set(!getAc().getViewModel().obscureOldPassword.get());
        if (getAc().getViewModel().obscureOldPassword.get()) {
            getAc().getBinding().actChangePwdOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().actChangePwdOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        getAc().getBinding().actChangePwdOld.setSelection(getAc().getBinding().actChangePwdOld.length());
    }
}
