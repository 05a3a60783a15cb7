/*
 * Gives typed access to the views of the third-party program screen's layout: an app bar and a
 * DefaultMenuView field named fitness. The constructor sets both as final references, once.
 * Callers either inflate the layout through one of the static inflate methods or attach to an
 * already inflated view through bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call into
 * ViewDataBinding to build the concrete binding for activity_third_party_program.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityThirdPartyProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultMenuView fitness;

  /**
   * Stores the two views already found in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for this binding.
   */
  protected ActivityThirdPartyProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, DefaultMenuView fitness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fitness = fitness;
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPartyProgramBinding>inflateInternal(inflater, R.layout.activity_third_party_program, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityThirdPartyProgramBinding>inflateInternal(inflater, R.layout.activity_third_party_program, null, false, component);
  }

  public static ActivityThirdPartyProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyProgramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThirdPartyProgramBinding)bind(component, view, R.layout.activity_third_party_program);
  }
}
