/*
 * Declares the binding for the view_workouts_doing_foot layout. It holds the lock, map-switch,
 * pause/resume, stop and unlock views, plus a hasMap flag and a workout view model, and leaves the
 * setters to a subclass. Every static inflate and bind method passes
 * R.layout.view_workouts_doing_foot to inflateInternal or bind, using the default binding
 * component when none is given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;
import com.prisavan.module_interaction.ui.widget.LongClickView;

public abstract class ViewWorkoutsDoingFootBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lockBtn;

  @NonNull
  public final ImageView mapSwitchBtn;

  @NonNull
  public final ImageView pauseOrResumeBtn;

  @NonNull
  public final LongClickView stopBtn;

  @NonNull
  public final LongClickView unlockBtn;

  /**
   * Set only through the subclass setter; getHasMap returns it as stored, which may be null.
   */
  @Bindable
  protected Boolean mHasMap;

  @Bindable
  protected WorkoutsDoingGpsViewModel mVm;

  protected ViewWorkoutsDoingFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lockBtn, ImageView mapSwitchBtn, ImageView pauseOrResumeBtn, LongClickView stopBtn,
      LongClickView unlockBtn) {
    // _localFieldCount is the number of observable slots the subclass uses for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.lockBtn = lockBtn;
    this.mapSwitchBtn = mapSwitchBtn;
    this.pauseOrResumeBtn = pauseOrResumeBtn;
    this.stopBtn = stopBtn;
    this.unlockBtn = unlockBtn;
  }

  /**
   * Implementations store the value and schedule a rebind of the views that depend on it.
   */
  public abstract void setHasMap(@Nullable Boolean hasMap);

  @Nullable
  public Boolean getHasMap() {
    return mHasMap;
  }

  public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

  @Nullable
  public WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWorkoutsDoingFootBinding)inflateInternal(inflater, R.layout.view_workouts_doing_foot, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, so the result is attached to no view group.
   */
  @NonNull
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkoutsDoingFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWorkoutsDoingFootBinding)inflateInternal(inflater, R.layout.view_workouts_doing_foot, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ViewWorkoutsDoingFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorkoutsDoingFootBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWorkoutsDoingFootBinding)bind(component, view, R.layout.view_workouts_doing_foot);
  }
}
