/*
 * Gives typed access to the fragment_watchface_local layout, exposing its RecyclerView
 * fWatchfaceLocalRv and a LocalWatchfaceViewModel variable. The static inflate and bind methods
 * pass this layout id to ViewDataBinding, which returns the concrete binding. That binding's setVm
 * records the view model and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel;

public abstract class FragmentWatchfaceLocalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fWatchfaceLocalRv;

  /**
   * Holds whatever setVm last received, possibly null. getVm returns it unchanged.
   */
  @Bindable
  protected LocalWatchfaceViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields may be watched at once.
   */
  protected FragmentWatchfaceLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fWatchfaceLocalRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fWatchfaceLocalRv = fWatchfaceLocalRv;
  }

  public abstract void setVm(@Nullable LocalWatchfaceViewModel vm);

  @Nullable
  public LocalWatchfaceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceLocalBinding>inflateInternal(inflater, R.layout.fragment_watchface_local, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceLocalBinding>inflateInternal(inflater, R.layout.fragment_watchface_local, null, false, component);
  }

  public static FragmentWatchfaceLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from fragment_watchface_local, because that layout id
   * is passed along to choose the binding.
   */
  @Deprecated
  public static FragmentWatchfaceLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWatchfaceLocalBinding)bind(component, view, R.layout.fragment_watchface_local);
  }
}
