/*
 * Exposes the views of the fragment_main_workouts_gps layout that code reaches by id: the app bar,
 * go and goal buttons, the last-workout frame, three fragment containers, the settings button and
 * the statistics card. It also holds the MainWorkoutsGpsViewModel that the layout reads. The
 * inflate overloads build a new view tree from that layout, and the bind overloads wrap a view
 * already inflated from it. Each route reaches the protected constructor, which stores the views,
 * while setVm is left to a concrete subclass. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel;
import com.cydetro.android.scaffold.ui.widget.SimpleCardWidget;

public abstract class FragmentMainWorkoutsGpsBinding extends ViewDataBinding {
  public final AppBarView appBar;

  public final SimpleCardWidget goBtn;

  public final ImageView goalBtn;

  public final FrameLayout lastWorkoutDesc;

  /**
   * mapContainer, slectedWorkoutType and weatherWidget are FragmentContainerView instances, which
   * host fragments.
   */
  public final FragmentContainerView mapContainer;

  public final ImageView settingsBtn;

  public final FragmentContainerView slectedWorkoutType;

  public final SimpleCardWidget statisticsContainer;

  public final FragmentContainerView weatherWidget;

  /**
   * Bindable makes vm an observable property; getVm returns what the subclass's setVm stored,
   * possibly null.
   */
  @Bindable
  protected MainWorkoutsGpsViewModel mVm;

  protected FragmentMainWorkoutsGpsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, SimpleCardWidget goBtn, ImageView goalBtn,
      FrameLayout lastWorkoutDesc, FragmentContainerView mapContainer, ImageView settingsBtn,
      FragmentContainerView slectedWorkoutType, SimpleCardWidget statisticsContainer,
      FragmentContainerView weatherWidget) {
    // _localFieldCount sets how many observable slots the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.goBtn = goBtn;
    this.goalBtn = goalBtn;
    this.lastWorkoutDesc = lastWorkoutDesc;
    this.mapContainer = mapContainer;
    this.settingsBtn = settingsBtn;
    this.slectedWorkoutType = slectedWorkoutType;
    this.statisticsContainer = statisticsContainer;
    this.weatherWidget = weatherWidget;
  }

  public abstract void setVm(@Nullable MainWorkoutsGpsViewModel vm);

  @Nullable
  public MainWorkoutsGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMainWorkoutsGpsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts_gps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give a detached tree that the caller must add to a parent.
    return ViewDataBinding.<FragmentMainWorkoutsGpsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts_gps, null, false, component);
  }

  public static FragmentMainWorkoutsGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainWorkoutsGpsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind is keyed by the fragment_main_workouts_gps layout id, so the view must
    // come from that layout for the cast to succeed.
    return (FragmentMainWorkoutsGpsBinding)bind(component, view, R.layout.fragment_main_workouts_gps);
  }
}
