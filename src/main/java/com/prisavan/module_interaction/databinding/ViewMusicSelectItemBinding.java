/*
 * Gives typed access to the views of the view_music_select_item layout. The constructor keeps the
 * row's name and phone texts, a divider, a checkbox, two images and the ConstraintLayout root in
 * public final fields. The static inflate and bind methods create an instance through
 * ViewDataBinding for this layout id. Callers inflate a row, or bind an existing row view, once.
 * They then update texts, checkbox state and images through the fields without looking views up.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.prisavan.module_interaction.R;

public abstract class ViewMusicSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContactsTvName;

  @NonNull
  public final TextView itemContactsTvPhone;

  @NonNull
  public final View itemContactsVLine;

  @NonNull
  public final MaterialCheckBox itemSelectMusic;

  @NonNull
  public final ImageView ivExistInWatch;

  @NonNull
  public final ImageView ivSelectMusic;

  /**
   * This is the root of the layout; ViewMusicSelectItemBindingImpl fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootview;

  /**
   * The views come in the parameter order shown. _localFieldCount is 0 from
   * ViewMusicSelectItemBindingImpl because nothing is observed.
   */
  protected ViewMusicSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContactsTvName, TextView itemContactsTvPhone, View itemContactsVLine,
      MaterialCheckBox itemSelectMusic, ImageView ivExistInWatch, ImageView ivSelectMusic,
      ConstraintLayout rootview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContactsTvName = itemContactsTvName;
    this.itemContactsTvPhone = itemContactsTvPhone;
    this.itemContactsVLine = itemContactsVLine;
    this.itemSelectMusic = itemSelectMusic;
    this.ivExistInWatch = ivExistInWatch;
    this.ivSelectMusic = ivSelectMusic;
    this.rootview = rootview;
  }

  @NonNull
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<ViewMusicSelectItemBinding>inflateInternal(inflater, R.layout.view_music_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root, and no container supplies its
    // layout params.
    return ViewDataBinding.<ViewMusicSelectItemBinding>inflateInternal(inflater, R.layout.view_music_select_item, null, false, component);
  }

  @NonNull
  public static ViewMusicSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated view_music_select_item.
    return (ViewMusicSelectItemBinding)bind(component, view, R.layout.view_music_select_item);
  }
}
