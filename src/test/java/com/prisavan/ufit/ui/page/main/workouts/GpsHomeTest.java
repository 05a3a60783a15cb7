/*
 * Exercises the workouts tab for a watch with the map feature: the GPS home fragment, the type
 * page reached from its "+" button, the history list and a workout's detail page. Each test calls
 * WorkoutRuns.phoneLocation before WorkoutRuns.workoutsTab with MAP_WATCH. Workouts built by
 * watchWorkout are put into the watch's list for the app to sync. The tests then wait with
 * Host.until for that list to empty and for the expected text to appear. Screens are compared as
 * the " | "-joined text from WorkoutRuns.text. Views are located by type with the recursive all
 * and find helpers, which WorkoutListTest reuses.
 */
package com.prisavan.ufit.ui.page.main.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsActivity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;


@RunWith(AppRunner.class)
public class GpsHomeTest {

    /**
     * Runs after every test of this class, whether it passed or failed.
     */
    @After
    public void leave() {
        Host.endRun();
    }

    /** The GPS home shows the map, the weather widget, the user's sports and the month synced off the watch. */
    @Test
    public void gpsHomeShowsTheMapTheSportsAndTheWorkoutSyncedFromTheWatch() {
        WorkoutRuns.phoneLocation();
        // The count is read before the watch holds the new workout, so the later checks expect
        // exactly one more uploaded workout, however many were there before.
        int uploaded = Host.server().records("workouts").size();
        // 3_450 m and 1_260 s are expected on the home as 3.45 km and 21 minutes (1260 / 60),
        // beside the 240 kcal that watchWorkout's fixed 240_000 calories become.
        Host.watch().workouts.add(watchWorkout(WorkoutType.OutdoorRuning, 3_450, 1_260));

        MainActivity main = WorkoutRuns.workoutsTab(WorkoutRuns.MAP_WATCH);
        Fragment home = WorkoutRuns.workoutsFragment(main);
        assertTrue(home instanceof MainWorkoutsGpsFragment);
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.weather_widget) instanceof com.prisavan.module_interaction.ui.widget.WeatherFragment);
        Host.until(() -> Host.watch().workouts.isEmpty(), 10000);              // synced off the watch
        // The shown month totals and the upload count are waited on together, so none of the
        // asserts below can run between the screen update and the upload.
        Host.until(() -> WorkoutRuns.text(home.requireView()).contains("3.45 | 21 | 240 |")
                && Host.server().records("workouts").size() == uploaded + 1, 10000);

        // Each assert passes the whole shown text as its message, so a failure prints what the
        // screen held.
        String shown = WorkoutRuns.text(home.requireView());
        assertTrue(shown, shown.contains("Outdoor running | 3.45 | km"));      // the last workout
        assertTrue(shown, shown.contains("3.45 | 21 | 240 |"));                // the month: km, minutes, kcal
        assertTrue(shown, shown.contains("Outdoor running | Outdoor walking |")); // the user's sports
        assertEquals(uploaded + 1, Host.server().records("workouts").size());   // and uploaded
        assertTrue(find(home.requireView(), MapView.class) != null);            // the map
    }

    /** "+" on the sports row opens the type page; a sport added there leads the row on the home. */
    @Test
    public void addingASportOnTheTypePageShowsItFirstOnTheHome() {
        WorkoutRuns.phoneLocation();
        MainActivity main = WorkoutRuns.workoutsTab(WorkoutRuns.MAP_WATCH);
        Fragment home = WorkoutRuns.workoutsFragment(main);
        // The row is the first child of the view of the fragment in slected_workout_type, and its
        // last child is tapped as the "+" button.
        ViewGroup row = (ViewGroup) ((ViewGroup) home.getChildFragmentManager().findFragmentById(R.id.slected_workout_type).requireView()).getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();              // "+"
        Activity types = Host.next(main);
        assertEquals("WorkoutsGpsTypeActivity", types.getClass().getSimpleName());
        // all stops at a matching view without looking inside it, so the sport lists nested in the
        // groups aren't counted. Index 1 is the second top-level RecyclerView of the type page,
        // and adapter position 1 is the indoor group.
        RecyclerView groups = all(types.getWindow().getDecorView(), RecyclerView.class).get(1);
        ViewGroup indoor = (ViewGroup) groups.findViewHolderForAdapterPosition(1).itemView;
        indoor.getChildAt(0).performClick();                                     // open "Indoor sports"
        Host.run(500);
        // Once the group's header has been tapped open, its second child is taken as that group's
        // sport list, and the first laid-out child of that list is the sport that gets added.
        View sport = ((RecyclerView) indoor.getChildAt(1)).getChildAt(0);
        // name holds the whole " | "-joined text of the sport item, so the later startsWith
        // compares all of its texts, not only the first.
        String name = WorkoutRuns.text(sport);
        sport.performClick();                                                    // add its first sport
        Host.run(500);
        types.findViewById(com.prisavan.module_interaction.R.id.back).performClick();
        assertTrue(types.isFinishing());
        Host.run(1000);
        // The row is fetched again instead of reusing the earlier reference, so the check reads
        // what the home holds after the type page has closed.
        row = (ViewGroup) ((ViewGroup) home.getChildFragmentManager().findFragmentById(R.id.slected_workout_type).requireView()).getChildAt(0);
        assertTrue(WorkoutRuns.text(row), WorkoutRuns.text(row).startsWith(name)); // new sports come first
    }

    /** The history lists the month and its sync button brings in what the watch holds. */
    @Test
    public void historyListsTheMonthAndSyncsWhatTheWatchHolds() {
        WorkoutRuns.phoneLocation();
        MainActivity main = WorkoutRuns.workoutsTab(WorkoutRuns.MAP_WATCH);
        Host.run(1000);
        main.findViewById(R.id.statistics_container).performClick();
        WorkoutsListGpsActivity history = (WorkoutsListGpsActivity) Host.next(main);
        Host.run(500);
        // The workout goes on the watch only after the history page is open, so the tap on
        // ivUpdate is what is expected to bring it in.
        Host.watch().workouts.add(watchWorkout(WorkoutType.OutdoorCycling, 12_300, 2_400));
        history.getAc().getBinding().ivUpdate.performClick();                   // sync
        Host.until(() -> Host.watch().workouts.isEmpty(), 10000);
        Host.until(() -> WorkoutRuns.text(history.getWindow().getDecorView()).contains("Outdoor cycling"), 5000);
    }

    /** A workout tapped in the history opens its detail: type, distance, heart rate. */
    @Test
    public void aWorkoutTappedInTheHistoryShowsItsDetail() {
        WorkoutRuns.phoneLocation();
        // The detail checks below follow from this workout: 5_020 m appears as 5.02, and 131 is
        // watchWorkout's fixed bpm.
        Host.watch().workouts.add(watchWorkout(WorkoutType.OutdoorRuning, 5_020, 1_860));
        MainActivity main = WorkoutRuns.workoutsTab(WorkoutRuns.MAP_WATCH);
        Host.until(() -> Host.watch().workouts.isEmpty(), 10000);
        Host.run(500);
        main.findViewById(R.id.statistics_container).performClick();
        WorkoutsListGpsActivity history = (WorkoutsListGpsActivity) Host.next(main);
        Host.run(1000);
        // The first RecyclerView of the history page is taken as the list, and its first laid-out
        // child is the item that gets tapped.
        all(history.getWindow().getDecorView(), RecyclerView.class).get(0).getChildAt(0).performClick();
        Host.run(300);
        Activity detail = Host.next(history);
        assertEquals("WorkoutsDetailActivity", detail.getClass().getSimpleName());
        // The wait is on the heart-rate text, so the three asserts read a detail screen that
        // already shows its data.
        Host.until(() -> WorkoutRuns.text(detail.getWindow().getDecorView()).contains("131 | "), 5000);
        String shown = WorkoutRuns.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Outdoor running | "));
        assertTrue(shown, shown.contains("5.02"));
        assertTrue(shown, shown.contains("131 | "));                              // the average heart rate
    }

    /** A workout the watch recorded, ended a minute ago (within this week and month: it may be shorter then). */
    static Workout watchWorkout(WorkoutType type, long distance, long duration) {
        // duration is in seconds and is turned into milliseconds here: with 1_260 s, start is
        // 60_000 + 1_260_000 ms (22 minutes) back and end is one minute back, before
        // agoThisWeekAndMonth shortens anything.
        long start = Host.agoThisWeekAndMonth(60_000 + duration * 1000);
        // Math.max keeps end at or after start even when both are shortened to the same bound, so
        // the point times below never go backward.
        long end = Math.max(start, Host.agoThisWeekAndMonth(60_000));
        Workout workout = new Workout();
        workout.setType(type);
        workout.setStartTime(start);
        workout.setEndTime(end);
        workout.setDistance(distance);
        workout.setDuration(duration);
        // Calories, steps and bpm are the same for every workout built here; 240_000 is shown as
        // 240 kcal on the home.
        workout.setCalories(240_000);
        workout.setStep(3000);
        workout.setBpm(131);
        java.util.List<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint> points = new java.util.ArrayList<>();
        for (int i = 1; i <= 5; i++) {                                          // what the watch measured each fifth of the way
            com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint point = new com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint();
            // Point i sits at i fifths of the span, so the fifth point lands exactly on end;
            // integer division may round the earlier ones down.
            point.setTime(start + i * (end - start) / 5);
            // Distance, duration, calories and steps grow in fifths, so the fifth point equals the
            // workout's totals. For 3_450 m the distances are 690, 1380, 2070, 2760 and 3450, and
            // 48_000 * 5 and 600 * 5 match the 240_000 calories and 3000 steps set above.
            point.setDistance((int) (distance * i / 5));
            point.setDuration((int) (duration * i / 5));
            point.setCalories(48_000 * i);
            point.setStep(600 * i);
            // Odd points read 133 and even ones 129, giving 133, 129, 133, 129, 133: an average of
            // 131.4, next to the workout's own 131.
            point.setBpm(129 + i % 2 * 4);
            points.add(point);
        }
        workout.setWorkoutPointList(points);
        return workout;
    }

    /**
     * Collects matches depth-first in child order. A matching view is added without searching its
     * children, so matches nested inside another match are left out.
     */
    public static <T extends View> java.util.List<T> all(View view, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Depth-first, including the view itself; returns the first match in child order, or null when
     * nothing in the tree matches.
     */
    public static <T extends View> T find(View view, Class<T> type) {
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
