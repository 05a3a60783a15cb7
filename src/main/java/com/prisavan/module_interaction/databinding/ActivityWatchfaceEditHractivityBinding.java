/*
 * Wraps the activity_watchface_edit_hractivity layout, exposing its app bar, a linear progress
 * indicator, a watch-face image inside a LinearLayout and a size text view as final fields. It
 * also carries a bindable WatchfaceEditHRViewModel slot. Every inflate overload passes this layout
 * id to ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from the
 * same layout. The view model is attached through setVm, which a concrete subclass implements.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchfaceEditHractivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearProgressIndicator bodyDoingProgressIndicator;

  @NonNull
  public final ImageView ivWatchface;

  @NonNull
  public final LinearLayout llWatchface;

  @NonNull
  public final TextView tvSize;

  /**
   * This is the view model the layout's bound expressions observe. It starts null and is returned
   * as-is by getVm.
   */
  @Bindable
  protected WatchfaceEditHRViewModel mVm;

  protected ActivityWatchfaceEditHractivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar,
      LinearProgressIndicator bodyDoingProgressIndicator, ImageView ivWatchface,
      LinearLayout llWatchface, TextView tvSize) {
    // The root view and the count of observed local fields go to the superclass, which then tracks
    // changes for that many fields. The child view references are stored after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyDoingProgressIndicator = bodyDoingProgressIndicator;
    this.ivWatchface = ivWatchface;
    this.llWatchface = llWatchface;
    this.tvSize = tvSize;
  }

  public abstract void setVm(@Nullable WatchfaceEditHRViewModel vm);

  @Nullable
  public WatchfaceEditHRViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument form using DataBindingUtil's default component.
    // Whether the result is attached to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any parameter that is not null reaches inflateInternal unchanged, and the layout id is
    // fixed, so this binding always inflates the same layout.
    return ViewDataBinding.<ActivityWatchfaceEditHractivityBinding>inflateInternal(inflater, R.layout.activity_watchface_edit_hractivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params are not resolved against a container and the root view
    // is returned unattached.
    return ViewDataBinding.<ActivityWatchfaceEditHractivityBinding>inflateInternal(inflater, R.layout.activity_watchface_edit_hractivity, null, false, component);
  }

  public static ActivityWatchfaceEditHractivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceEditHractivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, and the cast narrows it. The view must come
    // from activity_watchface_edit_hractivity for the cast to succeed.
    return (ActivityWatchfaceEditHractivityBinding)bind(component, view, R.layout.activity_watchface_edit_hractivity);
  }
}
