/*
 * Declares the binding for the view_main_device_header layout: it exposes the FrameLayout found by
 * id device_watchface_view and holds the MainDeviceViewModel variable, while a concrete subclass
 * supplies setVm and the actual view updates. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel;

public abstract class ViewMainDeviceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deviceWatchfaceView;

  /**
   * Read by the subclass when it binds; getVm returns whatever setVm last stored, which may be
   * null.
   */
  @Bindable
  protected MainDeviceViewModel mVm;

  protected ViewMainDeviceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout deviceWatchfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWatchfaceView = deviceWatchfaceView;
  }

  public abstract void setVm(@Nullable MainDeviceViewModel vm);

  @Nullable
  public MainDeviceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component; attachToRoot follows
    // LayoutInflater, so with a null root it has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainDeviceHeaderBinding>inflateInternal(inflater, R.layout.view_main_device_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root view is detached
    // and the caller must add it to a parent.
    return ViewDataBinding.<ViewMainDeviceHeaderBinding>inflateInternal(inflater, R.layout.view_main_device_header, null, false, component);
  }

  public static ViewMainDeviceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainDeviceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_main_device_header.
    return (ViewMainDeviceHeaderBinding)bind(component, view, R.layout.view_main_device_header);
  }
}
