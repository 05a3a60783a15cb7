/*
 * Declares the typed binding for the activity_watch_upgrade layout. It exposes the app bar, three
 * buttons, a linear progress indicator with its text, two panels with their images, and a text
 * view as public fields. Two bindable values, a WatchUpgradeViewModel and an upgrade content
 * string, are kept in protected fields that the subclass setters write and the getters read back.
 * The static inflate and bind methods load or wrap R.layout.activity_watch_upgrade and return the
 * result as this type. They use DataBindingUtil's default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton bodyConfirmButton;

  @NonNull
  public final LinearProgressIndicator bodyDoingProgressIndicator;

  @NonNull
  public final TextView bodyDoingProgressText;

  @NonNull
  public final LinearLayout bodyFailed;

  @NonNull
  public final MaterialButton bodyFailedButton;

  @NonNull
  public final LinearLayout bodySuccess;

  @NonNull
  public final MaterialButton bodySuccessButton;

  @NonNull
  public final ImageView ivUpgradeFailed;

  @NonNull
  public final ImageView ivUpgradeSuccess;

  @NonNull
  public final TextView tvOtaFinishLoading;

  /**
   * Both bindable fields start null and stay null until the subclass's setVm or setUpgradeContent
   * stores a value; the getters return whatever was last stored.
   */
  @Bindable
  protected WatchUpgradeViewModel mVm;

  @Bindable
  protected String mUpgradeContent;

  /**
   * The subclass passes the views already cast, in exactly this order. Swapping two arguments of
   * the same type, such as the three buttons, the two LinearLayouts or the two ImageViews, would
   * still compile but would wire the wrong view.
   */
  protected ActivityWatchUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, MaterialButton bodyConfirmButton,
      LinearProgressIndicator bodyDoingProgressIndicator, TextView bodyDoingProgressText,
      LinearLayout bodyFailed, MaterialButton bodyFailedButton, LinearLayout bodySuccess,
      MaterialButton bodySuccessButton, ImageView ivUpgradeFailed, ImageView ivUpgradeSuccess,
      TextView tvOtaFinishLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyConfirmButton = bodyConfirmButton;
    this.bodyDoingProgressIndicator = bodyDoingProgressIndicator;
    this.bodyDoingProgressText = bodyDoingProgressText;
    this.bodyFailed = bodyFailed;
    this.bodyFailedButton = bodyFailedButton;
    this.bodySuccess = bodySuccess;
    this.bodySuccessButton = bodySuccessButton;
    this.ivUpgradeFailed = ivUpgradeFailed;
    this.ivUpgradeSuccess = ivUpgradeSuccess;
    this.tvOtaFinishLoading = tvOtaFinishLoading;
  }

  public abstract void setVm(@Nullable WatchUpgradeViewModel vm);

  @Nullable
  public WatchUpgradeViewModel getVm() {
    return mVm;
  }

  public abstract void setUpgradeContent(@Nullable String upgradeContent);

  @Nullable
  public String getUpgradeContent() {
    return mUpgradeContent;
  }

  @NonNull
  public static ActivityWatchUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument form, but with an explicit component that is passed through as
    // is.
    return ViewDataBinding.<ActivityWatchUpgradeBinding>inflateInternal(inflater, R.layout.activity_watch_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityWatchUpgradeBinding>inflateInternal(inflater, R.layout.activity_watch_upgrade, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_watch_upgrade rather than inflating a new one.
   */
  public static ActivityWatchUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component overload passes the layout id so the matching binding class is picked, and the
    // result is cast to this type.
    return (ActivityWatchUpgradeBinding)bind(component, view, R.layout.activity_watch_upgrade);
  }
}
