/*
 * Follows the app from a cold start. It covers the booted scaffold (logger, sound pool, crash
 * handler), the service layer and its notification, the routing of the two Splash activities, the
 * download, guide, consent and policy pages, and the web pages opened by the consent links. Before
 * each test ONCE_SAPS is removed, so the app starts as a new install; tests that route call
 * Host.server() first. routeFrom is the shared probe: it launches a Splash, waits for it to route
 * and returns the simple name of the activity it started. b1 signs in and binds the watch, state
 * that later tests would inherit.
 */
package com.prisavan.ufit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.core.ApplicationCrashHandler;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.LogManager;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.media.ResourceSound;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_interaction.databinding.ActivityPoliticheBinding;
import com.prisavan.module_interaction.ui.page.account.RegisterActivity;
import com.prisavan.module_interaction.ui.page.boot.GuidePageActivity;
import com.prisavan.module_interaction.ui.page.boot.SapsActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.ufit.ui.page.main.SplashActivity;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.StandInServer;
import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * The start (the main shell is in MainShellTest): each test starts where the user reaches it
 * and follows the screens the app opens. Tests run in name order: the new-install ones (a) first, then the
 * signed-in one (b), as app statics (the user, the bound watch) outlive a test.
 */
@RunWith(AppRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    /** Each test starts as a new install (no consent recorded yet). */
    @Before
    public void newInstall() {
        // Removing the key lets each reader's default decide; for example, getBoolean("ONCE_SAPS",
        // false) reads false.
        SPHelper.Companion.remove("ONCE_SAPS");
    }

    /** The scaffold is booted by androidx.startup as MyScaffoldInitializer configures it. */
    @Test
    public void a1_scaffoldBootConfiguresTheLoggerSoundsAndCrashHandler() throws Exception {
        // Each logger writes its own marker, so the files' contents show which levels and loggers
        // reach disk.
        Logger.Companion.debug("boot check: debug line");
        Logger.Companion.info("boot check: info line");
        new Logger("yg_logger_scaffold", false).warn("boot check: scaffold line");
        // Flushes so the lines logged above are in the files before they are read.
        LogManager.INSTANCE.flush();
        StringBuilder logs = new StringBuilder();
        for (File file : LogManager.INSTANCE.listLogFiles()) {
            // All log files are concatenated, so a marker found in any one of them counts.
            logs.append(new String(Files.readAllBytes(file.toPath())));
        }
        assertTrue("INFO reaches the log file", logs.toString().contains("boot check: info line"));
        assertFalse("DEBUG stays out of the file", logs.toString().contains("boot check: debug line"));
        // The Logger constructed with false as its second argument must leave no line in any file.
        assertFalse("the scaffold logger writes no file", logs.toString().contains("boot check: scaffold line"));
        // the find-phone sound is the global sound pool's sound 1
        ResourceSound sound = (ResourceSound) ScaffoldConfig.Companion.getMedia().getGlobalSoundPoolOption().getSounds().get(0);
        assertEquals(Environment.SOUND_ID_FIND_PHONE, sound.getId());
        assertEquals(R.raw.sound_find_phone, sound.getResId());
        // a new install (no consent yet) gets no crash handler
        assertNotSame(ApplicationCrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
    }

    /** MyApplication starts the service layer (server, database, main service) and the notification. */
    @Test
    public void a2_applicationInitStartsTheServiceLayer() {
        // The server is started first; the base-URL check below requires the environment to point
        // at it.
        StandInServer server = Host.server();
        // Polls up to 10 s for MainService's loaded LiveData, so the checks below run after the
        // service has started.
        Host.until(() -> MainService.getLoadedLiveData().getValue() != null, 10000);
        assertTrue(Environment.server().base_url.startsWith(server.url()));
        // Host.await waits for the query; an empty user table shows a fresh database.
        assertTrue("the database opens empty", Host.await(DatabaseManager.database().userLocal().selectAll()).isEmpty());
        NotificationManager notifications = notifications();
        // The channel must exist for the notification below, which is checked to use the same
        // CHANNEL_ID.
        assertNotNull(notifications.getNotificationChannel(MainNotificationComponent.CHANNEL_ID));
        // The notification is posted asynchronously, so its id is polled for up to 10 s.
        Host.until(() -> shadowOf(notifications).getNotification(MainNotificationComponent.NOTIFICATION_ID) != null, 10000);
        Notification notification = shadowOf(notifications).getNotification(MainNotificationComponent.NOTIFICATION_ID);
        assertEquals(MainNotificationComponent.CHANNEL_ID, notification.getChannelId());
    }

    /** The notification opens the module's Splash, which routes a new install to the consent page. */
    @Test
    public void a3_notificationSplashRoutesToConsentOrLogin() {
        Host.server();
        NotificationManager notifications = notifications();
        Host.until(() -> shadowOf(notifications).getNotification(MainNotificationComponent.NOTIFICATION_ID) != null, 10000);
        Notification notification = shadowOf(notifications).getNotification(MainNotificationComponent.NOTIFICATION_ID);
        // The content intent's saved Intent names the module's Splash, a different class from this
        // package's launcher SplashActivity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(com.prisavan.module_interaction.ui.page.boot.SplashActivity.class.getName(),
                intent.getComponent().getClassName());
        // The same Splash routes on ONCE_SAPS: absent leads to the consent page, true to the login
        // page.
        assertEquals("SapsActivity", routeFrom(com.prisavan.module_interaction.ui.page.boot.SplashActivity.class));
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        assertEquals("LoginActivity", routeFrom(com.prisavan.module_interaction.ui.page.boot.SplashActivity.class));
    }

    /** The download page opens the two links and its confirm records the flag and opens the consent page. */
    @Test
    public void a4_downloadPageOpensLinksAndConfirms() {
        Host.server();
        // On a new install, the page the launcher Splash opens is the download page.
        Activity download = Host.next(Host.launchSplashAndWait(SplashActivity.class));
        assertEquals("DownloadActivity", download.getClass().getSimpleName());
        download.findViewById(R.id.download_link_2).performClick();
        // Each link tap starts one ACTION_VIEW intent. getNextStartedActivity consumes it, so the
        // second check sees only the second link.
        Intent link = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("app_download_1.html"));
        download.findViewById(R.id.download_link_3).performClick();
        assertTrue(shadowOf(download).getNextStartedActivity().getDataString().endsWith("app_download_2.html"));
        // The flag stays unset until confirm is tapped, then reads true.
        assertFalse(SPHelper.Companion.getBoolean("ONCE_SAPS", false));
        download.findViewById(R.id.confirm).performClick();
        assertTrue(SPHelper.Companion.getBoolean("ONCE_SAPS", false));
        assertTrue(download.isFinishing());
        assertEquals("SapsActivity", Host.next(download).getClass().getSimpleName());
    }

    /** The onboarding guide shows its four pages and the last one leads to the consent page. */
    @Test
    public void a5_guideShowsFourPagesThenConsent() {
        GuidePageActivity guide = Host.launch(GuidePageActivity.class);
        // Launching the guide records SP_ONCE_GUIDE_PAGE before any page is viewed.
        assertTrue(SPHelper.Companion.getBoolean(GuidePageActivity.SP_ONCE_GUIDE_PAGE, false));
        BGABanner banner = guide.getAc().getBinding().guideBanner;
        // The pager is the first ViewPager inside the banner; its adapter must report 4 pages.
        androidx.viewpager.widget.ViewPager pager = Host.views(banner, androidx.viewpager.widget.ViewPager.class).get(0);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to index 3, the last page, without animation; its Next is checked as shown below.
        pager.setCurrentItem(3, false);
        Host.run(200);
        View next = pager.findViewById(R.id.guide_four_iv_next);
        assertTrue(next.isShown());
        next.performClick();
        assertEquals("SapsActivity", Host.next(guide).getClass().getSimpleName());
        assertTrue(guide.isFinishing());
    }

    /** Consent: Disagree leaves without the flag; Agree records it and opens the login page. */
    @Test
    public void a6_consentAgreeOpensLoginAndDisagreeRecordsNothing() {
        Host.server();
        SapsActivity saps = Host.launch(SapsActivity.class);
        // Disagree finishes the page, writes no flag and starts nothing, so Host.next returns
        // null.
        saps.getAc().getBinding().authCancelButton.performClick();
        assertTrue(saps.isFinishing());
        assertFalse(SPHelper.Companion.getBoolean(SapsActivity.SP_ONCE_SAPS, false));
        assertNull(Host.next(saps));

        // A fresh SapsActivity is needed because the first one finished.
        saps = Host.launch(SapsActivity.class);
        saps.getAc().getBinding().authYesButton.performClick();
        assertTrue(SPHelper.Companion.getBoolean(SapsActivity.SP_ONCE_SAPS, false));
        Activity login = Host.next(saps);
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        // the next start skips the download and consent pages
        assertEquals("LoginActivity", routeFrom(SplashActivity.class));
    }

    /** The register button asks for the T1 policy first; agreeing records it and the next tap registers. */
    @Test
    public void a7_policyT1IsShownOnceAgreedBeforeRegistering() {
        Host.server();
        RegisterActivity register = Host.launch(RegisterActivity.class);
        // While T1 is not agreed, the register tap opens PoliticheActivity instead of registering.
        register.getAc().getBinding().registerButton.performClick();
        Activity policy = Host.next(register);
        assertEquals("PoliticheActivity", policy.getClass().getSimpleName());
        ActivityPoliticheBinding binding = ((PoliticheActivity) policy).getAc().getBinding();
        // The page's texts must include the T1 content string, which shows it is the T1 policy.
        String content = RuntimeEnvironment.getApplication().getString(com.prisavan.module_interaction.R.string.base_politiche_1_content);
        assertTrue(String.join("\n", Host.texts(binding.getRoot())).contains(content));
        // disagree records nothing
        binding.noClick.performClick();
        assertTrue(policy.isFinishing());
        assertTrue(PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T1));

        Host.run(600);
        register.getAc().getBinding().registerButton.performClick();
        policy = Host.next(register);
        ((PoliticheActivity) policy).getAc().getBinding().yesClick.performClick();
        // Agreeing records T1 only; T3 stays not agreed.
        assertTrue(PoliticheManager.isAgreed(PoliticheManager.PoliticheType.T1));
        assertFalse(PoliticheManager.isAgreed(PoliticheManager.PoliticheType.T3));
        Host.run(600);
        register.getAc().getBinding().registerButton.performClick();
        Host.run(300);
        // The third tap opens no policy page, so Host.next returns null.
        assertNull("once agreed, the policy is not asked again", Host.next(register));
    }

    /** The consent text's links open the agreement and privacy pages of the server in the web page. */
    @Test
    public void a8_consentLinksOpenTheServersPagesInTheWebPage() {
        Host.server();
        SapsActivity saps = Host.launch(SapsActivity.class);
        TextView text = saps.getAc().getBinding().context12TV;
        // The consent text holds exactly two clickable spans: index 0 opens the agreement, index 1
        // the privacy page.
        ClickableSpan[] links = ((Spannable) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        SimpleWebViewActivity page = (SimpleWebViewActivity) Host.next(saps);
        WebView webView = page.getAc().getBinding().webview;
        assertEquals(Environment.server().privacyUrl(), shadowOf(webView).getLastLoadedUrl());
        // The loaded URL must equal the environment's privacy URL and also start with the host
        // server's URL.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(Host.server().url()));
        // The page's title string must be among the window's texts.
        assertTrue(String.join("\n", Host.texts(page.getWindow().getDecorView()))
                .contains(page.getString(com.prisavan.module_interaction.R.string.scaffold_title_privacy_policy)));
        Host.run(600);
        links[0].onClick(text);
        page = (SimpleWebViewActivity) Host.next(saps);
        // Span 0 loads the agreement URL in a new web page.
        assertEquals(Environment.server().agreementUrl(), shadowOf(page.getAc().getBinding().webview).getLastLoadedUrl());
    }

    /** The launcher Splash sends each state of the user to the page that resolves it. */
    @Test
    public void b1_splashRoutesEachStateToItsPage() {
        // One user gains one requirement per step: new install goes to DownloadActivity, consent
        // to LoginActivity, registration to UserDataActivity, sign-in to BindDeviceActivity, and a
        // bound watch to MainActivity.
        Host.server();
        assertEquals("DownloadActivity", routeFrom(SplashActivity.class));
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        assertEquals("LoginActivity", routeFrom(SplashActivity.class));
        // nanoTime makes each registered address unique, so repeated registrations do not collide.
        Host.await(AuthenticationManager.register("route" + System.nanoTime() + "@example.com", "secret123"));
        assertEquals("the profile is incomplete", "UserDataActivity", routeFrom(SplashActivity.class));
        Host.signIn();
        assertEquals("no watch is bound", "BindDeviceActivity", routeFrom(SplashActivity.class));
        Host.bindWatch();
        assertEquals("MainActivity", routeFrom(SplashActivity.class));
    }

    // ---- helpers ----

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Launches the Splash and waits for it to route, then reads the started intent from the
     * activity's shadow. It falls back to the application's shadow when the Splash started the
     * page through the application context. A Splash that starts nothing leaves intent null and
     * the call throws.
     */
    private static String routeFrom(Class<? extends Activity> splash) {
        Activity screen = Host.launchSplashAndWait(splash);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        String name = intent.getComponent().getClassName();
        // Keeps the part after the last dot; for example, a name ending in .LoginActivity gives
        // "LoginActivity".
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
