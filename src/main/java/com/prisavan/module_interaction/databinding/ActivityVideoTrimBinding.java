/*
 * Declares the typed handle for the video-trim layout, exposing its app bar, crop image view,
 * trimmer view and loading text as final fields set once in the constructor. The static inflate
 * and bind methods all resolve to the library's inflateInternal or bind with the
 * activity_video_trim layout id, and the concrete subclass the library picks fills the fields.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.trim.VideoTrimmerView;

public abstract class ActivityVideoTrimBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final CropImageView cropImageContent;

  @NonNull
  public final VideoTrimmerView trimmerView;

  @NonNull
  public final TextView tvLoading;

  /**
   * Each view is stored as passed, so a subclass must supply views in this parameter order and of
   * these types.
   */
  protected ActivityVideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, CropImageView cropImageContent, VideoTrimmerView trimmerView,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cropImageContent = cropImageContent;
    this.trimmerView = trimmerView;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, null, false, component);
  }

  /**
   * The layout id passed on is fixed, so view must be the root of an activity_video_trim layout.
   */
  public static ActivityVideoTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoTrimBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoTrimBinding)bind(component, view, R.layout.activity_video_trim);
  }
}
