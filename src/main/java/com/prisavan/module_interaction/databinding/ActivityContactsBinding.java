/*
 * Exposes typed handles to the contacts screen's views (two ShadowLayout buttons, an AppBarView
 * and a RecyclerView) and holds a ContactsViewModel variable. Its static factories either inflate
 * the activity_contacts layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding, which returns the concrete binding for that layout id. Callers then pass a
 * model to setVm so the binding can drive view state from it.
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
import com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout addContacts;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ShadowLayout completeContacts;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * Read by getVm. setVm is abstract, so the concrete binding decides whether storing a new model
   * also schedules a rebind.
   */
  @Bindable
  protected ContactsViewModel mVm;

  /**
   * The local field count is the number of observable slots the subclass may register for change
   * tracking. The four views arrive already located and are kept as public final handles.
   */
  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout addContacts, AppBarView appBar, ShadowLayout completeContacts,
      RecyclerView rvContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.appBar = appBar;
    this.completeContacts = completeContacts;
    this.rvContacts = rvContacts;
  }

  public abstract void setVm(@Nullable ContactsViewModel vm);

  @Nullable
  public ContactsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the shared default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and the caller must place
    // it itself.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind with a layout id returns the binding tied to that layout, which is what makes this cast
    // match a view inflated from activity_contacts.
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}
