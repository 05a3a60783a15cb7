/*
 * Holds the sign-up form state and turns it into a register call. signUp checks the trimmed
 * inputs, posts running, and calls AuthenticationManager.register on an io thread. It then posts
 * success or fail to signUpState on the main thread, where RegisterActivity observes it. agree
 * must be set through switchAgree before any input check can pass.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.prisavan.module_service.util.StringUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.utils.RegexUtils;

public class RegisterViewModel extends MyBaseViewModel {

    /**
     * Success carries no payload, hence the wildcard type; null means idle, which is the value the
     * activity writes back after handling a result.
     */
    public final MutableLiveData<ProcessUiState<?>> signUpState = new MutableLiveData<>();
    public final ObservableBoolean agree = new ObservableBoolean(false);
    public final ObservableBoolean obscurePassword = new ObservableBoolean(true);
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public RegisterViewModel(Application application) {
        super(application);
    }

    public void signUp() {
        try {
            final String usernameValue = StringUtils.trimString(username.get());
            final String passwordValue = StringUtils.trimString(password.get());
            // The checks run in the same order as in login: agreement, email format, password
            // length, password pattern. The first failure throws a StringResProviderException with
            // its message resource and skips running, going straight to fail through the catch.
            if (agree.get() == false) {
                throw new StringResProviderException("[ agree = false ]", R.string.scaffold_register_select_protocol);
            }
            // 格式验证，邮箱格式
            if (RegexUtils.isEmail(usernameValue) == false) {
                throw new StringResProviderException("[ username = " + usernameValue + " ]", R.string.scaffold_register_email_format_error);
            }
            // 格式验证：密码
            if (CommonRegexUtils.isValidLengthPassword(passwordValue) == false) {
                // The password content is masked so the logged exception never shows it.
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error);
            }
            if (CommonRegexUtils.isValidPassword(passwordValue) == false) {
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error_2);
            }
            // 进入状态
            signUpState.setValue(ProcessUiState.running());
            // 注册
            AuthenticationManager.register(usernameValue, passwordValue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        signUpState.setValue(ProcessUiState.success());
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        signUpState.setValue(ProcessUiState.fail(throwable));
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            signUpState.setValue(ProcessUiState.fail(e));
        }
    }

    /**
     * Flipped both by the agree box and, in RegisterActivity, by taps on the words beside it.
     */
    public void switchAgree() {
        agree.set(!agree.get());
    }

}
