/*
 * Declares the abstract binding for the watch-face center detail layout. It holds the tab strip,
 * the ViewPager2 and the app bar as final fields, and the bindable view model in mVm. Instances
 * come from the static inflate and bind methods, which name the layout and defer to the data
 * binding library. A concrete subclass supplies setVm and the rebinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.SlidingTabLayout;

public abstract class ActivityWatchfaceCenterDetailBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout actWatchfaceStl;

  @NonNull
  public final ViewPager2 actWatchfaceViewPage;

  @NonNull
  public final AppBarView appBar;

  /**
   * Written by the subclass's setVm; getVm only returns it and gives null until a model is set.
   */
  @Bindable
  protected WatchfaceCenterDetailViewModel mVm;

  protected ActivityWatchfaceCenterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout actWatchfaceStl, ViewPager2 actWatchfaceViewPage,
      AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actWatchfaceStl = actWatchfaceStl;
    this.actWatchfaceViewPage = actWatchfaceViewPage;
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable WatchfaceCenterDetailViewModel vm);

  @Nullable
  public WatchfaceCenterDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, while the ones taking
    // an Object component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceCenterDetailBinding>inflateInternal(inflater, R.layout.activity_watchface_center_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root is not attached to any view group.
    return ViewDataBinding.<ActivityWatchfaceCenterDetailBinding>inflateInternal(inflater, R.layout.activity_watchface_center_detail, null, false, component);
  }

  @NonNull
  public static ActivityWatchfaceCenterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated activity_watchface_center_detail hierarchy and returns it cast to
    // this type.
    return (ActivityWatchfaceCenterDetailBinding)bind(component, view, R.layout.activity_watchface_center_detail);
  }
}
