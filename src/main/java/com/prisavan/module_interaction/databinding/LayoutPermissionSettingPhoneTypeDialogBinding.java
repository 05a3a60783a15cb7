/*
 * Holds eight TextViews, one per phone-brand option in the permission-setting phone-type dialog,
 * and nothing else. It declares no bindable variables. The inflate and bind overloads all end in
 * ViewDataBinding with R.layout.layout_permission_setting_phone_type_dialog. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutPermissionSettingPhoneTypeDialogBinding extends ViewDataBinding {
    /**
     * Each brand option is a separate public final TextView, so callers reach a single option
     * directly, for example to attach its own click handler.
     */
    @NonNull
    public final android.widget.TextView dialogPSHuawei;

    @NonNull
    public final android.widget.TextView dialogPSMeizu;

    @NonNull
    public final android.widget.TextView dialogPSMi;

    @NonNull
    public final android.widget.TextView dialogPSOppo;

    @NonNull
    public final android.widget.TextView dialogPSOtherBrands;

    @NonNull
    public final android.widget.TextView dialogPSRealme;

    @NonNull
    public final android.widget.TextView dialogPSSamsung;

    @NonNull
    public final android.widget.TextView dialogPSVivo;

    /**
     * The eight views are taken in alphabetical order of their field names. A subclass must cast
     * its mapped views into exactly this order, or the fields would point at the wrong options.
     */
    protected LayoutPermissionSettingPhoneTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogPSHuawei
        , android.widget.TextView dialogPSMeizu
        , android.widget.TextView dialogPSMi
        , android.widget.TextView dialogPSOppo
        , android.widget.TextView dialogPSOtherBrands
        , android.widget.TextView dialogPSRealme
        , android.widget.TextView dialogPSSamsung
        , android.widget.TextView dialogPSVivo) {
        // _localFieldCount sizes the observed-field table. With no variables it is expected to be
        // zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPSHuawei = dialogPSHuawei;
        this.dialogPSMeizu = dialogPSMeizu;
        this.dialogPSMi = dialogPSMi;
        this.dialogPSOppo = dialogPSOppo;
        this.dialogPSOtherBrands = dialogPSOtherBrands;
        this.dialogPSRealme = dialogPSRealme;
        this.dialogPSSamsung = dialogPSSamsung;
        this.dialogPSVivo = dialogPSVivo;
    }

    @NonNull
    public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and adds the view to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutPermissionSettingPhoneTypeDialogBinding>inflateInternal(inflater, R.layout.layout_permission_setting_phone_type_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent-derived layout parameters.
        return ViewDataBinding.<LayoutPermissionSettingPhoneTypeDialogBinding>inflateInternal(inflater, R.layout.layout_permission_setting_phone_type_dialog, null, false, component);
    }

    @NonNull
    public static LayoutPermissionSettingPhoneTypeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPermissionSettingPhoneTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of this layout.
        return (LayoutPermissionSettingPhoneTypeDialogBinding)bind(component, view, R.layout.layout_permission_setting_phone_type_dialog);
    }
}
