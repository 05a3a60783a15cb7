/*
 * Abstract binding for the SpO2 explanation layout: it holds a SpO2ExplainViewModel in mVm behind
 * getVm and an abstract setVm. Its static inflate and bind factories all resolve to
 * activity_spo2_explain with the default binding component unless one is passed. It exposes no
 * view fields.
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

public abstract class ActivitySpo2ExplainBinding extends ViewDataBinding {

    @Bindable
    protected com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel mVm;


    protected ActivitySpo2ExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass, which decides whether setting the model also triggers a rebind.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel vm);

    /**
     * Returns whatever setVm last stored, possibly null.
     */
    @Nullable
    public com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component replaces the default binding component for this inflation only.
     */
    @Deprecated
    @NonNull
    public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpo2ExplainBinding>inflateInternal(inflater, R.layout.activity_spo2_explain, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpo2ExplainBinding>inflateInternal(inflater, R.layout.activity_spo2_explain, null, false, component);
    }

    /**
     * Wraps an already inflated activity_spo2_explain tree.
     */
    @NonNull
    public static ActivitySpo2ExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpo2ExplainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySpo2ExplainBinding)bind(component, view, R.layout.activity_spo2_explain);
    }
}
