/*
 * Drives the contacts screen's views from a ContactsViewModel by keeping a bit mask of what
 * changed and recomputing only the affected views. setVm, invalidateAll and the observable
 * callbacks in onFieldChange only set bits. executeBindings later takes and clears the mask under
 * the object lock, reads showEdit first, and reads showDelete and showComplete only when showEdit
 * is true. When showEdit is true the list shows, the add button and inner layout hide, and the
 * complete button follows showComplete. When it is false, or no model is set, that reverses, the
 * complete button hides and the app bar icon is cleared.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityContactsBindingImpl extends ActivityContactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, each of the six mapped views is found
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 the app bar, 2 the inner layout, 3 the
        // list, and 4 and 5 the add and complete buttons, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per observed boolean: slot 0 is showEdit, 1 showDelete
        // and 2 showComplete. The same numbers are used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.lihang.ShadowLayout) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags mapBindings used to find each view, now that the views are held
        // in fields.
        this.addContacts.setTag(null);
        this.appBar.setTag(null);
        this.completeContacts.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvContacts.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass applies all view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind all. It falls in every group mask (0x19, 0x1b, 0x1d and
                // 0x1f), so every view is recomputed. Assigning rather than OR-ing also drops any
                // narrower bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel Vm) {
        // Bit 0x8 marks a new model. Like 0x10 it is in all three group masks, and no equality
        // check is made, so even setting the same model recomputes every view.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that vm changed. The observables inside the new model
        // are registered later, in executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires, and the slot number picks the dirty bit. A
        // true result lets the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowComplete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowEdit(androidx.databinding.ObservableBoolean VmShowEdit, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDelete(androidx.databinding.ObservableBoolean VmShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in the icon group mask 0x1b.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowComplete(androidx.databinding.ObservableBoolean VmShowComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 lies only in the complete-button group mask 0x1d.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel vm = mVm;
        ObservableBoolean vmShowEdit = null;
        ObservableBoolean vmShowDelete = null;
        ObservableBoolean vmShowComplete = null;
        int vmShowEditViewGONEViewVISIBLE = 0;
        int vmShowEditViewVISIBLEViewGONE = 0;
        int vmShowCompleteViewVISIBLEViewGONE = 0;
        int vmShowEditVmShowCompleteViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowEdit = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowDelete = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowComplete = false;
        Drawable deviceUiModuleListContainerEditComplete = null;
        Drawable deviceUiModuleListContainerEdit = null;
        Drawable vmShowDeleteEditCompleteEdit = null;
        Drawable vmShowEditVmShowDeleteEditCompleteEditNull = null;

        // 0x1f covers all five input bits, so any change re-reads showEdit. A null model or a null
        // observable leaves it false.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (vm != null) {
                // read vm.showEdit
                vmShowEdit = vm.showEdit;
            }
            // Points slot 0 at the current observable, so a later change to showEdit reaches
            // onFieldChange with id 0.
            updateRegistration(0, vmShowEdit);

            if (vmShowEdit != null) {
                androidxDatabindingViewDataBindingSafeUnboxVmShowEdit = vmShowEdit.get();
            }
            // The derived bits record the branch each group takes: 0x100 and 0x1000 when editing,
            // 0x80 and 0x800 when not. Later steps test these bits instead of the boolean.
            if ((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // In the complete-button group, only 0x400 (editing) causes showComplete to be read;
            // 0x200 leaves it unread.
            if ((dirtyFlags & 0x1dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // In the icon group, 0x10000 (editing) causes showDelete to be read; 0x8000 skips it.
            if ((dirtyFlags & 0x1bL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                // read androidxDatabindingViewDataBindingSafeUnboxVmShowEdit ? View.VISIBLE : View.GONE
                vmShowEditViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidxDatabindingViewDataBindingSafeUnboxVmShowEdit ? View.GONE : View.VISIBLE
                vmShowEditViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: a model with showEdit true gives dirty 0x8, which hits 0x1b and adds 0x10000,
        // so showDelete is read here. With showEdit false, this block and its registration are
        // skipped.
        if ((dirtyFlags & 0x10000L) != 0) {


            if (vm != null) {
                // read vm.showDelete
                vmShowDelete = vm.showDelete;
            }
            updateRegistration(1, vmShowDelete);

            if (vmShowDelete != null) {
                androidxDatabindingViewDataBindingSafeUnboxVmShowDelete = vmShowDelete.get();
            }
            // 0x40 picks the edit-complete drawable and 0x20 the plain edit drawable, so only the
            // chosen one is loaded below.
            if ((dirtyFlags & 0x10000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmShowDelete) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only when showEdit is true and the complete-button group is dirty.
        if ((dirtyFlags & 0x400L) != 0) {


            if (vm != null) {
                // read vm.showComplete
                vmShowComplete = vm.showComplete;
            }
            updateRegistration(2, vmShowComplete);

            if (vmShowComplete != null) {
                androidxDatabindingViewDataBindingSafeUnboxVmShowComplete = vmShowComplete.get();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmShowComplete) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read androidxDatabindingViewDataBindingSafeUnboxVmShowComplete ? View.VISIBLE : View.GONE
            vmShowCompleteViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Trace: showEdit true with showComplete false gives GONE through the inner value.
        // showEdit false gives GONE without reading showComplete.
        if ((dirtyFlags & 0x1dL) != 0) {
            // complete button is only shown while editing
            vmShowEditVmShowCompleteViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) ? (vmShowCompleteViewVISIBLEViewGONE) : (android.view.View.GONE));
        }
        // Each drawable is loaded only if its branch bit was set, so at most one of the two is
        // fetched per pass.
        if ((dirtyFlags & 0x40L) != 0) {
            deviceUiModuleListContainerEditComplete = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            deviceUiModuleListContainerEdit = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            vmShowDeleteEditCompleteEdit = ((androidxDatabindingViewDataBindingSafeUnboxVmShowDelete) ? (deviceUiModuleListContainerEditComplete) : (deviceUiModuleListContainerEdit));
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Outside edit mode the icon is null; in edit mode it is the drawable picked from
            // showDelete.
            vmShowEditVmShowDeleteEditCompleteEditNull = ((androidxDatabindingViewDataBindingSafeUnboxVmShowEdit) ? (vmShowDeleteEditCompleteEdit) : (null));
        }

        // Views are written last and only for dirty groups. A change to showDelete alone (0x2)
        // matches only 0x1b, so only the app bar icon is touched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.addContacts.setVisibility(vmShowEditViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmShowEditViewGONEViewVISIBLE);
            this.rvContacts.setVisibility(vmShowEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.appBar.setAction1Icon(vmShowEditVmShowDeleteEditCompleteEditNull);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.completeContacts.setVisibility(vmShowEditVmShowCompleteViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
