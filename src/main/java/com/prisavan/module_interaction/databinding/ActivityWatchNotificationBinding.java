/*
 * Declares handles to the seven views of the watch-notification layout that callers use directly,
 * a protected WatchNotificationViewModel slot, and the static inflate and bind factories for that
 * layout. The factories create the concrete subclass through ViewDataBinding, keyed by
 * R.layout.activity_watch_notification. That subclass implements setVm and holds the logic by
 * which the model drives the views.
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

public abstract class ActivityWatchNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actNotificationAccessDesc;

    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final android.widget.LinearLayout appNotificationContainer;

    @NonNull
    public final android.widget.TextView moreApp;

    @NonNull
    public final android.widget.LinearLayout notificationAccess;

    @NonNull
    public final android.widget.FrameLayout otherSwitchFlameLayout;

    @NonNull
    public final android.widget.LinearLayout systemNotificationContainer;

    /**
     * Written by the subclass's setVm and read back through getVm; it is null until a model is
     * set.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel mVm;


    /**
     * The subclass supplies the views in this parameter order, taking each from its bindings array
     * by index, so reordering the parameters means changing that caller too.
     */
    protected ActivityWatchNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actNotificationAccessDesc
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , android.widget.LinearLayout appNotificationContainer
        , android.widget.TextView moreApp
        , android.widget.LinearLayout notificationAccess
        , android.widget.FrameLayout otherSwitchFlameLayout
        , android.widget.LinearLayout systemNotificationContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actNotificationAccessDesc = actNotificationAccessDesc;
        this.appBar = appBar;
        this.appNotificationContainer = appNotificationContainer;
        this.moreApp = moreApp;
        this.notificationAccess = notificationAccess;
        this.otherSwitchFlameLayout = otherSwitchFlameLayout;
        this.systemNotificationContainer = systemNotificationContainer;
    }

    /**
     * The implementation shown stores the model, marks it dirty and requests a rebind, so the
     * access row's visibility and the switch state follow the new model.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityWatchNotificationBinding>inflateInternal(inflater, R.layout.activity_watch_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the layout with no parent, so no container layout params are applied and the
        // caller must attach the root.
        return ViewDataBinding.<ActivityWatchNotificationBinding>inflateInternal(inflater, R.layout.activity_watch_notification, null, false, component);
    }

    @NonNull
    public static ActivityWatchNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from this layout; a view from another layout does not
        // yield this type.
        return (ActivityWatchNotificationBinding)bind(component, view, R.layout.activity_watch_notification);
    }
}
