/*
 * Declares the binding for the fragment_bind_device_pair layout: it exposes the pairButton view
 * and a bindable deviceName string. setDeviceName is abstract, so a concrete subclass decides how
 * a new name is stored and pushed to the views, while getDeviceName simply reads mDeviceName. The
 * static inflate and bind methods create or wrap the layout with its fixed id, and the short forms
 * supply the default binding component.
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

public abstract class FragmentBindDevicePairBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton pairButton;

    @Bindable
    protected String mDeviceName;


    protected FragmentBindDevicePairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton pairButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pairButton = pairButton;
    }

    public abstract void setDeviceName(@Nullable String deviceName);

    @Nullable
    public String getDeviceName() {
        // Returns mDeviceName as it stands, which can be null.
        return mDeviceName;
    }

    @NonNull
    public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBindDevicePairBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Here the inflated view has no parent; the caller attaches binding.getRoot().
        return ViewDataBinding.<FragmentBindDevicePairBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair, null, false, component);
    }

    @NonNull
    public static FragmentBindDevicePairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDevicePairBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the same layout-id lookup as inflation, so the returned object is the
        // subclass for this layout.
        return (FragmentBindDevicePairBinding)bind(component, view, R.layout.fragment_bind_device_pair);
    }
}
