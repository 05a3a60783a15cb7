/*
 * Runs the forgot-password screen: it reads an optional email from the launching intent, limits
 * what the code and password fields accept, and turns each state on the view model's resetState
 * into a wait dialog, an error tip, a success tip or closing the screen. The view model does the
 * checks and network calls, and this activity only reacts. A successful code send sets
 * sendVisibility once its tip is dismissed, which switches the next button press from sending a
 * code to resetting the password.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityForgetPwdBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.RegexUtils;

public class ForgetPwdActivity extends MyBaseActivity<BMAC<ActivityForgetPwdBinding, ForgetPwdViewModel>> {
    /**
     * Intent extra key written by newBundle and read back by initViewObservable with
     * getStringExtra.
     */
    public static final String FORGET_PWD_EMAIL = "FORGET_PWD_EMAIL";
    private String email;
    private TipDialog tipDialog;
    private WaitDialog waitDialog;

    @Override
    protected BMAC<ActivityForgetPwdBinding, ForgetPwdViewModel> newAC() {
        // Builds the binding and view-model holder for activity_forget_pwd, with a lambda that
        // creates ForgetPwdViewModel and BR.vm as the layout variable it binds to.
        return new BMAC<ActivityForgetPwdBinding, ForgetPwdViewModel>(this,
                R.layout.activity_forget_pwd, null, this, () -> new ForgetPwdViewModel(getApplication()), BR.vm);
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tipDialog = DialogSupport.tipDialog(this);
        waitDialog = DialogSupport.waitDialog(this);
        initViewObservable();
    }

    /**
     * The email goes in with putSerializable, and because a String is serializable, getStringExtra
     * on the same key reads it back.
     */
    public static Bundle newBundle(String email) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FORGET_PWD_EMAIL, email);
        return bundle;
    }

    public void initViewObservable() {
        email = getIntent().getStringExtra(FORGET_PWD_EMAIL);
        final ActivityForgetPwdBinding binding = getAc().getBinding();
        final ForgetPwdViewModel viewModel = getAc().getViewModel();

        // Only a value that matches the email pattern fills the field, so a missing or malformed
        // extra leaves the view model's empty default.
        if (RegexUtils.isEmail(email)) {
            viewModel.email.set(email);
        }

        binding.actForgetEtCode.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // This 6-character limit, together with the view model's rejection of codes shorter than
        // 6, means only a code of exactly 6 characters goes through.
        binding.actForgetEtCode.setFilters(new InputFilter[]{new EmojiInputFilter(),
                new InputFilter.LengthFilter(6)});
        binding.actForgetEtPwd.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.actForgetEtPwd.setFilters(new InputFilter[]{new EmojiInputFilter(),
                new InputFilter.LengthFilter(20)});
        binding.actForgetEtRepeatPwd.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.actForgetEtRepeatPwd.setFilters(new InputFilter[]{ new EmojiInputFilter(),
                new InputFilter.LengthFilter(20)});


        viewModel.resetState.observe(this, state -> {
            // Null is the idle value that this observer writes back after a fail or success, so a
            // null delivery does nothing.
            if (state == null) {
                return;
            }
            hideInputKeyboard(binding.detEmail);
            switch (state.step) {
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error,R.string.base_wait_tip_dialog_error))
                            .show();
                    // Clearing to null keeps LiveData from delivering this failure again, with its
                    // tip, to an observer that attaches later, for example after the activity is
                    // recreated.
                    viewModel.resetState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.resetState.setValue(null);

                    if (state.result != null) {
                        switch (state.result) {
                            case SEND_SUCCESS:
                                DialogSupport.tipDialog(this).resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                        .setMessage(ResourceUtils.getString(R.string.scaffold_forget_pwd_code_send_success))
                                        .setOnDismissListener(dialog -> {
                                            // sendVisibility is set here rather than in the
                                            // network callback, so the reset step starts only
                                            // after the user has seen this confirmation, and the
                                            // next press of send then takes the password-reset
                                            // branch.
                                            viewModel.sendVisibility.set(true);
                                            viewModel.resetState.setValue(null);
                                            return Unit.INSTANCE;
                                        }).show();
                                break;
                            case RESET_SUCCESS:
                                DialogSupport.tipDialog(this).resetMetadata()
                                        .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                        .setMessage(ResourceUtils.getString(R.string.scaffold_forget_pwd_set_success))
                                        .setOnDismissListener(dialog -> {
                                           // The screen closes when the success tip is dismissed,
                                           // not when the response arrives.
                                           finish();
                                            return Unit.INSTANCE;
                                        }).show();
                                break;
                            case FINISH:
                                // FINISH comes from the view model's finishActivity and closes the
                                // screen without a dialog.
                                finish();
                                break;
                        }
                    }
                    break;
            }
        });
    }

    /**
     * 隐藏输入法键盘
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard even if it was shown explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * obscurePassword controls the password field, and obscureRepeatPassword controls the repeat
     * field.
     */
    public void pwdShowSwitchOnClickCommand(View view) {
        // The flag is flipped first and then read back, so true now means the field is masked:
        // from the default true, the first tap sets false and shows the password in plain text.
        getAc().getViewModel().obscurePassword
                .set(!getAc().getViewModel().obscurePassword.get());
        if (getAc().getViewModel().obscurePassword.get()) {
            getAc().getBinding().actForgetEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().actForgetEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Moves the cursor back after the last character once the input type has changed.
        getAc().getBinding().actForgetEtPwd.setSelection(getAc().getBinding().actForgetEtPwd.length());
    }

    public void repeatPwdShowSwitchOnClickCommand(View view) {
        // Works like pwdShowSwitchOnClickCommand but for the repeat field and its own flag, so
        // each field is shown or hidden on its own.
        getAc().getViewModel().obscureRepeatPassword
                .set(!getAc().getViewModel().obscureRepeatPassword.get());
        if (getAc().getViewModel().obscureRepeatPassword.get()) {
            getAc().getBinding().actForgetEtRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().actForgetEtRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        getAc().getBinding().actForgetEtRepeatPwd.setSelection(getAc().getBinding().actForgetEtRepeatPwd.length());
    }
}
