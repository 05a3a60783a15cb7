/*
 * Declares the bound views of the workout detail screen, along with the inflate and bind entry
 * points that build them from R.layout.activity_workouts_detail. Each public field holds one view
 * handed to the constructor, so callers reach the text fields, the app bar, the map holders, the
 * scroll view and the user icon directly from the binding. The model sits in mVm and is read
 * through getVm, while setVm is left abstract for the layout-specific subclass. The overloads
 * without a component pass DataBindingUtil's default component and end in inflateInternal, or in
 * bind for a view that already exists.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.MapContainer;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityWorkoutsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actForgetTvVis;

  @NonNull
  public final TextView actWorkoutsDetailTvCadenceAverage;

  @NonNull
  public final TextView actWorkoutsDetailTvCadenceMax;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartCadenceNum;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartRateAverage;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartRateAverageNum;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartRateMax;

  @NonNull
  public final TextView actWorkoutsDetailTvMaxCadenceNum;

  @NonNull
  public final TextView actWorkoutsDetailTvMaxHeartRateNum;

  @NonNull
  public final TextView actWorkoutsDetailTvPace;

  @NonNull
  public final TextView actWorkoutsDetailTvPaceMax;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView averageHeartRate;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distances;

  @NonNull
  public final TextView kcal;

  /**
   * One of two map holders of different types: this one is a FragmentContainerView, and
   * mapContainerRl below is a MapContainer.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final MapContainer mapContainerRl;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedTemp;

  @NonNull
  public final RoundedImageView userIcon;

  @Bindable
  protected WorkoutsDetailViewModel mVm;

  /**
   * The views arrive already found in the inflated tree; this constructor only stores them.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityWorkoutsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actForgetTvVis, TextView actWorkoutsDetailTvCadenceAverage,
      TextView actWorkoutsDetailTvCadenceMax, TextView actWorkoutsDetailTvHeartCadenceNum,
      TextView actWorkoutsDetailTvHeartRateAverage,
      TextView actWorkoutsDetailTvHeartRateAverageNum, TextView actWorkoutsDetailTvHeartRateMax,
      TextView actWorkoutsDetailTvMaxCadenceNum, TextView actWorkoutsDetailTvMaxHeartRateNum,
      TextView actWorkoutsDetailTvPace, TextView actWorkoutsDetailTvPaceMax, AppBarView appBar,
      TextView averageHeartRate, TextView distance, TextView distances, TextView kcal,
      FragmentContainerView mapContainer, MapContainer mapContainerRl, NestedScrollView nsv,
      TextView speed, TextView speedTemp, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actForgetTvVis = actForgetTvVis;
    this.actWorkoutsDetailTvCadenceAverage = actWorkoutsDetailTvCadenceAverage;
    this.actWorkoutsDetailTvCadenceMax = actWorkoutsDetailTvCadenceMax;
    this.actWorkoutsDetailTvHeartCadenceNum = actWorkoutsDetailTvHeartCadenceNum;
    this.actWorkoutsDetailTvHeartRateAverage = actWorkoutsDetailTvHeartRateAverage;
    this.actWorkoutsDetailTvHeartRateAverageNum = actWorkoutsDetailTvHeartRateAverageNum;
    this.actWorkoutsDetailTvHeartRateMax = actWorkoutsDetailTvHeartRateMax;
    this.actWorkoutsDetailTvMaxCadenceNum = actWorkoutsDetailTvMaxCadenceNum;
    this.actWorkoutsDetailTvMaxHeartRateNum = actWorkoutsDetailTvMaxHeartRateNum;
    this.actWorkoutsDetailTvPace = actWorkoutsDetailTvPace;
    this.actWorkoutsDetailTvPaceMax = actWorkoutsDetailTvPaceMax;
    this.appBar = appBar;
    this.averageHeartRate = averageHeartRate;
    this.distance = distance;
    this.distances = distances;
    this.kcal = kcal;
    this.mapContainer = mapContainer;
    this.mapContainerRl = mapContainerRl;
    this.nsv = nsv;
    this.speed = speed;
    this.speedTemp = speedTemp;
    this.userIcon = userIcon;
  }

  /**
   * Abstract here; the subclass decides how a new model reaches the views.
   */
  public abstract void setVm(@Nullable WorkoutsDetailViewModel vm);

  @Nullable
  public WorkoutsDetailViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: when true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides which layout is inflated. The component argument reaches any
    // binding adapters that need one.
    return ViewDataBinding.<ActivityWorkoutsDetailBinding>inflateInternal(inflater, R.layout.activity_workouts_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsDetailBinding>inflateInternal(inflater, R.layout.activity_workouts_detail, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_workouts_detail, and uses the default component.
   */
  public static ActivityWorkoutsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates or finds the binding for the existing view through the base class, then casts it to
    // this type.
    return (ActivityWorkoutsDetailBinding)bind(component, view, R.layout.activity_workouts_detail);
  }
}
