/*
 * Declares the typed binding for the rv_workouts_detail_pace_item layout. It holds a
 * WorkoutsDetailViewModel and one of its Item rows, and offers factories that inflate the layout
 * or bind a view already inflated from it. Callers then call setVm and setItem; the subclass
 * implements those setters, and the row's views are drawn only from the item.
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
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item;

public abstract class RvWorkoutsDetailPaceItemBinding extends ViewDataBinding {
  /**
   * Stored through setVm by the subclass.
   */
  @Bindable
  protected WorkoutsDetailViewModel mVm;

  /**
   * The row whose pace values the subclass writes into the views; change it through setItem so
   * that a rebind is scheduled.
   */
  @Bindable
  protected Item mItem;

  protected RvWorkoutsDetailPaceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable WorkoutsDetailViewModel vm);

  public abstract void setItem(@Nullable Item item);

  public WorkoutsDetailViewModel getVm() {
    return mVm;
  }

  public Item getItem() {
    return mItem;
  }

  /**
   * Adds DataBindingUtil's default component; root gives layout parameters and, if attachToRoot is
   * true, becomes the parent of the inflated view.
   */
  public static RvWorkoutsDetailPaceItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWorkoutsDetailPaceItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RvWorkoutsDetailPaceItemBinding>inflateInternal(inflater, R.layout.rv_workouts_detail_pace_item, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root view gets no layout parameters from a parent.
   */
  public static RvWorkoutsDetailPaceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWorkoutsDetailPaceItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RvWorkoutsDetailPaceItemBinding>inflateInternal(inflater, R.layout.rv_workouts_detail_pace_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout and casts the result to this type.
   */
  public static RvWorkoutsDetailPaceItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWorkoutsDetailPaceItemBinding bind(View view, Object component) {
    return (RvWorkoutsDetailPaceItemBinding)bind(component, view, R.layout.rv_workouts_detail_pace_item);
  }
}
