/*
 * Declares the binding type for the full-storage dialog layout, exposing its two text views as
 * public final fields. Every inflate overload ends in inflateInternal with the same layout
 * resource, and the bind overloads attach to an already inflated view of that layout. The
 * non-deprecated overloads only add the default binding component from DataBindingUtil before
 * delegating.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class LayoutWatchfaceStorageFullDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView permissionSettingHelpSetDialogOk;
    @NonNull
    public final TextView tvFullStorage;

    /**
     * Only subclasses call this, handing over the views they looked up, so the fields are set once
     * and never change.
     */
    protected LayoutWatchfaceStorageFullDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView permissionSettingHelpSetDialogOk
        , TextView tvFullStorage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionSettingHelpSetDialogOk = permissionSettingHelpSetDialogOk;
        this.tvFullStorage = tvFullStorage;
    }

    @NonNull
    public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate) {
        return inflate(inflater, root, inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean inflate, @Nullable Object component) {
        return ViewDataBinding.<LayoutWatchfaceStorageFullDialogBinding>inflateInternal(inflater, R.layout.layout_watchface_storage_full_dialog, root, inflate, component);
    }

    @NonNull
    public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWatchfaceStorageFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the returned root view has no parent and no
        // layout parameters from one.
        return ViewDataBinding.<LayoutWatchfaceStorageFullDialogBinding>inflateInternal(inflater, R.layout.layout_watchface_storage_full_dialog, null, false, component);
    }

    public static LayoutWatchfaceStorageFullDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWatchfaceStorageFullDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the library can check that the view belongs to this layout
        // before returning its binding, and the result is cast to this type.
        return (LayoutWatchfaceStorageFullDialogBinding)bind(component, view, R.layout.layout_watchface_storage_full_dialog);
    }
}
