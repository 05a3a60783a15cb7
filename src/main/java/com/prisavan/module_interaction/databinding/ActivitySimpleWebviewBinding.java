/*
 * Declares the binding type for activity_simple_webview. It exposes the app bar and the WebView as
 * public fields, keeps the SimpleWebViewViewModel returned by getVm, and offers static inflate and
 * bind factories. Each factory ends in inflateInternal or bind with this layout id, and subclasses
 * supply setVm and the binding logic.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivitySimpleWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final WebView webview;

  @Bindable
  protected SimpleWebViewViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views are passed in
   * already located.
   */
  protected ActivitySimpleWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.webview = webview;
  }

  public abstract void setVm(@Nullable SimpleWebViewViewModel vm);

  @Nullable
  public SimpleWebViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // root itself.
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, null, false, component);
  }

  public static ActivitySimpleWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivitySimpleWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast holds only if the view
    // came from activity_simple_webview.
    return (ActivitySimpleWebviewBinding)bind(component, view, R.layout.activity_simple_webview);
  }
}
