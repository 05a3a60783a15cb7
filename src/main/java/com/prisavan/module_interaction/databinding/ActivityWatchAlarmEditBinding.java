/*
 * Declares the typed handle for the alarm edit layout, exposing the app bar, save button and
 * snooze and time text views, and holding the WatchAlarmEditViewModel variable mVm that the
 * layout's expressions read. Callers assign the view model through setVm, which the subclass
 * implements so it can mark the binding dirty and schedule a rebind; getVm only reads the field
 * back. Static inflate and bind helpers tie the activity_watch_alarm_edit layout to this type, and
 * the overloads without a component use DataBindingUtil's default.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchAlarmEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView snoozeTimeView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected WatchAlarmEditViewModel mVm;

  protected ActivityWatchAlarmEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, MaterialButton saveButton,
      TextView snoozeTimeView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.saveButton = saveButton;
    this.snoozeTimeView = snoozeTimeView;
    this.timeView = timeView;
  }

  /**
   * The subclass stores vm, sets a dirty bit and requests a rebind; assigning mVm directly would
   * skip the rebind and leave the views stale.
   */
  public abstract void setVm(@Nullable WatchAlarmEditViewModel vm);

  @Nullable
  public WatchAlarmEditViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed, so the object returned is the subclass the library maps to
    // activity_watch_alarm_edit.
    return ViewDataBinding.<ActivityWatchAlarmEditBinding>inflateInternal(inflater, R.layout.activity_watch_alarm_edit, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchAlarmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchAlarmEditBinding>inflateInternal(inflater, R.layout.activity_watch_alarm_edit, null, false, component);
  }

  public static ActivityWatchAlarmEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchAlarmEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_watch_alarm_edit layout, since that id is passed
    // on.
    return (ActivityWatchAlarmEditBinding)bind(component, view, R.layout.activity_watch_alarm_edit);
  }
}
