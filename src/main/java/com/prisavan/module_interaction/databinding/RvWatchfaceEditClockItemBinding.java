/*
 * Declares the typed binding for the rv_watchface_edit_clock_item layout. It holds the SelectItem
 * and OnItemClickListener the row shows and offers static factories. Callers get it from inflate,
 * which builds a new view tree, or from bind, which wraps a tree already inflated. They then pass
 * data through setItem and setListener, whose subclass bodies record dirty bits and schedule the
 * view update.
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

public abstract class RvWatchfaceEditClockItemBinding extends ViewDataBinding {
  /**
   * Read by the subclass both when views are bound and when a click arrives; set it through
   * setItem so that a rebind is scheduled.
   */
  @Bindable
  protected SelectItem mItem;

  @Bindable
  protected OnItemClickListener mListener;

  protected RvWatchfaceEditClockItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
   * Fills in DataBindingUtil's default component; root supplies layout parameters and, when
   * attachToRoot is true, also receives the inflated view as a child.
   */
  public static RvWatchfaceEditClockItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditClockItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RvWatchfaceEditClockItemBinding>inflateInternal(inflater, R.layout.rv_watchface_edit_clock_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a parent.
   */
  public static RvWatchfaceEditClockItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditClockItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RvWatchfaceEditClockItemBinding>inflateInternal(inflater, R.layout.rv_watchface_edit_clock_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one; the result is cast to
   * this type.
   */
  public static RvWatchfaceEditClockItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWatchfaceEditClockItemBinding bind(View view, Object component) {
    return (RvWatchfaceEditClockItemBinding)bind(component, view, R.layout.rv_watchface_edit_clock_item);
  }
}
