/*
 * Declares the typed binding for the home menstrual card, exposing four views by id and one
 * HomeMenstrualPresenter variable. Callers reach it through the static inflate and bind methods,
 * which go through ViewDataBinding. That path produces the subclass, which supplies the four views
 * to the protected constructor and implements setPresenter.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_interaction.R;

/**
 * Base type for R.layout.view_home_menstrual. The public fields are the id-bearing views, which
 * the subclass supplies from its mapped bindings array, and mPresenter holds the bound presenter.
 */
public abstract class ViewHomeMenstrualBinding extends ViewDataBinding {

  /**
   * Slot 3 of the mapped bindings; the subclass writes viewModel.toDate into it.
   */
  @NonNull
  public final TextView homeMenstrualDate;

  /**
   * Slot 9, found by id only; no bound value is written to it.
   */
  @NonNull
  public final ImageView menstrualIcon;

  /**
   * Slot 8, found by id only and not written by the binding pass.
   */
  @NonNull
  public final TextView menstrualTitle;

  /**
   * Slot 7, found by id only and not written by the binding pass.
   */
  @NonNull
  public final ImageView menstrualTitleIcon;

  @Bindable
  protected HomeMenstrualPresenter mPresenter;

  /**
   * _localFieldCount is how many observables the subclass can watch; the subclass passes 1, for
   * presenter.viewMode.
   */
  protected ViewHomeMenstrualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeMenstrualDate, ImageView menstrualIcon, TextView menstrualTitle,
      ImageView menstrualTitleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMenstrualDate = homeMenstrualDate;
    this.menstrualIcon = menstrualIcon;
    this.menstrualTitle = menstrualTitle;
    this.menstrualTitleIcon = menstrualTitleIcon;
  }

  /**
   * Implementations store the presenter and only schedule a rebind, so views change on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setPresenter(@Nullable HomeMenstrualPresenter presenter);

  @Nullable
  public HomeMenstrualPresenter getPresenter() {
    // Null until a presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_home_menstrual into root and returns its binding, typed as
    // this class.
    return ViewDataBinding.<ViewHomeMenstrualBinding>inflateInternal(inflater, R.layout.view_home_menstrual, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and forwards to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewHomeMenstrualBinding>inflateInternal(inflater, R.layout.view_home_menstrual, null, false, component);
  }

  public static ViewHomeMenstrualBinding bind(@NonNull View view) {
    // Forwards with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeMenstrualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_home_menstrual layout, since the result is
    // cast to this type.
    return (ViewHomeMenstrualBinding)bind(component, view, R.layout.view_home_menstrual);
  }
}
