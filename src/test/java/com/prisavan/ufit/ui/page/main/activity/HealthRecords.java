/*
 * Builds SDK health-record objects at fixed times of a chosen day, puts a day of them on the test
 * watch, opens the main screen for a signed-in user with that watch bound, and reads what the
 * screens show. Times come from at and firstHour, which the record builders and seedDay use so
 * that every record lands on the intended day and, for today, never in the future. The view
 * walkers recurse depth-first through a view tree: texts and withText look only at visible views,
 * while find also looks at hidden ones.
 */
package com.prisavan.ufit.ui.page.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.sdk.bluetoothsdk.Watch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Health records for the stand-in watch (a day's steps, a night's sleep, heart rate, SpO2 and stress, blood
 * pressure), the way to the main screen of a signed-in user with the watch bound, and the texts a screen shows.
 */
public final class HealthRecords {

    /** The product code of a watch model with the blood-pressure feature. */
    public static final String BP_WATCH = "HR04";

    /**
     * No instances: every member is a static helper.
     */
    private HealthRecords() {
    }

    /** The given day (0 today, -1 yesterday...) at the given hour and minute. */
    public static long at(int dayOffset, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so an offset of -1 on 1 January
        // gives 31 December of the year before.
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed, so two calls with the same arguments give the same
        // instant, and records built from them compare equal by time.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Every other value is derived from the step count with integer arithmetic; 1234 steps give
     * calorie 61700 (61.7 kcal), distance 863 m and duration 12 min.
     */
    public static Sport sport(long time, long step) {
        Sport sport = new Sport();
        sport.setTime(time);
        sport.setStep(step);
        sport.setCalorie(step * 50);      // 1/1000 kcal
        sport.setDistance(step * 7 / 10); // m
        sport.setDuration(step / 100);    // min
        return sport;
    }

    /** A night from 23:00 the day before the given day to 06:00 of it: 2 h light, 3 h deep, 2 h light. */
    public static Sleep night(int dayOffset) {
        long start = at(dayOffset - 1, 23, 0);
        // One hour in milliseconds; the points below are offsets from 23:00, so Exit falls at
        // 06:00 of the given day.
        long hour = 3600_000L;
        List<SleepPoint> points = Arrays.asList(
                point(start, SleepPointState.Enter),
                point(start, SleepPointState.Light),
                point(start + 2 * hour, SleepPointState.Deep),
                point(start + 5 * hour, SleepPointState.Light),
                point(start + 7 * hour, SleepPointState.Exit));
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before
        // Sleep.addUp gets it; the first sleep addUp returns is the night.
        return Sleep.addUp(new ArrayList<>(points)).get(0);
    }

    private static SleepPoint point(long time, SleepPointState state) {
        SleepPoint point = new SleepPoint();
        point.setTime(time);
        point.setState(state);
        return point;
    }

    public static Heartrate heartRate(long time, int bpm) {
        Heartrate heartrate = new Heartrate();
        heartrate.setTime(time);
        heartrate.setBpm(bpm);
        return heartrate;
    }

    /**
     * Fatigue takes the same value as stress.
     */
    public static Hrv hrv(long time, int spo2, int stress) {
        Hrv hrv = new Hrv();
        hrv.setTime(time);
        hrv.setSpo2(spo2);
        hrv.setStress(stress);
        hrv.setFatigue(stress);
        return hrv;
    }

    public static BloodPressure bloodPressure(long time, int systolic, int diastolic) {
        BloodPressure pressure = new BloodPressure();
        pressure.setTime(time);
        pressure.setSystolic(systolic);
        pressure.setDiastolic(diastolic);
        return pressure;
    }

    /**
     * Minute m of the day's first hour; today, while that is still ahead, as far (m / 60) into the time since
     * midnight: a time of the day that has passed.
     */
    public static long firstHour(int dayOffset, int minute) {
        // Worked case for today at 00:20 with minute 30: at(...,30) is 00:30, still ahead, while
        // midnight + 20 min * 30 / 60 is 00:10, so min returns 00:10; for past days at(...) is
        // always the smaller value.
        long midnight = at(dayOffset, 0, 0);
        return Math.min(at(dayOffset, 0, minute), midnight + (System.currentTimeMillis() - midnight) * minute / 60);
    }

    /** The watch holds a day of records: 1234 steps, a 7 h night, 72 bpm, SpO2 97 %, stress 35, 118/76 mmHg. */
    public static void seedDay(Watch watch, int dayOffset) {
        // Each record type gets its own minute (10, 20, 30, 40) in the first hour, so their times
        // stay apart and in this order.
        watch.sports.add(sport(firstHour(dayOffset, 10), 1234));
        watch.sleeps.add(night(dayOffset));
        watch.heartrates.add(heartRate(firstHour(dayOffset, 20), 72));
        watch.hrvs.add(hrv(firstHour(dayOffset, 30), 97, 35));
        watch.bloodPressures.add(bloodPressure(firstHour(dayOffset, 40), 118, 76));
    }

    /** A signed-in user with the watch bound opens the app: splash, then the main screen on the activity tab. */
    public static MainActivity openMain() {
        // The stored flag, sign-in and binding are all in place before Host.mainScreen creates the
        // screen.
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        return Host.mainScreen();
    }

    public static MainActivityFragment dashboard(MainActivity main) {
        // Casts whatever fragment sits in the first body container; another fragment type there
        // throws ClassCastException, and an empty container gives null.
        return (MainActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so the list holds only texts that show something.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        // Children are visited in index order, which gives the layout order of the result.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first shown TextView under a view with exactly the given text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, styled text included, so only
        // an exact match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the given type under a view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The starting view itself is tested first; unlike texts and withText, visibility is not
        // checked here.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
