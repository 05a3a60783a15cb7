/*
 * Gives typed access to the views of the view_music_list_item layout. The constructor receives
 * each view already found by a subclass and keeps it in a public final field. The static inflate
 * and bind methods create an instance through ViewDataBinding, which chooses the concrete binding
 * for this layout id. Callers inflate a row, or bind an existing row view, once. They then reach
 * the content and menu areas, the icons, the texts, the checkbox and the SlideMenuScrollView
 * directly through the fields. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.music.SlideMenuScrollView;

public abstract class ViewMusicListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView itemContactsIvAdd;

  @NonNull
  public final ImageView itemContactsIvAdjust;

  @NonNull
  public final ImageView itemContactsIvDelete;

  @NonNull
  public final LinearLayout itemContactsLl;

  @NonNull
  public final TextView itemContactsTvName;

  @NonNull
  public final TextView itemContactsTvPhone;

  @NonNull
  public final View itemContactsVLine;

  @NonNull
  public final MaterialCheckBox itemSelectMusic;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView menuText;

  /**
   * This is the layout's root. ViewMusicListItemBindingImpl fills it from slot 0; the other fields
   * come from views with ids.
   */
  @NonNull
  public final SlideMenuScrollView scrollView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * ViewMusicListItemBindingImpl passes 0, so nothing is observed.
   */
  protected ViewMusicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView itemContactsIvAdd, ImageView itemContactsIvAdjust,
      ImageView itemContactsIvDelete, LinearLayout itemContactsLl, TextView itemContactsTvName,
      TextView itemContactsTvPhone, View itemContactsVLine, MaterialCheckBox itemSelectMusic,
      LinearLayout menuLayout, TextView menuText, SlideMenuScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemContactsIvAdd = itemContactsIvAdd;
    this.itemContactsIvAdjust = itemContactsIvAdjust;
    this.itemContactsIvDelete = itemContactsIvDelete;
    this.itemContactsLl = itemContactsLl;
    this.itemContactsTvName = itemContactsTvName;
    this.itemContactsTvPhone = itemContactsTvPhone;
    this.itemContactsVLine = itemContactsVLine;
    this.itemSelectMusic = itemSelectMusic;
    this.menuLayout = menuLayout;
    this.menuText = menuText;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil, which stays null unless the
    // app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated row is added to root. If it is false, root is used
    // only to build the row's layout params.
    return ViewDataBinding.<ViewMusicListItemBinding>inflateInternal(inflater, R.layout.view_music_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root's layout_* attributes get no params from a container,
    // and the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewMusicListItemBinding>inflateInternal(inflater, R.layout.view_music_list_item, null, false, component);
  }

  @NonNull
  public static ViewMusicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_music_list_item. The cast assumes bind returns
    // this layout's binding type.
    return (ViewMusicListItemBinding)bind(component, view, R.layout.view_music_list_item);
  }
}
