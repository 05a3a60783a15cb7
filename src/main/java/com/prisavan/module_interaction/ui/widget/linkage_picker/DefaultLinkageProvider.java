package com.prisavan.module_interaction.ui.widget.linkage_picker;

import com.prisavan.module_interaction.ui.widget.android_picker.WheelDataHolder;
import com.prisavan.module_interaction.ui.widget.android_picker.WheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.WheelIndexHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A single list, shown on the middle wheel.
 */
public class DefaultLinkageProvider<T> implements WheelDataProvider {

    private final List<Object> items;

    public DefaultLinkageProvider(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public boolean firstLevelVisible() {
        return false;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @Override
    public void fillWheelIndexHolder(WheelIndexHolder indexHolder, Object firstValue, Object secondValue, Object thirdValue) {
        if (secondValue != null) {
            indexHolder.secondIndex = items.indexOf(secondValue);
        }
    }

    @Override
    public void fillWheelDataHolder(WheelDataHolder dataHolder, WheelIndexHolder indexHolder) {
        dataHolder.secondList = items;
    }

    @Override
    public boolean updateFirstIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int firstIndex) {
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
