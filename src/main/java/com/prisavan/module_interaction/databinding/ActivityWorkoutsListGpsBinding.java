/*
 * Declares the views and the view-model slot of the workouts list layout, plus the static entry
 * points that create a binding for it. Every inflate and bind overload resolves to the
 * activity_workouts_list_gps layout. The non-deprecated overloads fill in DataBindingUtil's
 * default component. A concrete subclass casts the views out of its mapped array and passes them
 * to the protected constructor. That subclass also implements setVm to write mVm, the value getVm
 * returns.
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

public abstract class ActivityWorkoutsListGpsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView actIvBack;

    @NonNull
    public final android.widget.TextView appBarTitle;

    @NonNull
    public final android.widget.ImageView ivDown;

    @NonNull
    public final android.widget.ImageView ivUpdate;

    @NonNull
    public final android.widget.ImageView nextDateClick;

    @NonNull
    public final android.widget.ImageView preDateClick;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView selectDataClick;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

    /**
     * The subclass's setVm writes this field, and it stays null until a model is set. While it is
     * null, every expression in the subclass falls back to a null text, a false flag or a GONE
     * view.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel mVm;


    /**
     * _localFieldCount is the number of observable slots the subclass registers (7 in
     * ActivityWorkoutsListGpsBindingImpl). The view arguments must arrive in the same order as the
     * fields they are assigned to, or a view lands in the wrong field.
     */
    protected ActivityWorkoutsListGpsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actIvBack
        , android.widget.TextView appBarTitle
        , android.widget.ImageView ivDown
        , android.widget.ImageView ivUpdate
        , android.widget.ImageView nextDateClick
        , android.widget.ImageView preDateClick
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView selectDataClick
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actIvBack = actIvBack;
        this.appBarTitle = appBarTitle;
        this.ivDown = ivDown;
        this.ivUpdate = ivUpdate;
        this.nextDateClick = nextDateClick;
        this.preDateClick = preDateClick;
        this.scrollView = scrollView;
        this.selectDataClick = selectDataClick;
        this.swiperefresh = swiperefresh;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWorkoutsListGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_list_gps, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWorkoutsListGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_list_gps, null, false, component);
    }

    @NonNull
    public static ActivityWorkoutsListGpsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutsListGpsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWorkoutsListGpsBinding)bind(component, view, R.layout.activity_workouts_list_gps);
    }
}
