/*
 * Holds typed references to the views of the fragment_main_me layout and links them to a
 * MainMeViewModel. FragmentMainMeBindingImpl, below, extends this type: it fills the fields and
 * keeps the views in step with the model. Instances come from the static inflate or bind
 * factories, which resolve R.layout.fragment_main_me through the data binding runtime. The model
 * sits in mVm, which the subclass writes in setVm and callers read through getVm.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.me.MainMeViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentMainMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickname;

  @NonNull
  public final DefaultMenuView onAbout;

  @NonNull
  public final DefaultMenuView onAgreement;

  /**
   * Typed only as View, so callers get just the base View API on it, such as visibility or click
   * listeners.
   */
  @NonNull
  public final View onBackgroundPermissionSetting;

  @NonNull
  public final DefaultMenuView onFAQ;

  @NonNull
  public final DefaultMenuView onFeedback;

  @NonNull
  public final DefaultMenuView onGoals;

  @NonNull
  public final MaterialIconView onMivUser;

  @NonNull
  public final DefaultMenuView onPermissionSettings;

  @NonNull
  public final DefaultMenuView onPrivacy;

  @NonNull
  public final RoundedImageView onRivUser;

  @NonNull
  public final DefaultMenuView thirdPartyProgram;

  @Bindable
  protected MainMeViewModel mVm;

  /**
   * The subclass passes these views from its bindings array in field order. It passes 3 as
   * _localFieldCount for the three LiveData values it observes.
   */
  protected FragmentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickname, DefaultMenuView onAbout, DefaultMenuView onAgreement,
      View onBackgroundPermissionSetting, DefaultMenuView onFAQ, DefaultMenuView onFeedback,
      DefaultMenuView onGoals, MaterialIconView onMivUser, DefaultMenuView onPermissionSettings,
      DefaultMenuView onPrivacy, RoundedImageView onRivUser, DefaultMenuView thirdPartyProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickname = nickname;
    this.onAbout = onAbout;
    this.onAgreement = onAgreement;
    this.onBackgroundPermissionSetting = onBackgroundPermissionSetting;
    this.onFAQ = onFAQ;
    this.onFeedback = onFeedback;
    this.onGoals = onGoals;
    this.onMivUser = onMivUser;
    this.onPermissionSettings = onPermissionSettings;
    this.onPrivacy = onPrivacy;
    this.onRivUser = onRivUser;
    this.thirdPartyProgram = thirdPartyProgram;
  }

  /**
   * The subclass stores the model, marks every dependent view dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable MainMeViewModel vm);

  @Nullable
  public MainMeViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating it again.
   */
  public static FragmentMainMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainMeBinding)bind(component, view, R.layout.fragment_main_me);
  }
}
