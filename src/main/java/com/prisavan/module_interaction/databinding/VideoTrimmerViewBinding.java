/*
 * Exposes the views of the video_trimmer_view layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.video_trimmer_view, and
 * every bind overload ends in the base bind lookup for the same layout id. Each path passes
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. The constructor only
 * stores view references; VideoTrimmerViewBindingImpl finds those views and passes them in. No
 * bindable variables are declared, so callers only read the view fields.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.trim.ZVideoView;

public abstract class VideoTrimmerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CropImageView cropImageContent;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final ImageView iconVideoPlay;

  /**
   * Filled from the constructor parameter layout2, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final FrameLayout videoFramesLayout;

  @NonNull
  public final RecyclerView videoFramesRecyclerView;

  @NonNull
  public final ZVideoView videoLoader;

  @NonNull
  public final TextView videoShootTip;

  /**
   * The view arguments come in field order; the Impl casts each one from its mapped view array, so
   * reordering these parameters needs the matching change in that super call.
   */
  protected VideoTrimmerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, CropImageView cropImageContent, TextView finishBtn,
      ImageView iconVideoPlay, RelativeLayout layout2, RelativeLayout layoutSurfaceView,
      ImageView positionIcon, LinearLayout seekBarLayout, FrameLayout videoFramesLayout,
      RecyclerView videoFramesRecyclerView, ZVideoView videoLoader, TextView videoShootTip) {
    // The base class receives the root and the number of observable local fields, which the Impl
    // gives as zero for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.cropImageContent = cropImageContent;
    this.finishBtn = finishBtn;
    this.iconVideoPlay = iconVideoPlay;
    this.layout_2 = layout2;
    this.layoutSurfaceView = layoutSurfaceView;
    this.positionIcon = positionIcon;
    this.seekBarLayout = seekBarLayout;
    this.videoFramesLayout = videoFramesLayout;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.videoLoader = videoLoader;
    this.videoShootTip = videoShootTip;
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component set globally through DataBindingUtil
    // still applies when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.video_trimmer_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.video_trimmer_view into root, attaching it only when
    // attachToRoot is true, and returns its binding cast to this type.
    return ViewDataBinding.<VideoTrimmerViewBinding>inflateInternal(inflater, R.layout.video_trimmer_view, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving an inflation with no parent that is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.video_trimmer_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<VideoTrimmerViewBinding>inflateInternal(inflater, R.layout.video_trimmer_view, null, false, component);
  }

  public static VideoTrimmerViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static VideoTrimmerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from video_trimmer_view, because the lookup is keyed
    // by that layout id.
    return (VideoTrimmerViewBinding)bind(component, view, R.layout.video_trimmer_view);
  }
}
