/*
 * Declares the typed binding for the rv_local_watchface_cente layout, carrying a
 * WatchfaceCenterViewModel.LocalCenter item and its WatchfaceCenterViewModel. A subclass
 * implements the two setters. Every static inflate and bind method ends in inflateInternal or the
 * base bind with that layout id.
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
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;

public abstract class RvLocalWatchfaceCenteBinding extends ViewDataBinding {
    /**
     * Protected so the implementing class can store into it before setting its dirty bit. The
     * getter below returns null until a value is set.
     */
    @Bindable
    protected WatchfaceCenterViewModel.LocalCenter mItem;
    @Bindable
    protected WatchfaceCenterViewModel mVm;

    protected RvLocalWatchfaceCenteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable WatchfaceCenterViewModel.LocalCenter Item);
    @Nullable
    public WatchfaceCenterViewModel.LocalCenter getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable WatchfaceCenterViewModel Vm);
    @Nullable
    public WatchfaceCenterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RvLocalWatchfaceCenteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing this binding type.
        return (RvLocalWatchfaceCenteBinding)inflateInternal(inflater, R.layout.rv_local_watchface_cente, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvLocalWatchfaceCenteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RvLocalWatchfaceCenteBinding)inflateInternal(inflater, R.layout.rv_local_watchface_cente, null, false, bindingComponent);
    }
    @NonNull
    public static RvLocalWatchfaceCenteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvLocalWatchfaceCenteBinding)bind(bindingComponent, view, R.layout.rv_local_watchface_cente);
    }
}
