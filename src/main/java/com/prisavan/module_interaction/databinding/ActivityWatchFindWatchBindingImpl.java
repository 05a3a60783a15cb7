/*
 * Binds the find-watch layout to a WatchFindWatchViewModel so that the find button is disabled
 * while vm.starting is true. onFieldChange, setVm and invalidateAll set bit 0x1 (starting
 * changed), 0x2 (new vm) or 0x4 (full invalidate) and request a rebind. executeBindings consumes
 * them with the single mask 0x7, re-registering the observable before reading it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchFindWatchBindingImpl extends ActivityWatchFindWatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar is found by id (slot 2). The find button has an expression and sits in
        // slot 1, found through its binding tag.
        sViewsWithIds.put(R.id.app_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatchFindWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWatchFindWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for vm.starting. bindings[1] becomes findButton and
        // bindings[2] becomes appBar, matching the parameter order.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // findButton was assigned by the super constructor, and its tag is cleared once lookup is
        // done.
        this.findButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside 0x7, so an invalidate alone re-reads vm.starting and sets the
                // button state.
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
            setVm((com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 also lies in 0x7, so a new vm immediately re-registers slot 0 on its
            // starting field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStarting((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStarting(androidx.databinding.ObservableBoolean VmStarting, int fieldId) {
        // ObservableBoolean.set notifies with BR._all; other ids are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a change during the pass queues another
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmStarting = null;
        // The false default means the button stays enabled when there is no vm or no starting
        // field.
        boolean vmStartingGet = false;
        com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.starting
                vmStarting = vm.starting;
            }
            // Slot 0 follows the current vm.starting, so only that field's changes reach
            // onFieldChange.
            updateRegistration(0, vmStarting);
            if (vmStarting != null) {
                // read vm.starting.get()
                vmStartingGet = vmStarting.get();
            }
        }
        // Enabled is the negation of starting. For example, starting true gives setEnabled(false),
        // and starting false or a null vm gives setEnabled(true).
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.findButton.setEnabled(!(vmStartingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.starting
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
