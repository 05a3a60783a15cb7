/*
 * Plain holder of the three wheel positions, shared by the picker and its provider.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

/**
 * The selected position of each wheel of a MultiWheelPicker.
 */
public class WheelIndexHolder {
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
}
