/*
 * Declares the binding type for the activity_watch_image layout. It holds the appBar view and a
 * WatchImageViewModel variable that subclasses set through setVm. Its static inflate and bind
 * methods all go through ViewDataBinding, which supplies the concrete binding for that layout.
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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @Bindable
  protected WatchImageViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers, and appBar
   * is taken from the views the subclass has mapped.
   */
  protected ActivityWatchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable WatchImageViewModel vm);

  /**
   * Returns the model last stored by a subclass's setVm, or null before one has been set.
   */
  @Nullable
  public WatchImageViewModel getVm() {
    return mVm;
  }

  /**
   * Each non-deprecated overload passes DataBindingUtil's default component to its deprecated
   * counterpart.
   */
  @NonNull
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchImageBinding>inflateInternal(inflater, R.layout.activity_watch_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated unattached, using a null root and attachToRoot
    // set to false.
    return ViewDataBinding.<ActivityWatchImageBinding>inflateInternal(inflater, R.layout.activity_watch_image, null, false, component);
  }

  public static ActivityWatchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWatchImageBinding)bind(component, view, R.layout.activity_watch_image);
  }
}
