/*
 * Declares the view handles and the view-model slot for the watch-list container layout, along
 * with the static factories that inflate it or attach to an existing view. Callers get an instance
 * through inflate or bind, and ViewDataBinding resolves it to the concrete subclass for
 * R.layout.activity_watch_list_container. Storing the model is left to that subclass's setVm, and
 * getVm only returns what it last stored in mVm.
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

public abstract class ActivityWatchListContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton addButton;

    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * Protected so the subclass's setVm can store it; getVm may return null until a model has been
     * set.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel mVm;


    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and the two views
     * arrive already located, so both fields are final and non-null after construction.
     */
    protected ActivityWatchListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton addButton
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.appBar = appBar;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so callers without a custom
        // component need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchListContainerBinding>inflateInternal(inflater, R.layout.activity_watch_list_container, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view is created unattached and
        // the caller must place it in a hierarchy.
        return ViewDataBinding.<ActivityWatchListContainerBinding>inflateInternal(inflater, R.layout.activity_watch_list_container, null, false, component);
    }

    @NonNull
    public static ActivityWatchListContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchListContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the lookup is keyed by the layout resource rather than by
        // class.
        return (ActivityWatchListContainerBinding)bind(component, view, R.layout.activity_watch_list_container);
    }
}
