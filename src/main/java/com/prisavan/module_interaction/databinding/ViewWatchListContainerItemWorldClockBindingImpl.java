/*
 * Binds one world clock row of the watch list to a WatchListContainerViewModel and its
 * WorldClockItem. A plain View is shown only for the first entry of the world clock list, and a
 * delete icon is shown while the view model is deletable. A WatchClockWidget receives the item's
 * city. Setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and updates only the affected views, and a click on
 * the icon reaches vm.worldClockModel.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

/**
 * Implements the click callback's Listener so the icon's listener comes back into
 * _internalCallbackOnClick.
 */
public class ViewWatchListContainerItemWorldClockBindingImpl extends ViewWatchListContainerItemWorldClockBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts and no extra id-only views to
     * collect.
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
    private final android.widget.LinearLayout boundView0;
    /**
     * VISIBLE only when the item is at index 0 of vm.worldClockModel.worldClockItems.
     */
    @NonNull
    private final android.view.View boundView1;
    /**
     * Delete icon: its visibility follows vm.deletable, and its click deletes this item.
     */
    @NonNull
    private final android.widget.ImageView boundView2;
    /**
     * Receives item.worldClockCity whenever the item is set or the row is fully refreshed.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WatchClockWidget boundView3;
    // listeners
    private final View.OnClickListener mCallback1;

    public ViewWatchListContainerItemWorldClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views (indices 0 to 3) that mapBindings collects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWatchListContainerItemWorldClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observables are watched: slot 0 is vm.worldClockModel.worldClockItems and slot 1 is
        // vm.deletable, the reverse of the slot order used in the reminder row.
        super(bindingComponent, root, 2
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (com.prisavan.module_interaction.ui.widget.WatchClockWidget) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings includes it, and it
                // is the only bit that installs the click listener.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than item and vm; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 means the item was replaced; it feeds the city (mask 0x14) and the
            // list-index check (0x1d).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 means the view model was replaced; it feeds the list-index check (0x1d) and
            // the deletable state (0x1a).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWorldClockModelWorldClockItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem>) object, fieldId);
            case 1 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWorldClockModelWorldClockItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem> MyObservableArrayList, int fieldId) {
        // A change on the list marks bit 0x1 only when it is reported as BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only BR._all, the id ObservableBoolean reports when set, marks bit 0x2.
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
        // Bits are taken and zeroed under the setters' lock, so a change made during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem item = mItem;
        int vmDeletableVISIBLEVmDeletableGONE = 0;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        int vmWorldClockModelWorldClockItemsIndexOfItemVISIBLEVISIBLEGONE = 0;
        int vmWorldClockModelWorldClockItemsIndexOfItem = 0;
        com.prisavan.module_service.device_bean.MyWorldClockCity itemWorldClockCity = null;
        boolean vmWorldClockModelWorldClockItemsIndexOfItemJavaLangObject0 = false;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem> vmWorldClockModelWorldClockItems = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockModel vmWorldClockModel = null;
        boolean vmDeletableGet = false;

        // 0x1d is a list change, item set, vm set or full refresh; a deletable change (0x2) does
        // not enter this block.
        if ((dirtyFlags & 0x1dL) != 0) {



                // 0x14 is item set or full refresh, since only a new item can change the city.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (item != null) {
                            // read item.worldClockCity
                            itemWorldClockCity = item.worldClockCity;
                        }
                }


                if ((dirtyFlags & 0x1dL) != 0) {



                        if (vm != null) {
                            // read vm.worldClockModel
                            vmWorldClockModel = vm.worldClockModel;
                        }



                    if ((dirtyFlags & 0x1dL) != 0) {



                            if (vmWorldClockModel != null) {
                                // read vm.worldClockModel.worldClockItems
                                vmWorldClockModelWorldClockItems = vmWorldClockModel.worldClockItems;
                            }
                            // Slot 1's neighbour, slot 0, follows the current world clock list, so
                            // that list's changes mark bit 0x1; a null list drops the listener.
                            updateRegistration(0, vmWorldClockModelWorldClockItems);


                        // A null vm, worldClockModel or list leaves the index at 0, so boundView1
                        // is VISIBLE. Example: index 0 gives VISIBLE, while index 3 or -1 (item
                        // not in the list) gives GONE.
                        if (vmWorldClockModelWorldClockItems != null) {
                            // read vm.worldClockModel.worldClockItems.indexOf(item)
                            vmWorldClockModelWorldClockItemsIndexOfItem = vmWorldClockModelWorldClockItems.indexOf(item);
                        }


                        // read vm.worldClockModel.worldClockItems.indexOf(item) == 0
                        vmWorldClockModelWorldClockItemsIndexOfItemJavaLangObject0 = (vmWorldClockModelWorldClockItemsIndexOfItem) == (0);
                        if((dirtyFlags & 0x1dL) != 0) {
                            if(vmWorldClockModelWorldClockItemsIndexOfItemJavaLangObject0) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read vm.worldClockModel.worldClockItems.indexOf(item) == 0 ? View.VISIBLE : View.GONE
                        vmWorldClockModelWorldClockItemsIndexOfItemVISIBLEVISIBLEGONE = ((vmWorldClockModelWorldClockItemsIndexOfItemJavaLangObject0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
            }

        // 0x1a is a deletable change, vm set or full refresh; with a null vm the icon is GONE.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.deletable
                    vmDeletable = vm.deletable;
                }
                // Slot 1 follows the current vm.deletable so that toggling it marks bit 0x2.
                updateRegistration(1, vmDeletable);


                if (vmDeletable != null) {
                    // read vm.deletable.get()
                    vmDeletableGet = vmDeletable.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmDeletableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read vm.deletable.get() ? View.VISIBLE : View.GONE
            vmDeletableVISIBLEVmDeletableGONE = ((vmDeletableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.boundView1.setVisibility(vmWorldClockModelWorldClockItemsIndexOfItemVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is set only on full refresh because mCallback1 is final.
            this.boundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.boundView2.setVisibility(vmDeletableVISIBLEVmDeletableGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.boundView3.setWorldClockCity(itemWorldClockCity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.worldClockModel
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockModel vmWorldClockModel = null;
        // vm.worldClockModel != null
        boolean vmWorldClockModelJavaLangObjectNull = false;
        // item
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.WorldClockItem item = mItem;



        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // sourceId is not checked because mCallback1 is the only listener. A null vm or
        // worldClockModel makes the click do nothing, and the item may be null.
        if (vmJavaLangObjectNull) {


            vmWorldClockModel = vm.worldClockModel;


            vmWorldClockModelJavaLangObjectNull = (vmWorldClockModel) != (null);
            if (vmWorldClockModelJavaLangObjectNull) {


                vmWorldClockModel.deleteWorldClockItem(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
