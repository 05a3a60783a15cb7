/*
 * Declares the binding for the GPS workout screen. Its only bound view is a FragmentContainerView,
 * and it carries a WorkoutsDoingGpsViewModel slot plus the inflate and bind factories for
 * R.layout.activity_workouts_doing_gps. Overloads without a component use DataBindingUtil's
 * default component and end in inflateInternal or bind.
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
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;

public abstract class ActivityWorkoutsDoingGpsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The same model type as the lock-screen binding's vm. getVm reads it, and it is null until a
   * model is stored.
   */
  @Bindable
  protected WorkoutsDoingGpsViewModel mVm;

  /**
   * Stores the one bound view and passes _localFieldCount up unchanged.
   */
  protected ActivityWorkoutsDoingGpsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Abstract here; the subclass decides how the model reaches the layout.
   */
  public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

  @Nullable
  public WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsDoingGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_doing_gps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutsDoingGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityWorkoutsDoingGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_doing_gps, null, false, component);
  }

  public static ActivityWorkoutsDoingGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutsDoingGpsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_workouts_doing_gps and casts the binding found or
    // created for it.
    return (ActivityWorkoutsDoingGpsBinding)bind(component, view, R.layout.activity_workouts_doing_gps);
  }
}
