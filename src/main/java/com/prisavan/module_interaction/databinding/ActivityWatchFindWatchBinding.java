/*
 * Declares the typed binding for the find-watch layout. It exposes the app bar and find button as
 * public final fields, holds the bindable WatchFindWatchViewModel and offers static inflate/bind
 * factories. Every factory ends in inflateInternal or the base bind call with
 * R.layout.activity_watch_find_watch, using DataBindingUtil's default component when none is
 * given. The subclass provides the located views through the protected constructor.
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

public abstract class ActivityWatchFindWatchBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton findButton;

    /**
     * mVm keeps the last vm passed to setVm; getVm returns it, possibly null.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel mVm;


    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register.
     */
    protected ActivityWatchFindWatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , com.google.android.material.button.MaterialButton findButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.findButton = findButton;
    }

    /**
     * The subclass implements this and decides which dirty bits a new vm sets.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in DataBindingUtil's default component and defers to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: true adds the view under root, and false uses root
        // only for layout parameters.
        return ViewDataBinding.<ActivityWatchFindWatchBinding>inflateInternal(inflater, R.layout.activity_watch_find_watch, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view stands alone until the caller adds it somewhere.
        return ViewDataBinding.<ActivityWatchFindWatchBinding>inflateInternal(inflater, R.layout.activity_watch_find_watch, null, false, component);
    }

    @NonNull
    public static ActivityWatchFindWatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchFindWatchBinding bind(@NonNull View view, @Nullable Object component) {
        // For an already inflated view, the layout id selects the binding class; the result is
        // cast to this type.
        return (ActivityWatchFindWatchBinding)bind(component, view, R.layout.activity_watch_find_watch);
    }
}
