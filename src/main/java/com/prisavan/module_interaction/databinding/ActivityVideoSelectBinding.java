/*
 * Gives typed access to the video selection layout: an app bar and a GridView named videoGridview,
 * stored as final fields by the constructor. Callers get an instance by inflating
 * activity_video_select through one of the static inflate methods, or by wrapping an already
 * inflated view with bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which ask
 * ViewDataBinding to create the concrete binding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityVideoSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final GridView videoGridview;

  /**
   * Receives both views already found in the inflated layout; _localFieldCount is the number of
   * observable slots ViewDataBinding reserves for this binding.
   */
  protected ActivityVideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, GridView videoGridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.videoGridview = videoGridview;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSelectBinding>inflateInternal(inflater, R.layout.activity_video_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityVideoSelectBinding>inflateInternal(inflater, R.layout.activity_video_select, null, false, component);
  }

  public static ActivityVideoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoSelectBinding)bind(component, view, R.layout.activity_video_select);
  }
}
