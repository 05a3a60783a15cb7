/*
 * Declares the binding for one "my system watchface" row, with `MyWatchfaceViewModel.Item` and
 * `MyWatchfaceViewModel` as layout variables. Subclasses implement the two setters, which store
 * the fields the getters return. The static `inflate` and `bind` methods create or attach the
 * binding for `R.layout.rv_local_my_system_watchface_item`.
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
import com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel;

public abstract class RvLocalMySystemWatchfaceItemBinding extends ViewDataBinding {
  /**
   * Bindable fields, written by the subclass setters and read back by the getters.
   */
  @Bindable
  protected MyWatchfaceViewModel.Item mItem;

  @Bindable
  protected MyWatchfaceViewModel mVm;

  /**
   * `_localFieldCount` is how many observables the subclass can register for change callbacks.
   */
  protected RvLocalMySystemWatchfaceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MyWatchfaceViewModel.Item Item);

  @Nullable
  public MyWatchfaceViewModel.Item getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable MyWatchfaceViewModel Vm);

  @Nullable
  public MyWatchfaceViewModel getVm() {
    return mVm;
  }

  /**
   * `attachToRoot` has its usual `LayoutInflater` meaning; `root` may be null.
   */
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RvLocalMySystemWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_my_system_watchface_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is never attached.
   */
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLocalMySystemWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_my_system_watchface_item, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout rather than inflating a new one.
   */
  public static RvLocalMySystemWatchfaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalMySystemWatchfaceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on `view` coming from this layout.
    return (RvLocalMySystemWatchfaceItemBinding)bind(component, view, R.layout.rv_local_my_system_watchface_item);
  }
}
