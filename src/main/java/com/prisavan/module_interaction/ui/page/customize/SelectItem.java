/*
 * Holds one selectable icon as observable fields for data binding: an int id, a checked flag that
 * starts false, and two drawables.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class SelectItem {

    public final ObservableInt id = new ObservableInt();
    public final ObservableBoolean isChecked = new ObservableBoolean(false);
    public final ObservableField<Drawable> iconUrl = new ObservableField<>();
    public final ObservableField<Drawable> iconBg = new ObservableField<>();

    /**
     * url goes into iconUrl and drawable into iconBg; isChecked stays false until a click or a
     * reset changes it.
     */
    public SelectItem(int id, Drawable url, Drawable drawable) {
        this.id.set(id);
        this.iconBg.set(drawable);
        this.iconUrl.set(url);
    }
}
