/*
 * Checks the workouts tab for a watch whose product code is left unchanged: the plain
 * MainWorkoutsFragment is shown, and a workout put on the watch is synced by the app bar's action2
 * button. That workout must then be the list's only item, open its detail page and be uploaded.
 * The workout is built with GpsHomeTest.watchWorkout, and views are found with GpsHomeTest.find.
 */
package com.prisavan.ufit.ui.page.main.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.databinding.FragmentMainWorkoutsBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class WorkoutListTest {

    @Test
    public void aWatchWorkoutSyncsIntoTheListAndOpensItsDetail() {
        MainActivity main = WorkoutRuns.workoutsTab(null);                     // a watch without the map feature
        Fragment tab = WorkoutRuns.workoutsFragment(main);
        assertTrue(tab instanceof MainWorkoutsFragment);
        Host.run(2000);
        // The workout goes on the watch only after the tab has run, so the action2 tap below is
        // what is expected to sync it.
        Host.watch().workouts.add(GpsHomeTest.watchWorkout(WorkoutType.OutdoorWalking, 2_150, 1_800));
        FragmentMainWorkoutsBinding screen = ((MainWorkoutsFragment) tab).getFc().getBinding();
        screen.appBar.binding.action2.performClick();                           // sync
        Host.until(() -> Host.watch().workouts.isEmpty(), 10000);
        RecyclerView list = GpsHomeTest.find(screen.getRoot(), RecyclerView.class);
        // findViewHolderForAdapterPosition gives null until the item is both in the adapter and
        // laid out, so this wait covers both before the count and text are read.
        Host.until(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);   // listed and laid out
        // Exactly one item and one uploaded record are expected, so the list and the server must
        // hold no earlier workouts.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        String shown = WorkoutRuns.text(item);
        assertTrue(shown, shown.contains("Outdoor walking"));
        item.performClick();
        Host.run(500);
        Activity detail = Host.next(main);
        assertEquals("WorkoutsDetailActivity", detail.getClass().getSimpleName());
        assertEquals(1, Host.server().records("workouts").size());            // uploaded too
    }
}
