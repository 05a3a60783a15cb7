/*
 * Holds the three TextViews of a permission-exercise setting dialog layout: a go-to-settings
 * entry, a dismiss-style entry and a notice text. It has no bindable variables. The inflate and
 * bind overloads all end in ViewDataBinding with
 * R.layout.layout_permission_exercise_setting_dialog. Overloads without a component use the
 * default component.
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

public abstract class LayoutPermissionExerciseSettingDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView gotoSet;

    @NonNull
    public final android.widget.TextView tvNoTodo;

    @NonNull
    public final android.widget.TextView tvNoticeContent;

    /**
     * The views arrive in the subclass's cast order. The base keeps no other state.
     */
    protected LayoutPermissionExerciseSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView gotoSet
        , android.widget.TextView tvNoTodo
        , android.widget.TextView tvNoticeContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoSet = gotoSet;
        this.tvNoTodo = tvNoTodo;
        this.tvNoticeContent = tvNoticeContent;
    }

    @NonNull
    public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and adds it to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutPermissionExerciseSettingDialogBinding>inflateInternal(inflater, R.layout.layout_permission_exercise_setting_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent-derived layout parameters.
        return ViewDataBinding.<LayoutPermissionExerciseSettingDialogBinding>inflateInternal(inflater, R.layout.layout_permission_exercise_setting_dialog, null, false, component);
    }

    @NonNull
    public static LayoutPermissionExerciseSettingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPermissionExerciseSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of this layout.
        return (LayoutPermissionExerciseSettingDialogBinding)bind(component, view, R.layout.layout_permission_exercise_setting_dialog);
    }
}
