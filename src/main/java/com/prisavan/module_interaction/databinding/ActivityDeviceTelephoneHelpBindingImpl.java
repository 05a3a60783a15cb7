/*
 * Concrete binding for the telephone help layout, which has no variables or observed fields, so
 * its only work is view lookup and a one-bit dirty flag. The static table places the app bar and
 * the content text view in slots 1 and 2 of the array that mapBindings fills, and slot 0 holds the
 * root LinearLayout. The constructor clears the root's tag, tags the binding onto the root and
 * calls invalidateAll, so the first executeBindings only resets the flag.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ActivityDeviceTelephoneHelpBindingImpl extends ActivityDeviceTelephoneHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The values are slots in the bindings array; the 3 passed to mapBindings covers the root plus
    // these two views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.telephone_help_content3, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDeviceTelephoneHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceTelephoneHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing observable is registered, which leaves onFieldChange with
    // nothing to handle.
    super(bindingComponent, root, 0
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single flag in the mapping; hasPendingBindings reports true until
        // executeBindings clears it.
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
    // No variables are declared, so the id and value are ignored and every call returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expression writes to any view, so a rebind amounts to clearing the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
       flag 0 (0x1L): null
    flag mapping end*/
}
