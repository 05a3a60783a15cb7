/*
 * Abstract binding for the permission-setting help layout. It holds non-null references to the
 * back image, five help items, the current-phone row and the settings button, plus the bindable
 * view model. Static inflate and bind factories build the concrete binding for
 * R.layout.activity_permission_setting_help.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel;
import com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView;

public abstract class ActivityPermissionSettingHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout currentPhone;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final PermissionSettingHelpItemView goto1;

  @NonNull
  public final PermissionSettingHelpItemView goto2;

  @NonNull
  public final PermissionSettingHelpItemView goto3;

  @NonNull
  public final PermissionSettingHelpItemView goto4;

  @NonNull
  public final PermissionSettingHelpItemView goto5;

  @NonNull
  public final MaterialButton gotoSet;

  /**
   * Written by the subclass's setVm and returned as is by getVm. It is null until a model is set.
   */
  @Bindable
  protected PermissionSettingHelpViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass may watch. The view arguments come from
   * the array the subclass builds from the layout.
   */
  protected ActivityPermissionSettingHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout currentPhone, ImageView goBack,
      PermissionSettingHelpItemView goto1, PermissionSettingHelpItemView goto2,
      PermissionSettingHelpItemView goto3, PermissionSettingHelpItemView goto4,
      PermissionSettingHelpItemView goto5, MaterialButton gotoSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPhone = currentPhone;
    this.goBack = goBack;
    this.goto1 = goto1;
    this.goto2 = goto2;
    this.goto3 = goto3;
    this.goto4 = goto4;
    this.goto5 = goto5;
    this.gotoSet = gotoSet;
  }

  public abstract void setVm(@Nullable PermissionSettingHelpViewModel vm);

  @Nullable
  public PermissionSettingHelpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionSettingHelpBinding>inflateInternal(inflater, R.layout.activity_permission_setting_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityPermissionSettingHelpBinding>inflateInternal(inflater, R.layout.activity_permission_setting_help, null, false, component);
  }

  public static ActivityPermissionSettingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionSettingHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this binding type.
    return (ActivityPermissionSettingHelpBinding)bind(component, view, R.layout.activity_permission_setting_help);
  }
}
