/*
 * Gives typed access to the views of the view_permission_setting_help_item layout. The constructor
 * stores seven views in public final fields: a RecyclerView named details, two LinearLayouts, and
 * four TextViews for the title, content, hint and permission text. The static inflate and bind
 * methods obtain the concrete binding for this layout id through ViewDataBinding. A caller
 * inflates once, fills the texts, and can give details an adapter through its field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;

public abstract class ViewPermissionSettingHelpItemBinding extends ViewDataBinding {
  /**
   * This is a RecyclerView, so it needs its own adapter and layout manager before it shows any
   * rows.
   */
  @NonNull
  public final RecyclerView details;

  @NonNull
  public final LinearLayout permissionSettingHelpItem;

  @NonNull
  public final LinearLayout permissionSettingHelpItemTitle;

  @NonNull
  public final TextView settingPermissionContent;

  @NonNull
  public final TextView settingsHint;

  @NonNull
  public final TextView settingsPermission;

  @NonNull
  public final TextView title;

  /**
   * A subclass passes each view already cast to the parameter type. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch.
   */
  protected ViewPermissionSettingHelpItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView details, LinearLayout permissionSettingHelpItem,
      LinearLayout permissionSettingHelpItemTitle, TextView settingPermissionContent,
      TextView settingsHint, TextView settingsPermission, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.permissionSettingHelpItem = permissionSettingHelpItem;
    this.permissionSettingHelpItemTitle = permissionSettingHelpItemTitle;
    this.settingPermissionContent = settingPermissionContent;
    this.settingsHint = settingsHint;
    this.settingsPermission = settingsPermission;
    this.title = title;
  }

  @NonNull
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated item is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ViewPermissionSettingHelpItemBinding>inflateInternal(inflater, R.layout.view_permission_setting_help_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view and supply its
    // layout params.
    return ViewDataBinding.<ViewPermissionSettingHelpItemBinding>inflateInternal(inflater, R.layout.view_permission_setting_help_item, null, false, component);
  }

  @NonNull
  public static ViewPermissionSettingHelpItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPermissionSettingHelpItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated view_permission_setting_help_item, or the cast will
    // not hold.
    return (ViewPermissionSettingHelpItemBinding)bind(component, view, R.layout.view_permission_setting_help_item);
  }
}
