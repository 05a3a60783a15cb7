/*
 * Provides two wheels of data to the shared picker: the first wheel is always the given list, and
 * the second is rebuilt by secondListFor from the current first index each time the data holder is
 * filled. fillWheelIndexHolder turns saved values into indexes, fillWheelDataHolder loads the
 * lists and clamps the second index into range, and updateFirstIndex sends the second wheel back
 * to its first entry. The third wheel is hidden and always gets an empty list.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.android_picker.WheelDataHolder;
import com.prisavan.module_interaction.ui.widget.android_picker.WheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.WheelIndexHolder;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data of the voice-broadcast frequency picker. The first wheel lists the kinds (distance, time,
 * calorie); the second lists the intervals of the chosen kind. The given second list belongs to
 * the first kind; time offers 5, 10, 20, 30 and 60 min and calorie 50 to 500 kcal.
 */
public class WorkoutsGpsSettingLinkPicker implements WheelDataProvider {

    protected final List<Object> firstList;
    protected final List<Object> secondList;

    public WorkoutsGpsSettingLinkPicker(List<String> firstList, List<String> secondList) {
        // Copies, so later changes to the caller's lists are not seen here.
        this.firstList = new ArrayList<>(firstList);
        this.secondList = new ArrayList<>(secondList);
    }

    /**
     * The numbers from start to end (inclusive) in steps, each followed by the unit, e.g. 1, 3,
     * 1, "km" gives "1km", "2km", "3km".
     */
    public static List<String> generateIntegerList(int start, int end, int step, String unit) {
        List<String> list = new ArrayList<>();
        // Yields nothing when start is above end; 50, 500, 50 yields 10 entries ending at 500.
        for (int i = start; i <= end; i += step) {
            list.add(i + unit);
        }
        return list;
    }

    /**
     * The second-wheel items for a first-wheel item.
     */
    protected List<Object> secondListFor(int firstIndex) {
        if (firstIndex == 0) {
            return secondList;
        }
        Object kind = firstList.get(firstIndex);
        // Kinds are recognised by equality with the localized time string, so firstList must hold
        // that same text; any other kind past index 0 gets the calorie list.
        if (ResourceUtils.getString(R.string.device_ui_module_watch_face_time).equals(kind)) {
            return new ArrayList<>(Arrays.asList(5 + min(), 10 + min(), 20 + min(), 30 + min(), 60 + min()));
        }
        return new ArrayList<>(generateIntegerList(50, 500, 50, ResourceUtils.getString(R.string.app_main_workouts_kcal)));
    }

    private static String min() {
        return ResourceUtils.getString(R.string.base_unit_format_min);
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @Override
    public void fillWheelIndexHolder(WheelIndexHolder indexHolder, Object firstValue, Object secondValue, Object thirdValue) {
        // A value not in firstList gives -1 from indexOf and falls back to the first kind; the
        // second value is then looked up in that kind's list, again falling back to 0.
        indexHolder.firstIndex = Math.max(0, firstList.indexOf(firstValue));
        indexHolder.secondIndex = Math.max(0, secondListFor(indexHolder.firstIndex).indexOf(secondValue));
    }

    @Override
    public void fillWheelDataHolder(WheelDataHolder dataHolder, WheelIndexHolder indexHolder) {
        dataHolder.firstList = firstList;
        dataHolder.secondList = secondListFor(indexHolder.firstIndex);
        dataHolder.thirdList = new ArrayList<>();
        // Keeps the index in range after the list changes: index 7 against 5 entries becomes 4,
        // and an empty list gives 0.
        indexHolder.secondIndex = Math.min(indexHolder.secondIndex, Math.max(0, dataHolder.secondList.size() - 1));
    }

    @Override
    public boolean updateFirstIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int firstIndex) {
        indexHolder.firstIndex = firstIndex;
        // A new kind means new second items, so the second wheel restarts at its first entry; this
        // is the one update method that returns true.
        indexHolder.secondIndex = 0;
        return true;
    }

    @Override
    public boolean updateSecondIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int secondIndex) {
        indexHolder.secondIndex = secondIndex;
        return false;
    }

    @Override
    public boolean updateThirdIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int thirdIndex) {
        indexHolder.thirdIndex = thirdIndex;
        return false;
    }
}
