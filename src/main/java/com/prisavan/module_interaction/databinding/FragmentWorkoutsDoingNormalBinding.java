/*
 * Declares the abstract binding for the fragment_workouts_doing_normal layout. It exposes the
 * included foot binding and a settings ImageView and holds the WorkoutsDoingGpsViewModel variable.
 * Static inflate and bind factories create the concrete binding through ViewDataBinding.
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

public abstract class FragmentWorkoutsDoingNormalBinding extends ViewDataBinding {

    /**
     * Binding of the included foot layout, set once by the constructor.
     */
    @NonNull
    public final com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding foot;

    @NonNull
    public final android.widget.ImageView settingBtn;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;

    /**
     * Subclasses pass the local field count and the resolved views, which are stored unchanged.
     */
    protected FragmentWorkoutsDoingNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding foot, android.widget.ImageView settingBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foot = foot;
        this.settingBtn = settingBtn;
    }

    /**
     * Each concrete binding implements this to store the model and schedule a rebind.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component, and these overloads inflate
     * R.layout.fragment_workouts_doing_normal.
     */
    @NonNull
    public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentWorkoutsDoingNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workouts_doing_normal, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    @Deprecated
    public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentWorkoutsDoingNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workouts_doing_normal, null, false, component));
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static FragmentWorkoutsDoingNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkoutsDoingNormalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWorkoutsDoingNormalBinding)bind(component, view, R.layout.fragment_workouts_doing_normal);
    }
}
