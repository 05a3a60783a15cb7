/*
 * Declares the binding type for the SOS telephone layout. It exposes the app bar, save button,
 * edit container, name and phone menu views and the watch image as public final fields, together
 * with a bindable view model. Its static inflate and bind factories resolve the
 * activity_sos_telephone layout and return this type, while setVm and the actual view updates are
 * left to the subclass. The overloads that take no component pass DataBindingUtil's default
 * component to the deprecated ones that take it explicitly.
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
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivitySosTelephoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final LinearLayout sosTelephoneEdit;

  @NonNull
  public final DefaultMenuView sosTelephoneName;

  @NonNull
  public final DefaultMenuView sosTelephonePhone;

  @NonNull
  public final ImageView sosTelephoneWatch;

  @Bindable
  protected SosTelephoneViewModel mVm;

  /**
   * Each view reference is assigned once here and cannot change afterwards; _localFieldCount tells
   * the base class how many observables it may register.
   */
  protected ActivitySosTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, MaterialButton save, LinearLayout sosTelephoneEdit,
      DefaultMenuView sosTelephoneName, DefaultMenuView sosTelephonePhone,
      ImageView sosTelephoneWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.save = save;
    this.sosTelephoneEdit = sosTelephoneEdit;
    this.sosTelephoneName = sosTelephoneName;
    this.sosTelephonePhone = sosTelephonePhone;
    this.sosTelephoneWatch = sosTelephoneWatch;
  }

  public abstract void setVm(SosTelephoneViewModel vm);

  public SosTelephoneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivitySosTelephoneBinding>inflateInternal(inflater, R.layout.activity_sos_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back unattached and without parent layout parameters.
    return ViewDataBinding.<ActivitySosTelephoneBinding>inflateInternal(inflater, R.layout.activity_sos_telephone, null, false, component);
  }

  public static ActivitySosTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySosTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_sos_telephone.
    return (ActivitySosTelephoneBinding)bind(component, view, R.layout.activity_sos_telephone);
  }
}
