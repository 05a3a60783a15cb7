/*
 * Declares the binding for the weather settings layout. It exposes three views found by id and a
 * bindable WatchWeatherPresenter whose setter a subclass supplies. The static inflate and bind
 * methods all end in ViewDataBinding using R.layout.activity_watch_weather. The overloads without
 * a component pass DataBindingUtil's default component.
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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.lihang.ShadowLayout;

public abstract class ActivityWatchWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ShadowLayout celsiusView;

  @NonNull
  public final DefaultMenuView manualCityView;

  /**
   * Read by getPresenter and by the implementation's binding pass; setPresenter assigns it.
   */
  @Bindable
  protected WatchWeatherPresenter mPresenter;

  protected ActivityWatchWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ShadowLayout celsiusView, DefaultMenuView manualCityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.celsiusView = celsiusView;
    this.manualCityView = manualCityView;
  }

  /**
   * The implementation stores the presenter, marks the presenter bit dirty and requests a rebind.
   */
  public abstract void setPresenter(@Nullable WatchWeatherPresenter presenter);

  @Nullable
  public WatchWeatherPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a null parent and attachToRoot behave as in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchWeatherBinding>inflateInternal(inflater, R.layout.activity_watch_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWatchWeatherBinding>inflateInternal(inflater, R.layout.activity_watch_weather, null, false, component);
  }

  @NonNull
  public static ActivityWatchWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_watch_weather layout; the cast assumes the
    // binding made for that layout.
    return (ActivityWatchWeatherBinding)bind(component, view, R.layout.activity_watch_weather);
  }
}
