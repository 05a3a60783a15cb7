/*
 * Binds one row to a LocalSystemItem and a LocalWatchfaceViewModel, showing the item's icon on two
 * image views of which only one is visible at a time. item.iconUrl and vm.isRectangularScreen are
 * observables. executeBindings registers them as local fields 0 and 1, and their change callbacks
 * set dirty bits 0x1 and 0x2. The other bits are 0x4 for a new item, 0x8 for a new vm and 0x10 for
 * a full invalidation. A click on either image sends item.iconId to the vm's editSyClickCommand.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvLocalSystemWatchfaceItemBindingImpl extends RvLocalSystemWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views for binding
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is visible only on rectangular screens; this view is visible only on other
     * screens.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 carries source id 1 and goes on mboundView1; mCallback3 carries id 2 and goes on
     * mboundView2.
     */
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RvLocalSystemWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvLocalSystemWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per watched observable. Indices 0 and 1 must match both the
        // updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-bits starting value with 0x10. That bit is in every mask,
        // so the first pass reads both observables, sets visibility and icons, and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in the 0x15 mask, so a new item makes the next pass re-read and re-register
            // its iconUrl.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the 0x1a mask, so a new vm makes the next pass re-read and re-register
            // isRectangularScreen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observable fired. Any other id returns false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconUrl((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconUrl(androidx.databinding.ObservableField<java.lang.Integer> ItemIconUrl, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField sends on set) counts.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean VmIsRectangularScreen, int fieldId) {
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
        // localize variables for thread safety
        // item
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem item = mItem;
        // vm
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
        // item.iconUrl
        androidx.databinding.ObservableField<java.lang.Integer> itemIconUrl = null;
        // item.iconUrl.get()
        int itemIconUrlGet = 0;
        // vm.isRectangularScreen
        androidx.databinding.ObservableBoolean vmIsRectangularScreen = null;
        // vm.isRectangularScreen.get()
        boolean vmIsRectangularScreenGet = false;
        // vm.isRectangularScreen ? 0 : 8
        int vmIsRectangularScreenInt0Int8 = 0;
        // vm.isRectangularScreen ? 8 : 0
        int vmIsRectangularScreenInt8Int0 = 0;

        // 0x15 is 0x10 | 0x4 | 0x1: a full invalidation, a new item, or a change to the item's
        // iconUrl.
        if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                }
                // Registering a null observable too drops the subscription to the previous item's
                // field, so an item the row no longer shows cannot trigger rebinds.
                updateRegistration(0, itemIconUrl);

                // read item.iconUrl.get()
                itemIconUrlGet = ViewDataBinding.safeUnbox(((itemIconUrl != null) ? (itemIconUrl.get()) : (null)));
        }
        // 0x1a is 0x10 | 0x8 | 0x2: a full invalidation, a new vm, or a change to
        // isRectangularScreen.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.isRectangularScreen
                    vmIsRectangularScreen = vm.isRectangularScreen;
                }
                updateRegistration(1, vmIsRectangularScreen);

                // A null vm or a null observable leaves the flag false, so mboundView1 is hidden
                // and mboundView2 is shown.
                if (vmIsRectangularScreen != null) {
                    // read vm.isRectangularScreen.get()
                    vmIsRectangularScreenGet = vmIsRectangularScreen.get();
                }

            if((dirtyFlags & 0x1aL) != 0) {
                if(vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read vm.isRectangularScreen ? 0 : 8
            vmIsRectangularScreenInt0Int8 = ((vmIsRectangularScreenGet) ? (View.VISIBLE) : (View.GONE));
            // read vm.isRectangularScreen ? 8 : 0
            vmIsRectangularScreenInt8Int0 = ((vmIsRectangularScreenGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Set only on full invalidation, once after construction. Later item or vm changes leave
        // the listeners in place, because the handler reads the current mItem and mVm.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(vmIsRectangularScreenInt0Int8);
            this.mboundView2.setVisibility(vmIsRectangularScreenInt8Int0);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both views get the same icon value; visibility alone picks which one is seen.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageNoCacheUri(this.mboundView1, itemIconUrlGet);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageNoCacheUri(this.mboundView2, itemIconUrlGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids share one branch, so either image reacts to a click the same way.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem item = mItem;
                // vm.editSyClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> vmEditSyClickCommand = null;
                // item.iconId
                androidx.databinding.ObservableInt itemIconId = null;

                if (vm != null) {

                    // read vm.editSyClickCommand
                    vmEditSyClickCommand = vm.editSyClickCommand;
                    // The command receives item.iconId as read at click time: an iconId holding 3
                    // executes with Integer 3. If vm, the command, item or iconId is null, the
                    // click does nothing. iconId is not registered, so changing it never rebinds
                    // the row.
                    if (vmEditSyClickCommand != null && item != null) {

                        // read item.iconId
                        itemIconId = item.iconId;
                        if (itemIconId != null) {

                            vmEditSyClickCommand.execute(java.lang.Integer.valueOf(itemIconId.get()));
                        }
                    }
                }
                break;
            }
        }
    }
}
