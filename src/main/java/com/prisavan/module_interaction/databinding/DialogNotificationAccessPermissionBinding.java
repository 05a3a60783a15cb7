/*
 * Abstract data-binding class for the dialog_notification_access_permission layout, exposing four
 * TextView buttons and a bindable ObservableBoolean mDenied. Callers get an instance through the
 * static inflate or bind factories, which pass this layout id to ViewDataBinding and cast the
 * runtime-created subclass. Callers then call setDenied, which decides which of two containers the
 * subclass shows. The abstract setDenied is where the subclass stores the value and schedules a
 * rebind, and getDenied returns the stored reference.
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

public abstract class DialogNotificationAccessPermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView deniedNoButton;

    @NonNull
    public final android.widget.TextView deniedYesButton;

    @NonNull
    public final android.widget.TextView noButton;

    @NonNull
    public final android.widget.TextView yesButton;

    /**
     * Holds the same ObservableBoolean object passed to setDenied, so later set() calls on it
     * reach the binding through its registered listener rather than through setDenied.
     */
    @Bindable
    protected androidx.databinding.ObservableBoolean mDenied;


    /**
     * _localFieldCount is the number of observables the subclass watches, and it passes 1, for the
     * denied value.
     */
    protected DialogNotificationAccessPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deniedNoButton
        , android.widget.TextView deniedYesButton
        , android.widget.TextView noButton
        , android.widget.TextView yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deniedNoButton = deniedNoButton;
        this.deniedYesButton = deniedYesButton;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    /**
     * Null is accepted, and the subclass then treats denied as false.
     */
    public abstract void setDenied(@Nullable androidx.databinding.ObservableBoolean denied);

    /**
     * Returns null until setDenied has been called.
     */
    @Nullable
    public androidx.databinding.ObservableBoolean getDenied() {
        return mDenied;
    }

    @NonNull
    public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated tree.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNotificationAccessPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_access_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNotificationAccessPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_access_permission, null, false, component);
    }

    @NonNull
    public static DialogNotificationAccessPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated dialog_notification_access_permission layout.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationAccessPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNotificationAccessPermissionBinding)bind(component, view, R.layout.dialog_notification_access_permission);
    }
}
