/*
 * Exercises what the app does while the watch drives it. Find-phone rings and opens a dialog, and
 * the ring stops from the watch, by its own timeout or through the dialog's button; a time-zone
 * change resyncs the watch clock. Each test begins with PhoneHost.start and ends with tearDown's
 * unbind, so the next test begins unbound. The Speaker shadow's playing map shows which sounds are
 * playing.
 */
package com.prisavan.ufit.app;

import static com.prisavan.ufit.app.PhoneHost.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

/**
 * The watch finds the phone, a time-zone change and a new connection resync the watch, and the watch's
 * sync request is served (HealthDashboardTest; the forced firmware found on connect: UpgradeTest).
 */
@RunWith(AppRunner.class)
@Config(shadows = {PhoneHost.EndingTelecomManager.class, PhoneHost.Speaker.class})
public class BackgroundTest {

    @Test
    public void findPhoneRingsUntilTheWatchStopsIt() {
        start();
        Host.mainScreen();

        // The watch's find request makes the app play sound_find_phone and show a dialog.
        Host.watch().findPhone();
        Host.until(() -> Speaker.playing.containsValue(R.raw.sound_find_phone), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Host.watch().stopFindPhone();
        // Stopping from the watch empties Speaker.playing; 300 ms later the dialog must be closed
        // too.
        Host.until(() -> Speaker.playing.isEmpty(), 5000);
        Host.run(300);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void findPhoneRingsAgainAfterTheRingEndedByItself() {
        start();
        Host.mainScreen();
        Host.watch().findPhone();
        Host.until(() -> Speaker.playing.containsValue(R.raw.sound_find_phone), 10000);
        Host.until(() -> Speaker.playing.isEmpty(), 15000);      // nobody answered: the ring ends after 10 s

        // After a ring that ended by itself, a new request rings again.
        Host.watch().findPhone();
        Host.until(() -> Speaker.playing.containsValue(R.raw.sound_find_phone), 10000);
    }

    @Test
    public void foundOnThePhoneStopsTheRingAndTellsTheWatch() {
        start();
        Host.mainScreen();
        Host.watch().findPhone();
        Host.until(() -> Speaker.playing.containsValue(R.raw.sound_find_phone), 10000);

        // The dialog's button is found by its text.
        View found = Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.device_ui_find_phone_dialog_ok));
        found.performClick();

        // A count of exactly 1 shows the watch was told once.
        Host.until(() -> Host.watch().phoneFoundCount == 1, 5000);
        assertTrue(Speaker.playing.isEmpty());
    }

    @Test
    public void timeZoneChangeResyncsTheWatchClock() {
        start();
        Host.until(() -> Host.watch().time != null, 5000);         // binding's own clock sync
        // The time is cleared and checked still null after 500 ms, so the time seen later comes
        // from the broadcast.
        Host.watch().time = null;
        Host.run(500);
        assertNull(Host.watch().time);

        TimeZone before = TimeZone.getDefault();
        try {
            // The zone is changed before the broadcast and restored in finally, so later tests
            // keep the original default.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));

            Host.until(() -> Host.watch().time != null, 5000);
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @After
    public void tearDown() {
        // Unbinding after every test keeps the bound watch from leaking into the next one.
        unbind();
    }
}
