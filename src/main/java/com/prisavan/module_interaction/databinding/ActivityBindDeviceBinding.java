/*
 * Declares the typed view handle for the activity_bind_device layout: three public view fields, a
 * bindable view-model slot, and static entry points that either inflate the layout or attach to a
 * view that is already inflated. Every entry point ends in ViewDataBinding, which builds the
 * concrete subclass and passes the views it located to the protected constructor. Callers hold the
 * abstract type and use setVm and getVm on it. The subclass decides what setVm does with the
 * model.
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

public abstract class ActivityBindDeviceBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainerView;

    @NonNull
    public final android.widget.FrameLayout onceGuideContainer;

    /**
     * Written by the subclass's setVm and returned unchanged by getVm; it is null until a model is
     * set.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.bind.BindDeviceViewModel mVm;


    /**
     * Receives views that were already found in the layout tree; the local field count tells the
     * base class how many observable slots to reserve.
     */
    protected ActivityBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , androidx.fragment.app.FragmentContainerView fragmentContainerView
        , android.widget.FrameLayout onceGuideContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fragmentContainerView = fragmentContainerView;
        this.onceGuideContainer = onceGuideContainer;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.bind.BindDeviceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must place the returned root
        // itself.
        return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, null, false, component);
    }

    @NonNull
    public static ActivityBindDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding registered for this layout id; the view must be the root of an
        // activity_bind_device inflation.
        return (ActivityBindDeviceBinding)bind(component, view, R.layout.activity_bind_device);
    }
}
