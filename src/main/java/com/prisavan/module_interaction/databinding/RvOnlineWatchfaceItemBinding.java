/*
 * Declares the binding for the rv_online_watchface_item layout. It exposes that layout's
 * MaterialButton and two bindable variables: an OnLineViewModel and a WatchfaceCollects item. Both
 * setters are abstract, so how a new vm or item reaches the button is left to a subclass. The
 * getters return the stored mVm and mItem. Every inflate and bind overload reaches ViewDataBinding
 * with R.layout.rv_online_watchface_item, which is how callers obtain an instance.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.OnLineViewModel;
import com.prisavan.module_service.bean.WatchfaceCollects;

public abstract class RvOnlineWatchfaceItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actForgetTvBtn;

  /**
   * View model for the row; getVm returns it as last assigned by the subclass setter.
   */
  @Bindable
  protected OnLineViewModel mVm;

  /**
   * The WatchfaceCollects entry this row displays; it is stored here so getItem and the subclass's
   * binding pass read the same value.
   */
  @Bindable
  protected WatchfaceCollects mItem;

  /**
   * Keeps the MaterialButton found in the inflated layout; the local field count is forwarded to
   * ViewDataBinding for the subclass's observable fields.
   */
  protected RvOnlineWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actForgetTvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actForgetTvBtn = actForgetTvBtn;
  }

  public abstract void setVm(@Nullable OnLineViewModel vm);

  @Nullable
  public OnLineViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable WatchfaceCollects item);

  @Nullable
  public WatchfaceCollects getItem() {
    return mItem;
  }

  @NonNull
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the common call when an adapter inflates a row under its
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the binding type. root is used for layout parameters and is also
    // the parent the row joins when attachToRoot is true.
    return ViewDataBinding.<RvOnlineWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_online_watchface_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters are applied to
    // the root view.
    return ViewDataBinding.<RvOnlineWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_online_watchface_item, null, false, component);
  }

  public static RvOnlineWatchfaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOnlineWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from rv_online_watchface_item, because that layout id decides which
    // binding is created and then cast.
    return (RvOnlineWatchfaceItemBinding)bind(component, view, R.layout.rv_online_watchface_item);
  }
}
