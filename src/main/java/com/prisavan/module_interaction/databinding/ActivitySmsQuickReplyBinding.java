/*
 * Declares the binding type for the SMS quick-reply layout. It holds the app bar and save button
 * views plus a bindable view model, and its static factories inflate or bind the layout. setVm and
 * the view updates are left to the subclass. The inflate and bind overloads that take no component
 * delegate to the ones that do, passing DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivitySmsQuickReplyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton save;

  @Bindable
  protected SMSQuickReplyViewModel mVm;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for registrations.
   */
  protected ActivitySmsQuickReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, MaterialButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.save = save;
  }

  public abstract void setVm(SMSQuickReplyViewModel vm);

  public SMSQuickReplyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivitySmsQuickReplyBinding>inflateInternal(inflater, R.layout.activity_sms_quick_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<ActivitySmsQuickReplyBinding>inflateInternal(inflater, R.layout.activity_sms_quick_reply, null, false, component);
  }

  public static ActivitySmsQuickReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsQuickReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from the activity_sms_quick_reply
    // layout.
    return (ActivitySmsQuickReplyBinding)bind(component, view, R.layout.activity_sms_quick_reply);
  }
}
