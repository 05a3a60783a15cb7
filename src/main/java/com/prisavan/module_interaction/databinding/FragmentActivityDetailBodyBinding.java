/*
 * Abstract data-binding class for fragment_activity_detail_body, exposing two Views whose
 * visibility follows the selected date, a ViewPager2, and a bindable ActivityDetailBodyViewModel
 * mVm. Callers inflate or bind through the static factories, which pass
 * R.layout.fragment_activity_detail_body to ViewDataBinding, and then call setVm. The subclass
 * watches the model's selectedDate and summaryViewModel fields and updates a date label, the two
 * views' visibility and a SummaryView. getVm returns whatever setVm last stored.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel;

public abstract class FragmentActivityDetailBodyBinding extends ViewDataBinding {
  @NonNull
  public final View nextDateClicker;

  @NonNull
  public final View prevDateClicker;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass reads this at the start of each binding pass, and replacing it through setVm
   * moves the observers to the new model's fields.
   */
  @Bindable
  protected ActivityDetailBodyViewModel mVm;

  /**
   * _localFieldCount is 2 in the subclass, one slot per observable field of the model.
   */
  protected FragmentActivityDetailBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View nextDateClicker, View prevDateClicker, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextDateClicker = nextDateClicker;
    this.prevDateClicker = prevDateClicker;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted, and the bound text and the SummaryView model then become null.
   */
  public abstract void setVm(@Nullable ActivityDetailBodyViewModel vm);

  @Nullable
  public ActivityDetailBodyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityDetailBodyBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_body, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityDetailBodyBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_body, null, false, component);
  }

  public static FragmentActivityDetailBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivityDetailBodyBinding)bind(component, view, R.layout.fragment_activity_detail_body);
  }
}
