/*
 * Drives the login screen: it restores the last email (and, when remember is on, its password)
 * from the local user table, validates email and password input, and signs in by email or through
 * Google, WeChat, Facebook or Twitter. Every sign-in path first posts running to loginState on the
 * main thread. It then does its blocking authentication work on an io thread and calls
 * getAccountStatus, so a success also tells the screen which setup step is still missing. Failures
 * from validation or from the network are logged and posted as fail with their throwable. The
 * agree and remember flags are flipped by the switch methods, and remember is also persisted.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.prisavan.module_service.util.StringUtils;
import com.twitter.sdk.android.core.TwitterSession;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.RegexUtils;

import org.json.JSONObject;

public class LoginViewModel extends MyBaseViewModel {

    /**
     * Result of a completed sign-in, as chosen by getAccountStatus; the screen reads it from a
     * success state to decide where to go next.
     */
    public enum AccountStatus {
        NORMAL, NO_INFO, NO_BIND, NO_PAIR
    }

    /**
     * SharedPreferences key for the remember-password choice; switchPwdRemember writes it and
     * loadData reads it.
     */
    private static final String SP_PASSWORD_REMEMBER = "PASSWORD_REMEMBER";

    /**
     * Moves through running, then success carrying an AccountStatus or fail carrying the
     * throwable; every write uses setValue on the main thread.
     */
    public final MutableLiveData<ProcessUiState<AccountStatus>> loginState = new MutableLiveData<>();
    public final ObservableBoolean agree = new ObservableBoolean(false);
    public final ObservableBoolean remember = new ObservableBoolean(false);
    public final ObservableBoolean obscurePassword = new ObservableBoolean(true);
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public LoginViewModel(Application application) {
        super(application);
        // The counter belongs to this anonymous callback, so it counts for the whole life of the
        // ViewModel and is never reset. The first two username changes have no effect. From the
        // third change on, every change clears the password, so an edited email never keeps the
        // earlier password.
        username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            int count = 0;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                count++;
                if (count <= 2) {
                    return;
                }
                password.set(null);
            }
        });
    }

    public void loadData() {
        // Read before the query is subscribed so the callback below sees the stored choice; it
        // defaults to false when nothing is stored.
        remember.set(SPHelper.Companion.getBoolean(SP_PASSWORD_REMEMBER, false));
        DatabaseManager.database().userLocal().selectFirst()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Rows flagged thirdLogin are skipped entirely, leaving both fields as they
                    // were.
                    if (user.thirdLogin) {
                        return;
                    }
                    // The username is set before the password: if the username callback clears the
                    // password, the restore on the next line still wins.
                    username.set(user.email);
                    if (remember.get()) {
                        password.set(user.password);
                    }
                }, throwable -> Logger.Companion.error(null, throwable));
    }

    public void login() {
        try {
            // Both inputs are trimmed. The checks then run in this order: agree, email format,
            // password length, password pattern. The first check that fails throws a
            // StringResProviderException with its message resource, and the outer catch posts fail
            // without ever posting running.
            final String usernameValue = StringUtils.trimString(username.get());
            final String passwordValue = StringUtils.trimString(password.get());
            if (agree.get() == false) {
                throw new StringResProviderException("[ agree = false ]", R.string.scaffold_register_select_protocol);
            }
            // 格式验证，邮箱格式
            if (RegexUtils.isEmail(usernameValue) == false) {
                throw new StringResProviderException("[ username = " + usernameValue + " ]", R.string.scaffold_register_email_format_error);
            }
            // 格式验证：密码
            if (CommonRegexUtils.isValidLengthPassword(passwordValue) == false) {
                // The password is masked in the exception text so it never reaches the log written
                // by the catch.
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error);
            }
            if (CommonRegexUtils.isValidPassword(passwordValue) == false) {
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error_2);
            }
            // 进入状态
            loginState.setValue(ProcessUiState.running());
            // 登陆
            Single.<AccountStatus>create(emitter -> {
                try {
                    AuthenticationManager.login(usernameValue, passwordValue).blockingAwait();
                    // The account status is read only after login completed without error.
                    emitter.onSuccess(getAccountStatus().blockingGet());
                } catch (Exception e) {
                    emitter.onError(e);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        loginState.setValue(ProcessUiState.success(result));
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        loginState.setValue(ProcessUiState.fail(throwable));
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            loginState.setValue(ProcessUiState.fail(e));
        }
    }

    /**
     * Turns the Google sign-in result Intent into a backend third-party login under the party name
     * "google".
     */
    public void handleGoogleSignIn(Intent data) {
        // 进入状态
        loginState.setValue(ProcessUiState.running());
        // Google用户登录
        Single.<AccountStatus>create(emitter -> {
            try {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult throws ApiException when the Intent carries a failed sign-in; the
                // catch passes it to onError, so the screen sees fail.
                GoogleSignInAccount signInAccount = task.getResult(ApiException.class);
                String thirdParty = "google";
                String socialId = signInAccount.getId();
                String nickname = signInAccount.getDisplayName();
                // Both the id and the display name are required; if either is null, sign-in stops
                // with an IllegalStateException that lists both values.
                if (socialId == null || nickname == null) {
                    throw new IllegalStateException("[id=" + socialId + ",name=" + nickname + "]");
                }
                AuthenticationManager.thirdLogin(nickname, thirdParty, socialId).blockingAwait();
                emitter.onSuccess(getAccountStatus().blockingGet());
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loginState.setValue(ProcessUiState.success(result));
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    loginState.setValue(ProcessUiState.fail(throwable));
                });
    }

    /**
     * The userId goes straight to AuthenticationManager.loginByWeChat, with no local check on it.
     */
    public void handleWeChatSignIn(String userId) {
        // 进入状态
        loginState.setValue(ProcessUiState.running());
        // 微信用户登录
        Single.<AccountStatus>create(emitter -> {
            try {
                AuthenticationManager.loginByWeChat(userId).blockingAwait();
                emitter.onSuccess(getAccountStatus().blockingGet());
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loginState.setValue(ProcessUiState.success(result));
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    loginState.setValue(ProcessUiState.fail(throwable));
                });
    }

    public void handleFacebookSignIn(AccessToken token) {
        // 进入状态
        loginState.setValue(ProcessUiState.running());
        // Facebook用户登录
        Single.<AccountStatus>create(emitter -> {
            try {
                // executeAndWait runs the Graph "me" request synchronously on this io thread and
                // asks only for the id and name fields.
                GraphRequest request = GraphRequest.newMeRequest(token, null);
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name");
                request.setParameters(parameters);
                GraphResponse response = request.executeAndWait();
                FacebookRequestError error = response.getError();
                // A Graph error stops the sign-in with the error's description before the response
                // body is read.
                if (error != null) {
                    throw new IllegalStateException(error.toString());
                }
                JSONObject responseObject = response.getJSONObject();
                String thirdParty = "facebook";
                // optString yields "" for a missing key, which is why the check below uses
                // TextUtils.isEmpty rather than a null test.
                String socialId = responseObject.optString("id");
                String nickname = responseObject.optString("name");
                if (TextUtils.isEmpty(socialId) || TextUtils.isEmpty(nickname)) {
                    throw new IllegalStateException("[id=" + socialId + ",name=" + nickname + "]");
                }
                AuthenticationManager.thirdLogin(nickname, thirdParty, socialId).blockingAwait();
                emitter.onSuccess(getAccountStatus().blockingGet());
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loginState.setValue(ProcessUiState.success(result));
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    loginState.setValue(ProcessUiState.fail(throwable));
                });
    }

    public void handleTwitterSignIn(TwitterSession session) {
        // 进入状态
        loginState.setValue(ProcessUiState.running());
        // Twitter用户登录
        Single.<AccountStatus>create(emitter -> {
            try {
                String thirdParty = "twitter";
                String nickname = session.getUserName();
                // Prefixing "" turns the numeric user id into its decimal string, e.g. 12345
                // becomes "12345". The nickname is not checked here, unlike in the Google and
                // Facebook paths.
                String socialId = "" + session.getUserId();
                AuthenticationManager.thirdLogin(nickname, thirdParty, socialId).blockingAwait();
                emitter.onSuccess(getAccountStatus().blockingGet());
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loginState.setValue(ProcessUiState.success(result));
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                    loginState.setValue(ProcessUiState.fail(throwable));
                });
    }

    /**
     * Classifies the signed-in user with blocking calls, so each caller runs it on a worker thread
     * and takes the result with blockingGet. If the profile fails User.checkUserInfo, the result
     * is NO_INFO. Otherwise, a missing bound device gives NO_BIND. A bound device on hardware with
     * the Bluetooth bond feature that is not paired to device.deviceMac gives NO_PAIR. Example:
     * profile complete, device bound, feature present, isPaired false gives NO_PAIR; the same case
     * without the feature gives NORMAL.
     */
    private Single<AccountStatus> getAccountStatus() {
        return Single.<AccountStatus>create(emitter -> {
            try {
                if (User.checkUserInfo(SecurityContextHolder.getUser())) {
                    // onErrorComplete turns a load error into an empty result, and blockingGet
                    // returns null for an empty result, so an error counts the same as having no
                    // bound device.
                    BindDevice device = DeviceBindManager.loadBind().onErrorComplete().blockingGet();
                    if (device != null) {
                        // Without the bond feature, pairing is never checked, so a bound device
                        // always gives NORMAL.
                        if (DeviceDifferenceManager.hasBluetoothBondFeature() && !DeviceManager.isPaired(device.deviceMac)) {
                            emitter.onSuccess(AccountStatus.NO_PAIR);
                        } else {
                            emitter.onSuccess(AccountStatus.NORMAL);
                        }
                    } else {
                        emitter.onSuccess(AccountStatus.NO_BIND);
                    }
                } else {
                    emitter.onSuccess(AccountStatus.NO_INFO);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Flips the terms-agreement flag; login refuses to go further while it is false.
     */
    public void switchAgree() {
        agree.set(!agree.get());
    }

    public void switchPwdRemember() {
        // The new value is persisted immediately, so the next loadData restores it.
        remember.set(!remember.get());
        SPHelper.Companion.putBoolean(SP_PASSWORD_REMEMBER, remember.get());
    }

}
