/*
 * Feeds two RecyclerViews on the GPS workout type screen from a WorkoutsGpsTypeViewModel. One
 * shows its mySport list and the other its optionsSport list, each with its own item binding.
 * setVm sets bit 0x4 and schedules a pass. executeBindings reads both lists, subscribes to them
 * through local fields 0 and 1, and gives each list and its item binding to the binding-collection
 * adapter. A later change in one list sets only that list's bit (0x1 or 0x2), so only its
 * RecyclerView gets the adapter call again.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityGpsWorkoutsTypeBindingImpl extends ActivityGpsWorkoutsTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar has an id. The two RecyclerViews in slots 1 and 2 are found by their
        // tags, the root is at slot 0, and the array length is 4.
        sViewsWithIds.put(R.id.app_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityGpsWorkoutsTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGpsWorkoutsTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the mySport list and slot 1 for the options list.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It appears in both masks, 0xd and 0xe, so the first
                // pass configures both RecyclerViews.
                mDirtyFlags = 0x8L;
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
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks a new model. Both masks include it, because either list may differ in
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which list changed: 0 is the mySport list and 1 is the options
        // list; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMySportItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean>) object, fieldId);
            case 1 :
                return onChangeVmOptionsSportItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMySportItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean> VmMySportItemViewModels, int fieldId) {
        // Only whole-object notifications set bit 0x1; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOptionsSportItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem> VmOptionsSportItemViewModels, int fieldId) {
        // Same rule for the options list, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean> vmMySportItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean> vmMySportItemViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem> vmOptionsSportItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem> vmOptionsSportItemViewModelItemBinding = null;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm = mVm;

        // Mask 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new model, or a change in the mySport
        // list.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.mySportItemViewModels
                vmMySportItemViewModels = vm.mySportItemViewModels;
            }
            // Called even when the model is null; passing null drops any subscription left over
            // from an earlier model.
            updateRegistration(0, vmMySportItemViewModels);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.mySportItemViewModelItemBinding
                vmMySportItemViewModelItemBinding = vm.mySportItemViewModelItemBinding;
            }
        }
        // Mask 0xe is 0x8 | 0x4 | 0x2. Example: a change in the options list sets 0x2, and 0x2 &
        // 0xd is zero, so the mySport steps are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.optionsSportItemViewModels
                vmOptionsSportItemViewModels = vm.optionsSportItemViewModels;
            }
            // Local field 1 follows whichever options list the current model holds, and is dropped
            // when that list is null.
            updateRegistration(1, vmOptionsSportItemViewModels);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.optionsSportItemViewModelItemBinding
                vmOptionsSportItemViewModelItemBinding = vm.optionsSportItemViewModelItemBinding;
            }
        }
        // Runs on every pass that matches mask 0xd, even when the list is the same object as
        // before.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmMySportItemViewModelItemBinding, vmMySportItemViewModels, null, null, null, null);
        }
        // Runs only for mask 0xe, so a change in the mySport list never repeats this
        // RecyclerView's adapter call.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmOptionsSportItemViewModelItemBinding, vmOptionsSportItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mySportItemViewModels
        flag 1 (0x2L): vm.optionsSportItemViewModels
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
