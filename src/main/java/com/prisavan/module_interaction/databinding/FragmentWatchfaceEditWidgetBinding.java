/*
 * Gives typed access to the fragment_watchface_edit_widget layout: its two color picker views and
 * a WatchfaceEditWidgetViewModel variable. Every static inflate and bind method passes this layout
 * id to ViewDataBinding, which builds the concrete binding that implements setVm. Callers inflate
 * or bind first, then call setVm so that subclass can schedule a rebind.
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
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModel;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;

public abstract class FragmentWatchfaceEditWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView fWatchfaceCpvColor;

  @NonNull
  public final ColorPickerView fWatchfaceCpvGraduatedColor;

  @Bindable
  protected WatchfaceEditWidgetViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of watched observable fields. The view arguments
   * arrive already cast from the inflated hierarchy.
   */
  protected FragmentWatchfaceEditWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorPickerView fWatchfaceCpvColor,
      ColorPickerView fWatchfaceCpvGraduatedColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fWatchfaceCpvColor = fWatchfaceCpvColor;
    this.fWatchfaceCpvGraduatedColor = fWatchfaceCpvGraduatedColor;
  }

  public abstract void setVm(@Nullable WatchfaceEditWidgetViewModel vm);

  @Nullable
  public WatchfaceEditWidgetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWatchfaceEditWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceEditWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceEditWidgetBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_widget, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchfaceEditWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceEditWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceEditWidgetBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_widget, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_watchface_edit_widget, since that layout id
   * selects the binding. The default binding component is used.
   */
  public static FragmentWatchfaceEditWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceEditWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWatchfaceEditWidgetBinding)bind(component, view, R.layout.fragment_watchface_edit_widget);
  }
}
