/*
 * Holds typed references to the twenty-one views of the activity_edit_watchface layout and the
 * bindable WatchfaceEditViewModel. The protected constructor assigns each view once from the
 * arguments the subclass resolves. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with this layout id, and bind attaches to a view already
 * inflated from it; both return the concrete binding typed as this class. getVm returns null until
 * setVm has been called, and setVm is abstract, so how a new view model reaches the views is
 * decided by the subclass.
 */
package com.prisavan.module_interaction.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.SlidingTabLayout;
import com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityEditWatchfaceBinding extends ViewDataBinding {
  /**
   * Ten ImageView fields follow; each is final and non-null, set once from the constructor
   * argument of the same name.
   */
  @NonNull
  public final ImageView actIvBattery;

  @NonNull
  public final ImageView actIvClock;

  @NonNull
  public final ImageView actIvDate;

  @NonNull
  public final ImageView actIvDelete;

  @NonNull
  public final ImageView actIvExercise;

  @NonNull
  public final ImageView actIvHaDelete;

  @NonNull
  public final ImageView actIvHeartRate;

  @NonNull
  public final ImageView actIvTime;

  @NonNull
  public final ImageView actIvWallpaper;

  @NonNull
  public final ImageView actIvWeather;

  /**
   * Three references to the module's WatchfaceHADecalView widget, assigned like the image views.
   */
  @NonNull
  public final WatchfaceHADecalView actWatchfaceEditDecalHa01;

  @NonNull
  public final WatchfaceHADecalView actWatchfaceEditDecalHa02;

  @NonNull
  public final WatchfaceHADecalView actWatchfaceEditDecalHa03;

  /**
   * The background FrameLayout is exposed as a plain view reference; nothing in this class adds
   * children to it.
   */
  @NonNull
  public final FrameLayout actWatchfaceEditFlBg;

  /**
   * Four MaterialIconView references; this class only stores them and sets no icons or listeners.
   */
  @NonNull
  public final MaterialIconView actWatchfaceEditMenuDown;

  @NonNull
  public final MaterialIconView actWatchfaceEditMenuLeft;

  @NonNull
  public final MaterialIconView actWatchfaceEditMenuRight;

  @NonNull
  public final MaterialIconView actWatchfaceEditMenuUp;

  /**
   * The pager and the SlidingTabLayout are held side by side, and nothing here links them, so any
   * pairing of tabs to pages happens in the code that uses this binding.
   */
  @NonNull
  public final ViewPager2 actWatchfaceEditPage;

  @NonNull
  public final SlidingTabLayout actWatchfaceEditTabLayout;

  /**
   * The app bar uses the same AppBarView widget as the other screens' bindings.
   */
  @NonNull
  public final AppBarView appBar;

  @Bindable
  protected WatchfaceEditViewModel mVm;

  /**
   * The views arrive positionally from the subclass's super call. Swapping two ImageView arguments
   * would still compile but would put the wrong view in each field, so the order must stay aligned
   * with the slot casts.
   */
  protected ActivityEditWatchfaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actIvBattery, ImageView actIvClock, ImageView actIvDate, ImageView actIvDelete,
      ImageView actIvExercise, ImageView actIvHaDelete, ImageView actIvHeartRate,
      ImageView actIvTime, ImageView actIvWallpaper, ImageView actIvWeather,
      WatchfaceHADecalView actWatchfaceEditDecalHa01,
      WatchfaceHADecalView actWatchfaceEditDecalHa02,
      WatchfaceHADecalView actWatchfaceEditDecalHa03, FrameLayout actWatchfaceEditFlBg,
      MaterialIconView actWatchfaceEditMenuDown, MaterialIconView actWatchfaceEditMenuLeft,
      MaterialIconView actWatchfaceEditMenuRight, MaterialIconView actWatchfaceEditMenuUp,
      ViewPager2 actWatchfaceEditPage, SlidingTabLayout actWatchfaceEditTabLayout,
      AppBarView appBar) {
    // Passes the local-field count up so the base class can size its observable registrations
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actIvBattery = actIvBattery;
    this.actIvClock = actIvClock;
    this.actIvDate = actIvDate;
    this.actIvDelete = actIvDelete;
    this.actIvExercise = actIvExercise;
    this.actIvHaDelete = actIvHaDelete;
    this.actIvHeartRate = actIvHeartRate;
    this.actIvTime = actIvTime;
    this.actIvWallpaper = actIvWallpaper;
    this.actIvWeather = actIvWeather;
    this.actWatchfaceEditDecalHa01 = actWatchfaceEditDecalHa01;
    this.actWatchfaceEditDecalHa02 = actWatchfaceEditDecalHa02;
    this.actWatchfaceEditDecalHa03 = actWatchfaceEditDecalHa03;
    this.actWatchfaceEditFlBg = actWatchfaceEditFlBg;
    this.actWatchfaceEditMenuDown = actWatchfaceEditMenuDown;
    this.actWatchfaceEditMenuLeft = actWatchfaceEditMenuLeft;
    this.actWatchfaceEditMenuRight = actWatchfaceEditMenuRight;
    this.actWatchfaceEditMenuUp = actWatchfaceEditMenuUp;
    this.actWatchfaceEditPage = actWatchfaceEditPage;
    this.actWatchfaceEditTabLayout = actWatchfaceEditTabLayout;
    this.appBar = appBar;
  }

  /**
   * Abstract here; the concrete binding decides how a new view model is stored and propagated to
   * the views.
   */
  public abstract void setVm(@Nullable WatchfaceEditViewModel vm);

  @Nullable
  public WatchfaceEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params, attachToRoot decides whether the view is added to it, and
    // the component defaults to DataBindingUtil's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types inflateInternal's result as this binding for the watchface layout
    // id.
    return ViewDataBinding.<ActivityEditWatchfaceBinding>inflateInternal(inflater, R.layout.activity_edit_watchface, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root keeps no container layout params and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityEditWatchfaceBinding>inflateInternal(inflater, R.layout.activity_edit_watchface, null, false, component);
  }

  public static ActivityEditWatchfaceBinding bind(@NonNull View view) {
    // For a view already inflated from activity_edit_watchface, for example by setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditWatchfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id; the cast narrows its ViewDataBinding
    // result to this type.
    return (ActivityEditWatchfaceBinding)bind(component, view, R.layout.activity_edit_watchface);
  }
}
