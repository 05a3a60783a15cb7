/*
 * Drives the automatic firmware upgrade through real activities against the fake server and watch.
 * offerFirmware publishes a zipped firmware package and a partial-upgrade control file for the
 * HS01 model, startWith brings the phone up with that watch, and the watch's bind state or battery
 * then decides what the app opens. The helper started drains the intents a screen launched to find
 * the upgrade page, and otaDialog finds the showing dialog that carries the offered version.
 * tearDown closes activities and unbinds the watch so the app's statics do not carry into the next
 * test.
 */
package com.prisavan.ufit.app;

import static com.prisavan.ufit.app.PhoneHost.startWith;
import static com.prisavan.ufit.app.PhoneHost.unbind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeActivity;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.SplashActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;
import com.sifli.siflidfu.SifliDFUService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The automatic upgrade check when the watch connects (and on each process resume), and the forced-update
 * dialog's low-battery rule.
 */
@RunWith(AppRunner.class)
@Config(shadows = {PhoneHost.EndingTelecomManager.class, PhoneHost.Speaker.class})
public class UpgradeTest {

    /** A model with the QJS feature, the one the automatic upgrade is for. */
    private static final String QJS_WATCH = "HS01";

    @Test
    public void aWatchWaitingInUpgradeModeIsUpgradedWithoutBeingAsked() throws IOException {
        // The offer is on the server before the phone starts, so every check the app makes from
        // then on finds it; false leaves the update optional.
        offerFirmware(false);
        startWith(QJS_WATCH);
        Host.watch().bindState = 0x81;                   // an upgrade was broken off: the watch waits in OTA mode

        Activity splash = Host.launch(SplashActivity.class);
        Intent[] started = new Intent[1];
        // started consumes intents as it reads them, so the match is saved in a one-element array
        // the lambda can assign; calling it again would not find the same intent.
        Host.until(() -> (started[0] = started(splash, WatchUpgradeActivity.class)) != null, 10000);

        Intent upgrade = started[0];
        assertTrue(upgrade.getBooleanExtra("auto_upgrade", false));
        assertEquals(Boolean.TRUE, DeviceUpgradeManager.getAutoUpgradeLiveData().getValue());   // and on resume
        DeviceTab.serveBinds(SifliDFUService.class);
        Host.launch(WatchUpgradeActivity.class, upgrade);
        Host.until(() -> !Host.watch().dfuImages.isEmpty(), 20000);              // no tap needed
    }

    @Test
    public void theReturnFromTheBackgroundOpensTheUpgradeForAWatchWaitingInUpgradeMode() {
        startWith(QJS_WATCH);
        // setup() takes MainActivity through create, start and resume. Pausing and stopping it
        // puts the app in the background before the bind state changes, so only the later start
        // and resume can pick the change up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(1000);
        main.pause().stop();
        Host.run(1000);                                  // the app is in the background
        Host.watch().bindState = 0x81;                   // meanwhile the watch waits in upgrade mode
        main.start().resume();
        Host.until(() -> started(main.get(), WatchUpgradeActivity.class) != null, 10000);
        main.pause().stop().destroy();
    }

    @Test
    public void aWatchInItsUsualStateOpensNoUpgradePage() {
        startWith(QJS_WATCH);

        Activity splash = Host.launchSplashAndWait(SplashActivity.class);
        Host.run(1000);

        // started returns null only after draining every intent the splash started, so null here
        // means no upgrade page was opened at all.
        assertNull(started(splash, WatchUpgradeActivity.class));
        // assertNotEquals is used because the live data may never have been set and so hold null
        // rather than false.
        assertNotEquals(Boolean.TRUE, DeviceUpgradeManager.getAutoUpgradeLiveData().getValue());
    }

    @Test
    public void aForcedUpdateOnALowBatteryAsksFirstInsteadOfOpeningTheUpgrade() throws IOException {
        offerFirmware(true);
        startWith(QJS_WATCH);
        // A bonded watch at 20 battery: the dialog starts with ota_confirm hidden and shows it
        // after Update is pressed, and no upgrade page is launched.
        Host.watch().bonded = true;
        Host.watch().battery = 20;
        MainActivity main = Host.mainScreen();
        Host.until(() -> otaDialog() != null, 10000);               // the forced update found on connect
        Dialog ota = otaDialog();
        assertEquals(View.GONE, ota.findViewById(R.id.ota_confirm).getVisibility());

        // The checks below require that the press neither starts the upgrade page nor sends any
        // image to the watch.
        ota.findViewById(R.id.dialog_upgrade_btn_update).performClick();
        Host.until(() -> ota.findViewById(R.id.ota_confirm).getVisibility() == View.VISIBLE, 5000);
        assertNull(started(main, WatchUpgradeActivity.class));
        assertTrue(Host.watch().dfuImages.isEmpty());
    }

    private static Dialog otaDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only when it is showing and displays "1.0.1(2)", the version and
            // build offerFirmware publishes. Any other entry in the list of shown dialogs,
            // including ones no longer showing, is skipped.
            if (dialog.isShowing() && Host.find(dialog.getWindow().getDecorView(), "1.0.1(2)") != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The server offers firmware 1.0.1 (build 2) for the QJS model. */
    private static void offerFirmware(boolean forced) throws IOException {
        byte[] zip = qjsFirmware();
        Map<String, Object> firmware = new HashMap<>();
        firmware.put("url", Host.server().putFile("ota.zip", zip));
        // The md5 sent with each file is computed from the same bytes the server serves, so the
        // checksums match what is downloaded.
        firmware.put("md5", Host.md5(zip));
        firmware.put("type", 1);
        firmware.put("name", "ota.zip");
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put("version", "1.0.1");
        upgrade.put("build", 2);
        upgrade.put("forceUpdate", forced);
        upgrade.put("upgradeContent", "Fixes");
        upgrade.put("firmwares", List.of(firmware));
        byte[] control = "control of a partial upgrade".getBytes();
        Map<String, Object> resource = new HashMap<>();                 // the QJS models' upgrades carry one
        resource.put("name", "diff_ctrl.bin");
        resource.put("url", Host.server().putFile("diff_ctrl.bin", control));
        resource.put("md5", Host.md5(control));
        upgrade.put("resource", resource);
        // Keyed by QJS_WATCH, the device type that startWith gives the watch in every test here.
        Host.server().putFirmwareUpgrade(QJS_WATCH, upgrade);
    }

    /** A firmware package of the QJS models: control file and images, zipped. */
    private static byte[] qjsFirmware() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip before toByteArray, so the archive's closing directory
        // is written and the bytes form a complete zip.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Three entries, each containing "image " followed by its own name.
            for (String name : new String[]{"ctrl_packet.bin", "hcpu_hp.bin", "lcpu_all.bin"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("image " + name).getBytes());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @After
    public void tearDown() {
        Host.closeActivities();
        // Activities are closed before the watch is unbound through the app, so no screen from
        // this test outlives it.
        unbind();
    }

    /** The intent of the given screen among those the activity started, else null. */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents that don't match are
        // discarded and a match is reported once. When nothing matches, the queue is drained and
        // null is returned.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
