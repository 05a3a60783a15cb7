/*
 * A typed view holder for activity_edit_card that exposes the AppBarView and RecyclerView as final
 * fields, plus one bindable variable, the EditCardViewModel in mVm. Subclasses store the view
 * model through setVm, while getVm reads the field directly. Every inflate and bind overload ends
 * in ViewDataBinding's internal methods with R.layout.activity_edit_card, passing
 * DataBindingUtil's default component when none is given.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public abstract class ActivityEditCardBinding extends ViewDataBinding {
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.prisavan.ufit.ui.page.main.activity.EditCardViewModel mVm;


    protected ActivityEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    /**
     * The concrete binding implements this, and setVariable with the vm id is routed here.
     */
    public abstract void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.EditCardViewModel vm);

    @Nullable
    public com.prisavan.ufit.ui.page.main.activity.EditCardViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view passed to root is used for layout parameters, and it becomes the parent only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload passes no parent and never attaches, so the caller must place getRoot()
        // itself.
        return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, null, false, component);
    }

    @NonNull
    public static ActivityEditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is activity_edit_card.
        return (ActivityEditCardBinding)bind(component, view, R.layout.activity_edit_card);
    }
}
