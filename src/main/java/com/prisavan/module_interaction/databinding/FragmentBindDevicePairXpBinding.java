/*
 * Declares the typed binding for the fragment_bind_device_pair_xp layout. It exposes the pair
 * button, holds a bindable device name, and offers factories that inflate the layout or wrap an
 * already-inflated view, all returning this type.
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

public abstract class FragmentBindDevicePairXpBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton pairButton;
    /**
     * Written by the subclass setter and read back by getDeviceName. It is null until set.
     */
    @Bindable
    protected String mDeviceName;

    protected FragmentBindDevicePairXpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton pairButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pairButton = pairButton;
    }
    /**
     * In the implementation in this module, this stores the name, marks it dirty and schedules a
     * rebind that refreshes the dialog title.
     */
    public abstract void setDeviceName(@Nullable String deviceName);

    @Nullable
    public String getDeviceName() {
        return mDeviceName;
    }

    @NonNull
    public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil. The deprecated overloads
        // take a component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBindDevicePairXpBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair_xp, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDevicePairXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy.
        return ViewDataBinding.<FragmentBindDevicePairXpBinding>inflateInternal(inflater, R.layout.fragment_bind_device_pair_xp, null, false, component);
    }
    @NonNull
    public static FragmentBindDevicePairXpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDevicePairXpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (FragmentBindDevicePairXpBinding)bind(component, view, R.layout.fragment_bind_device_pair_xp);
    }
}
