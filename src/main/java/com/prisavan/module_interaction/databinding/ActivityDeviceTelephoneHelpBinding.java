/*
 * Gives typed access to the views of the activity_device_telephone_help layout, an app bar and one
 * text view, held as final non-null fields that the protected constructor sets once. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the component, and the one-argument form also uses no
 * parent with attachToRoot false. The bind methods wrap a view that is already inflated by passing
 * the same layout id to the base class's bind. The class is abstract, so dirty tracking and
 * rebinding come from the subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityDeviceTelephoneHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView telephoneHelpContent3;

  /**
   * Protected so only the concrete binding creates it; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observable registrations from it.
   */
  protected ActivityDeviceTelephoneHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, TextView telephoneHelpContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.telephoneHelpContent3 = telephoneHelpContent3;
  }

  @NonNull
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout params unless attachToRoot is true, in which case the inflated
    // layout is also added to it.
    return ViewDataBinding.<ActivityDeviceTelephoneHelpBinding>inflateInternal(inflater, R.layout.activity_device_telephone_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceTelephoneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityDeviceTelephoneHelpBinding>inflateInternal(inflater, R.layout.activity_device_telephone_help, null, false, component);
  }

  public static ActivityDeviceTelephoneHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceTelephoneHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class for this layout id; the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityDeviceTelephoneHelpBinding)bind(component, view, R.layout.activity_device_telephone_help);
  }
}
