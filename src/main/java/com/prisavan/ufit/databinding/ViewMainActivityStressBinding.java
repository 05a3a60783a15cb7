/*
 * Abstract data-binding base for the view_main_activity_stress layout. It holds the public
 * tvStressNumber view and the bound MainActivityViewModel, and provides static inflate and bind
 * factories that produce a binding for that layout. A subclass supplies setVm and the code that
 * maps view-model values onto the views.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivityStressBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvStressNumber;

    /**
     * Assigned by the subclass's setVm and read back through getVm. It stays null until a view
     * model is set.
     */
    @Bindable
    protected MainActivityViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners in.
     */
    protected ViewMainActivityStressBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView TvStressNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStressNumber = TvStressNumber;
    }
    public abstract void setVm(@Nullable MainActivityViewModel Vm);
    @Nullable
    public MainActivityViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. attachToRoot has the usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMainActivityStressBinding>inflateInternal(inflater
            , com.prisavan.ufit.R.layout.view_main_activity_stress
            , root, attachToRoot, component);
    }
    @NonNull
    public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMainActivityStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached to any parent.
        return ViewDataBinding.<ViewMainActivityStressBinding>inflateInternal(inflater
            , com.prisavan.ufit.R.layout.view_main_activity_stress
            , null, false, component);
    }
    @NonNull
    public static ViewMainActivityStressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMainActivityStressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to create for the already inflated view.
        return (ViewMainActivityStressBinding) bind(component, view, com.prisavan.ufit.R.layout.view_main_activity_stress);
    }
}
