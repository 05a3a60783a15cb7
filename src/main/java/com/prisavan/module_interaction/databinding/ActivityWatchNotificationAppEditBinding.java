/*
 * Declares the abstract binding for the notification app edit layout. It holds that layout's app
 * bar, its fast-scroller thumb and scroller views, its recycler view and the bindable view model.
 * Static inflate and bind factories create it, and subclasses supply setVm and the binding work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationAppEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public abstract class ActivityWatchNotificationAppEditBinding extends ViewDataBinding {

    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final FastScrollerThumbView fastScrollerThumbView;
    @NonNull
    public final FastScrollerView fastScrollerView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected WatchNotificationAppEditViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the implementing subclass tracks; the
     * four views are passed in after that subclass maps the layout.
     */
    protected ActivityWatchNotificationAppEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarView appBar, FastScrollerThumbView fastScrollerThumbView, FastScrollerView fastScrollerView,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fastScrollerThumbView = fastScrollerThumbView;
        this.fastScrollerView = fastScrollerView;
        this.recyclerView = recyclerView;
    }
    public abstract void setVm(@Nullable WatchNotificationAppEditViewModel vm);
    @Nullable
    public WatchNotificationAppEditViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates activity_watch_notification_app_edit with the default component from
     * DataBindingUtil; this form and the three-argument one delegate to the overloads taking an
     * explicit component.
     */
    @NonNull
    public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchNotificationAppEditBinding>inflateInternal(inflater, R.layout.activity_watch_notification_app_edit, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchNotificationAppEditBinding>inflateInternal(inflater, R.layout.activity_watch_notification_app_edit, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityWatchNotificationAppEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWatchNotificationAppEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWatchNotificationAppEditBinding)bind(component, view, R.layout.activity_watch_notification_app_edit);
    }
}
