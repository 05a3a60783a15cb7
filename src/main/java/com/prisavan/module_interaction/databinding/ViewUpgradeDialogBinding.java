/*
 * Declares the bound views of the upgrade dialog layout, which are two MaterialButtons and two
 * TextViews, together with static factories that inflate R.layout.view_upgrade_dialog or bind an
 * existing view to it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component supply DataBindingUtil's default
 * component, and the deprecated overloads take the component from the caller.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

public abstract class ViewUpgradeDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton dialogUpgradeBtnCancel;

    @NonNull
    public final MaterialButton dialogUpgradeBtnUpdate;

    @NonNull
    public final TextView dialogUpgradeTvMsg;

    @NonNull
    public final TextView dialogUpgradeTvVersion;

    /**
     * The subclass passes in views it has already found in the inflated tree. _localFieldCount is
     * the number of observable slots that subclass registers.
     */
    protected ViewUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton dialogUpgradeBtnCancel, MaterialButton dialogUpgradeBtnUpdate,
        TextView dialogUpgradeTvMsg, TextView dialogUpgradeTvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogUpgradeBtnCancel = dialogUpgradeBtnCancel;
        this.dialogUpgradeBtnUpdate = dialogUpgradeBtnUpdate;
        this.dialogUpgradeTvMsg = dialogUpgradeTvMsg;
        this.dialogUpgradeTvVersion = dialogUpgradeTvVersion;
    }

    @NonNull
    public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ViewUpgradeDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ViewUpgradeDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_dialog, null, false, component);
    }

    @NonNull
    public static ViewUpgradeDialogBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUpgradeDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of a view_upgrade_dialog layout, since the result of the
        // base bind is cast to this type.
        return (ViewUpgradeDialogBinding)bind(component, view, R.layout.view_upgrade_dialog);
    }
}
