/*
 * Declares the binding handle for the view_bind_pair_dialog layout, whose single bindable variable
 * is the dialog title string. getDialogTitle reads the stored field, while setDialogTitle is left
 * to the subclass so that it can flag the change and schedule a rebind. The static inflate and
 * bind overloads all resolve to R.layout.view_bind_pair_dialog, using the default component unless
 * one is passed.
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

public abstract class ViewBindPairDialogBinding extends ViewDataBinding {

    /**
     * Holds the last title given to the setter; the text view is updated from it only on the next
     * rebind pass.
     */
    @Bindable
    protected java.lang.String mDialogTitle;


    protected ViewBindPairDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialogTitle(@Nullable java.lang.String dialogTitle);

    @Nullable
    public java.lang.String getDialogTitle() {
        return mDialogTitle;
    }

    @NonNull
    public static ViewBindPairDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindPairDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated dialog content is added to root before the
        // binding is returned.
        return ViewDataBinding.<ViewBindPairDialogBinding>inflateInternal(inflater, R.layout.view_bind_pair_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBindPairDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindPairDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBindPairDialogBinding>inflateInternal(inflater, R.layout.view_bind_pair_dialog, null, false, component);
    }

    @NonNull
    public static ViewBindPairDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBindPairDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from view_bind_pair_dialog instead of inflating a new one.
        return (ViewBindPairDialogBinding)bind(component, view, R.layout.view_bind_pair_dialog);
    }
}
