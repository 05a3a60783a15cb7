/*
 * Passes the given items straight to the MultiWheelDataProvider constructor and adds no behaviour
 * of its own.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;

import java.util.List;

/**
 * A single list, shown on the middle wheel.
 */
public class DefaultLinkageProvider<T> extends MultiWheelDataProvider {

    public DefaultLinkageProvider(List<T> items) {
        super(items);
    }
}
