/*
 * Holds typed references to the views of the workout share screen and the slot for its
 * ShareWorkoutsViewModel, plus static methods that inflate R.layout.activity_share_workouts or
 * bind an existing view of it. Overloads without a component pass DataBindingUtil's default to the
 * deprecated overloads that take one. The library then creates the concrete subclass, which passes
 * the looked-up views to the protected constructor and implements setVm.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The concrete subclass supplies setVm and the logic that updates these views from the model.
 */
public abstract class ActivityShareWorkoutsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView clockInDayNumber;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final ImageView shareAlbumBg;

  @NonNull
  public final ConstraintLayout shareBg;

  @NonNull
  public final TextView shareCalorie;

  @NonNull
  public final ImageView shareCameraBg;

  @NonNull
  public final TextView shareDistance;

  @NonNull
  public final TextView shareDuration;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final TextView shareHeartRate;

  @NonNull
  public final ImageView sharePageNext;

  @NonNull
  public final ImageView shareQZone;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final TextView shareStep;

  @NonNull
  public final LinearLayout shareThumbnail;

  @NonNull
  public final LinearLayout shareTopLl;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWechatMoments;

  /**
   * Text view with the id tv.
   */
  @NonNull
  public final TextView tv;

  @Bindable
  protected ShareWorkoutsViewModel mVm;

  /**
   * Takes the views in the order the subclass looks them up, and stores each in its matching final
   * field.
   */
  protected ActivityShareWorkoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, TextView clockInDayNumber,
      RoundedImageView ivUserIcon, ImageView shareAlbumBg, ConstraintLayout shareBg,
      TextView shareCalorie, ImageView shareCameraBg, TextView shareDistance,
      TextView shareDuration, ImageView shareFacebook, TextView shareHeartRate,
      ImageView sharePageNext, ImageView shareQZone, ImageView shareQq, TextView shareStep,
      LinearLayout shareThumbnail, LinearLayout shareTopLl, ImageView shareTwitter,
      ImageView shareWechat, ImageView shareWechatMoments, TextView tv) {
    // The base class records the component, root and number of observed fields before the views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clockInDayNumber = clockInDayNumber;
    this.ivUserIcon = ivUserIcon;
    this.shareAlbumBg = shareAlbumBg;
    this.shareBg = shareBg;
    this.shareCalorie = shareCalorie;
    this.shareCameraBg = shareCameraBg;
    this.shareDistance = shareDistance;
    this.shareDuration = shareDuration;
    this.shareFacebook = shareFacebook;
    this.shareHeartRate = shareHeartRate;
    this.sharePageNext = sharePageNext;
    this.shareQZone = shareQZone;
    this.shareQq = shareQq;
    this.shareStep = shareStep;
    this.shareThumbnail = shareThumbnail;
    this.shareTopLl = shareTopLl;
    this.shareTwitter = shareTwitter;
    this.shareWechat = shareWechat;
    this.shareWechatMoments = shareWechatMoments;
    this.tv = tv;
  }

  /**
   * Implemented by the subclass, which stores the model and requests a rebind.
   */
  public abstract void setVm(@Nullable ShareWorkoutsViewModel vm);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public ShareWorkoutsViewModel getVm() {
    return mVm;
  }

  /**
   * Adds the inflated layout to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_share_workouts lets the library create the right binding subclass.
    return ViewDataBinding.<ActivityShareWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_workouts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityShareWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_workouts, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityShareWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareWorkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's lookup by layout id returns the base binding type, which is cast here.
    return (ActivityShareWorkoutsBinding)bind(component, view, R.layout.activity_share_workouts);
  }
}
