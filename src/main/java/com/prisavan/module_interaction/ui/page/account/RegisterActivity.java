/*
 * Hosts email sign-up: it binds RegisterViewModel to the layout, restricts the password field, and
 * opens the service statement and privacy policy pages. Taps on register go either to a policy
 * screen or to viewModel.signUp. The activity observes signUpState: it shows a wait dialog while
 * running, an error tip on fail, and on success moves to UserDataActivity in a fresh task. Each
 * fail or success state is reset to null once it has been handled.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityRegisterBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.util.CursorLocationFocusChangeListener;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Locale;

public class RegisterActivity extends MyBaseActivity<BMAC<ActivityRegisterBinding, RegisterViewModel>> {

    @Override
    protected BMAC<ActivityRegisterBinding, RegisterViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_register, null, this, () -> new RegisterViewModel(getApplication()), BR.vm);
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRegisterBinding binding = getAc().getBinding();
        final RegisterViewModel viewModel = getAc().getViewModel();

        binding.passwordEditText.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // setFilters replaces any filters set in the layout; it keeps EmojiInputFilter and caps
        // input at 20 characters.
        binding.passwordEditText.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        binding.passwordEditText.setOnFocusChangeListener(new CursorLocationFocusChangeListener());
        binding.serviceStatementView.setOnClickListener(new ThrottledClickListener((view) -> {
            startActivity(SimpleWebViewActivity.newServiceStatementIntent(this));
        }));
        binding.privacyAgreementView.setOnClickListener(new ThrottledClickListener((view) -> {
            startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(this));
        }));
        // The words beside the agree box: a tap on them is a tap on the box, as on the login page.
        ((View) binding.serviceStatementView.getParent()).setOnClickListener(v -> viewModel.switchAgree());
        // Finishes this screen, returning to whichever screen opened it.
        binding.loginView.setOnClickListener(new ThrottledClickListener((view) -> {
            finish();
        }));
        binding.registerButton.setOnClickListener(new ThrottledClickListener((view) -> {
            // Only when the device language is English and policy T1 is not yet agreed, the tap
            // opens PoliticheActivity and signUp is not called, so the user must tap register
            // again afterwards. Other languages go straight to signUp.
            if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) &&
                    PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T1)) {
                startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T1));
            } else {
                viewModel.signUp();
            }
        }));

        // 注册监听
        viewModel.signUpState.observe(this, state -> {
            // LiveData hands its latest value to every new observer, so fail and success reset the
            // value to null after handling it. This guard makes a null delivery do nothing,
            // instead of reopening a dialog or navigating again.
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    // The wait dialog is reset before showing; fail and success both dismiss it
                    // before acting.
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.signUpState.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.scaffold_register_error))
                            .show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.signUpState.setValue(null);
                    Intent userDataActivityIntent = UserDataActivity.newIntent(this, true);
                    // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with NEW_TASK. The pair
                    // drops the existing task, so Back from UserDataActivity cannot return to this
                    // screen or to login.
                    userDataActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    userDataActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(userDataActivityIntent);
                    break;
            }
        });
    }

    /**
     * Takes a View so it can serve as a layout click handler. It flips obscurePassword, then sets
     * a matching input type: the masked password variation when true, the visible password
     * variation when false.
     */
    public void obscurePassword(View view) {
        getAc().getViewModel().obscurePassword.set(!getAc().getViewModel().obscurePassword.get());
        if (getAc().getViewModel().obscurePassword.get()) {
            getAc().getBinding().passwordEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().passwordEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type change.
        getAc().getBinding().passwordEditText.setSelection(getAc().getBinding().passwordEditText.length());
    }
}
