/*
 * Gives typed access to the views of the view_music_ota_dialog layout. The constructor keeps nine
 * views, handed over by a subclass, in public final fields: a cancel button, a progress bar, two
 * images, and texts for the title, time, count, hint and current step. The static inflate and bind
 * methods create the instance through ViewDataBinding for this layout id. Callers then set text,
 * images and progress through the fields directly.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;

public abstract class ViewMusicOtaDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MyProgressBar dialogProgress;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TextView tvCurrentDoing;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already cast in the parameter order listed; _localFieldCount is 0 from
   * ViewMusicOtaDialogBindingImpl.
   */
  protected ViewMusicOtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, MyProgressBar dialogProgress, ImageView ivGif, ImageView ivSrc,
      TextView tvCurrentDoing, TextView tvHint, TextView tvNum, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.dialogProgress = dialogProgress;
    this.ivGif = ivGif;
    this.ivSrc = ivSrc;
    this.tvCurrentDoing = tvCurrentDoing;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewMusicOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the dialog content is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ViewMusicOtaDialogBinding>inflateInternal(inflater, R.layout.view_music_ota_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which suits content that is handed to a dialog rather than added to
    // a container.
    return ViewDataBinding.<ViewMusicOtaDialogBinding>inflateInternal(inflater, R.layout.view_music_ota_dialog, null, false, component);
  }

  @NonNull
  public static ViewMusicOtaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicOtaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_music_ota_dialog, or the cast will not hold.
    return (ViewMusicOtaDialogBinding)bind(component, view, R.layout.view_music_ota_dialog);
  }
}
