/*
 * Declares the binding for the watch face center pager layout view_watchface_pager_ccenter. It
 * exposes the layout's RecyclerView as a public final field, holds a bindable
 * WatchfaceCenterDetailViewModel.LocalCenter, and provides inflate and bind factories that return
 * this type. Subclasses implement setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel;

public abstract class ViewWatchfacePagerCcenterBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the layout's view, so callers reach the list directly
     * without looking it up.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected WatchfaceCenterDetailViewModel.LocalCenter mVm;

    /**
     * Takes the RecyclerView found while mapping the layout; _localFieldCount is the number of
     * observables the subclass watches.
     */
    protected ViewWatchfacePagerCcenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public WatchfaceCenterDetailViewModel.LocalCenter getVm() {
        return mVm;
    }

    public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return ((ViewWatchfacePagerCcenterBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.view_watchface_pager_ccenter, root, attachToRoot, bindingComponent)));
    }

    public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and leaves the view unattached, so the caller must add getRoot()
        // to a parent.
        return ((ViewWatchfacePagerCcenterBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.view_watchface_pager_ccenter, null, false, bindingComponent)));
    }

    public static ViewWatchfacePagerCcenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWatchfacePagerCcenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout.
        return (ViewWatchfacePagerCcenterBinding)bind(bindingComponent, view, R.layout.view_watchface_pager_ccenter);
    }

    /**
     * Implementations store the LocalCenter and schedule a rebind of the layout.
     */
    public abstract void setVm(@Nullable WatchfaceCenterDetailViewModel.LocalCenter Vm);
}
