/*
 * Runs the health dashboard's detail pages end to end against a simulated watch and a test server,
 * under the app's Robolectric runner. Each test seeds records on `Host.watch()` or uploads them to
 * the server, opens the main screen, taps a dashboard entry and reads the texts of the chart page
 * on screen. `entry` maps each `ActivityDetailMode` to the view the user taps. `chart` picks the
 * visible page out of the detail's pager, and `chooseDay` steers the app bar's date picker.
 * `Host.until` polls for up to the given number of milliseconds, so asynchronous sync and
 * rendering finish before anything is asserted.
 */
package com.prisavan.module_interaction.ui.page.activity;

import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.find;
import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.texts;
import static com.prisavan.ufit.ui.page.main.activity.HealthRecords.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartView;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.StressExplainActivity;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.SportRemote;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.databinding.FragmentMainActivityBinding;
import com.prisavan.ufit.databinding.ViewHomeBpBinding;
import com.prisavan.ufit.databinding.ViewMainActivityHeartRateBinding;
import com.prisavan.ufit.databinding.ViewMainActivitySleepBinding;
import com.prisavan.ufit.databinding.ViewMainActivitySpo2Binding;
import com.prisavan.ufit.databinding.ViewMainActivityStressBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.activity.HealthRecords;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/** Detail charts by day, week and month, with missing ranges from the server; the heart-rate detail; the explanations (with the workout heart-rate one). */
@RunWith(AppRunner.class)
public class HealthDetailTest {

    @Test
    public void everyDetailChartShowsTheSyncedDayByDayWeekAndMonth() {
        // The device type is set before the watch is seeded and the main screen opens, so the
        // dashboard is built for that model; the wait below then looks for the blood-pressure
        // reading on it.
        Host.watch().deviceType = HealthRecords.BP_WATCH;
        HealthRecords.seedDay(Host.watch(), 0);
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        // Waiting for the pressure text means the seeded records have reached the dashboard before
        // any detail page is opened.
        Host.until(() -> texts(dashboard.getRoot()).contains("118/76"), 20000);

        // The value each chart shows for the day's records (calories in kcal, distance in km, active time in min).
        String[] shown = {"1234", "61", "97", "7", "0.86", "72", "35", "12", "118/76"};
        // `shown` is indexed by `mode.ordinal()`, so its order must match the declaration order of
        // `ActivityDetailMode`; adding or reordering a mode shifts every expected value after it.
        for (ActivityDetailMode mode : ActivityDetailMode.values()) {
            entry(dashboard, mode).performClick();
            // `Host.next(main)` hands back the activity the tap started from the main screen; the
            // cast fails if the entry opened anything else.
            ActivityDetailActivity detail = (ActivityDetailActivity) Host.next(main);
            TabLayout tabs = detail.findViewById(R.id.tab_layout);
            for (int tab = 0; tab < 3; tab++) {                    // day, week, month
                tabs.getTabAt(tab).select();
                // Lets the pager settle on the newly selected range before its chart is searched.
                Host.run(300);
                String expected = shown[mode.ordinal()];
                // `chart` only returns the page laid out at left 0, so a value sitting on an
                // off-screen neighbour page cannot satisfy this wait.
                Host.until(() -> texts(chart(detail)).contains(expected), 20000);
            }
            // Closing the detail returns to the dashboard before the next mode's entry is tapped.
            detail.finish();
        }
    }

    @Test
    public void aDayTheServerHoldsIsDownloadedForTheChosenDayWeekAndMonth() {
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        // Gives the main screen's startup work time to run before the server is written to.
        Host.run(1000);
        // Another phone uploaded a day 40 days back: the records are on the server, not in this phone.
        long time = HealthRecords.at(-40, 15, 10);
        DeviceSport sport = new DeviceSport();
        sport.deviceId = Host.watch().deviceId;
        sport.time = time;
        sport.step = 4321L;
        sport.calorie = 200_000L;
        sport.staticCalorie = 0L;
        sport.distance = 3000L;
        sport.duration = 40L;
        // `Host.await` blocks until the upload call completes, so the server holds the record
        // before the local check below.
        Host.await(RetrofitClient.retrofit().create(SportRemote.class).post(SportRemote.postRequestBody(Collections.singletonList(sport))));
        long userId = SecurityContextHolder.getUser().id;
        // This precondition confirms the local database has nothing within one millisecond of the
        // record's time. The 4321 steps can then only reach the chart by being downloaded.
        assertTrue(Host.await(DatabaseManager.database().sportLocal().select(userId, sport.deviceId, time - 1, time + 1)).isEmpty());

        entry(dashboard, ActivityDetailMode.STEP).performClick();
        ActivityDetailActivity detail = (ActivityDetailActivity) Host.next(main);
        Host.run(300);
        // Moves the day view to the uploaded day, which makes the app request that range from the
        // server.
        chooseDay(detail, new Date(time));
        Host.until(() -> texts(chart(detail)).contains("4321"), 10000);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Tabs 1 and 2 are the week and month ranges; each must include the downloaded day's
        // steps.
        for (int tab = 1; tab < 3; tab++) {                        // the week and the month of that day
            tabs.getTabAt(tab).select();
            Host.until(() -> texts(chart(detail)).contains("4321"), 10000);
        }
        // After the day, week and month have all been shown, exactly one local row exists, so the
        // downloaded record is stored once rather than once per range viewed.
        assertEquals(1, Host.await(DatabaseManager.database().sportLocal().select(userId, sport.deviceId, time - 1, time + 1)).size());
    }

    @Test
    public void heartRateDetailAndTheExplanationPagesOpenFromTheCharts() {
        HealthRecords.seedDay(Host.watch(), 0);
        // The walk makes the workouts tab list exactly one entry, which the wait further down
        // depends on.
        Host.watch().workouts.add(walk());
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.until(() -> texts(dashboard.getRoot()).contains("97%"), 20000);

        // The arrow on the day's heart-rate chart opens the detail of that day.
        entry(dashboard, ActivityDetailMode.HEART_RATE).performClick();
        ActivityDetailActivity detail = (ActivityDetailActivity) Host.next(main);
        Host.until(() -> texts(chart(detail)).contains("72"), 5000);
        // The `MaterialIconView` inside the heart-rate chart is the arrow that opens the day's
        // heart-rate detail.
        find(chart(detail), MaterialIconView.class).performClick();
        Host.run(300);
        Activity heartRate = Host.next(detail);
        assertEquals(HeartRateDetailActivity.class, heartRate.getClass());
        // The detail page must show the same 72 bpm reading as the chart it came from.
        Host.until(() -> texts(heartRate.getWindow().getDecorView()).contains("72"), 5000);
        detail.finish();

        // The help action of the sleep, stress and SpO2 charts opens their explanation.
        Object[][] pages = {{ActivityDetailMode.SLEEP, SleepProblemsActivity.class},
                {ActivityDetailMode.STRESS, StressExplainActivity.class}, {ActivityDetailMode.SPO2, SpO2ExplainActivity.class}};
        for (Object[] page : pages) {
            entry(dashboard, (ActivityDetailMode) page[0]).performClick();
            ActivityDetailActivity chartPage = (ActivityDetailActivity) Host.next(main);
            // Only the sleep page is checked for its summary rows; a label that failed to resolve
            // would appear as the text "null".
            if (page[0] == ActivityDetailMode.SLEEP) {
                // The summary rows under the sleep chart carry their labels: the night is in its range.
                String deep = chartPage.getString(R.string.device_ui_module_summary_sleep_item_deep);
                Host.until(() -> texts(chartPage.getWindow().getDecorView()).contains(deep), 5000);
                java.util.List<String> rows = texts(chartPage.getWindow().getDecorView());
                assertFalse(rows.toString(), rows.contains("null"));
                assertTrue(rows.toString(), rows.contains(chartPage.getString(R.string.device_ui_module_summary_sleep_item_deep)));
                assertTrue(rows.toString(), rows.contains(chartPage.getString(R.string.device_ui_module_summary_sleep_normal)));
            }
            // `action2` of the app bar is the help action on each of the three chart pages.
            find(chartPage.getWindow().getDecorView(), AppBarView.class).binding.action2.performClick();
            Host.run(300);
            Activity explanation = Host.next(chartPage);
            assertEquals(page[1], explanation.getClass());
            View root = explanation.getWindow().getDecorView();
            // More than one text on the page shows the explanation carries content beyond its
            // title.
            assertTrue(page[1].toString(), texts(root).size() > 1);
            chartPage.finish();
            if (explanation instanceof SleepProblemsActivity) {
                // A question opens its answer when tapped.
                String answer = explanation.getString(R.string.device_ui_module_summary_sleep_problems_answer1);
                // The answer is hidden until its question is tapped, then it appears in the page's
                // texts.
                assertFalse(texts(root).contains(answer));
                withText(root, explanation.getString(R.string.device_ui_module_summary_sleep_problems_question1)).performClick();
                Host.run(300);
                assertTrue(texts(root).contains(answer));
            }
        }

        // The heart-rate explanation opens from the heart-rate part of a workout's detail.
        ((ViewGroup) main.findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar)).getChildAt(1).performClick();
        Host.run(1000);
        androidx.recyclerview.widget.RecyclerView workouts = find(main.findViewById(com.prisavan.ufit.R.id.body_fragment_container1),
                androidx.recyclerview.widget.RecyclerView.class);
        // One row is expected: the walk added to the watch at the start of this test.
        Host.until(() -> workouts.getChildCount() == 1, 5000);
        workouts.getChildAt(0).performClick();
        Host.run(500);
        WorkoutsDetailActivity workout = (WorkoutsDetailActivity) Host.next(main);
        // This view in the workout detail's heart-rate part opens the heart-rate explanation.
        workout.getAc().getBinding().actForgetTvVis.performClick();
        Activity heartRateDesc = Host.next(workout);
        assertEquals(HeartRateDescActivity.class, heartRateDesc.getClass());
        assertTrue(texts(heartRateDesc.getWindow().getDecorView()).contains(heartRateDesc.getString(R.string.device_ui_module_heart_rate_desc_text)));
    }

    @Test
    public void theStressExplanationShowsTheStressItIsOpenedWith() {
        Host.signIn();
        // `newBundle(35)` passes the stress value in the intent extras; the page must show it as
        // its own text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StressExplainActivity.class).putExtras(StressExplainActivity.newBundle(35));
        StressExplainActivity page = Host.launch(StressExplainActivity.class, intent);
        assertTrue(texts(page.getWindow().getDecorView()).toString(), texts(page.getWindow().getDecorView()).contains("35"));
    }

    @Test
    public void theCaloriesOfAnHourAddUpBeforeTheyAreShownInKcal() {
        HealthRecords.seedDay(Host.watch(), 0);
        // A second record in the same hour: 61.7 kcal and 1.5 kcal make 63 kcal.
        Host.watch().sports.add(HealthRecords.sport(HealthRecords.firstHour(0, 20), 30));
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.until(() -> texts(dashboard.getRoot()).contains("97%"), 20000);

        entry(dashboard, ActivityDetailMode.CALORIE).performClick();
        ActivityDetailActivity detail = (ActivityDetailActivity) Host.next(main);
        Host.until(() -> !texts(chart(detail)).contains("--"), 5000);
        // The two records make 61.7 + 1.5 = 63.2, shown as 63. Rounding each record alone would
        // give 62 + 2 = 64, and truncating each would give 61 + 1 = 62.
        assertTrue(texts(chart(detail)).toString(), texts(chart(detail)).contains("63"));
    }

    @Test
    public void theHeartRateSummaryLeavesOutTheReadingsOfZero() {
        HealthRecords.seedDay(Host.watch(), 0);
        // The watch off the wrist reads 0 bpm; the day's readings are 72 and 80.
        Host.watch().heartrates.add(HealthRecords.heartRate(HealthRecords.firstHour(0, 10), 0));
        Host.watch().heartrates.add(HealthRecords.heartRate(HealthRecords.firstHour(0, 30), 80));
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.until(() -> texts(dashboard.getRoot()).contains("97%"), 20000);

        entry(dashboard, ActivityDetailMode.HEART_RATE).performClick();
        ActivityDetailActivity detail = (ActivityDetailActivity) Host.next(main);
        View root = detail.getWindow().getDecorView();
        // The wait accepts either range so that a wrong "0-80" ends the wait at once, and the
        // assertion below then fails with the page's texts in its message.
        Host.until(() -> texts(root).contains("72-80") || texts(root).contains("0-80"), 5000);
        assertTrue(texts(root).toString(), texts(root).contains("72-80"));
        // 76 is the mean of 72 and 80 with the zero left out; counting it would give (0 + 72 + 80)
        // / 3, about 51.
        assertTrue(texts(root).toString(), texts(root).contains("76"));
    }

    /** A half-hour walk the watch recorded an hour ago (within this week: it may be shorter then). */
    private static Workout walk() {
        long start = Host.agoThisWeekAndMonth(5_400_000);
        Workout workout = new Workout();
        workout.setType(WorkoutType.OutdoorWalking);
        workout.setStartTime(start);
        // `Math.max` keeps the end time from falling before the start time.
        workout.setEndTime(Math.max(start, Host.agoThisWeekAndMonth(3_600_000)));
        workout.setDuration(1_800);
        workout.setDistance(2_000);
        workout.setStep(2_500);
        workout.setBpm(110);
        return workout;
    }

    /** The user taps the calendar in the app bar, goes back to the month of the date, taps its day and confirms. */
    static void chooseDay(ActivityDetailActivity detail, Date date) {
        find(detail.getWindow().getDecorView(), AppBarView.class).binding.action1.performClick();
        Host.run(300);
        // The picker opened by `action1` is the newest dialog, so it is fetched as the latest one
        // shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        Calendar shown = Calendar.getInstance();
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(date);
        // Months are compared as year * 12 + month, so a January target from a March start takes
        // two "<" taps, and December of the year before is still one step back from January. The
        // loop only goes backwards, so a later month would leave the picker on the current one.
        while (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH) > wanted.get(Calendar.YEAR) * 12 + wanted.get(Calendar.MONTH)) {
            withText(root, "<").performClick();
            shown.add(Calendar.MONTH, -1);
        }
        // The day is chosen by its number's text in the month now shown, then confirmed with the
        // dialog's yes button.
        withText(root, String.valueOf(wanted.get(Calendar.DAY_OF_MONTH))).performClick();
        withText(root, detail.getString(R.string.device_ui_unbound_dialog_yes)).performClick();
        Host.run(500);
    }

    /** What the user taps on the dashboard to open a metric: a ring's tile or a card. */
    static View entry(FragmentMainActivityBinding dashboard, ActivityDetailMode mode) {
        // The four ring metrics are fixed views of the dashboard binding. Every other mode is a
        // card found by the type of its data binding.
        switch (mode) {
            case STEP:
                return dashboard.stepContainer;
            case CALORIE:
                return dashboard.calorieContainer;
            case DISTANCE:
                return dashboard.distanceContainer;
            case ACTIVE_TIME:
                return dashboard.durationContainer;
            default:
                // Blood pressure is the fallback, so any mode not named here is searched for as
                // the blood-pressure card.
                Class<?> type = mode == ActivityDetailMode.HEART_RATE ? ViewMainActivityHeartRateBinding.class
                        : mode == ActivityDetailMode.SLEEP ? ViewMainActivitySleepBinding.class
                        : mode == ActivityDetailMode.SPO2 ? ViewMainActivitySpo2Binding.class
                        : mode == ActivityDetailMode.STRESS ? ViewMainActivityStressBinding.class
                        : ViewHomeBpBinding.class;
                // Cards can sit in either column, so both are scanned in order and the first card
                // of the wanted binding type is returned.
                for (LinearLayout column : new LinearLayout[]{dashboard.activityComponentContainer1, dashboard.activityComponentContainer2}) {
                    for (int i = 0; i < column.getChildCount(); i++) {
                        ViewDataBinding card = DataBindingUtil.getBinding(column.getChildAt(i));
                        if (type.isInstance(card)) {
                            return column.getChildAt(i);
                        }
                    }
                }
                // A mode whose card is not on the dashboard fails the test here rather than
                // returning null.
                throw new AssertionError("no card for " + mode);
        }
    }

    /** The chart of the page on screen. */
    static View chart(ActivityDetailActivity detail) {
        // The pager lives in the body fragment of the detail page's `fragment_container`.
        ActivityDetailBodyFragment body = (ActivityDetailBodyFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager2 pager = body.getView().findViewById(R.id.view_pager);
        // `ViewPager2`'s first child is its internal `RecyclerView`, whose children are the pages
        // currently laid out.
        ViewGroup recycler = (ViewGroup) pager.getChildAt(0);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View page = recycler.getChildAt(i);
            // Neighbouring pages can be laid out beside the visible one, so only the `ChartView`
            // starting at left 0 counts as the chart on screen.
            if (page.getLeft() == 0 && page instanceof ChartView) {
                return page;
            }
        }
        throw new AssertionError("no chart page on screen");
    }
}
