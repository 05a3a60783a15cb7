/*
 * Declares the typed handle for the watch camera layout: an app bar, a footer container, a rounded
 * gallery thumbnail, a CameraX PreviewView and the picture button, each held as a final field,
 * plus the WatchCameraViewModel variable mVm that the layout's expressions read. setVm is left to
 * the subclass, so assigning the view model can mark it dirty and schedule a rebind, while getVm
 * only returns the field. The inflate and bind helpers all pass the activity_watch_camera layout
 * id to the library, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityWatchCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RoundedImageView galleryThumbnailButton;

  /**
   * The binding only exposes this view; nothing here connects a camera to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView tackPictureButton;

  @Bindable
  protected WatchCameraViewModel mVm;

  /**
   * Each view is stored as passed, so subclasses supply them in this parameter order.
   */
  protected ActivityWatchCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, LinearLayout footer, RoundedImageView galleryThumbnailButton,
      PreviewView previewView, ImageView tackPictureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.footer = footer;
    this.galleryThumbnailButton = galleryThumbnailButton;
    this.previewView = previewView;
    this.tackPictureButton = tackPictureButton;
  }

  /**
   * The subclass stores vm and requests a rebind; assigning mVm directly would skip the rebind.
   */
  public abstract void setVm(@Nullable WatchCameraViewModel vm);

  @Nullable
  public WatchCameraViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchCameraBinding>inflateInternal(inflater, R.layout.activity_watch_camera, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityWatchCameraBinding>inflateInternal(inflater, R.layout.activity_watch_camera, null, false, component);
  }

  public static ActivityWatchCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so view must be the root of an activity_watch_camera layout.
    return (ActivityWatchCameraBinding)bind(component, view, R.layout.activity_watch_camera);
  }
}
