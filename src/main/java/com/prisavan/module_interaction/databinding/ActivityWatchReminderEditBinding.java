/*
 * Abstract base binding for the reminder-edit layout. It holds the app bar, the text input, the
 * save button and the time view, plus a bindable WatchReminderEditViewModel that a subclass
 * assigns through setVm. The inflate and bind factories all target
 * R.layout.activity_watch_reminder_edit. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchReminderEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final EditText editView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView timeView;

  /**
   * Holds whatever setVm last stored; getVm returns null until setVm has been called.
   */
  @Bindable
  protected WatchReminderEditViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityWatchReminderEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, EditText editView, MaterialButton saveButton, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editView = editView;
    this.saveButton = saveButton;
    this.timeView = timeView;
  }

  public abstract void setVm(@Nullable WatchReminderEditViewModel vm);

  @Nullable
  public WatchReminderEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true the inflated layout is added to root; with false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchReminderEditBinding>inflateInternal(inflater, R.layout.activity_watch_reminder_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<ActivityWatchReminderEditBinding>inflateInternal(inflater, R.layout.activity_watch_reminder_edit, null, false, component);
  }

  @NonNull
  public static ActivityWatchReminderEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchReminderEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the superclass lookup is cast to
    // this type.
    return (ActivityWatchReminderEditBinding)bind(component, view, R.layout.activity_watch_reminder_edit);
  }
}
