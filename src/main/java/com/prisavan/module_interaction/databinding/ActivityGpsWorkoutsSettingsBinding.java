/*
 * Declares the binding for the activity_gps_workouts_settings layout, holding references to seven
 * of its views and a bindable WorkoutsGpsSettingsViewModel. Its static factories either inflate
 * the layout or bind an already inflated view. Each factory without a component argument passes
 * the default DataBindingComponent to its deprecated twin, which calls the data binding runtime
 * with this layout's resource id. Setting the view model is left to a subclass through the
 * abstract setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityGpsWorkoutsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton audition;

  @NonNull
  public final DefaultMenuView broadcastFrequency;

  @NonNull
  public final LinearLayout heartRate;

  @NonNull
  public final LinearLayout heartRateEarlyWarning;

  @NonNull
  public final FrameLayout heartRateEarlyWarningSwitch;

  @NonNull
  public final FrameLayout heartRateSwitch;

  @Bindable
  protected WorkoutsGpsSettingsViewModel mVm;

  protected ActivityGpsWorkoutsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, MaterialButton audition,
      DefaultMenuView broadcastFrequency, LinearLayout heartRate,
      LinearLayout heartRateEarlyWarning, FrameLayout heartRateEarlyWarningSwitch,
      FrameLayout heartRateSwitch) {
    // _localFieldCount tells the base class how many observable fields a subclass will register
    // for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.audition = audition;
    this.broadcastFrequency = broadcastFrequency;
    this.heartRate = heartRate;
    this.heartRateEarlyWarning = heartRateEarlyWarning;
    this.heartRateEarlyWarningSwitch = heartRateEarlyWarningSwitch;
    this.heartRateSwitch = heartRateSwitch;
  }

  public abstract void setVm(@Nullable WorkoutsGpsSettingsViewModel vm);

  @Nullable
  public WorkoutsGpsSettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root,
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsWorkoutsSettingsBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGpsWorkoutsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned tree stands alone until the caller
    // places it.
    return ViewDataBinding.<ActivityGpsWorkoutsSettingsBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_settings, null, false, component);
  }

  public static ActivityGpsWorkoutsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGpsWorkoutsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the runtime builds the binding for it; view is expected to be the
    // root of an inflated activity_gps_workouts_settings layout.
    return (ActivityGpsWorkoutsSettingsBinding)bind(component, view, R.layout.activity_gps_workouts_settings);
  }
}
