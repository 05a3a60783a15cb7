/*
 * Binds the activity_main layout to code. Each identified view in that layout is held in a final
 * field, and the bindable MainViewModel is held in mVm. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main. Every bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses must implement setVm, which is the only way
 * shown for mVm to change.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Abstract because setVm has no body here. Callers get an instance only through the static inflate
 * and bind factories below.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The view fields are final and marked non-null. Each is assigned once, in the constructor, to
   * the view object passed in for it.
   */
  @NonNull
  public final FragmentContainerView bodyFragmentContainer0;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer1;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer2;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer3;

  @NonNull
  public final PageNavigationView bottomNavigationBar;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final DefaultMenuView onPermissionSettings;

  @NonNull
  public final ImageView onceGuideActivityA;

  @NonNull
  public final ImageView onceGuideActivityB;

  @NonNull
  public final TextView onceGuideActivityC;

  @NonNull
  public final Button onceGuideActivityNext;

  @NonNull
  public final MaterialIconView onceGuideDeviceA;

  @NonNull
  public final ImageView onceGuideDeviceB;

  @NonNull
  public final TextView onceGuideDeviceC;

  @NonNull
  public final TextView onceGuideDeviceD;

  @NonNull
  public final ImageView onceGuideDeviceE;

  @NonNull
  public final TextView onceGuideDeviceF;

  @NonNull
  public final ImageView onceGuideDeviceG;

  @NonNull
  public final Button onceGuideDeviceNext;

  @NonNull
  public final MaterialIconView onceGuideMeA;

  @NonNull
  public final ImageView onceGuideMeB;

  @NonNull
  public final TextView onceGuideMeC;

  @NonNull
  public final MaterialCardView onceGuideMeD;

  @NonNull
  public final ImageView onceGuideMeE;

  @NonNull
  public final TextView onceGuideMeF;

  @NonNull
  public final Button onceGuideMeNext;

  @NonNull
  public final ImageView onceGuideWorkoutsA;

  @NonNull
  public final ImageView onceGuideWorkoutsB;

  @NonNull
  public final TextView onceGuideWorkoutsC;

  /**
   * This field holds a nested binding object rather than a single view. Reach the views inside
   * that included layout through its own fields.
   */
  @NonNull
  public final ViewMainGuideWorkoutsDBinding onceGuideWorkoutsD;

  @NonNull
  public final ImageView onceGuideWorkoutsE;

  @NonNull
  public final TextView onceGuideWorkoutsF;

  @NonNull
  public final Button onceGuideWorkoutsNext;

  @Bindable
  protected MainViewModel mVm;

  /**
   * _bindingComponent, _root and _localFieldCount are passed straight to ViewDataBinding. The
   * remaining parameters are stored in the field of the same name, in declaration order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bodyFragmentContainer0, FragmentContainerView bodyFragmentContainer1,
      FragmentContainerView bodyFragmentContainer2, FragmentContainerView bodyFragmentContainer3,
      PageNavigationView bottomNavigationBar, FrameLayout footer, DefaultMenuView onPermissionSettings,
      ImageView onceGuideActivityA, ImageView onceGuideActivityB, TextView onceGuideActivityC,
      Button onceGuideActivityNext, MaterialIconView onceGuideDeviceA, ImageView onceGuideDeviceB,
      TextView onceGuideDeviceC, TextView onceGuideDeviceD, ImageView onceGuideDeviceE,
      TextView onceGuideDeviceF, ImageView onceGuideDeviceG, Button onceGuideDeviceNext,
      MaterialIconView onceGuideMeA, ImageView onceGuideMeB, TextView onceGuideMeC,
      MaterialCardView onceGuideMeD, ImageView onceGuideMeE, TextView onceGuideMeF,
      Button onceGuideMeNext, ImageView onceGuideWorkoutsA, ImageView onceGuideWorkoutsB,
      TextView onceGuideWorkoutsC, ViewMainGuideWorkoutsDBinding onceGuideWorkoutsD,
      ImageView onceGuideWorkoutsE, TextView onceGuideWorkoutsF, Button onceGuideWorkoutsNext) {
    // Java requires the superclass constructor to run first. The field assignments after it only
    // store references and do no other work.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFragmentContainer0 = bodyFragmentContainer0;
    this.bodyFragmentContainer1 = bodyFragmentContainer1;
    this.bodyFragmentContainer2 = bodyFragmentContainer2;
    this.bodyFragmentContainer3 = bodyFragmentContainer3;
    this.bottomNavigationBar = bottomNavigationBar;
    this.footer = footer;
    this.onPermissionSettings = onPermissionSettings;
    this.onceGuideActivityA = onceGuideActivityA;
    this.onceGuideActivityB = onceGuideActivityB;
    this.onceGuideActivityC = onceGuideActivityC;
    this.onceGuideActivityNext = onceGuideActivityNext;
    this.onceGuideDeviceA = onceGuideDeviceA;
    this.onceGuideDeviceB = onceGuideDeviceB;
    this.onceGuideDeviceC = onceGuideDeviceC;
    this.onceGuideDeviceD = onceGuideDeviceD;
    this.onceGuideDeviceE = onceGuideDeviceE;
    this.onceGuideDeviceF = onceGuideDeviceF;
    this.onceGuideDeviceG = onceGuideDeviceG;
    this.onceGuideDeviceNext = onceGuideDeviceNext;
    this.onceGuideMeA = onceGuideMeA;
    this.onceGuideMeB = onceGuideMeB;
    this.onceGuideMeC = onceGuideMeC;
    this.onceGuideMeD = onceGuideMeD;
    this.onceGuideMeE = onceGuideMeE;
    this.onceGuideMeF = onceGuideMeF;
    this.onceGuideMeNext = onceGuideMeNext;
    this.onceGuideWorkoutsA = onceGuideWorkoutsA;
    this.onceGuideWorkoutsB = onceGuideWorkoutsB;
    this.onceGuideWorkoutsC = onceGuideWorkoutsC;
    this.onceGuideWorkoutsD = onceGuideWorkoutsD;
    this.onceGuideWorkoutsE = onceGuideWorkoutsE;
    this.onceGuideWorkoutsF = onceGuideWorkoutsF;
    this.onceGuideWorkoutsNext = onceGuideWorkoutsNext;
  }

  /**
   * Accepts null, as the annotation allows. Storing the value in mVm is left to the implementing
   * subclass.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    // Returns whatever was last stored in mVm. Callers must handle null, for example before the
    // first setVm call.
    return mVm;
  }

  /**
   * Inflates activity_main using the default binding component. When attachToRoot is true and root
   * is non-null, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return the result as an ActivityMainBinding. No
    // explicit cast is needed.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the layout's
   * root element. Attach the result to a container yourself, for example via setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the result is always a detached view tree.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, using the default binding component. The view should
   * come from activity_main, because the lookup uses that layout id.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to ActivityMainBinding
    // here.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
