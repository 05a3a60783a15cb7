/*
 * Validates and submits a password change, and reports progress through changeState, which
 * ChangePasswordActivity observes. onSaveClickCommand checks the three fields in a fixed order,
 * posts running, and calls the change password endpoint. On success it logs in again with the new
 * password before posting success(HIDE). Any validation error or remote failure becomes fail with
 * its exception. finishActivity posts success(FINISH) to close the screen without a tip.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChangePasswordViewModel extends MyBaseViewModel {

    /**
     * Null means idle; the activity clears it after handling fail or success.
     */
    public final MutableLiveData<ProcessUiState<ChangePwdState>> changeState = new MutableLiveData<>();

    public final ObservableField<String> oldPassword = new ObservableField<>();
    public final ObservableBoolean obscureOldPassword = new ObservableBoolean(true);

    public final ObservableField<String> newPassword1 = new ObservableField<>();
    public final ObservableBoolean obscureNewPassword1 = new ObservableBoolean(true);

    public final ObservableField<String> newPassword2 = new ObservableField<>();
    public final ObservableBoolean obscureNewPassword2 = new ObservableBoolean(true);

    /**
     * Checks run in order and the first failure wins, thrown as a StringResProviderException
     * carrying a debug tag and a string resource. For example, a valid old password with a first
     * new password that fails the length check yields scaffold_register_password_format_error, and
     * the later checks never run.
     */
    public final BindingCommand onSaveClickCommand = new BindingCommand<>(() -> {
        try {
            String newOld = oldPassword.get();
            String newPwd1 = newPassword1.get();
            String newPwd2 = newPassword2.get();
            if (!CommonRegexUtils.isValidLengthPassword(newOld)) {
                throw new StringResProviderException("[ oldPwd length ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(newOld)) {
                throw new StringResProviderException("[ oldPwd regex ]", R.string.scaffold_register_password_format_error_2);
            }
            // The old password must equal the password held on the current user before any new
            // password is checked.
            User user = SecurityContextHolder.getUser();
            if(!user.password.equals(newOld)){
                throw new StringResProviderException("[ oldPwd not equals newOld ]", R.string.scaffold_change_password_invalid_old_password);
            }

            if (!CommonRegexUtils.isValidLengthPassword(newPwd1)) {
                throw new StringResProviderException("[ oldPwd1 length ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(newPwd1)) {
                throw new StringResProviderException("[ oldPwd1 regex ]", R.string.scaffold_register_password_format_error_2);
            }

            if (newPwd2.isEmpty()) {
                throw new StringResProviderException("[ newPwd2 isEmpty ]", R.string.scaffold_change_password_invalid_new_password);
            }
            if (!CommonRegexUtils.isValidLengthPassword(newPwd2)) {
                throw new StringResProviderException("[ oldPwd2 length ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(newPwd2)) {
                throw new StringResProviderException("[ oldPwd2 regex ]", R.string.scaffold_register_password_format_error_2);
            }

            // Once both new entries pass the format checks, they must match each other and must
            // differ from the old password.
            if(!newPwd1.equals(newPwd2)){
                throw new StringResProviderException("[ newPwd1 not equals newPwd2 ]", R.string.scaffold_change_password_inconsistent_new_password);
            }

            if(newOld.equals(newPwd1)){
                throw new StringResProviderException("[ oldPwd  equals newPwd ]", R.string.scaffold_change_password_same_new_old_password);
            }

            // Running is posted only after every check passes, so a validation failure never opens
            // the wait dialog.
            changeState.setValue(ProcessUiState.running());

            // The request runs on the io scheduler, and results come back on the main thread,
            // where setValue may be called.
            RetrofitClient.retrofit().create(UserRemote.class)
                    .changePassword(UserRemote.changePasswordRequestBody(newOld, newPwd1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(remoteResponse -> {
                        if (remoteResponse.isOk()) {
                            // After the server accepts the change, logging in again with the
                            // user's email and the new password must also succeed before success
                            // is reported. A login error is posted as fail.
                            AuthenticationManager.login(user.email, newPwd1)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> changeState.setValue(ProcessUiState.success(ChangePwdState.HIDE)), throwable -> {
                                        Logger.Companion.error(null, throwable);
                                        changeState.setValue(ProcessUiState.fail(throwable));
                                    });
                        } else {
                            // A response that is not ok is wrapped in a RemoteResponseException,
                            // which the activity turns into its error message.
                            changeState.setValue(ProcessUiState.fail(new RemoteResponseException(remoteResponse)));
                        }
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        changeState.setValue(ProcessUiState.fail(throwable));
                    });
        } catch (Exception e) {
            // Validation exceptions land here and are posted as fail, so the activity reports them
            // through its error tip.
            Logger.Companion.error(null, e);
            changeState.setValue(ProcessUiState.fail(e));
        }
    }) ;


    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts success(FINISH), which the activity answers by finishing at once.
     */
    public void finishActivity() {
        changeState.setValue(ProcessUiState.success(ChangePwdState.FINISH));
    }


    /**
     * The success result tells the activity how to close: HIDE shows a success tip first, FINISH
     * does not.
     */
    public enum ChangePwdState {
        HIDE, FINISH
    }
}
