/*
 * Runs the main dashboard end to end against the fake watch and server. HealthRecords seeds a day
 * of records on the watch and opens MainActivity, and the tests wait until synced values show in
 * the dashboard's views, the server's upload lists or the local database. The helpers send real
 * touch events: pull drags a SwipeRefreshLayout down and draws frames until its spinner animation
 * ends, and drag long-presses and moves a row in the card editor's list. card finds a dashboard
 * card by its binding class, and uploaded leaves out records that other tests already put on the
 * server.
 */
package com.prisavan.ufit.ui.page.main.activity;

import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainActivityBinding;
import com.prisavan.ufit.databinding.ViewMainActivityStressBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The dashboard, pull-to-sync, the upload, editing the cards, the step notification. */
@RunWith(AppRunner.class)
public class HealthDashboardTest {

    @Test
    public void dashboardShowsTheDaySyncedFromTheWatch() {
        Host.watch().deviceType = HealthRecords.BP_WATCH;
        HealthRecords.seedDay(Host.watch(), 0);
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        // The blood-pressure value is the cue that the synced day is on screen; only after it
        // appears are the other views read.
        Host.until(() -> texts(dashboard.getRoot()).contains("118/76"), 20000);

        List<String> texts = texts(dashboard.getRoot());
        assertEquals("1234", dashboard.stepValueText.getText().toString());          // steps ring
        assertTrue(texts.toString(), texts.contains("61"));         // kcal
        assertTrue(texts.toString(), texts.contains("0.86"));       // km
        assertTrue(texts.toString(), texts.contains("12"));         // active minutes
        assertTrue(texts.toString(), texts.contains("72"));         // heart-rate card
        assertTrue(texts.toString(), texts.contains("97%"));        // SpO2 card
        assertTrue(texts.toString(), texts.contains("35"));         // stress card
        assertTrue(texts.toString(), texts.contains("7"));          // sleep card: 7 h
        assertTrue(Host.watch().sports.isEmpty());                  // the watch handed its records over
        assertTrue(Host.watch().heartrates.isEmpty());
    }

    @Test
    public void pullToSyncFetchesNewRecordsFromTheWatch() {
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.run(2000);
        // Before any sync the step ring shows "--"; the second pull must replace it with 2500.
        assertEquals("--", dashboard.stepValueText.getText().toString());

        pull(dashboard.swiperefresh);
        // An English-language user who has not agreed to the T3 terms is sent to them first.
        Activity terms = Host.next(main);
        assertEquals(PoliticheActivity.class, terms.getClass());
        terms.findViewById(com.prisavan.module_interaction.R.id.yes_click).performClick();
        Host.run(300);
        // The record is added only after the terms are accepted, so the second pull is the one
        // that fetches it.
        Host.watch().sports.add(HealthRecords.sport(HealthRecords.firstHour(0, 5), 2500));
        pull(dashboard.swiperefresh);
        Host.until(() -> "2500".contentEquals(dashboard.stepValueText.getText()), 20000);
        assertTrue(Host.watch().sports.isEmpty());
    }

    @Test
    public void syncedRecordsAreUploadedToTheServer() {
        String[] kinds = {"sports", "sleeps", "heartrates", "heartrates/fatigues", "bloodpressures"};
        // Snapshots each kind's server records before this test, so uploaded can tell the new ones
        // apart by identity.
        Map<String, List<Map<String, Object>>> earlier = new java.util.HashMap<>();   // other tests' uploads
        for (String kind : kinds) {
            earlier.put(kind, Host.server().records(kind));
        }
        Host.watch().deviceType = HealthRecords.BP_WATCH;
        HealthRecords.seedDay(Host.watch(), 0);
        HealthRecords.openMain();
        for (String kind : kinds) {
            // Waits kind by kind; each wait ends as soon as one new record of that kind is
            // present.
            Host.until(() -> !uploaded(kind, earlier).isEmpty(), 20000);
        }
        Map<String, Object> sport = uploaded("sports", earlier).get(0);
        assertEquals(Host.watch().deviceId, sport.get("deviceId"));
        assertEquals(1234, ((Number) sport.get("step")).intValue());
        assertEquals(72, ((Number) uploaded("heartrates", earlier).get(0).get("bpm")).intValue());
        assertEquals(118, ((Number) uploaded("bloodpressures", earlier).get(0).get("systolic")).intValue());
        long userId = SecurityContextHolder.getUser().id;
        // Passes once no local sport row of this user and watch is still listed as not uploaded.
        Host.until(() -> Host.await(DatabaseManager.database().sportLocal().selectNotUploaded(userId, Host.watch().deviceId)).isEmpty(), 10000);
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")                         // a phone tall enough to show every row
    public void aCardDraggedBelowTheHiddenHeaderLeavesTheDashboard() {
        Host.watch().deviceType = HealthRecords.BP_WATCH;
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.run(1000);
        assertNotNull(card(dashboard, ViewMainActivityStressBinding.class));

        // The edit card is the last one of the dashboard.
        View edit = dashboard.activityComponentContainer2.getChildCount() < dashboard.activityComponentContainer1.getChildCount()
                ? dashboard.activityComponentContainer1.getChildAt(dashboard.activityComponentContainer1.getChildCount() - 1)
                : dashboard.activityComponentContainer2.getChildAt(dashboard.activityComponentContainer2.getChildCount() - 1);
        // The chosen child is the edit card. When the second column has fewer children, the first
        // column's last child is taken; otherwise, including equal counts such as 3 and 3, the
        // second column's last child is taken.
        edit.performClick();
        EditCardActivity editor = (EditCardActivity) Host.next(main);
        RecyclerView list = editor.findViewById(R.id.recycler_view);
        Host.run(300);
        // Rows: the shown header, heart rate, sleep, SpO2, blood pressure, stress, the hidden header, "none".
        View stress = HealthRecords.withText(list, editor.getString(R.string.app_main_activity_stress));
        View stressRow = list.findContainingItemView(stress);
        // Following the row order above, the child after the stress row is the hidden-cards
        // header; dropping 10 px below its bottom puts stress into the hidden section.
        View hiddenHeader = list.getChildAt(list.indexOfChild(stressRow) + 1);
        drag(list, stressRow, hiddenHeader.getBottom() + 10);
        List<String> rows = texts(list);
        // Checked by text order: after the drop, the stress title must come after "Hidden cards".
        assertTrue(rows.toString(), rows.indexOf(editor.getString(R.string.app_main_activity_stress)) > rows.indexOf("Hidden cards"));
        editor.finish();
        Host.run(500);
        assertEquals(null, card(dashboard, ViewMainActivityStressBinding.class));
    }

    @Test
    public void theStepNotificationShowsTodaysStepsSyncedByTheWatch() {
        // Signs in and binds directly, without launching MainActivity, so the notification must
        // come from the watch-triggered sync alone.
        com.cydetro.android.scaffold.helper.SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        Host.watch().sports.add(HealthRecords.sport(HealthRecords.firstHour(0, 15), 4321));
        Host.watch().raise(DeviceEvent.SyncActivity);              // the watch asks the phone to sync
        long userId = SecurityContextHolder.getUser().id;
        // Waits until the sport record is in the local database, searched over all time from 0 to
        // Long.MAX_VALUE, before the clock is moved on.
        Host.until(() -> !Host.await(DatabaseManager.database().sportLocal().select(userId, Host.watch().deviceId, 0, Long.MAX_VALUE)).isEmpty(), 20000);

        // Advances the main looper's clock by 61 seconds, so work delayed by up to a minute on it
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // a minute passes
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Host.until(() -> shadowOf(manager).getNotification(28256) != null, 5000);
        Notification notification = shadowOf(manager).getNotification(28256);
        assertNotNull(notification);
        String title = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertTrue(title, title.contains("4321"));
    }

    /** The records of the kind uploaded since the earlier ones. */
    private static List<Map<String, Object>> uploaded(String kind, Map<String, List<Map<String, Object>>> earlier) {
        List<Map<String, Object>> records = Host.server().records(kind);
        // Removes records by identity (==) rather than equals, so a new record with the same
        // content as an earlier one still counts as new; this matches only when records hands back
        // the same map objects as before.
        records.removeIf(record -> earlier.get(kind).stream().anyMatch(old -> old == record));
        return records;
    }

    static View card(FragmentMainActivityBinding dashboard, Class<?> type) {
        for (android.widget.LinearLayout column : new android.widget.LinearLayout[]{dashboard.activityComponentContainer1, dashboard.activityComponentContainer2}) {
            for (int i = 0; i < column.getChildCount(); i++) {
                // Children are checked first column first, by the type of binding attached to
                // each; null when no child has a binding of that type.
                if (type.isInstance(DataBindingUtil.getBinding(column.getChildAt(i)))) {
                    return column.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Long-press a row, drag it to the given height of the list, release. */
    static void drag(RecyclerView list, View row, int toY) {
        // All events share the down time t, which marks them as one gesture; the move times grow
        // as Host.run advances the clock.
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Host.run(800);                                              // held: the long press picks the row up
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // Ten equal steps. For example, from y 200 to toY 500 the finger passes 230, 260 and
            // so on up to 500, with 100 ms of work between steps for the list to scroll and swap
            // rows.
            float at = y + (toY - y) * i / steps;
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            Host.run(100);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        Host.run(500);
    }

    /** The user's pull: press near the top of the list, drag down well past the trigger distance, release. */
    static void pull(SwipeRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        // Moves 60 px per event, from y 10 down to 610, with event times 10 ms apart; the up lands
        // at 610 at t + 120.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        // The screen keeps drawing frames (each at its time), which runs the spinner's animation to its end.
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Each frame is stamped with the current uptime through the view's attach info, since the
        // drawn animation advances by drawing time; 20 frames, 50 ms apart, cover one second.
        Object attachInfo = ReflectionHelpers.getField(view, "mAttachInfo");
        for (int i = 0; i < 20; i++) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            view.draw(new Canvas(frame));
            Host.run(50);
        }
    }
}
