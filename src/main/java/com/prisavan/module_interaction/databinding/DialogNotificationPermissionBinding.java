/*
 * Abstract data-binding class for dialog_notification_permission, holding nine LinearLayout rows
 * and two TextView buttons as final, non-null fields. It declares no bindable variables, so the
 * only way in is through the static inflate and bind factories. These pass
 * R.layout.dialog_notification_permission to ViewDataBinding and cast the result to this type, and
 * the shorter overloads supply DataBindingUtil.getDefaultComponent(). The subclass hands the
 * located views to the protected constructor in its parameter order, and each field is assigned
 * once there.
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

public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {
    /**
     * Each row is the view the subclass found by its id in the inflated layout. Being public and
     * final, it can be read by callers but not replaced after construction.
     */
    @NonNull
    public final android.widget.LinearLayout llAccessCalendar;

    @NonNull
    public final android.widget.LinearLayout llAnswerPhoneCall;

    @NonNull
    public final android.widget.LinearLayout llCallLog;

    @NonNull
    public final android.widget.LinearLayout llReadContacts;

    @NonNull
    public final android.widget.LinearLayout llReadPhoneStatus;

    @NonNull
    public final android.widget.LinearLayout llReceiveMms;

    @NonNull
    public final android.widget.LinearLayout llReceiveSms;

    @NonNull
    public final android.widget.LinearLayout llRendSms;

    @NonNull
    public final android.widget.LinearLayout llSendSms;

    /**
     * noButton and yesButton are the two TextViews found by the no_button and yes_button ids, in
     * array slots 10 and 11.
     */
    @NonNull
    public final android.widget.TextView noButton;

    @NonNull
    public final android.widget.TextView yesButton;

    /**
     * Parameters come in field-name order, not layout order. The subclass supplies them from array
     * slots 7, 9, 2, 8, 1, 4, 3, 6, 5, 10 and 11.
     */
    protected DialogNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llAccessCalendar
        , android.widget.LinearLayout llAnswerPhoneCall
        , android.widget.LinearLayout llCallLog
        , android.widget.LinearLayout llReadContacts
        , android.widget.LinearLayout llReadPhoneStatus
        , android.widget.LinearLayout llReceiveMms
        , android.widget.LinearLayout llReceiveSms
        , android.widget.LinearLayout llRendSms
        , android.widget.LinearLayout llSendSms
        , android.widget.TextView noButton
        , android.widget.TextView yesButton) {
        // _localFieldCount is 0 here, because no observables are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.llAccessCalendar = llAccessCalendar;
        this.llAnswerPhoneCall = llAnswerPhoneCall;
        this.llCallLog = llCallLog;
        this.llReadContacts = llReadContacts;
        this.llReadPhoneStatus = llReadPhoneStatus;
        this.llReceiveMms = llReceiveMms;
        this.llReceiveSms = llReceiveSms;
        this.llRendSms = llRendSms;
        this.llSendSms = llSendSms;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated tree.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, root, attachToRoot, component);
    }

    /**
     * Delegates with the default component and no parent.
     */
    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, null, false, component);
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static DialogNotificationPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated dialog_notification_permission layout, because the
     * lookup uses that layout id.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNotificationPermissionBinding)bind(component, view, R.layout.dialog_notification_permission);
    }
}
