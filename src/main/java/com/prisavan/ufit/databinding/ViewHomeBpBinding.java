/*
 * Declares the typed binding for the view_home_bp layout. It exposes the tvBpNumber text view and
 * a bindable mVm of type MainActivityViewModel, and offers static inflate and bind methods. Each
 * of these passes R.layout.view_home_bp and, unless given one, the default binding component.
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

public abstract class ViewHomeBpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBpNumber;

  @Bindable
  protected MainActivityViewModel mVm;

  protected ViewHomeBpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBpNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBpNumber = tvBpNumber;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mVm and schedules a rebind.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeBpBinding>inflateInternal(inflater, R.layout.view_home_bp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewHomeBpBinding>inflateInternal(inflater, R.layout.view_home_bp, null, false, component);
  }

  public static ViewHomeBpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeBpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeBpBinding)bind(component, view, R.layout.view_home_bp);
  }
}
