/*
 * Declares the typed binding for the fragment_bind_device_root layout. It exposes two
 * LinearLayouts, scan and search, and has no bindable variables. Its static methods inflate that
 * layout or wrap an existing view and return this type.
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

public abstract class FragmentBindDeviceRootBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final, so it always refers to the same view.
     */
    @NonNull
    public final android.widget.LinearLayout scan;
    @NonNull
    public final android.widget.LinearLayout search;

    /**
     * Receives the scan and search views that the subclass located by id while mapping the layout.
     */
    protected FragmentBindDeviceRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout scan
        , android.widget.LinearLayout search
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scan = scan;
        this.search = search;
    }
    @NonNull
    public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bind_device_root under root. When attachToRoot is true, the new tree
        // is also added to root.
        return ViewDataBinding.<FragmentBindDeviceRootBinding>inflateInternal(inflater, R.layout.fragment_bind_device_root, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root view detached for the caller to add.
        return ViewDataBinding.<FragmentBindDeviceRootBinding>inflateInternal(inflater, R.layout.fragment_bind_device_root, null, false, component);
    }
    @NonNull
    public static FragmentBindDeviceRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceRootBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view from this layout instead of inflating a new one.
        return (FragmentBindDeviceRootBinding)bind(component, view, R.layout.fragment_bind_device_root);
    }
}
