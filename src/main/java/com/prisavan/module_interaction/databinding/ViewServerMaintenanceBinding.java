/*
 * Exposes the single TextView of the view_server_maintenance layout to code that inflates or
 * attaches to that layout. No bindable variables are declared, so the binding only finds the view.
 * The inflate and bind factories hand the work to ViewDataBinding, which builds the concrete
 * subclass and fills the final field through the constructor.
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

public abstract class ViewServerMaintenanceBinding extends ViewDataBinding {
    /**
     * Text view with id dialog_version_btn_update; the subclass fills it from slot 1.
     */
    @NonNull
    public final android.widget.TextView dialogVersionBtnUpdate;

    /**
     * Receives the view already found by the subclass; _localFieldCount is 0 because nothing is
     * observed.
     */
    protected ViewServerMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogVersionBtnUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogVersionBtnUpdate = dialogVersionBtnUpdate;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to root.
     */
    @NonNull
    public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewServerMaintenanceBinding>inflateInternal(inflater, R.layout.view_server_maintenance, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view itself.
     */
    @NonNull
    public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewServerMaintenanceBinding>inflateInternal(inflater, R.layout.view_server_maintenance, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast assumes it is the root of view_server_maintenance.
     */
    @NonNull
    public static ViewServerMaintenanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewServerMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewServerMaintenanceBinding)bind(component, view, R.layout.view_server_maintenance);
    }
}
