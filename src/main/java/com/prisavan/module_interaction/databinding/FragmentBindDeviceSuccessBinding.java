/*
 * Wraps the fragment_bind_device_success layout, whose only exposed view is nextButton, and
 * supplies static inflate and bind entry points for it. Calls without a component obtain
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, so the matching concrete binding is built and its
 * constructor fills nextButton.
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

public abstract class FragmentBindDeviceSuccessBinding extends ViewDataBinding {
    /**
     * Final and assigned once, so it refers to the button of the tree this binding was built for.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    protected FragmentBindDeviceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentBindDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; then nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<FragmentBindDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_bind_device_success, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBindDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_bind_device_success, null, false, component);
    }

    @NonNull
    public static FragmentBindDeviceSuccessBinding bind(@NonNull View view) {
        // Use on a view already inflated from fragment_bind_device_success, for example one
        // created without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDeviceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBindDeviceSuccessBinding)bind(component, view, R.layout.fragment_bind_device_success);
    }
}
