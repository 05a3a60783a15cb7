/*
 * Gives typed handles to three views of the activity_watchface layout: a back ImageView, a
 * SegmentTabLayout and a ViewPager2. It declares no bindable variables, so the class only finds
 * and exposes views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_watchface. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.prisavan.module_interaction.R;

public abstract class ActivityWatchfaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actIvBack;

  @NonNull
  public final SegmentTabLayout actWatchfaceStl;

  @NonNull
  public final ViewPager2 actWatchfaceViewPage;

  /**
   * Receives the views already found by the subclass and stores them in the final fields; none of
   * them is null when the layout matches.
   */
  protected ActivityWatchfaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actIvBack, SegmentTabLayout actWatchfaceStl, ViewPager2 actWatchfaceViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actIvBack = actIvBack;
    this.actWatchfaceStl = actWatchfaceStl;
    this.actWatchfaceViewPage = actWatchfaceViewPage;
  }

  @NonNull
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and reuses the four-argument overload with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so no cast is needed here, unlike bind.
    return ViewDataBinding.<ActivityWatchfaceBinding>inflateInternal(inflater, R.layout.activity_watchface, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityWatchfaceBinding>inflateInternal(inflater, R.layout.activity_watchface, null, false, component);
  }

  @NonNull
  public static ActivityWatchfaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_watchface layout, because the cast depends on the
    // binding created for that layout id.
    return (ActivityWatchfaceBinding)bind(component, view, R.layout.activity_watchface);
  }
}
