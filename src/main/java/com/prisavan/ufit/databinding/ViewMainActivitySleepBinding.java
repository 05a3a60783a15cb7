/*
 * Declares the binding type for the sleep card layout. It holds the MainActivityViewModel
 * reference and the sleepValue text view, and offers static factories that either inflate
 * view_main_activity_sleep or bind a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and delegates to the overload
 * that takes one. That way every path reaches inflateInternal or bind with the same layout id.
 * Storing a new view model is left to the concrete subclass.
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

public abstract class ViewMainActivitySleepBinding extends ViewDataBinding {

    /**
     * Marked bindable so that notifyPropertyChanged on its id reaches observers of the binding.
     */
    @Bindable
    protected com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel mVm;

    @Nullable
    public final android.widget.TextView sleepValue;

    /**
     * localFieldCount is passed up so the base can hold that many observable registrations.
     * sleepValue is the view the subclass mapped for it.
     */
    protected ViewMainActivitySleepBinding(Object bindingComponent, View root, int localFieldCount,
                                           android.widget.TextView sleepValue) {
        super(bindingComponent, root, localFieldCount);
        this.sleepValue = sleepValue;
    }

    public com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel Vm);

    @NonNull
    public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, as with
        // LayoutInflater.
        return ((ViewMainActivitySleepBinding) ViewDataBinding.<ViewMainActivitySleepBinding>inflateInternal(inflater, com.prisavan.ufit.R.layout.view_main_activity_sleep, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivitySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned root view stands alone until the
        // caller adds it.
        return ((ViewMainActivitySleepBinding) ViewDataBinding.<ViewMainActivitySleepBinding>inflateInternal(inflater, com.prisavan.ufit.R.layout.view_main_activity_sleep, null, false, bindingComponent));
    }

    public static ViewMainActivitySleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMainActivitySleepBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for an existing view of view_main_activity_sleep, cast to this type.
        return (ViewMainActivitySleepBinding) bind(bindingComponent, view, com.prisavan.ufit.R.layout.view_main_activity_sleep);
    }

}
