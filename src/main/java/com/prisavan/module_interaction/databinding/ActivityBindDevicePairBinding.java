/*
 * Provides the typed handle for activity_bind_device_pair, exposing the app bar, the pair button
 * and a bindable device-name string. All static entry points go through ViewDataBinding, which
 * builds the concrete subclass and passes the two located views to the protected constructor. That
 * subclass implements setDeviceName and turns the name into visible text.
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

public abstract class ActivityBindDevicePairBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton pairButton;

    /**
     * Holds the last value given to setDeviceName; it is null until set, and getDeviceName returns
     * it unchanged.
     */
    @Bindable
    protected java.lang.String mDeviceName;


    protected ActivityBindDevicePairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , com.google.android.material.button.MaterialButton pairButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pairButton = pairButton;
    }

    public abstract void setDeviceName(@Nullable java.lang.String deviceName);

    @Nullable
    public java.lang.String getDeviceName() {
        return mDeviceName;
    }

    @NonNull
    public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the caller passes only the inflater, parent
        // and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindDevicePairBinding>inflateInternal(inflater, R.layout.activity_bind_device_pair, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches; the caller places the returned root.
        return ViewDataBinding.<ActivityBindDevicePairBinding>inflateInternal(inflater, R.layout.activity_bind_device_pair, null, false, component);
    }

    @NonNull
    public static ActivityBindDevicePairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDevicePairBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding registered for this layout id; the view must be the root of an
        // activity_bind_device_pair inflation.
        return (ActivityBindDevicePairBinding)bind(component, view, R.layout.activity_bind_device_pair);
    }
}
