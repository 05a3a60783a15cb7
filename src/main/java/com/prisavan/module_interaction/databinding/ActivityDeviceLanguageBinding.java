/*
 * Types the activity_device_language layout as a binding with an app bar, a RecyclerView and a
 * DeviceLanguageViewModel variable. Its static inflate and bind overloads resolve the layout
 * through ViewDataBinding, which supplies the concrete binding. Callers then use the two public
 * views directly and hand over the model with setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityDeviceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final RecyclerView cyclerLanguage;

  /**
   * Returned by getVm. The abstract setVm decides whether storing a model triggers any rebind.
   */
  @Bindable
  protected DeviceLanguageViewModel mVm;

  /**
   * The views arrive already located and are kept as public final handles.
   */
  protected ActivityDeviceLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, RecyclerView cyclerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cyclerLanguage = cyclerLanguage;
  }

  public abstract void setVm(@Nullable DeviceLanguageViewModel vm);

  @Nullable
  public DeviceLanguageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceLanguageBinding>inflateInternal(inflater, R.layout.activity_device_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and no attach, so the returned root is detached and the caller must place it.
    return ViewDataBinding.<ActivityDeviceLanguageBinding>inflateInternal(inflater, R.layout.activity_device_language, null, false, component);
  }

  public static ActivityDeviceLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeviceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so the cast matches a view built from
    // activity_device_language.
    return (ActivityDeviceLanguageBinding)bind(component, view, R.layout.activity_device_language);
  }
}
