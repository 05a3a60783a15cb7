/*
 * Plain holder of the three item lists; the provider fills or replaces them, and showData passes
 * them to the wheels.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import java.util.ArrayList;
import java.util.List;

/**
 * The items each wheel of a MultiWheelPicker shows, filled by its WheelDataProvider.
 */
public class WheelDataHolder {
    public List<Object> firstList = new ArrayList<>();
    public List<Object> secondList = new ArrayList<>();
    public List<Object> thirdList = new ArrayList<>();
}
