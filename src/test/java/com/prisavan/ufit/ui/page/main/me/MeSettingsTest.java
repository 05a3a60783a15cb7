/*
 * Tests the Me tab's settings screens: feedback with a gallery photo and with log upload, the
 * permission status page, the background keep-alive guide, and linking Google Fit. Each test opens
 * the main screen with mainScreen, taps a Me-tab entry and follows the started screen with
 * Host.next, and then checks what reached the server or what the screen and its dialogs show.
 * Native graphics lets bitmaps really be encoded and decoded, and the PlayServices shadow reports
 * Google Play services present, so the Fit test fails only on reachability.
 */
package com.prisavan.ufit.ui.page.main.me;

import static com.prisavan.ufit.ui.page.main.me.MeTest.first;
import static com.prisavan.ufit.ui.page.main.me.MeTest.mainScreen;
import static com.prisavan.ufit.ui.page.main.me.MeTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.ui.page.feedback.FeedbackActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.page.third_party_program.FitnessActivity;
import com.prisavan.module_interaction.ui.page.third_party_program.ThirdPartyProgramActivity;
import com.prisavan.module_interaction.ui.widget.ImagePickView;
import com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Feedback with a photo from the gallery, the permission status page, the keep-alive guide,
 * the Google Fit link and the log upload.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MeSettingsTest.PlayServices.class)
public class MeSettingsTest {

    /**
     * Photo picking, upload and the shown thumbnail are checked in one run, since the submitted
     * files depend on the picked photo.
     */
    @Test
    public void feedbackWithAPhotoFromTheGalleryReachesTheServer() throws IOException {
        MainActivity main = mainScreen();
        meTab(main).onFeedback.performClick();
        FeedbackActivity feedback = (FeedbackActivity) Host.next(main);
        List<View> views = Host.views(feedback.findViewById(android.R.id.content));
        ImagePickView images = first(views, ImagePickView.class);

        // The add tile is the last child of the image picker, so it is still found after photos
        // are added.
        images.getChildAt(images.getChildCount() - 1).performClick();       // the add tile
        Host.run(300);
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick intent as the gallery would, with the Uri registered by galleryPhoto.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        // Two children means the photo has been added in front of the add tile.
        Host.until(() -> images.getChildCount() == 2, 10000);
        ImageView thumbnail = images.getChildAt(0).findViewById(R.id.image_view);
        assertNotNull(thumbnail.getDrawable());                               // the picked photo is shown

        // The server's list is shared across tests, so only entries after this count belong to
        // this test.
        int before = Host.server().feedbacks().size();                       // other tests' feedback
        first(views, EditText.class).setText("The screen flickers, see the photo");
        first(views, MaterialButton.class).performClick();                   // submit

        Host.until(() -> Host.server().feedbacks().size() > before, 15000);
        // Index before is the first feedback this test sent.
        Map<String, Object> sent = Host.server().feedbacks().get(before);
        assertEquals("The screen flickers, see the photo", sent.get("content"));
        assertEquals(SecurityContextHolder.getUser().id, ((Number) sent.get("userId")).longValue());
        List<?> files = (List<?>) sent.get("files");
        assertEquals(1, files.size());
        Bitmap uploaded = BitmapFactory.decodeStream(download(String.valueOf(files.get(0))));
        // The centre pixel stays red, which shows the uploaded file is the picked photo and not
        // some other image.
        assertEquals(Color.RED, uploaded.getPixel(uploaded.getWidth() / 2, uploaded.getHeight() / 2));
        // The photo is 800 px wide, so a width of at most 600 px shows it was scaled down before
        // upload.
        assertTrue(uploaded.getWidth() <= 600);                              // compressed to at most 600 px
        Host.until(() -> feedback.getAc().getViewModel().feedBackSuccess.get(), 5000);
    }

    @Test
    public void aFeedbackAlsoUploadsTheAppLogsOnceThePhoneIsOnline() {
        MainActivity main = mainScreen();
        // The phone goes online before the feedback is sent, since the logs only go out when it is
        // online.
        Host.online();
        meTab(main).onFeedback.performClick();
        FeedbackActivity feedback = (FeedbackActivity) Host.next(main);
        List<View> views = Host.views(feedback.findViewById(android.R.id.content));
        int before = Host.server().appLogs().size();                         // other tests' logs
        first(views, EditText.class).setText("Sync is slow");
        first(views, MaterialButton.class).performClick();

        // Log uploads take longer than feedback, hence the 20 s limit.
        Host.until(() -> Host.server().appLogs().size() > before, 20000);
        Map<String, Object> log = Host.server().appLogs().get(before);
        assertEquals(SecurityContextHolder.getUser().account, log.get("account"));
        // The device id field ends in " / " followed by the watch's id.
        assertTrue(String.valueOf(log.get("deviceId")).endsWith(" / " + Host.watch().deviceId));
        assertTrue(String.valueOf(log.get("fileUrl")).contains("/ufit_"));   // the app's prefix, "yg_" dropped
        assertFalse(String.valueOf(log.get("fileUrl")).contains("yg_"));
    }

    @Test
    public void permissionPageShowsWhatIsGrantedAndRereadsItOnReturn() {
        // mainScreen has already granted storage access.
        MainActivity main = mainScreen();                                     // storage (photos) granted there
        Application app = RuntimeEnvironment.getApplication();
        // Camera and contacts are granted before the page opens, so its first read shows them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        meTab(main).onPermissionSettings.performClick();
        // Built through a controller so the page's pause, stop and restart can be driven by the
        // test.
        ActivityController<PermissionSettingActivity> controller = Robolectric.buildActivity(
                PermissionSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Host.run(300);
        List<PermissionSettingMenuView> rows = Host.views(controller.get().findViewById(android.R.id.content)).stream()
                .filter(v -> v instanceof PermissionSettingMenuView).map(v -> (PermissionSettingMenuView) v)
                .collect(Collectors.toList());
        // notification access, notifications, location, phone, SMS, contacts, call log, camera, storage
        assertEquals(9, rows.size());
        // Row 5 is contacts.
        assertTrue(rows.get(5).getValue());
        // Row 7 is camera and row 8 storage.
        assertTrue(rows.get(7).getValue());
        assertTrue(rows.get(8).getValue());
        // SMS (row 4) and call log (row 6) are not granted yet.
        assertFalse(rows.get(4).getValue());
        assertFalse(rows.get(6).getValue());

        // Stopping the page stands for the user leaving to the system settings.
        controller.pause().stop();                                            // off to the system settings
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG);
        // The page rereads the permissions on return, so the same row objects now show the new
        // grants.
        controller.restart().start().resume();                                // and back
        Host.run(300);
        assertTrue(rows.get(4).getValue());
        assertTrue(rows.get(6).getValue());
        controller.pause().stop().destroy();
    }

    @Test
    public void keepAliveGuideOpensTheVendorScreenAndAsksOnceBeforeLeaving() {
        // The manufacturer is set before the screens are built, since the guide text and the
        // vendor screen depend on it.
        ShadowBuild.setManufacturer("HUAWEI");
        MainActivity main = mainScreen();
        meTab(main).onBackgroundPermissionSetting.performClick();
        PermissionSettingHelpActivity guide = (PermissionSettingHelpActivity) Host.next(main);
        Context context = RuntimeEnvironment.getApplication();
        // The expected guide text is the app's vendor-specific string with the app name filled in.
        String huawei = context.getString(R.string.scaffold_permission_setting_help_huawei,
                context.getString(R.string.app_name));
        assertTrue(Host.views(guide.findViewById(android.R.id.content)).stream()
                .anyMatch(v -> v instanceof TextView && huawei.contentEquals(((TextView) v).getText())));

        guide.getAc().getBinding().goto1.performClick();                      // step 2: allow auto start
        Host.run(300);
        Intent vendor = shadowOf(guide).getNextStartedActivity();
        // The started intent targets the vendor's system manager package.
        assertEquals("com.huawei.systemmanager", vendor.getComponent().getPackageName());

        guide.onBackPressed();                                                // leaving asks to confirm
        Host.run(300);
        // The confirm dialog is the latest one shown after back was pressed.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.permission_setting_help_set_dialog_ok);
        ok.performClick();
        Host.run(300);
        assertTrue(guide.isFinishing());
        // Confirming also switches off the permission warning for good.
        assertTrue(PermissionWarnManager.instance().getDisabled());

        meTab(main).onBackgroundPermissionSetting.performClick();             // once confirmed, back just leaves
        PermissionSettingHelpActivity again = (PermissionSettingHelpActivity) Host.next(main);
        // Counts the shown dialogs before pressing back, so a new confirm dialog would change the
        // count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        again.onBackPressed();
        Host.run(300);
        assertTrue(again.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void googleFitLinkNeedsTheNetworkAndGoogleToBeReachable() {
        MainActivity main = mainScreen();
        meTab(main).thirdPartyProgram.performClick();
        ThirdPartyProgramActivity programs = (ThirdPartyProgramActivity) Host.next(main);
        programs.getAc().getBinding().fitness.performClick();
        FitnessActivity fitness = (FitnessActivity) Host.next(programs);
        // Not bound at the start.
        assertFalse(fitness.getAc().getViewModel().isBinding.get());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back later.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);                   // no network at all
        fitness.getAc().getBinding().boundClick.performClick();
        Host.run(300);
        // With no network at all, the link fails at once with the app's network-unavailable
        // message.
        assertTrue(Host.dialogShows(fitness.getString(R.string.base_network_unavailable)));

        shadowOf(connectivity).setActiveNetworkInfo(network);                // a network, but no way out to google.com
        // Gives the app time to notice the network is back.
        Host.run(1000);
        fitness.getAc().getBinding().boundClick.performClick();
        // With a network but Google unreachable, a separate Fit network error shows instead.
        Host.until(() -> Host.dialogShows(fitness.getString(R.string.device_ui_module_third_fitness_google_fit_net_error)), 10000);
        assertNull(shadowOf(fitness).getNextStartedActivity());              // no Google sign-in was started
        assertFalse(fitness.getAc().getViewModel().isBinding.get());
    }

    // ---- helpers ----

    /** A photo in the phone's gallery: a red 800x400 PNG behind a media content Uri. */
    private static Uri galleryPhoto() {
        // 800 x 400 is wider than the 600 px the upload may have, so scaling can be checked.
        Bitmap photo = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the red survives encoding exactly.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/41");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** A file the stand-in server stores, fetched as any client would. */
    private static InputStream download(String path) {
        try {
            // Returns the open stream; the caller decodes it and does not close it.
            return new URL(Host.server().url() + path).openStream();
        } catch (IOException e) {
            // Wrapped as unchecked so the download can be used inside an expression in the test.
            throw new UncheckedIOException(e);
        }
    }

    /** The phone has Google Play services (a device part): it reports them available. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Reports Google Play services available for any context.
            return ConnectionResult.SUCCESS;
        }
    }
}
