/*
 * Declares the binding type for the view_main_activity_spo2 layout. It keeps the
 * MainActivityViewModel reference and the spo2Ring ArcCanvasView, and provides static factories to
 * inflate that layout or bind a view already inflated from it. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated ones that take it. Those
 * call inflateInternal or bind with the layout id, and the result is cast to this type. The
 * concrete subclass supplies setVm.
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

public abstract class ViewMainActivitySpo2Binding extends ViewDataBinding {

    /**
     * Marked bindable so that a change of this property can be announced to observers of the
     * binding.
     */
    @Bindable
    protected com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel mVm;

    @Nullable
    public final com.cydetro.android.scaffold.ui.canvas.ArcCanvasView spo2Ring;

    /**
     * The subclass passes its observable slot count and the view it mapped as the ring.
     */
    protected ViewMainActivitySpo2Binding(Object bindingComponent, View root, int localFieldCount,
                                          com.cydetro.android.scaffold.ui.canvas.ArcCanvasView spo2Ring) {
        super(bindingComponent, root, localFieldCount);
        this.spo2Ring = spo2Ring;
    }

    public com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel getVm() {
        return mVm;
    }

    /**
     * Left abstract, so the subclass decides how a new model is stored and how the rebind is
     * requested.
     */
    public abstract void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel Vm);

    @NonNull
    public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ((ViewMainActivitySpo2Binding) ViewDataBinding.<ViewMainActivitySpo2Binding>inflateInternal(inflater, com.prisavan.ufit.R.layout.view_main_activity_spo2, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ((ViewMainActivitySpo2Binding) ViewDataBinding.<ViewMainActivitySpo2Binding>inflateInternal(inflater, com.prisavan.ufit.R.layout.view_main_activity_spo2, null, false, bindingComponent));
    }

    public static ViewMainActivitySpo2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMainActivitySpo2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for an existing view of view_main_activity_spo2, cast to this type.
        return (ViewMainActivitySpo2Binding) bind(bindingComponent, view, com.prisavan.ufit.R.layout.view_main_activity_spo2);
    }

}
