/*
 * Exercises login, sign-in buttons, registration, password reset and change, profile editing,
 * account deletion, logout, bind persistence and token expiry through the real pages. Each test
 * starts from the state signedOutWithAFreshWatch sets up: nobody signed in, no watch connection or
 * bind, and a reset watch. Accounts are made on the served backend with accountOnServer or
 * Host.signIn. Results are checked in three places: the server (Host.server()), the local database
 * and SecurityContextHolder, and the watch (Host.watch()). closeScreens finishes the activities
 * the test opened, so the next test starts from a clean screen stack.
 */
package com.prisavan.module_interaction.ui.page.account;

import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.find;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.logIn;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.shown;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityLoginBinding;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.widget.DefaultEditText;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

/**
 * Login, the sign-in buttons, register, forgotten and changed password, the first-run profile and its
 * edit, account deletion, logout, and the token rules as a screen meets them.
 */
@RunWith(AppRunner.class)
public class AccountTest {

    /**
     * Counts the accounts created in this run; together with System.nanoTime it keeps every
     * generated email distinct.
     */
    private static int accounts;

    @Before
    public void signedOutWithAFreshWatch() {
        Host.server();
        if (SecurityContextHolder.getToken() != null) {
            // Logs out only when a token is present, so the server is not called for a logout when
            // nobody is signed in.
            Host.await(GlobalTaskManager.logout());
        }
        // A failed disconnect, for example with no watch connected, is turned into completion so
        // setup never fails on it.
        Host.await(DeviceComplexWorkflow.disconnect().onErrorComplete());
        DeviceBindManager.setBindDevice(null);
        BluetoothSDK.resetWatch();
    }

    @After
    public void closeScreens() {
        Host.closeActivities();
    }

    /** An account the server holds, with nobody signed in on the phone. */
    private static String accountOnServer(String password) {
        // A new address each time, so repeated runs never hit an account that already exists on
        // the server.
        String email = "acct" + System.nanoTime() + "_" + (++accounts) + "@example.com";
        Host.await(AuthenticationManager.register(email, password));
        // Logs out right after registering, so the phone starts signed out while the account stays
        // on the server.
        Host.await(AuthenticationManager.logout());
        return email;
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static EditText emailField(LoginActivity login) {
        return find(login.findViewById(R.id.login_bg), DefaultEditText.class, 0).findViewById(R.id.edit_text);
    }

    /** Agrees on the policy page when the tap opened it (each policy is asked once). */
    private static void agreePolicyIfAsked(Activity from) {
        // The policy page is only expected when this tap opened it. If another page opened
        // instead, the assertion fails, and if nothing opened there is nothing to agree to.
        Activity next = Host.next(from);
        if (next != null) {
            assertTrue(next instanceof PoliticheActivity);
            next.findViewById(R.id.yes_click).performClick();
            Host.run(600);
        }
    }

    @Test
    public void emailLoginOfANewAccountOpensTheFirstRunProfile() {
        String email = accountOnServer("secret123");
        LoginActivity login = Host.launch(LoginActivity.class);
        logIn(login, email, "secret123", true);
        // Login finishes the page once the server answers; the limit is generous because the call
        // goes over the network.
        Host.until(login::isFinishing, 20000);

        // A brand-new account must land on the first-run profile page.
        assertTrue(Host.next(login) instanceof UserDataActivity);
        // The token kept in the local database must be the one now in use in memory.
        Token stored = Host.await(DatabaseManager.database().tokenLocal().selectFirst());
        assertEquals(SecurityContextHolder.getToken().accessToken, stored.accessToken);
        assertEquals(email, SecurityContextHolder.getUser().email);
    }

    // The checks the login screen makes, and the server's answer to a wrong password
    @Test
    public void loginShowsAMissingAgreementABadEmailAndAWrongPassword() {
        String email = accountOnServer("secret123");
        LoginActivity login = Host.launch(LoginActivity.class);

        // Each bad attempt is submitted on the same page, and each must show its own message.
        logIn(login, email, "secret123", false);
        Host.run(300);
        assertTrue(shown(R.string.scaffold_register_select_protocol));

        // An empty email is refused locally with the format error.
        logIn(login, "", "secret123", true);
        Host.run(300);
        assertTrue(shown(R.string.scaffold_register_email_format_error));

        // A wrong password is passed to the server, whose answer must show the wrong-credentials
        // message and leave the user signed out.
        logIn(login, email, "wrong-pass", true);
        Host.until(() -> shown(R.string.base_remote_code_user_email_or_password_wrong), 20000);
        assertFalse(login.isFinishing());
        assertNull(SecurityContextHolder.getToken());
    }

    // The Google, Facebook and Twitter buttons, through the served SDKs and the Twitter stand-in
    @Test
    public void googleFacebookAndTwitterButtonsEndNotSignedIn() {
        LoginActivity login = Host.launch(LoginActivity.class);
        ActivityLoginBinding b = login.getAc().getBinding();

        // Before agreeing, every sign-in button is stopped by the missing-agreement message.
        b.thirdLoginGoogleView.performClick();
        Host.run(300);
        assertTrue(shown(R.string.scaffold_register_select_protocol));

        ((View) b.serviceStatementView.getParent()).performClick();
        Host.run(600);
        b.thirdLoginGoogleView.performClick();          // no Google Play services on this phone
        Host.run(600);
        assertTrue(shown(R.string.scaffold_login_google_disabled));

        b.thirdLoginFacebookView.performClick();        // the Facebook SDK has no app id here
        Host.run(600);
        assertTrue(shown(R.string.scaffold_login_facebook_disabled));

        b.thirdLoginTwitterView.performClick();         // the Twitter stand-in answers cancelled
        Host.run(1000);
        assertFalse(login.isFinishing());
        assertNull(SecurityContextHolder.getToken());
    }

    // The WeChat button (WeChat is not installed here); WeChat's answer is in WeChatEntryTest
    @Test
    public void weChatButtonWithoutWeChatShowsItIsUnavailable() {
        LoginActivity login = Host.launch(LoginActivity.class);
        ActivityLoginBinding b = login.getAc().getBinding();
        ((View) b.serviceStatementView.getParent()).performClick();
        Host.run(600);
        b.thirdLoginWechatView.performClick();
        Host.run(600);
        assertTrue(shown(R.string.scaffold_login_wechat_disabled));
        assertFalse(login.isFinishing());
    }

    // Register from the login page, then the first-run profile saved on the server
    @Test
    public void registerThenSaveTheFirstRunProfileThenTheBindPage() {
        LoginActivity login = Host.launch(LoginActivity.class);
        login.getAc().getBinding().registerView.performClick();
        // The registration page is the activity opened by the tap.
        RegisterActivity register = (RegisterActivity) Host.next(login);

        String email = "new" + System.nanoTime() + "@example.com";
        type(find(register.getWindow().getDecorView(), EditText.class, 0), email);
        type(register.getAc().getBinding().passwordEditText, "secret123");
        find(register.getWindow().getDecorView(), ImageView.class, 1).performClick();   // the agree box
        Host.run(600);
        assertTrue(register.getAc().getViewModel().agree.get());
        // The first tap on register opens the T1 policy page instead of registering; after
        // agreeing, the second tap registers.
        register.getAc().getBinding().registerButton.performClick();
        Host.run(300);
        agreePolicyIfAsked(register);                                                 // T1, once
        register.getAc().getBinding().registerButton.performClick();
        // Registration signs the user in, so the test waits for a token.
        Host.until(() -> SecurityContextHolder.getToken() != null, 20000);
        Host.run(500);

        UserDataActivity profile = (UserDataActivity) Host.next(register);
        long userId = SecurityContextHolder.getUser().id;
        assertEquals(email, SecurityContextHolder.getUser().email);

        // The profile save follows the same pattern: the first tap asks for the T2 policy, and the
        // second is refused because the nickname is empty.
        profile.getAc().getBinding().saveDataButton.performClick();
        Host.run(300);
        agreePolicyIfAsked(profile);                                                  // T2, once
        profile.getAc().getBinding().saveDataButton.performClick();
        Host.run(600);
        assertTrue(shown(R.string.scaffold_user_data_nick_name_empty));

        type(profile.getAc().getBinding().nickNameEditText, "Ann");
        // Choosing female makes the saved sex 1 and brings the first-run defaults checked below.
        profile.getAc().getBinding().userDataGenderFemale.performClick();
        Host.run(600);
        profile.getAc().getBinding().saveDataButton.performClick();
        Host.until(profile::isFinishing, 20000);

        // The profile is checked on the server and in the local user table, and the next page must
        // be the bind page.
        Map<String, Object> info = Host.server().accountInfo(userId);
        assertEquals("Ann", info.get("name"));
        assertEquals(1, ((Number) info.get("sex")).intValue());
        assertEquals(1650, ((Number) info.get("height")).intValue());      // the first-run defaults for a woman
        assertEquals(50000, ((Number) info.get("weight")).intValue());
        assertEquals("Ann", Host.await(DatabaseManager.database().userLocal().find(userId)).info_name);
        assertTrue(Host.next(profile) instanceof BindDeviceActivity);
    }

    // Editing the profile: from the account page, a new name reaches the server and the bound watch
    @Test
    public void profileEditReachesTheServerAndTheWatch() {
        User user = Host.signIn();
        Host.bindWatch();
        // T2 is marked agreed beforehand, so the save goes through without the policy page that
        // registration met.
        PoliticheManager.setAgreed(PoliticheManager.PoliticheType.T2, true);
        AccountActivity account = Host.launch(AccountActivity.class);
        account.getAc().getBinding().onUserDetail.performClick();
        UserDataActivity profile = (UserDataActivity) Host.next(account);

        type(profile.getAc().getBinding().nickNameEditText, "Bob");
        profile.getAc().getBinding().saveDataButton.performClick();
        Host.until(profile::isFinishing, 20000);

        assertEquals("Bob", Host.server().accountInfo(user.id).get("name"));
        // The height must remain the 1750 that Host.signIn set, since only the name was changed.
        assertEquals(1750, ((Number) Host.server().accountInfo(user.id).get("height")).intValue());
        // The new profile must also be sent to the bound watch.
        Host.until(() -> Host.watch().userInfo != null, 10000);
        assertNull(Host.next(profile));                 // an edit only closes the page
    }

    // In imperial units: the height wheel opens at the stored height's feet and inches, so OK keeps it
    @Test
    public void imperialHeightWheelOpensAtTheStoredHeight() {
        User user = Host.signIn();                      // 1750 mm, 5 ft 8 in
        PoliticheManager.setAgreed(PoliticheManager.PoliticheType.T2, true);
        java.util.Locale locale = java.util.Locale.getDefault();
        // The US locale switches the profile page to imperial units; the finally block puts the
        // previous locale back so other tests are not affected.
        java.util.Locale.setDefault(java.util.Locale.US);
        try {
            UserDataActivity profile = Host.launch(UserDataActivity.class);
            type(profile.getAc().getBinding().nickNameEditText, "Al");
            profile.getAc().getBinding().heightView.performClick();
            Host.run(600);                              // clicks are throttled app-wide
            ((com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getOkView().performClick();
            Host.run(600);
            profile.getAc().getBinding().saveDataButton.performClick();
            Host.until(profile::isFinishing, 20000);
            // The stored 1750 is shown as 5 ft 8 in, and OK saves that wheel value, which comes
            // back from the server as 1728 and not as the original 1750.
            assertEquals(1728, ((Number) Host.server().accountInfo(user.id).get("height")).intValue());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    // Forgotten password: a code sent by e-mail, a wrong code refused, then a new password
    @Test
    public void forgottenPasswordIsResetWithTheEmailedCode() {
        String email = accountOnServer("secret123");
        LoginActivity login = Host.launch(LoginActivity.class);
        type(emailField(login), email);
        login.getAc().getBinding().pwdForgetView.performClick();
        ForgetPwdActivity forget = (ForgetPwdActivity) Host.next(login);
        // The email typed on the login page is carried over to the forgotten-password page.
        assertEquals(email, forget.getAc().getViewModel().email.get());

        forget.getAc().getBinding().actForgetTvBtn.performClick();
        Host.until(() -> shown(R.string.scaffold_forget_pwd_code_send_success), 20000);
        Host.until(() -> forget.getAc().getViewModel().sendVisibility.get(), 5000);   // once the tip closes
        // The code is read from the server's record for this email, because no real mail is sent.
        String code = Host.server().resetCode(email);
        assertNotNull(code);

        // Picks a six-digit code sure to differ from the one sent, so the server must refuse it.
        type(forget.getAc().getBinding().actForgetEtCode, code.equals("000000") ? "111111" : "000000");
        type(forget.getAc().getBinding().actForgetEtPwd, "newpass456");
        type(forget.getAc().getBinding().actForgetEtRepeatPwd, "newpass456");
        Host.run(600);
        forget.getAc().getBinding().actForgetTvBtn.performClick();
        Host.until(() -> shown(R.string.base_remote_code_user_code_invalid), 20000);

        type(forget.getAc().getBinding().actForgetEtCode, code);
        Host.run(600);
        forget.getAc().getBinding().actForgetTvBtn.performClick();
        Host.until(forget::isFinishing, 20000);
        // Logging in with the new password proves the reset reached the server.
        Host.await(AuthenticationManager.login(email, "newpass456"));
        assertEquals(email, SecurityContextHolder.getUser().email);
    }

    // The old password is checked, the server changes it and the app signs in again with the new one
    @Test
    public void changedPasswordIsCheckedThenTakenByTheServer() {
        User user = Host.signIn();
        String oldToken = SecurityContextHolder.getToken().accessToken;
        AccountActivity account = Host.launch(AccountActivity.class);
        account.getAc().getBinding().onPasswordReset.performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) Host.next(account);
        // The save button is found by type as the first MaterialButton on the page.
        MaterialButton save = find(change.getWindow().getDecorView(), MaterialButton.class, 0);

        type(change.getAc().getBinding().actChangePwdOld, "notmine1");
        type(change.getAc().getBinding().actChangePwdNew1, "newpass456");
        type(change.getAc().getBinding().actChangePwdNew2, "newpass456");
        save.performClick();
        Host.run(300);
        // A wrong old password is refused with its own message before anything is sent to the
        // server.
        assertTrue(shown(R.string.scaffold_change_password_invalid_old_password));

        type(change.getAc().getBinding().actChangePwdOld, "secret123");
        Host.run(600);
        save.performClick();
        Host.until(change::isFinishing, 20000);
        assertEquals("newpass456", SecurityContextHolder.getUser().password);
        // Changing the password signs in again, so a new access token replaces the old one.
        assertNotEquals(oldToken, SecurityContextHolder.getToken().accessToken);
        // The server must accept the new password.
        Host.await(AuthenticationManager.login(user.email, "newpass456"));
    }

    // Deleting the account unbinds the watch, deletes the account on the server and returns to login
    @Test
    public void accountDeletionClearsWatchServerAndPhone() {
        User user = Host.signIn();
        Host.bindWatch();
        Host.run(500);
        UserDataActivity profile = Host.launch(UserDataActivity.class);
        // The app bar's first action asks for confirmation before deleting.
        profile.getAc().getBinding().appBar.binding.action0.performClick();
        Host.run(300);
        tapDialogButton(R.string.scaffold_user_data_delete);
        Host.until(() -> SecurityContextHolder.getUser() == null, 20000);
        // Waits until the server account, the watch's bind, the phone's bind and the stored tokens
        // are all gone, since these steps complete separately.
        Host.until(() -> Host.server().accountInfo(user.id) == null && !Host.watch().bound && DeviceBindManager.getBindDevice() == null
                && Host.await(DatabaseManager.database().tokenLocal().selectAll()).isEmpty(), 10000);
        Host.run(1500);                                                                     // no sign-in asked for later

        assertNull(Host.server().accountInfo(user.id));
        assertFalse(Host.watch().bound);
        assertNull(DeviceBindManager.getBindDevice());
        assertTrue(Host.await(DatabaseManager.database().tokenLocal().selectAll()).isEmpty());
        assertTrue(Host.next(profile) instanceof LoginActivity);
        // A deliberate deletion must not show the message asking the user to sign in again.
        assertFalse(shown(R.string.base_authentication_relogin));
    }

    // Sign out from the account page
    @Test
    public void logoutFromTheAccountPageReturnsToLogin() {
        Host.signIn();
        Host.bindWatch();
        AccountActivity account = Host.launch(AccountActivity.class);
        account.getAc().getBinding().onLogout.performClick();
        Host.run(300);
        // Logout is confirmed in a dialog; afterwards the tokens are cleared, the watch is
        // disconnected and the bind is dropped on the phone.
        tapDialogButton(R.string.app_main_me_logout_confirm_yes);
        Host.until(() -> SecurityContextHolder.getUser() == null, 20000);
        Host.run(1500);

        assertTrue(Host.await(DatabaseManager.database().tokenLocal().selectAll()).isEmpty());
        assertFalse(Host.watch().connected);
        assertNull(DeviceBindManager.getBindDevice());
        assertTrue(Host.next(account) instanceof LoginActivity);
        assertFalse(shown(R.string.base_authentication_relogin));
    }

    // Signing out and in again keeps the bind on the phone, the watch and the server
    @Test
    public void signingOutAndInAgainKeepsTheBind() {
        User user = Host.signIn();
        Host.bindWatch();
        // The bind must reach the server before logout, or the check after signing in again would
        // test nothing.
        Host.until(() -> Host.server().bindOf(user.id) != null, 20000);
        Host.await(GlobalTaskManager.logout());
        Host.await(AuthenticationManager.login(user.email, "secret123"));
        // The bind is loaded back from the server after signing in again.
        Host.await(DeviceBindManager.loadBind().ignoreElement());
        Host.await(DeviceComplexWorkflow.connect(Host.watch().mac, Host.watch().name, false));   // checks the watch's bind

        // The bind must hold in all three places, so logout only disconnected and did not unbind.
        assertNotNull(DeviceBindManager.getBindDevice());
        assertTrue(Host.watch().bound);
        assertNotNull(Host.server().bindOf(user.id));
    }

    // An expired token is renewed without the user noticing; a token the server forgot signs the user out
    @Test
    public void expiredTokenIsRenewedSilentlyAndAnUnknownOneSignsOut() {
        User user = Host.signIn();
        String firstToken = SecurityContextHolder.getToken().accessToken;
        PoliticheManager.setAgreed(PoliticheManager.PoliticheType.T2, true);
        // All tokens now count as expired on the server, so the next call must renew the token
        // before saving.
        Host.server().expireTokens();

        UserDataActivity profile = Host.launch(UserDataActivity.class);
        type(profile.getAc().getBinding().nickNameEditText, "Cy");
        profile.getAc().getBinding().saveDataButton.performClick();
        // The save succeeds without the user seeing anything; the renewed token differs from the
        // first and is the one stored locally.
        Host.until(profile::isFinishing, 20000);
        assertEquals("Cy", Host.server().accountInfo(user.id).get("name"));
        assertNotEquals(firstToken, SecurityContextHolder.getToken().accessToken);
        assertEquals(SecurityContextHolder.getToken().accessToken,
                Host.await(DatabaseManager.database().tokenLocal().selectFirst()).accessToken);   // and kept

        // Now the server no longer knows the token at all, so renewal cannot help and the user is
        // signed out.
        Host.server().forgetTokens();
        UserDataActivity again = Host.launch(UserDataActivity.class);
        type(again.getAc().getBinding().nickNameEditText, "Di");
        again.getAc().getBinding().saveDataButton.performClick();
        Host.until(() -> SecurityContextHolder.getUser() == null, 20000);
        Host.until(() -> shown(R.string.base_authentication_relogin), 5000);
        assertTrue(Host.await(DatabaseManager.database().tokenLocal().selectAll()).isEmpty());
        // The failed save leaves the name the server already had, and the user is sent to the
        // login page.
        assertEquals("Cy", Host.server().accountInfo(user.id).get("name"));
        assertTrue(Host.next(again) instanceof LoginActivity);
    }
}
