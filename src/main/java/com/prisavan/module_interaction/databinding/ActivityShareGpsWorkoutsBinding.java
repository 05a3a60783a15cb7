/*
 * Declares the typed view references and the view-model slot for the GPS workout share screen,
 * together with static entry points that inflate or bind R.layout.activity_share_gps_workouts.
 * Each inflate or bind overload without a component passes the default one from DataBindingUtil on
 * to the deprecated overload that takes it. That overload hands the layout id to the library,
 * which builds the concrete subclass. The subclass fills these final fields through the
 * constructor and implements setVm.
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
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract because the update logic that reacts to mVm lives in the concrete subclass created by
 * the library.
 */
public abstract class ActivityShareGpsWorkoutsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView clockInDayNumber;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final RoundedImageView ivUserIcon1;

  /**
   * Container view that can hold a fragment, of the FragmentContainerView type.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final LinearLayout pad;

  @NonNull
  public final ImageView shareAlbumBg;

  @NonNull
  public final ConstraintLayout shareBg;

  @NonNull
  public final DefaultCardView shareBottomUserDate;

  @NonNull
  public final TextView shareCalorie;

  @NonNull
  public final ImageView shareCameraBg;

  @NonNull
  public final TextView shareDuration;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareIvBg;

  @NonNull
  public final ImageView shareMapLocus;

  @NonNull
  public final ImageView shareMapSwitch;

  @NonNull
  public final TextView sharePace;

  @NonNull
  public final TextView sharePaceNormal;

  @NonNull
  public final TextView sharePaceVideoPlay;

  @NonNull
  public final ImageView sharePageNext;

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

  @NonNull
  public final LinearLayout topSelect;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout tvWorkoutsDistance;

  @NonNull
  public final TextView tvWorkoutsDuration;

  @NonNull
  public final TextView tvWorkoutsDurationUnit;

  @NonNull
  public final TextView tvWorkoutsType;

  @Bindable
  protected ShareWorkoutsGpsViewModel mVm;

  /**
   * Receives each view already looked up by the subclass and stores it. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivityShareGpsWorkoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, LinearLayout bg, TextView clockInDayNumber,
      ImageView ivBg, ImageView ivPlay, RoundedImageView ivUserIcon, RoundedImageView ivUserIcon1,
      FragmentContainerView mapContainer, LinearLayout pad, ImageView shareAlbumBg,
      ConstraintLayout shareBg, DefaultCardView shareBottomUserDate, TextView shareCalorie,
      ImageView shareCameraBg, TextView shareDuration, ImageView shareFacebook, ImageView shareIvBg,
      ImageView shareMapLocus, ImageView shareMapSwitch, TextView sharePace, TextView sharePaceNormal,
      TextView sharePaceVideoPlay, ImageView sharePageNext, LinearLayout shareThumbnail,
      LinearLayout shareTopLl, ImageView shareTwitter, ImageView shareWechat,
      ImageView shareWechatMoments, LinearLayout topSelect, TextView tvUserName,
      LinearLayout tvWorkoutsDistance, TextView tvWorkoutsDuration, TextView tvWorkoutsDurationUnit,
      TextView tvWorkoutsType) {
    // The base class must be set up first, with the component, root and field count, before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bg = bg;
    this.clockInDayNumber = clockInDayNumber;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIcon1 = ivUserIcon1;
    this.mapContainer = mapContainer;
    this.pad = pad;
    this.shareAlbumBg = shareAlbumBg;
    this.shareBg = shareBg;
    this.shareBottomUserDate = shareBottomUserDate;
    this.shareCalorie = shareCalorie;
    this.shareCameraBg = shareCameraBg;
    this.shareDuration = shareDuration;
    this.shareFacebook = shareFacebook;
    this.shareIvBg = shareIvBg;
    this.shareMapLocus = shareMapLocus;
    this.shareMapSwitch = shareMapSwitch;
    this.sharePace = sharePace;
    this.sharePaceNormal = sharePaceNormal;
    this.sharePaceVideoPlay = sharePaceVideoPlay;
    this.sharePageNext = sharePageNext;
    this.shareThumbnail = shareThumbnail;
    this.shareTopLl = shareTopLl;
    this.shareTwitter = shareTwitter;
    this.shareWechat = shareWechat;
    this.shareWechatMoments = shareWechatMoments;
    this.topSelect = topSelect;
    this.tvUserName = tvUserName;
    this.tvWorkoutsDistance = tvWorkoutsDistance;
    this.tvWorkoutsDuration = tvWorkoutsDuration;
    this.tvWorkoutsDurationUnit = tvWorkoutsDurationUnit;
    this.tvWorkoutsType = tvWorkoutsType;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable ShareWorkoutsGpsViewModel vm);

  /**
   * Returns null until setVm has been called with a model.
   */
  @Nullable
  public ShareWorkoutsGpsViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. root may be null.
   */
  @NonNull
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library choose the matching concrete binding class.
    return ViewDataBinding.<ActivityShareGpsWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_gps_workouts, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as in the overload below.
   */
  @NonNull
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view is returned unattached and the caller places it.
    return ViewDataBinding.<ActivityShareGpsWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_gps_workouts, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  @NonNull
  public static ActivityShareGpsWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGpsWorkoutsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for the view by the layout id, and the result is cast to
    // this type.
    return (ActivityShareGpsWorkoutsBinding)bind(component, view, R.layout.activity_share_gps_workouts);
  }
}
