/*
 * Declares the typed view handles and the view-model slot for the activity_permission_setting
 * layout, plus static factories that inflate that layout or bind a view already built from it. The
 * inflate overloads without a component fill in DataBindingUtil's default and delegate to the
 * versions marked deprecated, which call inflateInternal with the layout id. The bind overloads
 * work the same way through ViewDataBinding.bind. The subclass maps the views, passes them to the
 * constructor and implements setVm.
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

public abstract class ActivityPermissionSettingBinding extends ViewDataBinding {
    /**
     * The constructor assigns all seven view fields once, from the views the subclass maps out of
     * the inflated layout.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * notifyClick and statusAndNotifyClick have the same custom menu view type, while
     * runInBackgroundClick is a plain LinearLayout.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView notifyClick;

    @NonNull
    public final android.widget.Button onceGuideMeNext;

    @NonNull
    public final android.widget.TextView permissionSettingTitle;

    @NonNull
    public final android.widget.TextView psState;

    @NonNull
    public final android.widget.LinearLayout runInBackgroundClick;

    @NonNull
    public final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView statusAndNotifyClick;

    /**
     * The view model currently bound; getVm returns it, and only the subclass's setVm assigns it.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel mVm;


    /**
     * _localFieldCount is the number of observable fields the base class will track for this
     * layout.
     */
    protected ActivityPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView notifyClick
        , android.widget.Button onceGuideMeNext
        , android.widget.TextView permissionSettingTitle
        , android.widget.TextView psState
        , android.widget.LinearLayout runInBackgroundClick
        , com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView statusAndNotifyClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.notifyClick = notifyClick;
        this.onceGuideMeNext = onceGuideMeNext;
        this.permissionSettingTitle = permissionSettingTitle;
        this.psState = psState;
        this.runInBackgroundClick = runInBackgroundClick;
        this.statusAndNotifyClick = statusAndNotifyClick;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component so that callers without one reach the same code path as those
        // that pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // provides layout params.
        return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and has no parent layout params.
        return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
    }

    @NonNull
    public static ActivityPermissionSettingBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_permission_setting layout.
        return (ActivityPermissionSettingBinding)bind(component, view, R.layout.activity_permission_setting);
    }
}
