/*
 * Exposes the views of the fragment_main_workouts layout that code reaches by id (an app bar,
 * three switcher rows and a swipe-refresh container) and holds the MainWorkoutsViewModel that the
 * layout reads. The static inflate overloads build a new view tree from that layout, while the
 * bind overloads wrap a view already inflated from it. Both routes reach the protected
 * constructor, which stores the views, and leave setVm to a concrete subclass. Overloads without a
 * component argument forward to the deprecated ones, passing DataBindingUtil's default binding
 * component.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel;

public abstract class FragmentMainWorkoutsBinding extends ViewDataBinding {
  public final AppBarView appBar;

  public final LinearLayout consumeSwitcher;

  public final LinearLayout durationSwitcher;

  public final LinearLayout mileageSwitcher;

  public final SwipeRefreshLayout swiperefresh;

  /**
   * Bindable makes vm an observable property of this binding; the subclass's setVm writes it and
   * getVm returns it as stored, so it may be null.
   */
  @Bindable
  protected MainWorkoutsViewModel mVm;

  protected FragmentMainWorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, LinearLayout consumeSwitcher, LinearLayout durationSwitcher,
      LinearLayout mileageSwitcher, SwipeRefreshLayout swiperefresh) {
    // _localFieldCount tells the base class how many observable slots this binding may register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.consumeSwitcher = consumeSwitcher;
    this.durationSwitcher = durationSwitcher;
    this.mileageSwitcher = mileageSwitcher;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable MainWorkoutsViewModel vm);

  @Nullable
  public MainWorkoutsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters for the new tree, and the tree is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMainWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give a detached tree that the caller must add to a parent
    // itself.
    return ViewDataBinding.<FragmentMainWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts, null, false, component);
  }

  public static FragmentMainWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainWorkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind is keyed by the layout id, so the view passed in must come from
    // fragment_main_workouts for this cast to hold.
    return (FragmentMainWorkoutsBinding)bind(component, view, R.layout.fragment_main_workouts);
  }
}
