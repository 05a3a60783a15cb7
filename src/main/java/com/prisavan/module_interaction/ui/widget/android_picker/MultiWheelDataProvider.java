/*
 * Serves one, two or three fixed wheels from lists copied at construction, and the one-list form
 * fills only the middle wheel. A level is visible when its list is non-empty, and
 * fillWheelIndexHolder maps chosen values to positions. The lists never depend on a selection, so
 * each index update only stores the index and returns false.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import java.util.ArrayList;
import java.util.List;

public class MultiWheelDataProvider implements WheelDataProvider {
    /**
     * A level left empty by the constructor used stays empty, which hides the first or third
     * wheel.
     */
    private final List<Object> firstLevelItems = new ArrayList<>(0);
    private final List<Object> secondLevelItems = new ArrayList<>(0);
    private final List<Object> thirdLevelItems = new ArrayList<>(0);

    public MultiWheelDataProvider(List<?> secondLevelItems) {
        // Elements are copied in, so later changes to the caller's list are not seen here.
        this.secondLevelItems.addAll(secondLevelItems);
    }

    public MultiWheelDataProvider(List<?> firstLevelItems, List<?> secondLevelItems) {
        this.firstLevelItems.addAll(firstLevelItems);
        this.secondLevelItems.addAll(secondLevelItems);
    }

    public MultiWheelDataProvider(List<?> firstLevelItems, List<?> secondLevelItems, List<?> thirdLevelItems) {
        this.firstLevelItems.addAll(firstLevelItems);
        this.secondLevelItems.addAll(secondLevelItems);
        this.thirdLevelItems.addAll(thirdLevelItems);
    }

    @Override
    public boolean firstLevelVisible() {
        return !firstLevelItems.isEmpty();
    }

    @Override
    public boolean thirdLevelVisible() {
        return !thirdLevelItems.isEmpty();
    }

    @Override
    public void fillWheelIndexHolder(WheelIndexHolder indexHolder, Object firstValue, Object secondValue, Object thirdValue) {
        // A null value leaves that index as it was. A value missing from its list yields -1 from
        // indexOf, which matches by equals.
        if (firstValue != null) {
            indexHolder.firstIndex = this.firstLevelItems.indexOf(firstValue);
        }
        if (secondValue != null) {
            indexHolder.secondIndex = this.secondLevelItems.indexOf(secondValue);
        }
        if (thirdValue != null) {
            indexHolder.thirdIndex = this.thirdLevelItems.indexOf(thirdValue);
        }
    }

    @Override
    public void fillWheelDataHolder(WheelDataHolder dataHolder, WheelIndexHolder indexHolder) {
        // The provider's own lists are handed out rather than copies, so changes made through the
        // holder alter this provider.
        dataHolder.firstList = firstLevelItems;
        dataHolder.secondList = secondLevelItems;
        dataHolder.thirdList = thirdLevelItems;
    }

    @Override
    public boolean updateFirstIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int firstIndex) {
        // A choice in one wheel never changes another wheel's items, so nothing is rebuilt.
        indexHolder.firstIndex = firstIndex;
        return false;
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
