/*
 * Declares the binding type for one row of the collected-watchface list. Each row has a material
 * button and two bindable variables: the WatchfaceCollects entry it shows and the
 * CollectsWatchFaceViewModel that serves the whole list. A subclass implements setItem and setVm
 * to store these and schedule a rebind, while the getters read back the stored fields. Static
 * overloads inflate or bind the rv_collects_watchface_item layout.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel;
import com.prisavan.module_service.bean.WatchfaceCollects;

public abstract class RvCollectsWatchfaceItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actForgetTvBtn;
    /**
     * Changes per row as the list reuses views, so it is replaced through setItem whenever a row
     * is bound to another entry.
     */
    @Bindable
    protected WatchfaceCollects mItem;
    /**
     * Can be shared by all rows, and the layout's expressions reach it through this field.
     */
    @Bindable
    protected CollectsWatchFaceViewModel mVm;

    protected RvCollectsWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actForgetTvBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the view the subclass found during mapping, so callers can reach the
        // button without a lookup.
        this.actForgetTvBtn = actForgetTvBtn;
    }
    /**
     * Null is accepted; expressions that read the item then see null values.
     */
    public abstract void setItem(@Nullable WatchfaceCollects item);
    @Nullable
    public WatchfaceCollects getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable CollectsWatchFaceViewModel vm);
    /**
     * Both getters return null until their setter has run.
     */
    @Nullable
    public CollectsWatchFaceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate) {
        return inflate(inflater, root, inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate, @Nullable Object component) {
        return ViewDataBinding.<RvCollectsWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_collects_watchface_item, root, inflate, component);
    }

    @NonNull
    public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root view gets no layout parameters from a container.
        return ViewDataBinding.<RvCollectsWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_collects_watchface_item, null, false, component);
    }

    public static RvCollectsWatchfaceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvCollectsWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the view to this binding type before the cast.
        return (RvCollectsWatchfaceItemBinding)bind(component, view, R.layout.rv_collects_watchface_item);
    }
}
