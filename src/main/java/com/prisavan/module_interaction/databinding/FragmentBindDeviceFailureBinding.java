/*
 * Exposes the label TextView and nextButton MaterialButton of the fragment_bind_device_failure
 * layout as typed fields, and offers static ways to inflate that layout or wrap an existing view
 * of it. Each short inflate or bind overload only adds DataBindingUtil.getDefaultComponent() and
 * delegates to its longer form. That longer form passes the fixed layout id to the ViewDataBinding
 * base class. The object returned is a concrete subclass whose constructor has already filled both
 * fields.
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

public abstract class FragmentBindDeviceFailureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    /**
     * The views arrive already found by the subclass; _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected FragmentBindDeviceFailureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , com.google.android.material.button.MaterialButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentBindDeviceFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDeviceFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentBindDeviceFailureBinding>inflateInternal(inflater, R.layout.fragment_bind_device_failure, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindDeviceFailureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDeviceFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached, so the caller must place
        // binding.getRoot() itself.
        return ViewDataBinding.<FragmentBindDeviceFailureBinding>inflateInternal(inflater, R.layout.fragment_bind_device_failure, null, false, component);
    }

    @NonNull
    public static FragmentBindDeviceFailureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindDeviceFailureBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBindDeviceFailureBinding)bind(component, view, R.layout.fragment_bind_device_failure);
    }
}
