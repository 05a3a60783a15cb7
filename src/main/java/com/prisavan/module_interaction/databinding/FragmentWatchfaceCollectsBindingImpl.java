/*
 * A concrete binding for the watchface-collects layout, made of a SwipeRefreshLayout root and a
 * RecyclerView fed from a CollectsWatchFaceViewModel. Calling setVm, or a change to
 * vm.collectItemHAViewModels, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * clears those bits, re-registers the list in slot 0, and hands the list and
 * vm.collectItemViewModelItemBinding to the RecyclerView adapter. The swiperefresh field receives
 * no bound values here.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentWatchfaceCollectsBindingImpl extends FragmentWatchfaceCollectsBinding {

    /**
     * No view is found by id alone, so both views come from binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentWatchfaceCollectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the SwipeRefreshLayout root and slot 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceCollectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is handed to the parent constructor, which stores it in swiperefresh. One
        // registration slot is kept for the list.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the locator tags that mapBindings read, on both views.
        this.swiperefresh.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The full-refresh bit replaces the all-ones start value, and a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A wrong type fails at this cast, and unknown ids return false.
            setVm((com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new vm. It is set on every call, even when the object is the same.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is in use. It holds the list registered during executeBindings.
                return onChangeVmCollectItemHAViewModels((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.WatchfaceCollects>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCollectItemHAViewModels(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.WatchfaceCollects> VmCollectItemHAViewModels, int fieldId) {
        // Returns true only for BR._all, which lets the base class request a rebind. Any other
        // field id is ignored.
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
            // The snapshot and the clear happen in one locked step, so a change that lands
            // mid-bind sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.WatchfaceCollects> vmCollectItemHAViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_service.bean.WatchfaceCollects> vmCollectItemViewModelItemBinding = null;
        com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm = mVm;

        // Mask 0x7 catches the list, vm and full-refresh bits. For example, a list change sets
        // 0x1, and 0x1 & 0x7 = 1, so the adapter is set again with the current list and item
        // binding.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.collectItemHAViewModels
                vmCollectItemHAViewModels = vm.collectItemHAViewModels;
            }
            // When vm or the list is null, this unregisters any list that was watched before.
            updateRegistration(0, vmCollectItemHAViewModels);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.collectItemViewModelItemBinding
                vmCollectItemViewModelItemBinding = vm.collectItemViewModelItemBinding;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmCollectItemViewModelItemBinding, vmCollectItemHAViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.collectItemHAViewModels
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
