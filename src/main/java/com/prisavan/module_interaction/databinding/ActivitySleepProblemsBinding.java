/*
 * Declares the binding type for activity_sleep_problems. It exposes the app bar as a field and
 * keeps a SleepProblemsViewModel that is read through getVm and written through the abstract
 * setVm. All the static inflate and bind overloads end in inflateInternal or bind with this layout
 * id, and the shorter ones fill in the default DataBindingComponent.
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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel;

public abstract class ActivitySleepProblemsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @Bindable
  protected SleepProblemsViewModel mVm;

  /**
   * Subclasses locate the app bar and pass it in, along with the number of observable fields they
   * track.
   */
  protected ActivitySleepProblemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable SleepProblemsViewModel vm);

  @Nullable
  public SleepProblemsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent that the view
    // is added to.
    return ViewDataBinding.<ActivitySleepProblemsBinding>inflateInternal(inflater, R.layout.activity_sleep_problems, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller adds the returned
    // root itself.
    return ViewDataBinding.<ActivitySleepProblemsBinding>inflateInternal(inflater, R.layout.activity_sleep_problems, null, false, component);
  }

  public static ActivitySleepProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivitySleepProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view that is already inflated. The cast holds only if the view came from
    // activity_sleep_problems.
    return (ActivitySleepProblemsBinding)bind(component, view, R.layout.activity_sleep_problems);
  }
}
