/*
 * Concrete binding for the help screen that maps the root and app bar from the inflated views and
 * binds no data. The dirty-flag steps are kept so the base class's rebind cycle still works.
 * invalidateAll sets one bit, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ActivityWatchPasswordHelpBindingImpl extends ActivityWatchPasswordHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The app bar takes slot 1 of the two-slot bindings array, and slot 0 is the id-less root.
    sViewsWithIds.put(R.id.app_bar, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWatchPasswordHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityWatchPasswordHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since nothing here is observed.
    super(bindingComponent, root, 0
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings returns true from this point until executeBindings clears the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any variable id and reports it as set while storing nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
