/*
 * Concrete binding for view_main_activity_edit with nothing to bind. The only mapped view is the
 * root card at slot 0, no observables are registered, and executeBindings merely clears the dirty
 * flag.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMainActivityEditBindingImpl extends ViewMainActivityEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget mboundView0;

  private long mDirtyFlags = -1;

  public ViewMainActivityEditBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 1 because only the root view is collected, so no id map is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewMainActivityEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since no variable or observable can set any other.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag makes hasPendingBindings report false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
