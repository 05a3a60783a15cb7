/*
 * Declares the typed binding for the fragment_bind_device_search layout. It exposes a describe
 * view, a top background image and a refresh button. It also holds two bindable variables: an
 * observable list of searching devices, and the ItemBinding that picks the layout and variable for
 * each device. Setters for both are left abstract for a subclass, and the getters return the
 * stored fields. Static methods inflate the layout or wrap an existing view.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentBindDeviceSearchBinding extends ViewDataBinding {
    @NonNull
    public final View btnDescribe;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final MaterialButton refreshButton;
    /**
     * An ObservableArrayList reports each add or remove to its registered callbacks. The field is
     * null until setDevices stores a list.
     */
    @Bindable
    protected ObservableArrayList<BindDeviceSearchFragment.SearchingDevice> mDevices;
    /**
     * An ItemBinding from bindingcollectionadapter2 names the layout and variable id used to bind
     * each SearchingDevice. The field is null until set.
     */
    @Bindable
    protected ItemBinding<BindDeviceSearchFragment.SearchingDevice> mDeviceBinding;

    /**
     * Receives the three views that the subclass located while mapping the layout.
     */
    protected FragmentBindDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnDescribe
        , ImageView ivTopBg
        , MaterialButton refreshButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDescribe = btnDescribe;
        this.ivTopBg = ivTopBg;
        this.refreshButton = refreshButton;
    }
    public abstract void setDevices(@Nullable ObservableArrayList<BindDeviceSearchFragment.SearchingDevice> devices);

    @Nullable
    public ObservableArrayList<BindDeviceSearchFragment.SearchingDevice> getDevices() {
        return mDevices;
    }
    public abstract void setDeviceBinding(@Nullable ItemBinding<BindDeviceSearchFragment.SearchingDevice> deviceBinding);

    @Nullable
    public ItemBinding<BindDeviceSearchFragment.SearchingDevice> getDeviceBinding() {
        return mDeviceBinding;
    }

    @NonNull
    public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root as well as returned.
        return ViewDataBinding.<FragmentBindDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_bind_device_search, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<FragmentBindDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_bind_device_search, null, false, component);
    }
    @NonNull
    public static FragmentBindDeviceSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentBindDeviceSearchBinding)bind(component, view, R.layout.fragment_bind_device_search);
    }
}
