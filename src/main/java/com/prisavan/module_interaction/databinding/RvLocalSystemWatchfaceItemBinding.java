/*
 * Declares the typed binding for the rv_local_system_watchface_item layout. It holds the bindable
 * item, a LocalWatchfaceViewModel.LocalSystemItem, and its view model, leaves both setters to the
 * implementing class, and offers static inflate and bind entry points that all resolve to that one
 * layout id.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel;

public abstract class RvLocalSystemWatchfaceItemBinding extends ViewDataBinding {
    @Bindable
    protected com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem mItem;
    @Bindable
    protected com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel mVm;

    protected RvLocalSystemWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the implementation can set its dirty bit and schedule a rebind when it stores
     * the value.
     */
    public abstract void setItem(@Nullable LocalWatchfaceViewModel.LocalSystemItem Item);
    @Nullable
    public LocalWatchfaceViewModel.LocalSystemItem getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable LocalWatchfaceViewModel Vm);
    @Nullable
    public LocalWatchfaceViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. root supplies layout parameters even when attachToRoot
     * is false, and the new view is added to root only when it is true.
     */
    @NonNull
    public static RvLocalSystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take an explicit component are deprecated; the other overloads pass
     * DataBindingUtil.getDefaultComponent() into them.
     */
    @NonNull
    @Deprecated
    public static RvLocalSystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (RvLocalSystemWatchfaceItemBinding)inflateInternal(inflater, R.layout.rv_local_system_watchface_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static RvLocalSystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalSystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RvLocalSystemWatchfaceItemBinding)inflateInternal(inflater, R.layout.rv_local_system_watchface_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static RvLocalSystemWatchfaceItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalSystemWatchfaceItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvLocalSystemWatchfaceItemBinding)bind(bindingComponent, view, R.layout.rv_local_system_watchface_item);
    }
}
