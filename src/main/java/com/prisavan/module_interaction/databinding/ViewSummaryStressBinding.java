/*
 * Declares the binding type for the view_summary_stress layout, holding a StressSummaryViewModel
 * in a bindable field that getVm returns while setVm is left abstract for subclasses. Every static
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or the base bind call for
 * R.layout.view_summary_stress, passing DataBindingUtil's default component when the caller gives
 * none.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel;

public abstract class ViewSummaryStressBinding extends ViewDataBinding {
    /**
     * Only read in this class; assigning it is left to the abstract setVm.
     */
    @Bindable
    protected StressSummaryViewModel mVm;

    // getters and abstract setters
    public abstract void setVm(@Nullable StressSummaryViewModel Vm);
    public  StressSummaryViewModel getVm() {
        return mVm;
    }


    protected ViewSummaryStressBinding(Object _bindingComponent,android.view.View _root,int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //region inflate
    @NonNull
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component to the deprecated overload, which does
        // the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewSummaryStressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_summary_stress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach mean the root is inflated with no parent layout params
        // and is not attached anywhere.
        return (ViewSummaryStressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_summary_stress, null, false, bindingComponent);
    }
    //endregion
    //region bind
    @NonNull
    public static ViewSummaryStressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSummaryStressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result of the base bind call for R.layout.view_summary_stress to this type.
        return (ViewSummaryStressBinding)bind(bindingComponent, view, R.layout.view_summary_stress);
    }
    //endregion
}
