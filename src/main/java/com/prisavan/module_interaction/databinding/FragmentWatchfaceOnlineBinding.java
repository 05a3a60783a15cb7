/*
 * Gives typed access to the fragment_watchface_online layout: a RecyclerView onlineRv, a
 * SwipeRefreshLayout swiperefresh and an OnLineViewModel variable. Its static inflate and bind
 * methods hand the layout id to ViewDataBinding, which builds the concrete binding. setVm is left
 * to that subclass, which stores the view model that getVm later returns.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.OnLineViewModel;

public abstract class FragmentWatchfaceOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onlineRv;

  /**
   * Both view fields are final and set once in the constructor, so they refer to the views of the
   * layout this binding was created for as long as the binding exists.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @Bindable
  protected OnLineViewModel mVm;

  protected FragmentWatchfaceOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView onlineRv, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRv = onlineRv;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable OnLineViewModel vm);

  @Nullable
  public OnLineViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceOnlineBinding>inflateInternal(inflater, R.layout.fragment_watchface_online, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceOnlineBinding>inflateInternal(inflater, R.layout.fragment_watchface_online, null, false, component);
  }

  public static FragmentWatchfaceOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed along as given. The single-argument overload supplies
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  public static FragmentWatchfaceOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWatchfaceOnlineBinding)bind(component, view, R.layout.fragment_watchface_online);
  }
}
