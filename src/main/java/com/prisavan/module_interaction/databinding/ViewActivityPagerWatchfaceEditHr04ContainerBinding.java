/*
 * Declares the binding for view_activity_pager_watchface_edit_hr04_container: one ImageView,
 * ivGif, and two bindable variables, a ViewpagerItem and a WatchfaceEditHR04ViewModel. Both
 * setters are abstract, leaving storage, dirty marking and rebinding to a concrete subclass, while
 * the getters return the protected fields. Static inflate overloads go to inflateInternal with
 * this layout id, adding the default binding component when none is passed. The bind overloads go
 * to the base lookup for the same id.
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
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel;

public abstract class ViewActivityPagerWatchfaceEditHr04ContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif;

  @Bindable
  protected WatchfaceEditHR04ViewModel.ViewpagerItem mItem;

  @Bindable
  protected WatchfaceEditHR04ViewModel mVm;

  protected ViewActivityPagerWatchfaceEditHr04ContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
  }

  /**
   * A subclass decides how a new item reaches ivGif; this class only declares the contract.
   */
  public abstract void setItem(@Nullable WatchfaceEditHR04ViewModel.ViewpagerItem item);

  @Nullable
  public WatchfaceEditHR04ViewModel.ViewpagerItem getItem() {
    // Returns null until setItem has been called.
    return mItem;
  }

  /**
   * Abstract, like setItem, so a subclass handles storing the view model and rebinding.
   */
  public abstract void setVm(@Nullable WatchfaceEditHR04ViewModel vm);

  @Nullable
  public WatchfaceEditHR04ViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_activity_pager_watchface_edit_hr04_container, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and casts the
    // binding.
    return ViewDataBinding.<ViewActivityPagerWatchfaceEditHr04ContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_watchface_edit_hr04_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless variant that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_activity_pager_watchface_edit_hr04_container, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and not attached, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ViewActivityPagerWatchfaceEditHr04ContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_watchface_edit_hr04_container, null, false, component);
  }

  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // view_activity_pager_watchface_edit_hr04_container.
    return (ViewActivityPagerWatchfaceEditHr04ContainerBinding)bind(component, view, R.layout.view_activity_pager_watchface_edit_hr04_container);
  }
}
