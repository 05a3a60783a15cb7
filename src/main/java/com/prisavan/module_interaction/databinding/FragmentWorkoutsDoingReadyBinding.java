/*
 * Holds the views of the workouts-doing ready layout, a container FrameLayout and two TextViews,
 * along with a WorkoutsDoingGpsViewModel field for a subclass to manage. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_workouts_doing_ready. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentWorkoutsDoingReadyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout doingReadyContainer;

    @NonNull
    public final android.widget.TextView doingReadyText;

    @NonNull
    public final android.widget.TextView doingReadyTextBegin;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;


    /**
     * The three views arrive in the order the subclass casts them out of its mapped binding array.
     */
    protected FragmentWorkoutsDoingReadyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout doingReadyContainer
        , android.widget.TextView doingReadyText
        , android.widget.TextView doingReadyTextBegin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doingReadyContainer = doingReadyContainer;
        this.doingReadyText = doingReadyText;
        this.doingReadyTextBegin = doingReadyTextBegin;
    }

    /**
     * Abstract so each concrete binding chooses whether a new model marks anything dirty.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated view to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentWorkoutsDoingReadyBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_ready, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent-derived layout parameters.
        return ViewDataBinding.<FragmentWorkoutsDoingReadyBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_ready, null, false, component);
    }

    @NonNull
    public static FragmentWorkoutsDoingReadyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutsDoingReadyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of this layout.
        return (FragmentWorkoutsDoingReadyBinding)bind(component, view, R.layout.fragment_workouts_doing_ready);
    }
}
