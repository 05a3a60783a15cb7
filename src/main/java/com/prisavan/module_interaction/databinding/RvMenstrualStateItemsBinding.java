/*
 * Declares the binding for the rv_menstrual_state_items layout, pairing a MenstrualStateViewModel
 * with one of its Item entries and exposing the layout's ImageView. Both setters are abstract; the
 * getters return whatever the subclass last stored in mItem and mVm. The static inflate overloads
 * and bind overloads all resolve through ViewDataBinding using R.layout.rv_menstrual_state_items.
 * Instances are obtained from these factories, not built directly.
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
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel;

public abstract class RvMenstrualStateItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rvWatchfaceItem;

  /**
   * Current Item for the row; setItem in the subclass must assign this field so that getItem and
   * the binding pass see the same value.
   */
  @Bindable
  protected MenstrualStateViewModel.Item mItem;

  @Bindable
  protected MenstrualStateViewModel mVm;

  /**
   * Stores the ImageView found in the layout; the field count says how many observable fields the
   * subclass registers listeners on.
   */
  protected RvMenstrualStateItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rvWatchfaceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWatchfaceItem = rvWatchfaceItem;
  }

  public abstract void setItem(@Nullable MenstrualStateViewModel.Item item);

  @Nullable
  public MenstrualStateViewModel.Item getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable MenstrualStateViewModel vm);

  @Nullable
  public MenstrualStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; this is the overload a list adapter normally calls
    // with its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id to choose this binding type. root provides layout parameters, and
    // attachToRoot controls whether the row is also added to root.
    return ViewDataBinding.<RvMenstrualStateItemsBinding>inflateInternal(inflater, R.layout.rv_menstrual_state_items, root, attachToRoot, component);
  }

  @NonNull
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the row's root view receives no container layout
    // parameters.
    return ViewDataBinding.<RvMenstrualStateItemsBinding>inflateInternal(inflater, R.layout.rv_menstrual_state_items, null, false, component);
  }

  public static RvMenstrualStateItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMenstrualStateItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from rv_menstrual_state_items, since the layout id decides
    // which binding object is produced before the cast.
    return (RvMenstrualStateItemsBinding)bind(component, view, R.layout.rv_menstrual_state_items);
  }
}
