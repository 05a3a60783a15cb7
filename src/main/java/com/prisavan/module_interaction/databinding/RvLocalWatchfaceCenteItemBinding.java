/*
 * Declares the abstract binding for a watch face center list row. It holds two bindable variables,
 * a WatchfaceCenterViewModel and one LocalCenterItem, and offers inflate and bind factories that
 * all resolve to the rv_local_watchface_cente_item layout. A subclass supplies the two setters,
 * while the getters only return the stored fields.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;

public abstract class RvLocalWatchfaceCenteItemBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected WatchfaceCenterViewModel mVm;
  @Bindable
  protected WatchfaceCenterViewModel.LocalCenterItem mItem;

  /**
   * The field count is passed to the base class unchanged, so it sets how many observable slots
   * the subclass can register.
   */
  protected RvLocalWatchfaceCenteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setVm(@Nullable WatchfaceCenterViewModel Vm);
  @Nullable
  public WatchfaceCenterViewModel getVm() {
    return mVm;
  }
  public abstract void setItem(@Nullable WatchfaceCenterViewModel.LocalCenterItem Item);
  @Nullable
  public WatchfaceCenterViewModel.LocalCenterItem getItem() {
    return mItem;
  }
  @NonNull
  public static RvLocalWatchfaceCenteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteItemBinding>inflateInternal(inflater, com.prisavan.module_interaction.R.layout.rv_local_watchface_cente_item, root, attachToRoot, component);
  }
  @NonNull
  public static RvLocalWatchfaceCenteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated unattached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RvLocalWatchfaceCenteItemBinding>inflateInternal(inflater, com.prisavan.module_interaction.R.layout.rv_local_watchface_cente_item, null, false, component);
  }
  public static RvLocalWatchfaceCenteItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RvLocalWatchfaceCenteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the returned binding to this
    // type.
    return (RvLocalWatchfaceCenteItemBinding)bind(component, view, com.prisavan.module_interaction.R.layout.rv_local_watchface_cente_item);
  }
}
