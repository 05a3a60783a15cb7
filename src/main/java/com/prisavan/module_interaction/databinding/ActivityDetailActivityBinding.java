/*
 * Types the activity_detail_activity layout as a binding with a fragment container, a tab layout
 * and an ActivityDetailViewModel variable. The static inflate and bind methods all end in
 * ViewDataBinding, which returns the concrete binding for that layout id. The caller then supplies
 * the model through setVm.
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

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel;

public abstract class ActivityDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Read by getVm. setVm is abstract, so the concrete binding decides how a new model reaches the
   * views.
   */
  @Bindable
  protected ActivityDetailViewModel mVm;

  /**
   * The two views arrive already located and are kept as public final handles that callers use
   * directly.
   */
  protected ActivityDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setVm(@Nullable ActivityDetailViewModel vm);

  @Nullable
  public ActivityDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the shared default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, null, false, component);
  }

  public static ActivityDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is returned, so this cast matches views inflated from
    // activity_detail_activity.
    return (ActivityDetailActivityBinding)bind(component, view, R.layout.activity_detail_activity);
  }
}
