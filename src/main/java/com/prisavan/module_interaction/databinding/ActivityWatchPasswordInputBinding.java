/*
 * Declares the typed binding for the activity_watch_password_input layout. It exposes the app bar,
 * an EditText and the LinearLayout around it, plus the bound WatchPasswordInputViewModel. The
 * static inflate and bind overloads all resolve to ViewDataBinding's inflateInternal or bind with
 * that layout id. The instance returned is therefore whatever subclass the data binding library
 * registers for the layout, and setVm is left for that subclass to implement.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchPasswordInputBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout inputView;

  /**
   * Null until setVm supplies a model, and getVm returns it as stored.
   */
  @Bindable
  protected WatchPasswordInputViewModel mVm;

  /**
   * The three views come already cast from the subclass's mapped array. The base keeps final
   * references so callers can reach them directly.
   */
  protected ActivityWatchPasswordInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, EditText editText, LinearLayout inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editText = editText;
    this.inputView = inputView;
  }

  public abstract void setVm(@Nullable WatchPasswordInputViewModel vm);

  @Nullable
  public WatchPasswordInputViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller still has to
    // attach the result.
    return ViewDataBinding.<ActivityWatchPasswordInputBinding>inflateInternal(inflater, R.layout.activity_watch_password_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityWatchPasswordInputBinding>inflateInternal(inflater, R.layout.activity_watch_password_input, null, false, component);
  }

  public static ActivityWatchPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchPasswordInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_watch_password_input, since bind looks
    // the binding up by that layout id.
    return (ActivityWatchPasswordInputBinding)bind(component, view, R.layout.activity_watch_password_input);
  }
}
