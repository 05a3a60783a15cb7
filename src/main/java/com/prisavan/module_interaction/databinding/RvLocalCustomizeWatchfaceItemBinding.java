/*
 * Declares the binding type for one row of the local customized-watchface list. It exposes a card
 * view and holds two bindable variables: a CustomizeItem from LocalWatchfaceViewModel describing
 * the row, and the LocalWatchfaceViewModel itself. A subclass implements setItem and setVm to
 * store the values and request a rebind, and the getters return the stored fields unchanged. The
 * inflate overloads all use the rv_local_customize_watchface_item layout, and bind attaches to a
 * view already made from it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel;

public abstract class RvLocalCustomizeWatchfaceItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardviewBottom;
    /**
     * The row's data, swapped through setItem when a reused row is bound to another entry.
     */
    @Bindable
    protected LocalWatchfaceViewModel.CustomizeItem mItem;
    /**
     * The view model of the whole list, which the row's expressions can call into.
     */
    @Bindable
    protected LocalWatchfaceViewModel mVm;

    protected RvLocalCustomizeWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardviewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once from the mapped view tree, so the card is reachable without findViewById.
        this.cardviewBottom = cardviewBottom;
    }
    /**
     * Accepts null, which leaves the row's expressions reading null data.
     */
    public abstract void setItem(@Nullable LocalWatchfaceViewModel.CustomizeItem item);
    @Nullable
    public LocalWatchfaceViewModel.CustomizeItem getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable LocalWatchfaceViewModel vm);
    /**
     * Returns null until setVm has been called.
     */
    @Nullable
    public LocalWatchfaceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate) {
        return inflate(inflater, root, inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate, @Nullable Object component) {
        return ViewDataBinding.<RvLocalCustomizeWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_customize_watchface_item, root, inflate, component);
    }

    @NonNull
    public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvLocalCustomizeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving the root detached.
        return ViewDataBinding.<RvLocalCustomizeWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_customize_watchface_item, null, false, component);
    }

    public static RvLocalCustomizeWatchfaceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvLocalCustomizeWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks the view against this layout id, then the result is cast to this
        // type.
        return (RvLocalCustomizeWatchfaceItemBinding)bind(component, view, R.layout.rv_local_customize_watchface_item);
    }
}
