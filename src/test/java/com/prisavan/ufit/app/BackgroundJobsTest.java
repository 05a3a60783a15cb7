package com.prisavan.ufit.app;

import static com.prisavan.ufit.app.PhoneHost.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * N7-N9, N12: the watch finds the phone, a time-zone change and a new connection resync the watch, and the watch's
 * sync request is served.
 */
@RunWith(AppRunner.class)
@Config(shadows = {PhoneHost.EndingTelecomManager.class, PhoneHost.Speaker.class})
public class BackgroundJobsTest {

    @Test
    public void findPhoneRingsUntilTheWatchStopsIt() {
        start();
        launchMain();

        Host.watch().findPhone();
        Host.until(() -> Speaker.playing.containsValue(R.raw.sound_find_phone), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Host.watch().stopFindPhone();
        Host.until(() -> Speaker.playing.isEmpty(), 5000);
        Host.run(300);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void foundOnThePhoneStopsTheRingAndTellsTheWatch() {
        start();
        launchMain();
        Host.watch().findPhone();
        Host.until(() -> Speaker.playing.containsValue(R.raw.sound_find_phone), 10000);

        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.device_ui_find_phone_dialog_ok));
        found.performClick();

        Host.until(() -> Host.watch().phoneFoundCount == 1, 5000);
        assertTrue(Speaker.playing.isEmpty());
    }

    @Test
    public void timeZoneChangeResyncsTheWatchClock() {
        start();
        Host.watch().time = null;

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));

        Host.until(() -> Host.watch().time != null, 5000);
    }

    @Test
    public void aForcedFirmwareFoundOnConnectIsOfferedOnTheScreen() {
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put("version", "1.0.1");
        upgrade.put("build", 2);
        upgrade.put("forceUpdate", true);
        upgrade.put("upgradeContent", "Fixes");
        byte[] image = "firmware image".getBytes(StandardCharsets.UTF_8);
        Map<String, Object> firmware = new HashMap<>();
        firmware.put("url", Host.server().putFile("fw.bin", image));
        firmware.put("md5", md5(image));
        upgrade.put("firmwares", List.of(firmware));
        Host.server().putFirmwareUpgrade("FORCED01", upgrade);
        startWith("FORCED01");
        launchMain();

        Host.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(
                d -> d.isShowing() && find(d.getWindow().getDecorView(), "1.0.1(2)") != null), 5000);
    }

    @Test
    public void theWatchAskingForASyncGetsItsActivityStored() {
        start();
        Sport sport = new Sport();
        sport.setTime(System.currentTimeMillis() - 3600_000L);
        sport.setStep(4321);
        Host.watch().sports.add(sport);

        Host.watch().raise(DeviceEvent.SyncActivity);

        Host.until(() -> Host.watch().sports.isEmpty(), 10000);
        Host.until(() -> !Host.server().records("sports").isEmpty(), 20000);
    }

    @After
    public void tearDown() {
        unbind();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view under root that shows the text, else null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
