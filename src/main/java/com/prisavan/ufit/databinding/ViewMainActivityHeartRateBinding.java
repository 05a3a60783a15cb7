/*
 * Typed handle for the view_main_activity_heart_rate layout. It exposes the heartRateValue text
 * view and holds a MainActivityViewModel set through the abstract setVm. All the inflate and bind
 * overloads resolve to ViewDataBinding with that layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivityHeartRateBinding extends ViewDataBinding {

  @NonNull
  public final TextView heartRateValue;

  /**
   * Holds what was last passed to setVm; getVm returns it, and it stays null until set.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * heartRateValue is final and assigned only here, so it keeps pointing at the view the subclass
   * passed in.
   */
  protected ViewMainActivityHeartRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView heartRateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartRateValue = heartRateValue;
  }

  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ViewMainActivityHeartRateBinding>inflateInternal(inflater, R.layout.view_main_activity_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ViewMainActivityHeartRateBinding>inflateInternal(inflater, R.layout.view_main_activity_heart_rate, null, false, component);
  }

  /**
   * Binds an existing view of this layout, using the default component.
   */
  public static ViewMainActivityHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainActivityHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMainActivityHeartRateBinding)bind(component, view, R.layout.view_main_activity_heart_rate);
  }
}
