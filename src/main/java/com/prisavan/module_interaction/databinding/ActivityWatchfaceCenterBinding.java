/*
 * Gives typed access to the activity_watchface_center layout: an AppBarView, an editCustom
 * TextView and a SwipeRefreshLayout, plus the bindable WatchfaceCenterViewModel. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_watchface_center. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setVm, which writes the mVm
 * field that getVm returns.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchfaceCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView editCustom;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Holds the current model; it is null until setVm runs, and being bindable lets property-change
   * notifications for vm reach observers.
   */
  @Bindable
  protected WatchfaceCenterViewModel mVm;

  /**
   * Stores the views that the subclass has already found; the local field count comes from that
   * subclass.
   */
  protected ActivityWatchfaceCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, TextView editCustom,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editCustom = editCustom;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Implementations should assign mVm and schedule a rebind so the layout shows the new model.
   */
  public abstract void setVm(@Nullable WatchfaceCenterViewModel vm);

  /**
   * Returns whatever setVm last stored, or null if it was never called.
   */
  @Nullable
  public WatchfaceCenterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and reuses the four-argument overload, keeping a single inflate
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivityWatchfaceCenterBinding>inflateInternal(inflater, R.layout.activity_watchface_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the root element's layout params from the layout are not applied.
    return ViewDataBinding.<ActivityWatchfaceCenterBinding>inflateInternal(inflater, R.layout.activity_watchface_center, null, false, component);
  }

  @NonNull
  public static ActivityWatchfaceCenterBinding bind(@NonNull View view) {
    // Uses the default component and reuses the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an activity_watchface_center layout.
    return (ActivityWatchfaceCenterBinding)bind(component, view, R.layout.activity_watchface_center);
  }
}
