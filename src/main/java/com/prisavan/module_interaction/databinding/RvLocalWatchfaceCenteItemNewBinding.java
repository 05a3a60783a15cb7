/*
 * Defines the binding type for the rv_local_watchface_cente_item_new layout. It holds the bindable
 * item and view model, leaves their setters to a subclass, and provides static inflate and bind
 * helpers that pass that layout id to ViewDataBinding.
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
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;

public abstract class RvLocalWatchfaceCenteItemNewBinding extends ViewDataBinding {
  @Bindable
  protected WatchfaceCenterViewModel.LocalCenterItem mItem;

  @Bindable
  protected WatchfaceCenterViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * RvLocalWatchfaceCenteItemNewBindingImpl passes 2.
   */
  protected RvLocalWatchfaceCenteItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(
      @Nullable WatchfaceCenterViewModel.LocalCenterItem Item);

  @Nullable
  public WatchfaceCenterViewModel.LocalCenterItem getItem() {
    return mItem;
  }

  public abstract void setVm(
      @Nullable WatchfaceCenterViewModel Vm);

  @Nullable
  public WatchfaceCenterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot keeps its LayoutInflater
    // meaning: with true, the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteItemNewBinding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteItemNewBinding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_item_new, null, false, component);
  }

  public static RvLocalWatchfaceCenteItemNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalWatchfaceCenteItemNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvLocalWatchfaceCenteItemNewBinding)bind(component, view, R.layout.rv_local_watchface_cente_item_new);
  }
}
