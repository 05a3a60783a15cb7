/*
 * Types the activity_device_telephone layout as a binding with an app bar and a pair button. It
 * also holds four variables: the paired state, the device name, a click listener for the telephone
 * switch, and the switch state. Each setter is abstract, so the concrete binding decides how
 * values reach the views, and each getter returns the stored field. Static inflate and bind
 * overloads resolve the layout through ViewDataBinding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityDeviceTelephoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final Button btnPair;

  /**
   * Boxed, so null is a third value besides true and false, and readers of getDevicePaired must
   * allow for it.
   */
  @Bindable
  protected Boolean mDevicePaired;

  @Bindable
  protected String mDeviceName;

  /**
   * Stored for the concrete binding to use; the getter returns the same reference.
   */
  @Bindable
  protected View.OnClickListener mTelephoneSwitchChangeListener;

  /**
   * Boxed like the paired flag, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mTelephoneSwitch;

  /**
   * The app bar and button arrive already located and are kept as public final handles.
   */
  protected ActivityDeviceTelephoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, Button btnPair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnPair = btnPair;
  }

  public abstract void setDevicePaired(@Nullable Boolean devicePaired);

  @Nullable
  public Boolean getDevicePaired() {
    return mDevicePaired;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  public abstract void setTelephoneSwitchChangeListener(@Nullable View.OnClickListener telephoneSwitchChangeListener);

  @Nullable
  public View.OnClickListener getTelephoneSwitchChangeListener() {
    return mTelephoneSwitchChangeListener;
  }

  public abstract void setTelephoneSwitch(@Nullable Boolean telephoneSwitch);

  @Nullable
  public Boolean getTelephoneSwitch() {
    return mTelephoneSwitch;
  }

  @NonNull
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceTelephoneBinding>inflateInternal(inflater, R.layout.activity_device_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<ActivityDeviceTelephoneBinding>inflateInternal(inflater, R.layout.activity_device_telephone, null, false, component);
  }

  public static ActivityDeviceTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeviceTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, which makes this cast match views inflated from
    // activity_device_telephone.
    return (ActivityDeviceTelephoneBinding)bind(component, view, R.layout.activity_device_telephone);
  }
}
