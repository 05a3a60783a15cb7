/*
 * Declares the binding for the widget_device_menu layout, exposing its icon, marquee name and
 * value views as final fields. It has no bindable variables. The static inflate and bind methods
 * pass R.layout.widget_device_menu to inflateInternal or bind, using the default binding component
 * when none is supplied.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MarqueeTextView;

public abstract class WidgetDeviceMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MarqueeTextView name;

  @NonNull
  public final TextView value;

  /**
   * Each field is set once from a view the subclass maps; _localFieldCount is passed through for
   * change tracking.
   */
  protected WidgetDeviceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MarqueeTextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.value = value;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetDeviceMenuBinding)inflateInternal(inflater, R.layout.widget_device_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WidgetDeviceMenuBinding)inflateInternal(inflater, R.layout.widget_device_menu, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static WidgetDeviceMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDeviceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDeviceMenuBinding)bind(component, view, R.layout.widget_device_menu);
  }
}
