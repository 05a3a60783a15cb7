/*
 * Declares the binding for one world clock row of the watch list. It holds the bindable view model
 * and WorldClockItem, exposes getters for them, and offers inflate and bind factories tied to the
 * layout view_watch_list_container_item_world_clock. Subclasses supply setVm and setItem to store
 * a value and schedule a rebind.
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
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel;

public abstract class ViewWatchListContainerItemWorldClockBinding extends ViewDataBinding {
    @Bindable
    protected WatchListContainerViewModel mVm;

    @Bindable
    protected WatchListContainerViewModel.WorldClockItem mItem;

    /**
     * _localFieldCount is the number of observables the subclass watches; the row implementation
     * passes 2.
     */
    protected ViewWatchListContainerItemWorldClockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @Nullable
    public WatchListContainerViewModel getVm() {
        return mVm;
    }

    @Nullable
    public WatchListContainerViewModel.WorldClockItem getItem() {
        return mItem;
    }

    public static ViewWatchListContainerItemWorldClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads use DataBindingUtil.getDefaultComponent(), so an app-wide default
        // binding component applies to them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWatchListContainerItemWorldClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the returned binding
        // already holds the inflated view.
        return ((ViewWatchListContainerItemWorldClockBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.view_watch_list_container_item_world_clock, root, attachToRoot, bindingComponent)));
    }

    public static ViewWatchListContainerItemWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWatchListContainerItemWorldClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and leaves the view unattached, so the caller must add getRoot()
        // to a parent.
        return ((ViewWatchListContainerItemWorldClockBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.view_watch_list_container_item_world_clock, null, false, bindingComponent)));
    }

    public static ViewWatchListContainerItemWorldClockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWatchListContainerItemWorldClockBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ViewWatchListContainerItemWorldClockBinding)bind(bindingComponent, view, R.layout.view_watch_list_container_item_world_clock);
    }

    public abstract void setVm(@Nullable WatchListContainerViewModel Vm);

    public abstract void setItem(@Nullable WatchListContainerViewModel.WorldClockItem Item);
}
