/*
 * Declares the typed binding for the workout lock-screen layout. It exposes the tvExit ImageView
 * and a WorkoutsDoingGpsViewModel variable, leaving setVm to a concrete subclass. Every static
 * inflate and bind helper resolves to R.layout.activity_work_outs_lock_screen, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityWorkOutsLockScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvExit;

  @Bindable
  protected WorkoutsDoingGpsViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches, passed
   * straight to ViewDataBinding.
   */
  protected ActivityWorkOutsLockScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExit = tvExit;
  }

  public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

  @Nullable
  public WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityWorkOutsLockScreenBinding>inflateInternal(inflater, R.layout.activity_work_outs_lock_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is unattached.
    return ViewDataBinding.<ActivityWorkOutsLockScreenBinding>inflateInternal(inflater, R.layout.activity_work_outs_lock_screen, null, false, component);
  }

  public static ActivityWorkOutsLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOutsLockScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by the same layout id; the cast assumes the view came from
    // this layout.
    return (ActivityWorkOutsLockScreenBinding)bind(component, view, R.layout.activity_work_outs_lock_screen);
  }
}
