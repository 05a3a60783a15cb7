/*
 * Holds the option lists and the current value for each of the five goals edited by GoalsActivity.
 * The lists are built once, when the view model is created, by generateIntegerList. The current
 * values are ObservableFields that start from DeviceGoalPreferences; the activity later overwrites
 * them after a download or a pick. state carries a single finish request to the activity.
 */
package com.prisavan.module_interaction.ui.page.goals;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;

import java.util.ArrayList;
import java.util.List;

public class GoalsViewModel extends MyBaseViewModel {

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    /**
     * Steps: 1000 to 100000 in steps of 1000, which is 100 entries, the first being 1000.
     */
    public final List<Integer> stepsIntervalData = generateIntegerList(1000, 100000, 1000);
    public final List<Integer> activeTimeIntervalData = generateIntegerList(15, 300, 15);
    public final List<Integer> distanceIntervalData = generateIntegerList(1, 100, 1);
    public final List<Integer> calorieIntervalData = generateIntegerList(50, 5000, 50);
    public final List<Integer> sleepIntervalData = generateIntegerList(1, 12, 1);

    /**
     * These read the stored goals at construction, before the activity's download has run.
     */
    public final ObservableField<Integer> stepsInterval = new ObservableField<>(DeviceGoalPreferences.getStepGoal());
    public final ObservableField<Integer> activeTimeInterval = new ObservableField<>(DeviceGoalPreferences.getActiveTimeGoal());
    public final ObservableField<Integer> distanceInterval = new ObservableField<>(DeviceGoalPreferences.getDistanceGoal());
    public final ObservableField<Integer> calorieInterval = new ObservableField<>(DeviceGoalPreferences.getCalorieGoal());
    public final ObservableField<Integer> sleepInterval = new ObservableField<>(DeviceGoalPreferences.getSleepGoal());

    /**
     * Builds an inclusive, ascending list. The bounds may be given in either order. If the range
     * is not a whole number of steps, the last value stays below end: for example, 1, 10, 4 gives
     * 1, 5, 9. Example: 15, 300, 15 gives 15, 30 and so on up to 300, which is 20 values. step
     * must be positive; zero throws ArithmeticException in the capacity division.
     */
    private List<Integer> generateIntegerList(int fromValue, int toValue, int step) {
        int begin = Math.min(fromValue, toValue);
        int end = Math.max(fromValue, toValue);
        // This is only a starting capacity, one less than the count (285 / 15 = 19 for 20 values);
        // the ArrayList grows as needed.
        List<Integer> ret = new ArrayList<>((end - begin) / step);
        for (int index = begin; index <= end; index += step) {
            ret.add(index);
        }
        return ret;
    }

    public GoalsViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        // GoalsActivity observes state and calls finish when it sees this value.
        state.setValue(ViewModelState.finish);
    }

    public enum ViewModelState {
        finish,
    }
}
