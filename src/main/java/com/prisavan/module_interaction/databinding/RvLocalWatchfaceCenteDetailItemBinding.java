/*
 * Declares the binding for the detail item row layout, which holds one bindable LocalCenterItem
 * that a concrete subclass applies through setItem. Every inflate and bind variant ends at
 * inflateInternal or ViewDataBinding.bind with the same layout id. The shorter forms supply the
 * default binding component.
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
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel;

public abstract class RvLocalWatchfaceCenteDetailItemBinding extends ViewDataBinding {
    // class variables
    @Bindable
    protected WatchfaceCenterDetailViewModel.LocalCenterItem mItem;

    // constructor
    protected RvLocalWatchfaceCenteDetailItemBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable slots the concrete subclass will register.
        super(bindingComponent, root, localFieldCount);
    }
    // inflate
    public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, so callers of this overload never pass
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class mapped to this layout
        // id.
        return (RvLocalWatchfaceCenteDetailItemBinding)inflateInternal(inflater, R.layout.rv_local_watchface_cente_detail_item, root, attachToRoot, bindingComponent);
    }
    public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (RvLocalWatchfaceCenteDetailItemBinding)inflateInternal(inflater, R.layout.rv_local_watchface_cente_detail_item, null, false, bindingComponent);
    }
    // bind
    public static RvLocalWatchfaceCenteDetailItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLocalWatchfaceCenteDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root inflated from this layout id, which is what makes
        // the cast hold.
        return (RvLocalWatchfaceCenteDetailItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.rv_local_watchface_cente_detail_item);
    }
    // item
    public WatchfaceCenterDetailViewModel.LocalCenterItem getItem() {
        // Returns whatever item the subclass stored in mItem, which stays null until one is
        // stored.
        return mItem;
    }
    // set
    public abstract void setItem(@Nullable WatchfaceCenterDetailViewModel.LocalCenterItem Item);
}
