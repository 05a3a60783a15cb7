/*
 * Abstract data-binding class for the custom_dialog layout, exposing its ImageView img and
 * TextView tipStr as final fields. Instances come only from the static inflate and bind factories.
 * Each factory passes R.layout.custom_dialog to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, then casts the concrete subclass that the data-binding runtime creates for
 * that layout. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * delegate.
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

public abstract class CustomDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;

    @NonNull
    public final android.widget.TextView tipStr;

    /**
     * The subclass passes in the views it located in the inflated tree, and _localFieldCount is
     * the number of observables it watches, which is 0 for this layout.
     */
    protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , android.widget.TextView tipStr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.tipStr = tipStr;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters for the inflated root and, when attachToRoot is true,
     * becomes its parent.
     */
    @Deprecated
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated custom_dialog layout, because the lookup is made with
     * that layout id.
     */
    @Deprecated
    @NonNull
    public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
    }
}
