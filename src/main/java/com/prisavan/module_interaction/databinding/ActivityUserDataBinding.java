/*
 * Exposes the user data screen's layout as typed, final view fields plus one bindable
 * UserDataViewModel variable, vm. Instances come from the static inflate overloads or from bind on
 * an already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which ask
 * ViewDataBinding to create the concrete binding for activity_user_data. The concrete subclass
 * implements setVm, which stores the model in mVm and schedules a rebind so the views pick up the
 * model's values.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.UserDataViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityUserDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ShadowLayout birthdayView;

  @NonNull
  public final View cameraBackgroundView;

  @NonNull
  public final RelativeLayout headerPictureView;

  @NonNull
  public final ShadowLayout heightView;

  @NonNull
  public final EditText nickNameEditText;

  @NonNull
  public final MaterialButton saveDataButton;

  @NonNull
  public final RadioButton userDataGenderFemale;

  @NonNull
  public final RadioButton userDataGenderMale;

  @NonNull
  public final ShadowLayout weightView;

  /**
   * Holds the model last passed to setVm; it stays null until then, and while it is null the bound
   * views receive default values such as null text and unchecked radio state.
   */
  @Bindable
  protected UserDataViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves; the concrete
   * subclass passes 7, one for each observed model field.
   */
  protected ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ShadowLayout birthdayView, View cameraBackgroundView,
      RelativeLayout headerPictureView, ShadowLayout heightView, EditText nickNameEditText,
      MaterialButton saveDataButton, RadioButton userDataGenderFemale,
      RadioButton userDataGenderMale, ShadowLayout weightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.birthdayView = birthdayView;
    this.cameraBackgroundView = cameraBackgroundView;
    this.headerPictureView = headerPictureView;
    this.heightView = heightView;
    this.nickNameEditText = nickNameEditText;
    this.saveDataButton = saveDataButton;
    this.userDataGenderFemale = userDataGenderFemale;
    this.userDataGenderMale = userDataGenderMale;
    this.weightView = weightView;
  }

  /**
   * The concrete subclass stores the model in mVm, marks the whole model dirty and requests a
   * rebind; passing null leaves the views at their default values.
   */
  public abstract void setVm(@Nullable UserDataViewModel vm);

  @Nullable
  public UserDataViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, R.layout.activity_user_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, R.layout.activity_user_data, null, false, component);
  }

  public static ActivityUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserDataBinding)bind(component, view, R.layout.activity_user_data);
  }
}
