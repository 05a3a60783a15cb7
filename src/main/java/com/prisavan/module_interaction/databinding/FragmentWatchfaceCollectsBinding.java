/*
 * Declares the binding for the watchface-collects fragment layout. It holds the SwipeRefreshLayout
 * root and the CollectsWatchFaceViewModel variable. Its static inflate and bind methods all
 * resolve through R.layout.fragment_watchface_collects. A concrete subclass sets mVm and updates
 * the views, while callers work with this type.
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

public abstract class FragmentWatchfaceCollectsBinding extends ViewDataBinding {
    /**
     * The root view of the layout, passed in by the subclass from its mapped views.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

    /**
     * Marked Bindable so that notifyPropertyChanged(BR.vm), called from the setter, reaches
     * property listeners. It is written only through setVm.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel mVm;


    /**
     * _localFieldCount is the number of observable registration slots the subclass needs.
     */
    protected FragmentWatchfaceCollectsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swiperefresh = swiperefresh;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default binding component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWatchfaceCollectsBinding>inflateInternal(inflater, R.layout.fragment_watchface_collects, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied and the view is not
        // attached.
        return ViewDataBinding.<FragmentWatchfaceCollectsBinding>inflateInternal(inflater, R.layout.fragment_watchface_collects, null, false, component);
    }

    @NonNull
    public static FragmentWatchfaceCollectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceCollectsBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime picks the binding registered for this layout id. The cast assumes that
        // layout maps to this type.
        return (FragmentWatchfaceCollectsBinding)bind(component, view, R.layout.fragment_watchface_collects);
    }
}
