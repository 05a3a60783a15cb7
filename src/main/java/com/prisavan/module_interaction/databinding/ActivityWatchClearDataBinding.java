/*
 * Declares the typed binding for the clear-data layout. It holds public final references to the
 * app bar and delete button, the bindable vm field and static inflate/bind factories. Every
 * factory ends in inflateInternal or the base bind call with R.layout.activity_watch_clear_data,
 * using DataBindingUtil's default component when none is given. The concrete subclass supplies the
 * view references through the protected constructor.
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

public abstract class ActivityWatchClearDataBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton deleteButton;

    /**
     * Holds whatever was last passed to setVm; getVm returns it unchanged and it may be null.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.system.WatchClearDataViewModel mVm;


    /**
     * _localFieldCount is how many observable slots the subclass tracks, and it goes straight to
     * ViewDataBinding. The views arrive already located by the subclass.
     */
    protected ActivityWatchClearDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , com.google.android.material.button.MaterialButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.deleteButton = deleteButton;
    }

    /**
     * Left abstract so the subclass decides whether storing a vm also marks bindings dirty.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.system.WatchClearDataViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.system.WatchClearDataViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater adds the inflated view to
        // root. Otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is typed as Object and is passed through unchanged.
        return ViewDataBinding.<ActivityWatchClearDataBinding>inflateInternal(inflater, R.layout.activity_watch_clear_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attach false means the new view is not added to any
        // hierarchy.
        return ViewDataBinding.<ActivityWatchClearDataBinding>inflateInternal(inflater, R.layout.activity_watch_clear_data, null, false, component);
    }

    @NonNull
    public static ActivityWatchClearDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchClearDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for an already inflated
        // view; the result is cast to this type.
        return (ActivityWatchClearDataBinding)bind(component, view, R.layout.activity_watch_clear_data);
    }
}
