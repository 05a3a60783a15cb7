/*
 * Keeps the picker unaware of its data: MultiWheelPicker calls these methods with its own
 * dataHolder and indexHolder and only reads back what they leave there. fillWheelIndexHolder runs
 * only when defaults were set, just before fillWheelDataHolder. The update methods run after a
 * wheel settles on a new row.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

/**
 * Supplies the three wheels of a MultiWheelPicker, where a wheel's items may depend on the
 * selection of another.
 */
public interface WheelDataProvider {

    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    /**
     * Turns default values into wheel positions.
     */
    void fillWheelIndexHolder(WheelIndexHolder indexHolder, Object firstValue, Object secondValue, Object thirdValue);

    /**
     * Fills the wheel items for the current positions, and may correct positions that no longer
     * fit.
     */
    void fillWheelDataHolder(WheelDataHolder dataHolder, WheelIndexHolder indexHolder);

    /**
     * Each update records a wheel's new position and returns true when the other wheels' items
     * have to be shown again.
     */
    boolean updateFirstIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int firstIndex);

    boolean updateSecondIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int secondIndex);

    boolean updateThirdIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int thirdIndex);
}
