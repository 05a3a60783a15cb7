/*
 * Declares the binding handle for the view_blood_pressure_summary_item layout, which carries one
 * bindable variable, a BpItem from BloodPressureSummaryViewModel. getItem returns the stored
 * field, while setItem is abstract, so its subclass decides how a new item reaches the views.
 * Every static factory resolves to R.layout.view_blood_pressure_summary_item and uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ViewBloodPressureSummaryItemBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass setter can assign it; the getter's annotation allows it to be
     * null.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem mItem;


    /**
     * Only a subclass calls this; _localFieldCount is the number of observable fields that
     * subclass watches.
     */
    protected ViewBloodPressureSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem item);

    @Nullable
    public com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem getItem() {
        return mItem;
    }

    @NonNull
    public static ViewBloodPressureSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBloodPressureSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated item is added to root before the binding is
        // returned; otherwise root only supplies layout parameters.
        return ViewDataBinding.<ViewBloodPressureSummaryItemBinding>inflateInternal(inflater, R.layout.view_blood_pressure_summary_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBloodPressureSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBloodPressureSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the item view stays detached until it is
        // added somewhere.
        return ViewDataBinding.<ViewBloodPressureSummaryItemBinding>inflateInternal(inflater, R.layout.view_blood_pressure_summary_item, null, false, component);
    }

    @NonNull
    public static ViewBloodPressureSummaryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBloodPressureSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Inflates nothing; the view is expected to be the root of a
        // view_blood_pressure_summary_item layout, and the cast depends on that.
        return (ViewBloodPressureSummaryItemBinding)bind(component, view, R.layout.view_blood_pressure_summary_item);
    }
}
