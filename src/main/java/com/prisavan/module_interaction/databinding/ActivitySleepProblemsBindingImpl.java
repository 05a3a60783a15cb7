/*
 * Binds a sleep-problems screen's view model to its layout: a list of items is fed into a
 * RecyclerView through a binding-collection adapter, and the app bar's back action closes the
 * screen. Changes are tracked as bits in mDirtyFlags: 0x1 means the observed item list changed,
 * 0x2 means a new view model was set, and 0x4 means a full invalidation. setVm, the list observer
 * and invalidateAll set these bits and request a rebind. executeBindings later takes the bits
 * under the same lock and uses them to decide which views to refresh.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;

/**
 * Implements the click listener interface so that a single callback object can route app-bar
 * clicks back into _internalCallbackOnClick.
 */
public class ActivitySleepProblemsBindingImpl extends ActivitySleepProblemsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback81;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySleepProblemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a three-slot array: slot 0 is the root
        // LinearLayout, slot 1 the app bar and slot 2 the RecyclerView, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySleepProblemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used for the item list through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]);
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing wipes any pending bits; 0x4 alone still passes both
                // 0x7 masks, so every binding is recomputed.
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
        // Only the vm variable is known; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass refreshes the list adapter but does
            // not reassign the back listener, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item list registered in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel.SleepProblemsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel.SleepProblemsItem> VmItemViewModels, int fieldId) {
        // Only a BR._all notification marks the list dirty and returns true to ask for a rebind;
        // any other field id returns false.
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
        // The bits are copied and cleared under the lock, so changes arriving during the pass set
        // fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel Vm = mVm;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel.SleepProblemsItem> VmItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding VmItemViewModelItemBinding = null;

        // Example: after setVm the copy is 0x2; 0x2 & 0x7 is nonzero, so the list and item binding
        // are re-read, while 0x2 & 0x4 is zero, so the listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.itemViewModels
                    VmItemViewModels = Vm.itemViewModels;
                    // read vm.itemViewModelItemBinding
                    VmItemViewModelItemBinding = Vm.itemViewModelItemBinding;
                }
                // Moves slot 0's listener onto the current list, or clears it when the view model
                // is null, so later list changes reach onChangeVmItemViewModels.
                updateRegistration(0, VmItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.appBar.setOnBackClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model, both the item binding and the list are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, VmItemViewModelItemBinding, VmItemViewModels, null, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // The view model is read once into a local; if none is set, a click does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {


            Vm.finishActivity();
        }
    }
}
