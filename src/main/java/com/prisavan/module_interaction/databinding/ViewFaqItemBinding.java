/*
 * Declares the binding type for the FAQ item layout view_faq_item, together with its inflate and
 * bind entry points. It exposes no views to callers, only the FaqItemViewModel variable. The
 * concrete subclass keeps every bound view private and draws all of them from the view model.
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
import com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel;

@SuppressWarnings("unused")
public abstract class ViewFaqItemBinding extends ViewDataBinding {

  @Bindable
  protected FaqItemViewModel mVm;

  /**
   * No view fields are passed here, because the subclass keeps all seven mapped views private.
   */
  protected ViewFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public FaqItemViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable FaqItemViewModel vm);

  /**
   * Inflates with the default component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFaqItemBinding>inflateInternal(inflater, R.layout.view_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFaqItemBinding>inflateInternal(inflater, R.layout.view_faq_item, null, false, component);
  }

  /**
   * Wraps an inflated view using the default component; the cast holds only for a view from
   * view_faq_item.
   */
  @NonNull
  public static ViewFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFaqItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFaqItemBinding)bind(component, view, R.layout.view_faq_item);
  }
}
