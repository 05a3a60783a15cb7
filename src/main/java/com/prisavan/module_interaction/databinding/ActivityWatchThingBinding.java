/*
 * Declares the typed binding for the activity_watch_thing layout. Public fields hold the app bar,
 * the card, the three menu rows and the save button, and a bindable WatchThingViewModel is kept in
 * mVm for the subclass to read. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding and return the result as this type. They use DataBindingUtil's default binding
 * component unless one is passed in.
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
import com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityWatchThingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultCardView card;

  @NonNull
  public final DefaultMenuView endTimeView;

  @NonNull
  public final DefaultMenuView intervalView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final DefaultMenuView startTimeView;

  /**
   * Written only through the subclass's setVm; getVm returns it as is, so it is null until a view
   * model is set.
   */
  @Bindable
  protected WatchThingViewModel mVm;

  /**
   * Views arrive already cast in this parameter order, so the subclass's super call must list them
   * the same way. _localFieldCount sizes the observable slots the subclass may register.
   */
  protected ActivityWatchThingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, DefaultCardView card, DefaultMenuView endTimeView,
      DefaultMenuView intervalView, MaterialButton save, DefaultMenuView startTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.card = card;
    this.endTimeView = endTimeView;
    this.intervalView = intervalView;
    this.save = save;
    this.startTimeView = startTimeView;
  }

  public abstract void setVm(@Nullable WatchThingViewModel vm);

  @Nullable
  public WatchThingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchThingBinding>inflateInternal(inflater, R.layout.activity_watch_thing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller has to place the returned root view
    // itself.
    return ViewDataBinding.<ActivityWatchThingBinding>inflateInternal(inflater, R.layout.activity_watch_thing, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_watch_thing instead of inflating a new one.
   */
  public static ActivityWatchThingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchThingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWatchThingBinding)bind(component, view, R.layout.activity_watch_thing);
  }
}
