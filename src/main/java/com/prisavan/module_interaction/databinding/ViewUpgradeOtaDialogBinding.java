/*
 * Holds the views of the OTA upgrade dialog layout. These are the upgrade message and version
 * TextViews and two MaterialButtons, plus a ConstraintLayout, two more TextViews, a LinearLayout
 * and a cancel and a confirm TextView. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.view_upgrade_ota_dialog.
 * They fill in DataBindingUtil's default component when the caller gives none.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

public abstract class ViewUpgradeOtaDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmOtaCancel;

    @NonNull
    public final TextView confirmOtaConfirm;

    @NonNull
    public final LinearLayout confirmOtaLl;

    @NonNull
    public final TextView confirmTvContent;

    @NonNull
    public final TextView confirmTvTitle;

    @NonNull
    public final MaterialButton dialogUpgradeBtnCancel;

    @NonNull
    public final MaterialButton dialogUpgradeBtnUpdate;

    @NonNull
    public final TextView dialogUpgradeTvMsg;

    @NonNull
    public final TextView dialogUpgradeTvVersion;

    @NonNull
    public final ConstraintLayout otaConfirm;

    /**
     * The subclass supplies all ten views after looking them up. The fields are final, so each
     * reference stays fixed for the life of the binding.
     */
    protected ViewUpgradeOtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView confirmOtaCancel, TextView confirmOtaConfirm, LinearLayout confirmOtaLl,
        TextView confirmTvContent, TextView confirmTvTitle, MaterialButton dialogUpgradeBtnCancel,
        MaterialButton dialogUpgradeBtnUpdate, TextView dialogUpgradeTvMsg,
        TextView dialogUpgradeTvVersion, ConstraintLayout otaConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmOtaCancel = confirmOtaCancel;
        this.confirmOtaConfirm = confirmOtaConfirm;
        this.confirmOtaLl = confirmOtaLl;
        this.confirmTvContent = confirmTvContent;
        this.confirmTvTitle = confirmTvTitle;
        this.dialogUpgradeBtnCancel = dialogUpgradeBtnCancel;
        this.dialogUpgradeBtnUpdate = dialogUpgradeBtnUpdate;
        this.dialogUpgradeTvMsg = dialogUpgradeTvMsg;
        this.dialogUpgradeTvVersion = dialogUpgradeTvVersion;
        this.otaConfirm = otaConfirm;
    }

    @NonNull
    public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. root is the parent for layout parameters and receives
        // the new view only when attachToRoot is true.
        return ViewDataBinding.<ViewUpgradeOtaDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_ota_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent and left detached, so the caller must add the returned root
        // view.
        return ViewDataBinding.<ViewUpgradeOtaDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_ota_dialog, null, false, component);
    }

    @NonNull
    public static ViewUpgradeOtaDialogBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUpgradeOtaDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of a view_upgrade_ota_dialog layout, since the result of
        // the base bind is cast to this type.
        return (ViewUpgradeOtaDialogBinding)bind(component, view, R.layout.view_upgrade_ota_dialog);
    }
}
