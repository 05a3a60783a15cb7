/*
 * Gives typed access to the views of the activity_watchface_edit_hr04 layout (an app bar, two
 * clickable image views, an animated-text image and a ViewPager2) and holds the bindable view
 * model its expressions read. Instances come from the static inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on an existing view. After
 * that, setVm supplies the view model, and a concrete subclass must implement it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchfaceEditHr04Binding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView nextClick;

  @NonNull
  public final ImageView prevClick;

  @NonNull
  public final ImageView textGif;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Layout expressions read this field. getVm returns it unchanged, so it is null until something
   * assigns it.
   */
  @Bindable
  protected WatchfaceEditHR04ViewModel mVm;

  protected ActivityWatchfaceEditHr04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ImageView nextClick, ImageView prevClick, ImageView textGif,
      ViewPager2 viewPager) {
    // The superclass has to be constructed before the final view fields are set. Each reference
    // then stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.nextClick = nextClick;
    this.prevClick = prevClick;
    this.textGif = textGif;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable WatchfaceEditHR04ViewModel vm);

  @Nullable
  public WatchfaceEditHR04ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceEditHr04Binding>inflateInternal(inflater, R.layout.activity_watchface_edit_hr04, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityWatchfaceEditHr04Binding>inflateInternal(inflater, R.layout.activity_watchface_edit_hr04, null, false, component);
  }

  public static ActivityWatchfaceEditHr04Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceEditHr04Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_watchface_edit_hr04. The layout
    // id tells the superclass which binding to create.
    return (ActivityWatchfaceEditHr04Binding)bind(component, view, R.layout.activity_watchface_edit_hr04);
  }
}
