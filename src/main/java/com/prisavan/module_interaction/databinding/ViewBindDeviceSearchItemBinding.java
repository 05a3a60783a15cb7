/*
 * Declares the binding handle for the view_bind_device_search_item layout, with two bindable
 * variables: the SearchingDevice shown in the row and the DeviceClickListener told when the row is
 * tapped. The getters read the protected fields directly and the setters are abstract, so the
 * subclass decides which assignment triggers a rebind. Every static inflate or bind overload
 * resolves to R.layout.view_bind_device_search_item, using the default component unless one is
 * passed.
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

public abstract class ViewBindDeviceSearchItemBinding extends ViewDataBinding {

    /**
     * Supplies the icon, name and MAC address text of the row, and is also the value handed to the
     * listener on a tap.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice mDevice;

    /**
     * Read at the moment a click arrives rather than when bindings run, so it may be set before or
     * after the device.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener mListener;


    protected ViewBindDeviceSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDevice(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice device);

    @Nullable
    public com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice getDevice() {
        return mDevice;
    }

    public abstract void setListener(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener listener);

    @Nullable
    public com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root before the binding is
        // returned.
        return ViewDataBinding.<ViewBindDeviceSearchItemBinding>inflateInternal(inflater, R.layout.view_bind_device_search_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBindDeviceSearchItemBinding>inflateInternal(inflater, R.layout.view_bind_device_search_item, null, false, component);
    }

    @NonNull
    public static ViewBindDeviceSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindDeviceSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated row view; the cast assumes the view came from
        // view_bind_device_search_item.
        return (ViewBindDeviceSearchItemBinding)bind(component, view, R.layout.view_bind_device_search_item);
    }
}
