/*
 * Declares the help-screen binding for activity_watch_notification_help, which exposes only the
 * app bar view and has no view-model variable. The static factories inflate the layout or attach
 * to an already inflated view, going through ViewDataBinding so the concrete subclass for this
 * layout is returned.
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

public abstract class ActivityWatchNotificationHelpBinding extends ViewDataBinding {
    /**
     * Non-null once constructed; the subclass passes it from slot 1 of its bindings array.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * _localFieldCount comes from the subclass, and the one shown passes 0 because nothing on this
     * screen is observed.
     */
    protected ActivityWatchNotificationHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }

    @NonNull
    public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchNotificationHelpBinding>inflateInternal(inflater, R.layout.activity_watch_notification_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller is responsible for placing the
        // returned root view.
        return ViewDataBinding.<ActivityWatchNotificationHelpBinding>inflateInternal(inflater, R.layout.activity_watch_notification_help, null, false, component);
    }

    @NonNull
    public static ActivityWatchNotificationHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchNotificationHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from this layout.
        return (ActivityWatchNotificationHelpBinding)bind(component, view, R.layout.activity_watch_notification_help);
    }
}
