/*
 * Holds typed references to the views of the fragment_main_device layout and binds them to a
 * MainDeviceViewModel. Callers reach it through static inflate or bind factories, which pass
 * R.layout.fragment_main_device to the data binding runtime. Most fields are DeviceMenuWidget
 * instances. Alongside them are an add-device button, two nested bindings for an included header
 * layout, a fragment container and a status-bar spacer. The protected constructor assigns all of
 * these once. The model is kept in mVm, which the subclass replaces in setVm and callers read
 * through getVm.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.ui.widget.DeviceMenuWidget;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel;
import com.cydetro.android.scaffold.ui.widget.SafeAreaWidget;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Abstract: the concrete subclass evaluates the layout's expressions and implements setVm, while
 * this type fixes the fields and factories that callers use.
 */
public abstract class FragmentMainDeviceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addDeviceButton;

  @NonNull
  public final DeviceMenuWidget alarmMenuView;

  @NonNull
  public final DeviceMenuWidget alwaysDisplayMenuView;

  @NonNull
  public final DeviceMenuWidget brightnessMenuView;

  @NonNull
  public final DeviceMenuWidget cameraMenuView;

  @NonNull
  public final DeviceMenuWidget cardMenuView;

  @NonNull
  public final DeviceMenuWidget contactsMenuView;

  @NonNull
  public final TextView deviceFaceMenuView;

  /**
   * This field holds the binding object of an included layout rather than a plain view, so the
   * header's own views and variables are reached through it. The two fields share one type, which
   * means the header layout appears twice, and each copy has its own binding.
   */
  @NonNull
  public final ViewMainDeviceHeaderBinding deviceHeaderView1;

  @NonNull
  public final ViewMainDeviceHeaderBinding deviceHeaderView2;

  @NonNull
  public final MaterialIconView deviceMenuView;

  @NonNull
  public final DeviceMenuWidget displayTimeoutMenuView;

  @NonNull
  public final DeviceMenuWidget drinkMenuView;

  @NonNull
  public final DeviceMenuWidget finkWatchMenuView;

  @NonNull
  public final DeviceMenuWidget heartRateMenuView;

  @NonNull
  public final DeviceMenuWidget inactivityAlertMenuView;

  @NonNull
  public final DeviceMenuWidget liftWristAwakenMenuView;

  /**
   * This field holds only the container view for a child fragment; any fragment placed inside it
   * is reached through a FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView myWatchfaceFragment2;

  @NonNull
  public final DeviceMenuWidget notificationMenuView;

  @NonNull
  public final DeviceMenuWidget passcodeLockMenuView;

  @NonNull
  public final DeviceMenuWidget reminderMenuView;

  @NonNull
  public final DeviceMenuWidget smsReplyMenuView;

  @NonNull
  public final DeviceMenuWidget sosTelephoneMenuView;

  @NonNull
  public final DeviceMenuWidget sp02MenuView;

  @NonNull
  public final SafeAreaWidget statusBarSpace;

  @NonNull
  public final DeviceMenuWidget stressMenuView;

  @NonNull
  public final DeviceMenuWidget telephoneMenuView;

  @NonNull
  public final DeviceMenuWidget washMenuView;

  @NonNull
  public final DeviceMenuWidget weatherMenuView;

  @NonNull
  public final DeviceMenuWidget worldClockMenuView;

  @Bindable
  protected MainDeviceViewModel mVm;

  /**
   * The views arrive in the same alphabetical order as the fields. A subclass passes them by
   * position, so adding or removing a view means keeping both lists in the same order.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentMainDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addDeviceButton, DeviceMenuWidget alarmMenuView,
      DeviceMenuWidget alwaysDisplayMenuView, DeviceMenuWidget brightnessMenuView,
      DeviceMenuWidget cameraMenuView, DeviceMenuWidget cardMenuView,
      DeviceMenuWidget contactsMenuView, TextView deviceFaceMenuView,
      ViewMainDeviceHeaderBinding deviceHeaderView1, ViewMainDeviceHeaderBinding deviceHeaderView2,
      MaterialIconView deviceMenuView, DeviceMenuWidget displayTimeoutMenuView,
      DeviceMenuWidget drinkMenuView, DeviceMenuWidget finkWatchMenuView,
      DeviceMenuWidget heartRateMenuView, DeviceMenuWidget inactivityAlertMenuView,
      DeviceMenuWidget liftWristAwakenMenuView, FragmentContainerView myWatchfaceFragment2,
      DeviceMenuWidget notificationMenuView, DeviceMenuWidget passcodeLockMenuView,
      DeviceMenuWidget reminderMenuView, DeviceMenuWidget smsReplyMenuView,
      DeviceMenuWidget sosTelephoneMenuView, DeviceMenuWidget sp02MenuView,
      SafeAreaWidget statusBarSpace, DeviceMenuWidget stressMenuView,
      DeviceMenuWidget telephoneMenuView, DeviceMenuWidget washMenuView,
      DeviceMenuWidget weatherMenuView, DeviceMenuWidget worldClockMenuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceButton = addDeviceButton;
    this.alarmMenuView = alarmMenuView;
    this.alwaysDisplayMenuView = alwaysDisplayMenuView;
    this.brightnessMenuView = brightnessMenuView;
    this.cameraMenuView = cameraMenuView;
    this.cardMenuView = cardMenuView;
    this.contactsMenuView = contactsMenuView;
    this.deviceFaceMenuView = deviceFaceMenuView;
    this.deviceHeaderView1 = deviceHeaderView1;
    this.deviceHeaderView2 = deviceHeaderView2;
    this.deviceMenuView = deviceMenuView;
    this.displayTimeoutMenuView = displayTimeoutMenuView;
    this.drinkMenuView = drinkMenuView;
    this.finkWatchMenuView = finkWatchMenuView;
    this.heartRateMenuView = heartRateMenuView;
    this.inactivityAlertMenuView = inactivityAlertMenuView;
    this.liftWristAwakenMenuView = liftWristAwakenMenuView;
    this.myWatchfaceFragment2 = myWatchfaceFragment2;
    this.notificationMenuView = notificationMenuView;
    this.passcodeLockMenuView = passcodeLockMenuView;
    this.reminderMenuView = reminderMenuView;
    this.smsReplyMenuView = smsReplyMenuView;
    this.sosTelephoneMenuView = sosTelephoneMenuView;
    this.sp02MenuView = sp02MenuView;
    this.statusBarSpace = statusBarSpace;
    this.stressMenuView = stressMenuView;
    this.telephoneMenuView = telephoneMenuView;
    this.washMenuView = washMenuView;
    this.weatherMenuView = weatherMenuView;
    this.worldClockMenuView = worldClockMenuView;
  }

  /**
   * The subclass stores the model and schedules a rebind; null clears it, leaving the expressions
   * with no model to read.
   */
  public abstract void setVm(@Nullable MainDeviceViewModel vm);

  /**
   * Returns whatever setVm last stored, which may be null.
   */
  @Nullable
  public MainDeviceViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
   * root; otherwise root only lends layout parameters and may be null.
   */
  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_main_device with the given component and returns
   * the binding for the new root.
   */
  @NonNull
  @Deprecated
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainDeviceBinding>inflateInternal(inflater, R.layout.fragment_main_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is attached.
   */
  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainDeviceBinding>inflateInternal(inflater, R.layout.fragment_main_device, null, false, component);
  }

  /**
   * Builds a binding over a view that is already inflated from this layout, using the default
   * component.
   */
  public static FragmentMainDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind call for fragment_main_device to this type.
   */
  @Deprecated
  public static FragmentMainDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainDeviceBinding)bind(component, view, R.layout.fragment_main_device);
  }
}
