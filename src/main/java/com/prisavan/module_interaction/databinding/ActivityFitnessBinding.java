/*
 * Declares the typed binding for the activity_fitness layout: an app bar, a DefaultMenuView and a
 * MaterialButton, plus the FitnessViewModel exposed through getVm and the abstract setVm. Every
 * static inflate and bind method resolves to R.layout.activity_fitness. Each uses the default
 * DataBindingComponent unless a component is passed to a deprecated overload.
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
import com.prisavan.module_interaction.ui.page.third_party_program.FitnessViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityFitnessBinding extends ViewDataBinding {
    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final DefaultMenuView boundClick;
    @NonNull
    public final MaterialButton unboundButton;
    @Bindable
    protected FitnessViewModel mVm;

    /**
     * localFieldCount is how many observables the subclass may register; the three views come from
     * its bindings array.
     */
    protected ActivityFitnessBinding(Object bindingComponent, View root, int localFieldCount, AppBarView appBar, DefaultMenuView boundClick, MaterialButton unboundButton) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.boundClick = boundClick;
        this.unboundButton = unboundButton;
    }

    @Nullable
    public FitnessViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable FitnessViewModel vm);

    @NonNull
    public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFitnessBinding>inflateInternal(inflater, R.layout.activity_fitness, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new root is not added to any
        // container.
        return ViewDataBinding.<ActivityFitnessBinding>inflateInternal(inflater, R.layout.activity_fitness, null, false, component);
    }

    public static ActivityFitnessBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFitnessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFitnessBinding) bind(component, view, R.layout.activity_fitness);
    }
}
