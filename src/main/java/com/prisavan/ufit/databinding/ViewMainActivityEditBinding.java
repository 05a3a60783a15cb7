/*
 * Typed handle for the view_main_activity_edit layout, which exposes no named views and declares
 * no variables. Instances only give access to the root and the ViewDataBinding lifecycle. Every
 * inflate and bind overload routes to ViewDataBinding with that single layout id.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public abstract class ViewMainActivityEditBinding extends ViewDataBinding {

  /**
   * Takes the local field count from the subclass; a count of zero means no observables are
   * watched.
   */
  protected ViewMainActivityEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMainActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends its layout parameters; true also adds the
    // inflated root to it.
    return ViewDataBinding.<ViewMainActivityEditBinding>inflateInternal(inflater, R.layout.view_main_activity_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainActivityEditBinding>inflateInternal(inflater, R.layout.view_main_activity_edit, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ViewMainActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMainActivityEditBinding)bind(component, view, R.layout.view_main_activity_edit);
  }
}
