/*
 * Declares the typed binding for the setting_menstrual layout. It exposes the two DefaultMenuView
 * widgets, durationCycle and durationMenstruation, as final fields and holds a
 * SettingMenstrualViewModel as its bindable variable. The static inflate and bind overloads all
 * resolve to the base class with R.layout.activity_setting_menstrual and cast the result to this
 * type.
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

public abstract class ActivitySettingMenstrualBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.DefaultMenuView durationCycle;

    @NonNull
    public final com.prisavan.module_interaction.ui.widget.DefaultMenuView durationMenstruation;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel mVm;


    protected ActivitySettingMenstrualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.DefaultMenuView durationCycle
        , com.prisavan.module_interaction.ui.widget.DefaultMenuView durationMenstruation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationCycle = durationCycle;
        this.durationMenstruation = durationMenstruation;
    }

    /**
     * The concrete binding decides how a new model marks views dirty.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm);

    /**
     * Returns null until setVm has been called.
     */
    @Nullable
    public com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingMenstrualBinding>inflateInternal(inflater, R.layout.activity_setting_menstrual, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, with the supplied component.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingMenstrualBinding>inflateInternal(inflater, R.layout.activity_setting_menstrual, null, false, component);
    }

    @NonNull
    public static ActivitySettingMenstrualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast in bind assumes the view was inflated from R.layout.activity_setting_menstrual.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingMenstrualBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingMenstrualBinding)bind(component, view, R.layout.activity_setting_menstrual);
    }
}
