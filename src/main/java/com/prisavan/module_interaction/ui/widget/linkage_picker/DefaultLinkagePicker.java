/*
 * Extends MultiWheelPicker with two hooks. When the first wheel moves, it refills the inherited
 * dataHolder for the new first index and points the second index at the preset value for that
 * item. A cancel tap notifies onLinkageCancelListener before the inherited cancel handling runs.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;

/**
 * Linked picker: a choice on the first wheel decides the items of the second. Each first item can
 * carry the second value to jump to when it is chosen, and the cancel button reports itself.
 */
public class DefaultLinkagePicker extends MultiWheelPicker {

    public interface OnLinkageCancelListener {
        void onCancel();
    }

    /**
     * Indexed by first-wheel position; while null, no presets are applied.
     */
    private String[] secondDefaultValues;
    private OnLinkageCancelListener onLinkageCancelListener;

    public DefaultLinkagePicker(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * One second-wheel value per first-wheel item, in the same order.
     */
    public void setSecondDefaultValue(String... secondDefaultValues) {
        this.secondDefaultValues = secondDefaultValues;
    }

    public void setOnLinkageCancelListener(OnLinkageCancelListener onLinkageCancelListener) {
        this.onLinkageCancelListener = onLinkageCancelListener;
    }

    @Override
    protected void onFirstIndexChanged() {
        if (null != secondDefaultValues && indexHolder.firstIndex < secondDefaultValues.length) {
            // The second list is refilled first so the lookup below searches the new item's
            // values; a preset not found there gives -1, clamped to the first value. A first index
            // past the array's end leaves the second index untouched.
            provider.fillWheelDataHolder(dataHolder, indexHolder);
            indexHolder.secondIndex = Math.max(0, dataHolder.secondList.indexOf(secondDefaultValues[indexHolder.firstIndex]));
        }
    }

    @Override
    protected void onCancelClick() {
        if (null != onLinkageCancelListener) {
            onLinkageCancelListener.onCancel();
        }
        super.onCancelClick();
    }
}
