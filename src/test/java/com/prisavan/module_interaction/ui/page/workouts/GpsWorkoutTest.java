/*
 * Runs phone-GPS outdoor workouts through the app with a simulated location provider and a
 * simulated watch. startRun taps GO, declines the permission hint, starts anyway and waits until
 * both the watch workout and PhoneWorkoutManager are started. runNorth then feeds location fixes,
 * heartRateFromWatch sends a watch update, and hold presses the stop button long enough to end the
 * run. PhoneWorkoutManager.INSTANCE is shared across the app, so leave ends any run through
 * Host.endRun after each test. startRun also sets the static main field that the first test later
 * uses to reach the history screen.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingMapBinding;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.device.PhoneWorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.workouts.WorkoutRuns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class GpsWorkoutTest {

    /** The user gave the app notification access, as the app asks (the keep-alive shows its notification only then). */
    @Before
    public void notificationAccess() {
        // Writes the app's notification listener component, in the flattened form this setting
        // holds, so access counts as granted before any test starts a run.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                com.prisavan.module_service.app.GlobalTaskManager.getNotificationListenerComponent().flattenToString());
    }

    @After
    public void leave() {
        // Ends any phone workout still running, so the shared PhoneWorkoutManager does not carry a
        // run into the next test.
        Host.endRun();
    }

    @Test
    public void phoneGpsWorkoutRunsFromGoToTheSavedDetailAndHistory() {
        LocationManager gps = WorkoutRuns.phoneLocation();
        WorkoutsDoingGpsActivity doing = startRun();
        runNorth(gps);
        FragmentWorkoutsDoingMapBinding screen = mapScreen(doing);
        // runNorth's 12 moving fixes of about 11 m each give roughly 130 m; the test accepts
        // anything from 100 m up.
        long distance = PhoneWorkoutManager.INSTANCE.getDistanceObservable().get();
        assertTrue("distance " + distance, distance >= 100);
        String shown = text(screen.getRoot());
        // text puts " | " after each shown text, so a match must end where a whole text ends; a
        // shown "1.35" does not match "1.3 | ".
        assertTrue(shown, shown.contains(WorkoutsDoingGpsViewModel.formatDistance(distance) + " | "));
        assertTrue(shown, shown.contains(WorkoutsDoingGpsViewModel.formatPace(PhoneWorkoutManager.INSTANCE.getPaceObservable().get()) + " | "));
        assertTrue(PhoneWorkoutManager.INSTANCE.getPaceObservable().get() > 0);
        // The watch's distance may differ from the phone's by up to 15 m.
        assertEquals(distance, Host.watch().workout.getDistance(), 15);     // the phone's GPS figures reach the watch

        heartRateFromWatch(128);
        // "128 | " appears only once the bpm from the watch is shown as a whole text on the map
        // screen.
        Host.until(() -> text(screen.getRoot()).contains("128 | "), 5000);

        // The pause and stop buttons are in the bottom sheet; expanding it makes bottomSheetData
        // visible before the taps below.
        BottomSheetBehavior.from(screen.bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);   // the user pulls the sheet up
        Host.run(1000);
        assertEquals(View.VISIBLE, screen.bottomSheetData.getVisibility());
        // One button both pauses and resumes. The first tap takes the phone to STOPPED and the
        // watch to SUSPENDED; the second takes them to STARTED and RESUMED.
        screen.layerDataFoot.pauseOrResumeBtn.performClick();
        Host.until(() -> PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STOPPED, 5000);
        assertEquals(WorkoutState.SUSPENDED, Host.watch().workout.getState());
        Host.run(1500);
        screen.layerDataFoot.pauseOrResumeBtn.performClick();
        Host.until(() -> PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STARTED, 5000);
        assertEquals(WorkoutState.RESUMED, Host.watch().workout.getState());
        // From runNorth's last latitude of 22.5412 to 22.5432 is 0.002 degrees, about 222 m north;
        // the assertion below requires this jump to stay out of the distance, within 15 m.
        for (int i = 0; i < 3; i++) {                                         // 220 m further on, gone while paused
            WorkoutRuns.satellites(gps);
            WorkoutRuns.fix(gps, 22.5432, 113.95);
            Host.run(300);
        }
        Host.run(1500);
        assertEquals(distance, PhoneWorkoutManager.INSTANCE.getDistanceObservable().get(), 15);   // not counted
        // The speed is read before stopping and later compared, within 0.1, with the detail page's
        // figure.
        double speed = PhoneWorkoutManager.INSTANCE.getSpeedObservable().get();

        hold(screen.layerDataFoot.stopBtn);                                   // press and hold to end
        Host.until(() -> Host.watch().workout == null, 5000);
        assertEquals(1, Host.watch().workouts.size());                        // the watch keeps the finished workout
        // A null state means the phone run has ended completely; only then does the detail screen
        // open.
        Host.until(() -> PhoneWorkoutManager.INSTANCE.getState() == null, 15000);
        Host.run(500);
        Activity detail = Host.next(doing);
        assertNotNull(detail);
        assertEquals("WorkoutsDetailActivity", detail.getClass().getSimpleName());
        Host.run(1500);
        String detailShown = text(detail.getWindow().getDecorView());
        assertTrue(detailShown, detailShown.contains("Outdoor running | "));
        // Only the first three characters must match, so a small difference in later digits
        // between the live distance and the saved one still passes.
        assertTrue(detailShown, detailShown.contains(WorkoutsDoingGpsViewModel.formatDistance(distance).substring(0, 3)));
        assertTrue(detailShown, detailShown.contains("128 | "));                // the watch's heart rate
        assertEquals(speed, Double.parseDouble(((WorkoutsDetailActivity) detail).getAc().getViewModel().speed.get()), 0.1);   // km/h

        // main is the screen that startRun recorded.
        main.findViewById(R.id.statistics_container).performClick();             // and it is in the history
        Activity history = Host.next(main);
        Host.until(() -> text(history.getWindow().getDecorView()).contains("Outdoor running | "), 5000);
    }

    /** From the GPS home: GO, past the permission hint, the countdown, until the phone workout runs. */
    /** The main screen the last run started from. */
    private static MainActivity main;

    /**
     * Starts from the workouts tab in MAP_WATCH mode. Each dialog is found as the latest one
     * shown, so the two clicks must come in this order.
     */
    static WorkoutsDoingGpsActivity startRun() {
        main = WorkoutRuns.workoutsTab(WorkoutRuns.MAP_WATCH);
        main.findViewById(R.id.go_btn).performClick();
        Host.run(300);
        WorkoutRuns.click(WorkoutRuns.latestDialog(), R.id.tv_no_todo);            // "not now" on the permission hint
        WorkoutRuns.click(WorkoutRuns.latestDialog(), R.id.yg_button_negative);    // start anyway
        Host.until(() -> Host.watch().workout != null, 5000);
        // The watch must already hold a STARTED outdoor-running workout before the phone's screen
        // is read.
        assertEquals(WorkoutState.STARTED, Host.watch().workout.getState());
        assertEquals(WorkoutType.OutdoorRuning, Host.watch().workout.getType());
        Host.run(300);
        WorkoutsDoingGpsActivity doing = (WorkoutsDoingGpsActivity) Host.next(main);
        // The phone manager reaches STARTED only after the countdown, so the wait allows up to 10
        // s.
        Host.until(() -> PhoneWorkoutManager.INSTANCE.getState() == PhoneWorkoutState.STARTED, 10000);   // after 3, 2, 1, GO
        return doing;
    }

    /** Standing at the start for a few fixes, then running north, ~11 m a fix (about 130 m). */
    static void runNorth(LocationManager gps) {
        // Example: i = 0 to 4 add nothing, so five fixes stay at 22.54; i = 5 to 16 add 0.0001
        // each, twelve steps up to 22.5412. At about 11.1 m per 0.0001 degrees of latitude, the
        // path comes to about 133 m.
        double latitude = 22.54;
        for (int i = 0; i < 17; i++) {
            latitude += i < 5 ? 0 : 0.0001;
            // Satellite status goes out before each fix, and 300 ms runs between fixes, so each
            // fix is handled on its own.
            WorkoutRuns.satellites(gps);
            WorkoutRuns.fix(gps, latitude, 113.95);
            Host.run(300);
        }
        // An extra second lets the last fix reach the distance before callers read it.
        Host.run(1000);
    }

    /** The watch measures the heart rate during the phone's workout. */
    static void heartRateFromWatch(int bpm) {
        // A DATAUPDATED update with the current time carries the bpm, and calories and steps are
        // filled in as well.
        WorkoutRealtimeData fromWatch = new WorkoutRealtimeData();
        fromWatch.setState(WorkoutState.DATAUPDATED);
        fromWatch.setTime(System.currentTimeMillis());
        fromWatch.setBpm(bpm);
        fromWatch.setCalories(21);
        fromWatch.setStep(180);
        Host.watch().workoutUpdate(fromWatch);
        Host.run(1000);
    }

    @Test
    public void lockScreenShowsTheRunningWorkoutWhenTheScreenGoesOff() {
        WorkoutRuns.phoneLocation();
        WorkoutsDoingGpsActivity doing = startRun();
        Host.run(1000);                                                          // the workout page started LocationService
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        Host.run(300);
        Activity lock = Host.next(doing);
        assertEquals("WorkoutsLockScreenActivity", lock.getClass().getSimpleName());
        Host.run(1000);
        String shown = WorkoutRuns.text(lock.getWindow().getDecorView());
        // Only the first five characters of the formatted duration are compared, because the
        // duration keeps running between this read and the lock screen's own text.
        assertTrue(shown, shown.contains(WorkoutsDoingGpsViewModel.formatDuration(PhoneWorkoutManager.INSTANCE.getDurationObservable().get()).substring(0, 5)));
        lock.findViewById(com.prisavan.module_interaction.R.id.tv_exit).performClick();
        // Exit starts the workout page again and finishes the lock screen; the started intent is
        // read from the lock screen's shadow.
        android.content.Intent back = org.robolectric.Shadows.shadowOf(lock).getNextStartedActivity();
        assertEquals(WorkoutsDoingGpsActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void keepAliveNotificationRunsWithThePhoneWorkoutAndEndsWithIt() {
        android.app.NotificationManager notifications = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        WorkoutRuns.phoneLocation();
        WorkoutsDoingGpsActivity doing = startRun();
        // The keep-alive notification must show as soon as the run starts, which depends on the
        // access granted in notificationAccess.
        assertTrue(keepAliveShown(notifications));
        FragmentWorkoutsDoingMapBinding screen = mapScreen(doing);
        BottomSheetBehavior.from(screen.bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        Host.run(1000);
        hold(screen.layerDataFoot.stopBtn);                                     // too short to save: end anyway
        // The negative button of the dialog that the short run brings up is the one that ends the
        // run here.
        WorkoutRuns.click(WorkoutRuns.latestDialog(), com.prisavan.module_interaction.R.id.yg_button_negative);
        Host.until(() -> PhoneWorkoutManager.INSTANCE.getState() == null, 10000);
        assertTrue(!keepAliveShown(notifications));
    }

    /**
     * Recognises a notification only by its id 0x0CAC; content and channel are not checked, and an
     * empty list gives false.
     */
    static boolean keepAliveShown(android.app.NotificationManager notifications) {
        for (android.service.notification.StatusBarNotification shown : notifications.getActiveNotifications()) {
            if (shown.getId() == 0x0CAC) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void settingsTurnVoiceAndTheHeartRateAlertOnAndTellTheWatch() {
        WorkoutRuns.phoneLocation();
        MainActivity main = WorkoutRuns.workoutsTab(WorkoutRuns.MAP_WATCH);
        main.findViewById(R.id.settings_btn).performClick();
        WorkoutsGpsSettingsActivity settings = (WorkoutsGpsSettingsActivity) Host.next(main);
        // The first CompoundButton in the window is taken to be the voice switch, so any switch
        // placed ahead of it in the layout would be toggled instead.
        android.widget.CompoundButton voice = com.prisavan.ufit.ui.page.main.workouts.GpsHomeTest.find(settings.getWindow().getDecorView(), android.widget.CompoundButton.class);
        voice.performClick();                                                    // voice announcements on
        Host.until(() -> com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache.getPlaySwitch(WorkoutType.OutdoorRuning), 5000);
        settings.getAc().getBinding().heartRateEarlyWarningSwitch.performClick(); // heart-rate alert on
        // Waits until both the cached switch and the watch's entry under 0x06 are set; the watch
        // may receive the setting after the cache changes.
        Host.until(() -> com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(WorkoutType.OutdoorRuning)
                && Host.watch().workoutSettings.get(0x06) != null, 5000);
        // The watch's entries under 0x01 and 0x06 are compared with the outdoor-running type's
        // value and with the cache's DEFAULT_HEART_RATE.
        assertEquals(Integer.valueOf(WorkoutType.OutdoorRuning.getValue()), Host.watch().workoutSettings.get(0x01));
        assertEquals(Integer.valueOf(com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache.DEFAULT_HEART_RATE), Host.watch().workoutSettings.get(0x06));
    }

    /** From a saved GPS workout's detail, share saves the card as an image; a played route is recorded up to the capture request. */
    @Test
    public void shareSavesTheImageAndRecordsThePlayedRoute() {
        LocationManager gps = WorkoutRuns.phoneLocation();
        // Grants image read access before the run, so saving the card is not held up by a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        WorkoutsDoingGpsActivity doing = startRun();
        runNorth(gps);
        heartRateFromWatch(131);
        FragmentWorkoutsDoingMapBinding screen = mapScreen(doing);
        BottomSheetBehavior.from(screen.bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        Host.run(500);
        hold(screen.layerDataFoot.stopBtn);
        Host.until(() -> PhoneWorkoutManager.INSTANCE.getState() == null, 15000);
        Host.run(300);
        WorkoutsDetailActivity detail = (WorkoutsDetailActivity) Host.next(doing);
        Host.run(1000);
        detail.getAc().getBinding().appBar.binding.action1.performClick();       // share
        com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity share =
                (com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity) Host.next(detail);
        Host.until(() -> share.getAc().getViewModel().mapController != null, 15000);   // the route map is ready
        android.content.ContentResolver resolver = share.getContentResolver();

        share.getAc().getBinding().appBar.binding.action1.performClick();        // save
        Host.until(() -> !shadowOf(resolver).getInsertStatements().isEmpty(), 5000);
        // The first insert on the resolver must target external images.
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(resolver).getInsertStatements().get(0).getUri());
        assertTrue(text(WorkoutRuns.latestDialog().getWindow().getDecorView()), text(WorkoutRuns.latestDialog().getWindow().getDecorView())
                .contains(share.getString(com.prisavan.module_interaction.R.string.app_main_workouts_gps_save_data_success)));

        share.getAc().getBinding().ivPlay.performClick();                        // play the route
        // The route must be playing, with both video and playSate true, before the save tap below.
        Host.until(() -> share.getAc().getViewModel().video.get() && share.getAc().getViewModel().playSate, 10000);
        Host.run(1000);
        share.getAc().getBinding().appBar.binding.action1.performClick();        // save it as a video
        Host.run(500);
        // The test stops at the consent request; nothing past it is checked here.
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(share).getNextStartedActivityForResult();
        assertNotNull(capture);                                                  // the system's screen-capture consent
        assertTrue(capture.intent.toString(), capture.intent.getComponent().getClassName().contains("MediaProjectionPermissionActivity"));
    }

    static void hold(View view) {
        // The down and up events share one downTime, so they form a single gesture; the 2500 ms
        // run between them makes it a long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Host.run(2500);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Host.run(200);
    }

    private static FragmentWorkoutsDoingMapBinding mapScreen(WorkoutsDoingGpsActivity doing) {
        // The fragment in fragment_container is cast to the map fragment; any other fragment there
        // throws ClassCastException.
        WorkoutsDoingMapGpsFragment fragment = (WorkoutsDoingMapGpsFragment) doing.getSupportFragmentManager().findFragmentById(com.prisavan.module_interaction.R.id.fragment_container);
        return fragment.getFc().getBinding();
    }

    /**
     * Walks the tree depth-first, parent before children, and checks only each TextView's own
     * visibility. Example: visible texts "5:00" and "128" give "5:00 | 128 | ".
     */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(text(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
