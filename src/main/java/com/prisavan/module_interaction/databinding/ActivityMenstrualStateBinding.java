/*
 * Declares the abstract binding type for the activity_menstrual_state layout. Static inflate and
 * bind factories turn an inflater or an already inflated view into a binding, and each instance
 * carries the view model that a concrete subclass, ActivityMenstrualStateBindingImpl, pushes into
 * the views. The overloads without a component argument fetch DataBindingUtil's default component
 * and hand off to the deprecated overloads. Those overloads do the work through
 * ViewDataBinding.inflateInternal or bind, using this layout's id.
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
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel;

public abstract class ActivityMenstrualStateBinding extends ViewDataBinding {
  @NonNull
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_menstrual_state, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenstrualStateBinding>inflateInternal(inflater, R.layout.activity_menstrual_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_menstrual_state, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMenstrualStateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    // A null root and false mean the returned binding's root view is not attached to any parent.
    return ViewDataBinding.<ActivityMenstrualStateBinding>inflateInternal(inflater, R.layout.activity_menstrual_state, null, false, component);
  }

  public static ActivityMenstrualStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMenstrualStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_menstrual_state. A view from
    // another layout gives a binding of another type, and this line throws ClassCastException.
    return (ActivityMenstrualStateBinding)bind(component, view, R.layout.activity_menstrual_state);
  }

  /**
   * Holds the last value given to setVm and may be null. The subclass reads it once per rebind.
   */
  @Bindable
  @Nullable
  protected MenstrualStateViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the shown
   * implementation passes 8.
   */
  protected ActivityMenstrualStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MenstrualStateViewModel vm);

  @Nullable
  public MenstrualStateViewModel getVm() {
    return mVm;
  }
}
