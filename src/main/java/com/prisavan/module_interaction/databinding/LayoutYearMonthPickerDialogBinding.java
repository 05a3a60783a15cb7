/*
 * Declares the binding type for the year and month picker dialog. It exposes the selection text
 * view and holds a YearMonthPicker view model as the layout's one bindable variable. A subclass
 * must implement setVm to store the model and trigger a rebind, and getVm returns whatever that
 * setter last stored. The static inflate and bind overloads all resolve to the same layout
 * resource.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.YearMonthPicker;

public abstract class LayoutYearMonthPickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView selectDataClick;
    /**
     * Bindable so the library can notify listeners when setVm replaces it; it stays null until
     * setVm is called.
     */
    @Bindable
    protected YearMonthPicker.YearMonthPickerViewModel mVm;

    protected LayoutYearMonthPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView selectDataClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectDataClick = selectDataClick;
    }
    /**
     * Implementations decide how a new model schedules a rebind; null is accepted and clears the
     * model.
     */
    public abstract void setVm(@Nullable YearMonthPicker.YearMonthPickerViewModel vm);
    @Nullable
    public YearMonthPicker.YearMonthPickerViewModel getVm() {
        // Returns null before any call to setVm.
        return mVm;
    }

    @NonNull
    public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate) {
        return inflate(inflater, root, inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate, @Nullable Object component) {
        return ViewDataBinding.<LayoutYearMonthPickerDialogBinding>inflateInternal(inflater, R.layout.layout_year_month_picker_dialog, root, inflate, component);
    }

    @NonNull
    public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach give a detached root view.
        return ViewDataBinding.<LayoutYearMonthPickerDialogBinding>inflateInternal(inflater, R.layout.layout_year_month_picker_dialog, null, false, component);
    }

    public static LayoutYearMonthPickerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutYearMonthPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library confirm the view came from this layout before the result
        // is cast to this type.
        return (LayoutYearMonthPickerDialogBinding)bind(component, view, R.layout.layout_year_month_picker_dialog);
    }
}
