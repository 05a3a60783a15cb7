/*
 * Declares the typed binding for the fragment_bind_device_qjs_confirm layout, which exposes no
 * views and no variables. Its static methods inflate that layout or bind to an existing view and
 * return this type.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class FragmentBindDeviceQjsConfirmBinding extends ViewDataBinding {

    /**
     * Takes no view or variable arguments, because the binding exposes nothing besides the
     * layout's root.
     */
    protected FragmentBindDeviceQjsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated tree is also
        // added to root.
        return ViewDataBinding.<FragmentBindDeviceQjsConfirmBinding>inflateInternal(inflater, R.layout.fragment_bind_device_qjs_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceQjsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached for the caller to place.
        return ViewDataBinding.<FragmentBindDeviceQjsConfirmBinding>inflateInternal(inflater, R.layout.fragment_bind_device_qjs_confirm, null, false, component);
    }
    @NonNull
    public static FragmentBindDeviceQjsConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceQjsConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating again.
        return (FragmentBindDeviceQjsConfirmBinding)bind(component, view, R.layout.fragment_bind_device_qjs_confirm);
    }
}
