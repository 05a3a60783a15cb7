/*
 * Declares the typed binding for the activity_watch_password_help layout, which exposes only the
 * app bar view and has no bound variable. Its static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with that layout id. They return the concrete subclass
 * the data binding library pairs with the layout. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ActivityWatchPasswordHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * _localFieldCount is the number of observed fields the base class tracks, and the subclass
   * passes zero.
   */
  protected ActivityWatchPasswordHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  @NonNull
  public static ActivityWatchPasswordHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityWatchPasswordHelpBinding>inflateInternal(inflater, R.layout.activity_watch_password_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchPasswordHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityWatchPasswordHelpBinding>inflateInternal(inflater, R.layout.activity_watch_password_help, null, false, component);
  }

  public static ActivityWatchPasswordHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchPasswordHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of activity_watch_password_help, since the lookup is
    // keyed by that layout id.
    return (ActivityWatchPasswordHelpBinding)bind(component, view, R.layout.activity_watch_password_help);
  }
}
