/*
 * Binds the about-info layout to an AboutInfoViewModel and exposes its app bar and the two version
 * rows as typed fields. Every inflate and bind overload ends at R.layout.activity_about_info, with
 * the shorter forms filling in DataBindingUtil's default component. A subclass supplies setVm and
 * the view updates.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAboutInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout appVersion;

  @NonNull
  public final LinearLayout firmwareVersion;

  /**
   * Holds the last model passed to setVm; getVm returns it, and it stays null until a model is
   * set.
   */
  @Bindable
  protected AboutInfoViewModel mVm;

  protected ActivityAboutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, LinearLayout appVersion, LinearLayout firmwareVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.firmwareVersion = firmwareVersion;
  }

  public abstract void setVm(@Nullable AboutInfoViewModel vm);

  @Nullable
  public AboutInfoViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutInfoBinding>inflateInternal(inflater, R.layout.activity_about_info, null, false, component);
  }

  /**
   * When root is given it serves as the parent, and the new view is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutInfoBinding>inflateInternal(inflater, R.layout.activity_about_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_about_info layout.
    return (ActivityAboutInfoBinding)bind(component, view, R.layout.activity_about_info);
  }
}
