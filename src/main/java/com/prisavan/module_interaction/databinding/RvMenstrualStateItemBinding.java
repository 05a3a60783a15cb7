/*
 * Declares the binding for the rv_menstrual_state_item layout. It holds that layout's ImageView
 * and two bindable variables: a MenstrualViewModel and one of its Item values. The setters for
 * both variables are abstract, so a subclass decides how a new value reaches the views. Every
 * static inflate and bind factory ends in a ViewDataBinding call keyed by
 * R.layout.rv_menstrual_state_item, either inflating the layout or wrapping a view already
 * inflated from it. Callers therefore get instances from these factories rather than from the
 * protected constructor.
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
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel;

public abstract class RvMenstrualStateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rvWatchfaceItem;

  /**
   * The Item shown by this row; getItem returns the last value stored here, while the abstract
   * setItem decides how a change reaches the ImageView.
   */
  @Bindable
  protected MenstrualViewModel.Item mItem;

  @Bindable
  protected MenstrualViewModel mVm;

  /**
   * Receives the ImageView already located in the inflated layout and the count of observable
   * fields the subclass watches, passing that count on to ViewDataBinding.
   */
  protected RvMenstrualStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rvWatchfaceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWatchfaceItem = rvWatchfaceItem;
  }

  public abstract void setItem(@Nullable MenstrualViewModel.Item item);

  @Nullable
  public MenstrualViewModel.Item getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable MenstrualViewModel vm);

  @Nullable
  public MenstrualViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvMenstrualStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is the usual call for an adapter
    // creating a row inside its parent list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMenstrualStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type; root only supplies layout parameters unless
    // attachToRoot is true, in which case the row is also added to it.
    return ViewDataBinding.<RvMenstrualStateItemBinding>inflateInternal(inflater, R.layout.rv_menstrual_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMenstrualStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMenstrualStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<RvMenstrualStateItemBinding>inflateInternal(inflater, R.layout.rv_menstrual_state_item, null, false, component);
  }

  public static RvMenstrualStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMenstrualStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from rv_menstrual_state_item, because that layout id
    // selects which binding object is built and cast here.
    return (RvMenstrualStateItemBinding)bind(component, view, R.layout.rv_menstrual_state_item);
  }
}
