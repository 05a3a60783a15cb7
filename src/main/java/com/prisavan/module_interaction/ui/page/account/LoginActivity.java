/*
 * Runs the account login screen: sign-in with username and password through the view model, plus
 * Google, WeChat, Facebook and Twitter sign-in through four inner handler classes. onCreate
 * initializes every handler, wires the input rules and click listeners, then observes the view
 * model's loginState to show dialogs and pick the next screen. Each provider hands its result back
 * to the view model by a different path: Google by onActivityResult, Twitter and Facebook by
 * callbacks fed from onActivityResult, and WeChat by a SendAuthRespEvent on EventBus. onDestroy
 * tears the handlers down and unregisters from EventBus.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityLoginBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.event.SendAuthRespEvent;
import com.prisavan.module_service.util.CursorLocationFocusChangeListener;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MyBaseActivity<BMAC<ActivityLoginBinding, LoginViewModel>> {

    /**
     * Inner-class handlers, one per provider, created with the activity so they can use its
     * dialogs and context; each needs initialize() from onCreate before signIn(), and destroy()
     * from onDestroy.
     */
    private final GoogleSignInHandler googleSignInHandler = new GoogleSignInHandler();
    private final WeChatSignInHandler weChatSignInHandler = new WeChatSignInHandler();
    private final FacebookSignInHandler facebookSignInHandler = new FacebookSignInHandler();
    private final TwitterSignInHandler twitterSignInHandler = new TwitterSignInHandler();

    @Override
    protected BMAC<ActivityLoginBinding, LoginViewModel> newAC() {
        // The view model comes from the supplier lambda, built on the application, and is bound to
        // the layout variable vm so the layout reads its fields directly.
        return new BMAC<>(this, R.layout.activity_login, null, this, () -> new LoginViewModel(getApplication()), BR.vm);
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
        // Registration lets onSendAuthRespEvent receive WeChat auth responses; it is undone in
        // onDestroy so the finished activity is no longer a subscriber.
        EventBus.getDefault().register(this);
        googleSignInHandler.initialize();
        weChatSignInHandler.initialize();
        facebookSignInHandler.initialize();
        twitterSignInHandler.initialize();
        final ActivityLoginBinding binding = getAc().getBinding();
        final LoginViewModel viewModel = getAc().getViewModel();

        // Whitespace is stripped as the user types, emoji are filtered, and the password is capped
        // at 20 characters, so pasted text with spaces or emoji never reaches the view model.
        binding.passwordEditText.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.passwordEditText.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        binding.passwordEditText.setOnFocusChangeListener(new CursorLocationFocusChangeListener());
        binding.serviceStatementView.setOnClickListener(new ThrottledClickListener(view -> startActivity(SimpleWebViewActivity.newServiceStatementIntent(LoginActivity.this))));
        binding.privacyAgreementView.setOnClickListener(new ThrottledClickListener(view -> startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(LoginActivity.this))));

        binding.registerView.setOnClickListener(new ThrottledClickListener(view -> {
            final Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        }));
        binding.pwdForgetView.setOnClickListener(new ThrottledClickListener(view -> {
            final Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
            // The username already typed is passed on, so the reset screen can start with the same
            // account filled in.
            intent.putExtras(ForgetPwdActivity.newBundle(viewModel.username.get()));
            startActivity(intent);
        }));
        // 登录
        binding.loginButton.setOnClickListener(new ThrottledClickListener(view -> viewModel.login()));
        // Each third-party button first checks the agreement flag; if it is unchecked, an error
        // tip asks the user to accept the protocol and no sign-in starts. The same gate repeats
        // for all four providers.
        binding.thirdLoginFacebookView.setOnClickListener(new ThrottledClickListener(view -> {
            if (!viewModel.agree.get()) {
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(R.string.scaffold_register_select_protocol).show();
                return;
            }
            facebookSignInHandler.signIn();
        }));
        binding.thirdLoginTwitterView.setOnClickListener(new ThrottledClickListener(view -> {
            if (!viewModel.agree.get()) {
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(R.string.scaffold_register_select_protocol).show();
                return;
            }
            twitterSignInHandler.signIn();
        }));
        binding.thirdLoginWechatView.setOnClickListener(new ThrottledClickListener(view -> {
            if (!viewModel.agree.get()) {
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(R.string.scaffold_register_select_protocol).show();
                return;
            }
            weChatSignInHandler.signIn();
        }));
        binding.thirdLoginGoogleView.setOnClickListener(new ThrottledClickListener(view -> {
            if (!viewModel.agree.get()) {
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(R.string.scaffold_register_select_protocol).show();
                return;
            }
            googleSignInHandler.signIn();
        }));
        // The name under each sign-in icon: a tap on it is a tap on the icon.
        for (View icon : new View[]{binding.thirdLoginFacebookView, binding.thirdLoginTwitterView, binding.thirdLoginWechatView, binding.thirdLoginGoogleView}) {
            ((View) icon.getParent()).setOnClickListener(v -> icon.performClick());
        }

        // Drives the screen from login progress: running shows the wait dialog, fail and success
        // dismiss it. A null value is the reset written back below, so it is ignored.
        viewModel.loginState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case fail:
                    defaultWaitDialog.dismiss();
                    // Clearing the state after handling it means a re-attached observer, which
                    // LiveData feeds the latest value, will not show the error again.
                    viewModel.loginState.setValue(null);
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.loginState.setValue(null);
                    // A success with no result only closes the wait dialog and keeps the user
                    // here. Any non-null status, even one not listed in the switch, reaches
                    // finish(), so the login screen leaves the back stack once the next screen is
                    // chosen.
                    if (state.result != null) {
                        switch ((LoginViewModel.AccountStatus) state.result) {
                            case NORMAL:
                                GlobalTaskManager.startMainActivity(LoginActivity.this);
                                break;
                            case NO_INFO:
                                // The true flag is passed to UserDataActivity.newIntent when the
                                // account has no profile data yet.
                                startActivity(UserDataActivity.newIntent(LoginActivity.this, true));
                                break;
                            case NO_BIND:
                                BindDeviceActivity.startActivity(LoginActivity.this, false);
                                break;
                            case NO_PAIR:
                                startActivity(new Intent(LoginActivity.this, BindDevicePairActivity.class));
                                break;
                            default:
                                break;
                        }
                        finish();
                    }
                    break;
                // The wait dialog stays up until a later fail or success value dismisses it.
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
                default:
                    break;
            }
        });

        viewModel.loadData();
    }

    @Override
    protected void onDestroy() {
        // Handlers are released before EventBus unregistration and before the base class's
        // onDestroy, while the activity is still usable.
        googleSignInHandler.destroy();
        weChatSignInHandler.destroy();
        facebookSignInHandler.destroy();
        twitterSignInHandler.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.Companion.info("requestCode=" + requestCode + ";resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code. The Google request code with RESULT_OK goes to the
        // view model; the Twitter client's request code goes to the Twitter handler; anything
        // else, including a cancelled or failed Google result, is handed to the Facebook callback
        // manager.
        if (googleSignInHandler.isMyResult(requestCode) && Activity.RESULT_OK == resultCode) {
            getAc().getViewModel().handleGoogleSignIn(data);
        } else if (twitterSignInHandler.isMyResult(requestCode)) {
            twitterSignInHandler.onActivityResult(requestCode, resultCode, data);
        } else {
            facebookSignInHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAuthRespEvent(final SendAuthRespEvent event) {
        // The code carried by the WeChat auth response is passed to the view model on the main
        // thread, as the subscription's thread mode requires.
        getAc().getViewModel().handleWeChatSignIn(event.code);
    }

    /**
     * Flips the obscurePassword flag and sets the matching input type: the password variation
     * hides the text, the visible-password variation shows it.
     */
    public void obscurePassword(View view) {
        getAc().getViewModel().obscurePassword.set(!getAc().getViewModel().obscurePassword.get());
        if (getAc().getViewModel().obscurePassword.get()) {
            getAc().getBinding().passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            getAc().getBinding().passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Moves the cursor back to the end of the text after the input type changes, so typing
        // continues where the user left off.
        getAc().getBinding().passwordEditText.setSelection(getAc().getBinding().passwordEditText.length());
    }

    class GoogleSignInHandler {
        /**
         * Request code given to startActivityForResult and matched by isMyResult to recognise the
         * Google result.
         */
        static final int RC_SIGN_IN_GOOGLE = 6009;
        GoogleSignInClient client;

        /**
         * Builds a client that asks for the email address on top of the default sign-in. If this
         * throws, client stays null and signIn fails into its catch block, which shows the
         * Google-disabled message.
         */
        void initialize() {
            try {
                final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build();
                client = GoogleSignIn.getClient(LoginActivity.this, gso);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        boolean isMyResult(int requestCode) {
            return RC_SIGN_IN_GOOGLE == requestCode;
        }

        void signIn() {
            // 显示等待弹出
            defaultWaitDialog.resetMetadata().show();
            try {
                // 关闭等待弹出
                defaultWaitDialog.dismiss();
                // When Play services are unavailable, the thrown exception reuses the catch path
                // below, so the user sees the same error tip as for any other sign-in failure.
                if (ConnectionResult.SUCCESS != GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LoginActivity.this)) {
                    throw new IllegalStateException();
                }
                // 开始登录
                final Intent signInIntent = client.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                // The message comes from GlobalTaskManager for this exception, falling back to the
                // Google-disabled string.
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_google_disabled)).show();
            }
        }

        void destroy() {
        }
    }

    class WeChatSignInHandler {
        IWXAPI wechatAPI;

        void initialize() {
            try {
                // The app id from Environment is used both to create the API object and to
                // register the app; a failure leaves wechatAPI null, and signIn then fails into
                // its error tip.
                wechatAPI = WXAPIFactory.createWXAPI(LoginActivity.this, Environment.wechat().app_id);
                wechatAPI.registerApp(Environment.wechat().app_id);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void signIn() {
            // 显示等待弹出
            defaultWaitDialog.resetMetadata().show();
            try {
                // 关闭等待弹出
                defaultWaitDialog.dismiss();
                // Without the WeChat app installed, the thrown exception leads to the
                // WeChat-disabled error tip.
                if (!wechatAPI.isWXAppInstalled()) {
                    throw new IllegalStateException();
                }
                // 开始登录
                final SendAuth.Req req = new SendAuth.Req();
                // The request asks for the user-info scope; the response returns later as a
                // SendAuthRespEvent rather than through onActivityResult.
                req.scope = "snsapi_userinfo";
                wechatAPI.sendReq(req);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_wechat_disabled)).show();
            }
        }

        void destroy() {
            try {
                // Undoes registerApp from initialize; errors, including a null wechatAPI after a
                // failed initialize, are only logged.
                wechatAPI.unregisterApp();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }
    }

    class FacebookSignInHandler {
        CallbackManager callbackManager;
        LoginManager loginManager;

        void initialize() {
            try {
                callbackManager = CallbackManager.Factory.create();
                loginManager = LoginManager.getInstance();
                // Login outcomes arrive here once onActivityResult forwards results to the
                // callback manager. Success hands the access token to the view model on the UI
                // thread; cancel and error are only logged, so the user gets no tip for them.
                loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        runOnUiThread(() -> getAc().getViewModel().handleFacebookSignIn(loginResult.getAccessToken()));
                    }

                    @Override
                    public void onCancel() {
                        Logger.Companion.info("cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Logger.Companion.error("error", exception);
                    }
                });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                // Forwarding here is what fires the registered FacebookCallback; a null
                // callbackManager after a failed initialize is caught and logged.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void signIn() {
            // 显示等待弹出
            defaultWaitDialog.resetMetadata().show();
            try {
                // 关闭等待弹出
                defaultWaitDialog.dismiss();
                // 开始登录
                loginManager.logOut();
                // The current session is logged out first so each tap starts a fresh login; only
                // the public_profile read permission is requested.
                loginManager.logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile"));
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_facebook_disabled)).show();
            }
        }

        void destroy() {
        }
    }

    class TwitterSignInHandler {
        TwitterAuthClient client;

        void initialize() {
            try {
                client = new TwitterAuthClient();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        boolean isMyResult(int requestCode) {
            try {
                // Matches against the client's own request code. If initialize failed, client is
                // null, the exception is caught and false is returned, so the result falls through
                // to the Facebook branch.
                return requestCode == client.getRequestCode();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                return false;
            }
        }

        void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                // Lets the Twitter client finish the authorization it started and call the
                // Callback passed to authorize.
                client.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void signIn() {
            // 显示等待弹出
            defaultWaitDialog.resetMetadata().show();
            try {
                // 关闭等待弹出
                defaultWaitDialog.dismiss();
                // 开始登录
                client.cancelAuthorize();
                // Any authorization still pending is cancelled just before this call, so a
                // repeated tap starts a new one. On success a non-null session is sent to the view
                // model on the UI thread; a null result or a failure is only logged.
                client.authorize(LoginActivity.this, new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        Logger.Companion.info(result);
                        if (result != null && result.data != null) {
                            runOnUiThread(() -> getAc().getViewModel().handleTwitterSignIn(result.data));
                        }
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Logger.Companion.error("error", exception);
                    }
                });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_twitter_disabled)).show();
            }
        }

        void destroy() {
        }
    }
}
