/*
 * Connects the activity_faq views to a FaqViewModel: the RecyclerView's adapter is fed the model's
 * item list and item binding, and the app bar's back button finishes through the model. Setting
 * the model, a change to its observable list, or invalidateAll set bits 0x2, 0x1 and 0x4 in
 * mDirtyFlags. executeBindings then snapshots and clears those bits before applying the matching
 * updates.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ActivityFaqBindingImpl extends ActivityFaqBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, all three slots are found through binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback59;

    public ActivityFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which is used for the item list.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own falls inside both masks tested in executeBindings, so it
                // refreshes everything.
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
            setVm((com.prisavan.module_interaction.ui.page.faq.FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.FaqViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7, so a new model resets the adapter and moves the list
            // observer to the new model's list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFaqItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFaqItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel> VmFaqItemViewModels, int fieldId) {
        // Any whole-object notification counts as a change of the list, and the adapter is then
        // handed the list again.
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
            // Snapshots and clears under the lock, so changes made during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel> vmFaqItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel> vmFaqItemViewModelItemBinding = null;
        com.prisavan.module_interaction.ui.page.faq.FaqViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, both values stay null, and the adapter is set with a null list
                // and a null item binding.
                if (vm != null) {
                    // read vm.faqItemViewModels
                    vmFaqItemViewModels = vm.faqItemViewModels;
                    // read vm.faqItemViewModelItemBinding
                    vmFaqItemViewModelItemBinding = vm.faqItemViewModelItemBinding;
                }
                // Moves slot 0's observer to the current list, dropping the previous model's list.
                updateRegistration(0, vmFaqItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Wired only on a full rebind, because the listener object never changes.
            this.appBar.setOnBackClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The four trailing nulls leave the adapter's remaining options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmFaqItemViewModelItemBinding, vmFaqItemViewModels, null, null, null, null);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // VmFinishActivity
        com.prisavan.module_interaction.ui.page.faq.FaqViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Clicks with no model set do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
