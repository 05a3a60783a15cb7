/*
 * Holds typed references to the views of the fragment_main_activity layout and ties them to a
 * MainActivityViewModel through the androidx data binding runtime. Callers get an instance from
 * one of the static inflate or bind factories. Those factories pass the layout resource id to
 * ViewDataBinding, which builds a concrete subclass. That subclass looks up each view and fills
 * the final fields through the protected constructor. The model lives in mVm, which the subclass
 * writes in setVm and callers read back through getVm.
 */
package com.prisavan.ufit.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel;
import com.cydetro.android.scaffold.ui.canvas.ArcCanvasView;
import com.cydetro.android.scaffold.ui.widget.SimpleCardWidget;

/**
 * Abstract because the subclass evaluates the layout's expressions and implements setVm; this type
 * only fixes the public view fields and factories that callers compile against.
 */
public abstract class FragmentMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityComponentContainer1;

  @NonNull
  public final LinearLayout activityComponentContainer2;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout calorieContainer;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final ImageView firmwareUpgradeHintCloseButton;

  @NonNull
  public final SimpleCardWidget goBindButton;

  @NonNull
  public final LinearLayout goFirmwareUpgradeButton;

  @NonNull
  public final TextView permissionWarnClose;

  @NonNull
  public final TextView permissionWarnSetup;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final ArcCanvasView stepInCircle;

  @NonNull
  public final TextView stepValueText;

  @NonNull
  public final TextView stepsResidue;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView yesterdayCompare;

  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * Takes the views already looked up by the subclass, in the same order as the fields.
   * _localFieldCount sizes the base class's table of observed fields that the expressions register
   * into.
   */
  protected FragmentMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityComponentContainer1, LinearLayout activityComponentContainer2,
      AppBarView appBar, LinearLayout calorieContainer, LinearLayout distanceContainer,
      LinearLayout durationContainer, ImageView firmwareUpgradeHintCloseButton,
      SimpleCardWidget goBindButton, LinearLayout goFirmwareUpgradeButton,
      TextView permissionWarnClose, TextView permissionWarnSetup, LinearLayout stepContainer,
      ArcCanvasView stepInCircle, TextView stepValueText, TextView stepsResidue,
      SwipeRefreshLayout swiperefresh, TextView yesterdayCompare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityComponentContainer1 = activityComponentContainer1;
    this.activityComponentContainer2 = activityComponentContainer2;
    this.appBar = appBar;
    this.calorieContainer = calorieContainer;
    this.distanceContainer = distanceContainer;
    this.durationContainer = durationContainer;
    this.firmwareUpgradeHintCloseButton = firmwareUpgradeHintCloseButton;
    this.goBindButton = goBindButton;
    this.goFirmwareUpgradeButton = goFirmwareUpgradeButton;
    this.permissionWarnClose = permissionWarnClose;
    this.permissionWarnSetup = permissionWarnSetup;
    this.stepContainer = stepContainer;
    this.stepInCircle = stepInCircle;
    this.stepValueText = stepValueText;
    this.stepsResidue = stepsResidue;
    this.swiperefresh = swiperefresh;
    this.yesterdayCompare = yesterdayCompare;
  }

  /**
   * The subclass stores the model and schedules a rebind; passing null clears it, so the
   * expressions see no values.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the new view is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_main_activity with the given component and returns
   * the binding that belongs to the new root view.
   */
  @NonNull
  @Deprecated
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainActivityBinding>inflateInternal(inflater, R.layout.fragment_main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainActivityBinding>inflateInternal(inflater, R.layout.fragment_main_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component instead of
   * inflating again.
   */
  public static FragmentMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainActivityBinding)bind(component, view, R.layout.fragment_main_activity);
  }
}
