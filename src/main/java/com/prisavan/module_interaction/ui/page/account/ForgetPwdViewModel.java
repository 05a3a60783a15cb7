/*
 * Holds the forgot-password form and runs a two-step flow through one button handler: while
 * sendVisibility is false, a press requests a verification code for the email, and once it is
 * true, a press checks the code and both passwords and submits the reset. Each attempt publishes
 * running and then success or fail on resetState, which the activity observes. A failed check
 * throws StringResProviderException, which the handler's own catch turns into a fail state, so it
 * reaches the screen the same way a network error does.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ForgetPwdViewModel extends MyBaseViewModel {
    public final MutableLiveData<ProcessUiState<ForgetPwdState>> resetState = new MutableLiveData<>();
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public ObservableField<String> pwd = new ObservableField<>("");
    public ObservableField<String> repeatPwd = new ObservableField<>("");

    /**
     * Starts false, so the first press sends a code; only the activity's send-success dismiss
     * listener sets it true.
     */
    public ObservableBoolean sendVisibility = new ObservableBoolean(false);
    //密码显示切换
    public final ObservableBoolean obscurePassword = new ObservableBoolean(true);
    public final ObservableBoolean obscureRepeatPassword = new ObservableBoolean(true);

    /**
     * Results carried by a success state: SEND_SUCCESS after a code request, RESET_SUCCESS after a
     * password change, FINISH from finishActivity.
     */
    public static enum ForgetPwdState {
        RESET_SUCCESS, SEND_SUCCESS, FINISH
    }

    public ForgetPwdViewModel(@NonNull Application application) {
        super(application);

    }

    public final View.OnClickListener sendOnClickCommand = view -> {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        try {
            String emailStr = email.get();
            // The email is checked in both steps, so emptying or breaking it after the code was
            // sent also blocks the reset.
            if (!RegexUtils.isEmail(emailStr)) {
                throw new StringResProviderException("[ email format = " + emailStr + " ]", R.string.scaffold_register_email_format_error);
            }

            // The request runs asynchronously and sendVisibility is set only later, in the
            // activity, so the check below still reads false on this same press.
            if (!sendVisibility.get()) {
                resetState.setValue(ProcessUiState.running());
                RetrofitClient
                        .retrofit()
                        .create(UserRemote.class)
                        .verificationCode(UserRemote.verificationCodeRequestBody(emailStr))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isOk()) {
                                resetState.setValue(ProcessUiState.success(ForgetPwdState.SEND_SUCCESS));
                            } else {
                                resetState.setValue(ProcessUiState.fail(new RemoteResponseException(response)));
                            }
                        }, error -> {
                            Logger.Companion.error(null, error);
                            resetState.setValue(ProcessUiState.fail(error));
                        });
            }

            if (sendVisibility.get()) {
                // The trimmed values are what gets checked and sent, so leading or trailing spaces
                // never become part of the password.
                String newPwd = pwd.get().trim();
                String repeatNewPwd = repeatPwd.get().trim();
                String code = verificationCode.get().trim();
                if (code.isEmpty()) {
                    throw new StringResProviderException("[ verificationCod isEmpty ]", R.string.scaffold_forget_pwd_code_empty);
                }
                // For example, "12345" is rejected here and "123456" goes on.
                if (code.length() < 6) {
                    throw new StringResProviderException("[ verificationCod length < 6 ]", R.string.scaffold_register_password_length_error);
                }
                if (!CommonRegexUtils.isValidLengthPassword(newPwd) || !CommonRegexUtils.isValidLengthPassword(repeatNewPwd)) {
                    throw new StringResProviderException("[ pwd length ]", R.string.scaffold_register_password_format_error);
                }
                if (!CommonRegexUtils.isValidPassword(newPwd) || !CommonRegexUtils.isValidPassword(repeatNewPwd)) {
                    throw new StringResProviderException("[ pwd spechars ]", R.string.scaffold_register_password_format_error_2);
                }
                if (!StringUtils.equals(newPwd, repeatNewPwd)) {
                    throw new StringResProviderException("[newPwd1 not equals newPwd2 ]", R.string.scaffold_forget_pwd_different);
                }

                // Running is published only after every check passes, so a rejected form never
                // shows the wait dialog.
                resetState.setValue(ProcessUiState.running());

                RetrofitClient
                        .retrofit()
                        .create(UserRemote.class)
                        .changePasswordByCode(UserRemote.changePasswordByCodeRequestBody(code, emailStr, newPwd))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isOk()) {
                                resetState.setValue(ProcessUiState.success(ForgetPwdState.RESET_SUCCESS));
                            } else {
                                resetState.setValue(ProcessUiState.fail(new RemoteResponseException(response)));
                            }
                            Logger.Companion.info("[ForgetPwdViewModel]" + response);
                        }, error -> {
                            Logger.Companion.error("[ForgetPwdViewModel]", error);
                            resetState.setValue(ProcessUiState.fail(error));
                        });
            }

        } catch (Exception e) {
            Logger.Companion.error(null, e);
            resetState.setValue(ProcessUiState.fail(e));
        }
    };

    public void finishActivity() {
        // Asks the activity to close by publishing a FINISH success.
        resetState.setValue(ProcessUiState.success(ForgetPwdState.FINISH));
    }
}
