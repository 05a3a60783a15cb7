/*
 * Binds a LocalCenter view model to a layout made of a LinearLayout root, a RecyclerView and a
 * TextView. setVm stores the model, marks it dirty and asks for a rebind. executeBindings then
 * reads the item binding and center list from vm and registers that list as observed field 0, so
 * its changes come back through onFieldChange. It passes both to the RecyclerView adapter and
 * shows the TextView only when the list is empty or absent. A three-column grid layout manager is
 * applied on each full invalidation, and mDirtyFlags, guarded by synchronized(this), carries
 * pending work between the setters and executeBindings.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewWatchfacePagerCcenterBindingImpl extends ViewWatchfacePagerCcenterBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewWatchfacePagerCcenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root LinearLayout, 1 the RecyclerView
        // handed to the superclass, and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWatchfacePagerCcenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving a single observable slot with id 0, which holds
        // the center list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x4 set, so the first executeBindings does a full pass that includes
        // the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone is enough, because executeBindings tests
                // 0x7 for the data views and 0x4 for the layout manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is waiting for executeBindings, which resets mDirtyFlags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter Vm) {
        // The list inside vm is not registered here; executeBindings registers it on its next run,
        // so edits to the list are seen only after that pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCenterList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets flag 0x1 and returns true to request a rebind; any other
     * field id is ignored.
     */
    private boolean onChangeVmCenterList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem> VmCenterList, int fieldId) {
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
            // The flags are copied and cleared under the lock, so flags raised while bindings run
            // start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<WatchfaceCenterDetailViewModel.LocalCenterItem> vmMyWatchfaceCenterDetailBinding = null;
        int vmCenterListSize = 0;
        boolean vmCenterListSizeGT0 = false;
        int vmCenterListSizeGT0VmCenterListSizeInt0 = 0;
        int vmCenterListSizeGT0VmCenterListSizeInt0MboundView2AndroidViewViewGONEViewVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter vm = mVm;
        com.prisavan.module_service.core.MyObservableArrayList<WatchfaceCenterDetailViewModel.LocalCenterItem> vmCenterList = null;

        // 0x7 covers a list change, a vm change and a full invalidation; any one of them
        // recomputes all the values the views need.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.myWatchfaceCenterDetailBinding
                    vmMyWatchfaceCenterDetailBinding = vm.getMyWatchfaceCenterDetailBinding();
                    // read vm.centerList
                    vmCenterList = vm.getCenterList();
                }
                // Points slot 0 at the current list; a null vm or list leaves no list observed in
                // that slot.
                updateRegistration(0, vmCenterList);

                // read vm.centerList.size()
                vmCenterListSize = safeUnbox(vmCenterList != null ? vmCenterList.size() : 0);
                // read (vm.centerList.size()) > (0)
                vmCenterListSizeGT0 = (vmCenterListSize) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCenterListSizeGT0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read (vm.centerList.size()) > (0) ? true : false
            vmCenterListSizeGT0VmCenterListSizeInt0 = ((vmCenterListSizeGT0) ? (true) : (false))  ? View.GONE : View.VISIBLE;
            // read ((vm.centerList.size()) > (0) ? true : false) ? View.GONE : View.VISIBLE
            vmCenterListSizeGT0VmCenterListSizeInt0MboundView2AndroidViewViewGONEViewVISIBLE = vmCenterListSizeGT0VmCenterListSizeInt0;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                this.mboundView2.setVisibility(vmCenterListSizeGT0VmCenterListSizeInt0MboundView2AndroidViewViewGONEViewVISIBLE);
                // The adapter receives the item binding and the list read above; both are null
                // when vm is null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmMyWatchfaceCenterDetailBinding, vmCenterList, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only on a full invalidation, so the 3-column grid is not rebuilt on every
                // list change.
                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.centerList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.centerList.size() > 0 is false
        flag 4 (0x10L): vm.centerList.size() > 0 is true
    flag mapping end*/
}
