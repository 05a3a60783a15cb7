/*
 * Typed binding for the view_menstrual_pager_month_container layout, exposing its single child
 * PeriodMonthView as monthView. The subclass resolves that view and passes it to the protected
 * constructor, so the field is set once and stays fixed for the binding's life. Static inflate and
 * bind overloads default the binding component through DataBindingUtil. They then funnel into
 * ViewDataBinding's inflateInternal or bind with this layout id.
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

public abstract class ViewMenstrualPagerMonthContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.page.menstrual.PeriodMonthView monthView;

    /**
     * The local field count tells the base class how many observable slots to allocate. monthView
     * must be the instance found inside the root being bound.
     */
    protected ViewMenstrualPagerMonthContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.page.menstrual.PeriodMonthView monthView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthView = monthView;
    }

    @NonNull
    public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only to resolve layout
        // params.
        return ViewDataBinding.<ViewMenstrualPagerMonthContainerBinding>inflateInternal(inflater, R.layout.view_menstrual_pager_month_container, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMenstrualPagerMonthContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the XML root's layout params are not resolved against any container, and
        // the caller attaches the view.
        return ViewDataBinding.<ViewMenstrualPagerMonthContainerBinding>inflateInternal(inflater, R.layout.view_menstrual_pager_month_container, null, false, component);
    }

    @NonNull
    public static ViewMenstrualPagerMonthContainerBinding bind(@NonNull View view) {
        // Routes through the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMenstrualPagerMonthContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ViewMenstrualPagerMonthContainerBinding)bind(component, view, R.layout.view_menstrual_pager_month_container);
    }
}
