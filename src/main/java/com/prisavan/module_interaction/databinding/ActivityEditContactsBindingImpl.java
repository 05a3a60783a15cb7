/*
 * Drives the edit contacts app bar from its view model. When vm.selectIcon holds true, the first
 * action icon shows the edit-complete drawable, and otherwise it is set to null. setVm and any
 * change to the observed ObservableBoolean set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits under the lock, re-registers the observer on
 * the current selectIcon and writes the icon. Local field slot 0 is the only observable, and
 * onFieldChange sends it to onChangeVmSelectIcon.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsViewModel;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityEditContactsBindingImpl extends ActivityEditContactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The app bar has no entry here but is read from slot 1 and has its tag cleared in the
    // constructor, so its slot is found by its binding tag rather than by its id.
    sViewsWithIds.put(R.id.picker_searchviews, 2);
    sViewsWithIds.put(R.id.indexableLayouts, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityEditContactsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityEditContactsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0, which executeBindings registers on vm.selectIcon.
    super(bindingComponent, root, 1
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
        , (me.yokeyword.indexablerv.IndexableLayout) bindings[3]
        , (androidx.appcompat.widget.SearchView) bindings[2]
        );
    this.appBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the mapping's null flag; because 0x4 & 0x7 is nonzero, a full pass recomputes
        // the icon even while vm is unset.
        mDirtyFlags = 0x4L;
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
    if (BR.vm == variableId) {
      setVm((EditContactsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable EditContactsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x2L marks the view model as replaced; notifyPropertyChanged informs BR.vm listeners and
      // requestRebind schedules executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmSelectIcon((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSelectIcon(androidx.databinding.ObservableBoolean VmSelectIcon,
      int fieldId) {
    // ObservableBoolean reports changes as whole-object changes (BR._all), so only those mark flag
    // 0x1L; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then clearing under the lock keeps flags set by another thread during this pass
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean vmSelectIcon = null;
    android.graphics.drawable.Drawable selectIconGetActAppBarActionEditCompleteDrawableAp = null;
    android.graphics.drawable.Drawable editCompleteDrawable = null;
    boolean vmSelectIcon_get = false;
    com.prisavan.module_interaction.ui.page.contacts.EditContactsViewModel vm = mVm;

    if ((dirtyFlags & 0x7L) != 0) {

        if (vm != null) {
          // read vm.selectIcon
          vmSelectIcon = vm.selectIcon;
        }
        // Runs on every pass, so swapping view models moves the listener to the new selectIcon,
        // and a null vm drops the old registration.
        updateRegistration(0, vmSelectIcon);

        if (vmSelectIcon != null) {
          // read vm.selectIcon.get()
          vmSelectIcon_get = vmSelectIcon.get();
        }
        // Bits 0x10 (true) and 0x8 (false) record the ternary branch; only 0x10 loads the
        // drawable.
        if((dirtyFlags & 0x7L) != 0) {
          if(vmSelectIcon_get) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }
    }
    // Example: selectIcon true adds 0x10, so ResourceUtils loads the drawable and setAction1Icon
    // receives it; false adds 0x8, so the drawable stays null and the icon is cleared.
    if ((dirtyFlags & 0x10L) != 0) {
      editCompleteDrawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      if (vmSelectIcon_get) {
        selectIconGetActAppBarActionEditCompleteDrawableAp = editCompleteDrawable;
      }
      // Runs whenever bit 0x1, 0x2 or 0x4 is set; a null vm or selectIcon passes null here.
      this.appBar.setAction1Icon(selectIconGetActAppBarActionEditCompleteDrawableAp);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.selectIcon
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
      flag 3 (0x8L): vm.selectIcon.get() ? edit complete drawable : null
      flag 4 (0x10L): vm.selectIcon.get() ? edit complete drawable : null
    flag mapping end*/
}
