/*
 * Exposes the views and bindable variables of the device language list item layout, together with
 * the entry points that inflate or attach it. A caller gets an instance from an inflate overload
 * or from bind, then passes an item, a view model and a language through the abstract setters. The
 * concrete subclass decides which of those setters refresh the screen. Each getter only returns
 * the protected field that a setter last stored, or null until one is set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageBean;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageViewModel;
import com.prisavan.module_service.core.DeviceLanguage;
import com.cydetro.android.scaffold.ui.widget.SimpleCardWidget;

@SuppressWarnings("unused")
public abstract class ViewDeviceLanguageItemNewBinding extends ViewDataBinding {

  /**
   * Check box of the row, handed in by the subclass constructor from the mapped view array; no
   * bound expression writes to it.
   */
  @NonNull
  public final CheckBox checkboxLanguage;

  @NonNull
  public final SimpleCardWidget rootview;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  /**
   * Row data that feeds both name texts and their color; getItem returns it as last stored by the
   * concrete setItem.
   */
  @Bindable
  protected DeviceLanguageBean mItem;

  @Bindable
  protected DeviceLanguageViewModel mVm;

  @Bindable
  protected DeviceLanguage mLanguage;

  /**
   * Stores the four view references once; _localFieldCount tells the base class how many
   * observable fields it may register listeners for.
   */
  protected ViewDeviceLanguageItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxLanguage, SimpleCardWidget rootview,
      TextView tvName1, TextView tvName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLanguage = checkboxLanguage;
    this.rootview = rootview;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  public abstract void setItem(@Nullable DeviceLanguageBean item);

  @Nullable
  public DeviceLanguageBean getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable DeviceLanguageViewModel vm);

  @Nullable
  public DeviceLanguageViewModel getVm() {
    return mVm;
  }

  @Nullable
  public DeviceLanguage getLanguage() {
    return mLanguage;
  }

  public abstract void setLanguage(@Nullable DeviceLanguage language);

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceLanguageItemNewBinding>inflateInternal(inflater, R.layout.view_device_language_item_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view gets no layout parameters from a container.
   */
  @NonNull
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceLanguageItemNewBinding>inflateInternal(inflater, R.layout.view_device_language_item_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast holds only for a view from
   * view_device_language_item_new.
   */
  @NonNull
  public static ViewDeviceLanguageItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceLanguageItemNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDeviceLanguageItemNewBinding)bind(component, view, R.layout.view_device_language_item_new);
  }
}
