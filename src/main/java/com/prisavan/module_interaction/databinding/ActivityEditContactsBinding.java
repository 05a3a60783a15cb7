/*
 * Declares the views of the activity_edit_contacts layout, an app bar, an indexable list layout
 * and a search view, together with the bindable EditContactsViewModel kept in mVm. getVm reads
 * mVm, and the abstract setVm is the only setter, so each assignment goes through the subclass's
 * dirty tracking. The inflate and bind overloads resolve the layout id as the other layout
 * bindings do. They take the component from DataBindingUtil when none is given. After inflation
 * the caller sets the view model, and the subclass then observes it to drive the app bar icon.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class ActivityEditContactsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final IndexableLayout indexableLayouts;

  @NonNull
  public final SearchView pickerSearchviews;

  @Bindable
  protected EditContactsViewModel mVm;

  /**
   * The three views arrive positionally from the subclass's super call, so the argument order here
   * must match the slot casts there.
   */
  protected ActivityEditContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, IndexableLayout indexableLayouts, SearchView pickerSearchviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.indexableLayouts = indexableLayouts;
    this.pickerSearchviews = pickerSearchviews;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit, notify listeners and request a rebind
   * on every assignment.
   */
  public abstract void setVm(@Nullable EditContactsViewModel vm);

  @Nullable
  public EditContactsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the three-argument overload but with an explicit component.
    return ViewDataBinding.<ActivityEditContactsBinding>inflateInternal(inflater, R.layout.activity_edit_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root keeps no container layout params.
    return ViewDataBinding.<ActivityEditContactsBinding>inflateInternal(inflater, R.layout.activity_edit_contacts, null, false, component);
  }

  public static ActivityEditContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's result for this layout id to this type.
    return (ActivityEditContactsBinding)bind(component, view, R.layout.activity_edit_contacts);
  }
}
