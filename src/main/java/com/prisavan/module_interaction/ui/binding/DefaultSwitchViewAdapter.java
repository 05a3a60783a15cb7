/*
 * Inverse binding adapter that reads the switch's current Boolean back into the bound field,
 * completing two-way binding for the "switchSetting" attribute.
 */
package com.prisavan.module_interaction.ui.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;

import com.prisavan.module_interaction.ui.widget.DefaultSwitchView;

public class DefaultSwitchViewAdapter {
    @InverseBindingAdapter(attribute = "switchSetting")
    public static Boolean getValue(DefaultSwitchView defaultSwitchView){
        return defaultSwitchView.getValue();
    }

}
