/*
 * Provides the typed handle for activity_bind_device_help, exposing the app bar and a bindable
 * BindDeviceHelpModel slot. The static inflate and bind overloads all end in ViewDataBinding,
 * which builds the concrete subclass and passes the located app bar to the protected constructor.
 * setVm is left to that subclass, which also decides when model changes reach the views.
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

public abstract class ActivityBindDeviceHelpBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * Filled by the subclass's setVm; getVm returns it as is, and it is null before any model is
     * set.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel mVm;


    /**
     * The local field count is the number of observables the subclass may register; it is passed
     * on unchanged.
     */
    protected ActivityBindDeviceHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.bind.BindDeviceHelpModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindDeviceHelpBinding>inflateInternal(inflater, R.layout.activity_bind_device_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDeviceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller must add the returned root itself.
        return ViewDataBinding.<ActivityBindDeviceHelpBinding>inflateInternal(inflater, R.layout.activity_bind_device_help, null, false, component);
    }

    @NonNull
    public static ActivityBindDeviceHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDeviceHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for this layout id; the view must be the root of that
        // layout.
        return (ActivityBindDeviceHelpBinding)bind(component, view, R.layout.activity_bind_device_help);
    }
}
