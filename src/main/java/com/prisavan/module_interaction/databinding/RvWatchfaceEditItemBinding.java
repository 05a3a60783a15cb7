/*
 * Declares the typed binding for the rv_watchface_edit_item layout, carrying a SelectItem and an
 * OnItemClickListener together with factories that inflate that layout or wrap a view already
 * inflated from it. After creation, callers pass data through setItem and setListener; the
 * subclass implements those setters, marks the matching dirty bits and schedules the view update.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.OnItemClickListener;
import com.prisavan.module_interaction.ui.page.customize.SelectItem;

public abstract class RvWatchfaceEditItemBinding extends ViewDataBinding {
  /**
   * Read by the subclass when views are bound and when a click arrives; assign it through setItem
   * so that a rebind follows.
   */
  @Bindable
  protected SelectItem mItem;

  @Bindable
  protected OnItemClickListener mListener;

  protected RvWatchfaceEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SelectItem item);

  public abstract void setListener(@Nullable OnItemClickListener listener);

  public SelectItem getItem() {
    return mItem;
  }

  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated view is also
   * added to root, otherwise root only supplies layout parameters.
   */
  public static RvWatchfaceEditItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RvWatchfaceEditItemBinding>inflateInternal(inflater, R.layout.rv_watchface_edit_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters from a parent reach the root view.
   */
  public static RvWatchfaceEditItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RvWatchfaceEditItemBinding>inflateInternal(inflater, R.layout.rv_watchface_edit_item, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating; the result is cast to this type.
   */
  public static RvWatchfaceEditItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditItemBinding bind(View view, Object component) {
    return (RvWatchfaceEditItemBinding)bind(component, view, R.layout.rv_watchface_edit_item);
  }
}
