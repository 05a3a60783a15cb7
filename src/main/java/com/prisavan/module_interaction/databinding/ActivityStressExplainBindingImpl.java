/*
 * Binds a three-view layout (a LinearLayout root, an AppBarView and a TextView) to a
 * StressExplainViewModel. The TextView shows vm.stressNumber as text, and the app bar's back click
 * calls vm.finishActivity(). All pending work is kept in the mDirtyFlags bit mask. setVm, the
 * field-change callback and invalidateAll only set bits under the object lock and request a
 * rebind. executeBindings later snapshots and clears the mask and pushes just the affected values
 * into the views. The click listener is built once in the constructor and routed back through
 * _internalCallbackOnClick with source id 1.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityStressExplainBindingImpl extends ActivityStressExplainBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityStressExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array indexed by binding position. No
        // included layouts or id-only views exist here, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStressExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots the base class tracks; slot 0 is
        // vm.stressNumber.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is reset to null once mapBindings has read it, so the bound views carry no tag
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Bit 0x4 alone drives every branch:
                // 0x4 & 0x7 and 0x4 & 0x4 are both non-zero, so the text and the back listener are
                // both bound.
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
        // vm is the only variable this layout knows. Any other id returns false, so the caller can
        // tell the variable was not consumed.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StressExplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StressExplainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 re-reads the text only. The listener branch tests 0x4 alone, so it is
            // skipped because mCallback1 never changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStressNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStressNumber(androidx.databinding.ObservableField<java.lang.Integer> VmStressNumber, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the text dirty; any
        // other property id is ignored and returns false.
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
            // The mask is copied and zeroed in one locked step. A change that arrives during the
            // pass then sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> vmStressNumber = null;
        java.lang.Integer vmStressNumberGet = null;
        com.prisavan.module_interaction.ui.widget.main_activity.StressExplainViewModel vm = mVm;

        // 0x7 covers a stressNumber change (0x1), a new vm (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.stressNumber
                vmStressNumber = vm.stressNumber;
            }
            // Slot 0's listener moves to the current field, or is dropped when the field is null,
            // so a replaced field stops triggering rebinds.
            updateRegistration(0, vmStressNumber);
            if (vmStressNumber != null) {
                // read vm.stressNumber.get()
                vmStressNumberGet = vmStressNumber.get();
            }
        }
        // A null Integer gives null text instead of the string "null"; for example, 42 becomes
        // "42".
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (vmStressNumberGet == null ? null : java.lang.String.valueOf(vmStressNumberGet)));
        }
        // This runs only on a full invalidate, because the listener object stays the same for the
        // binding's life.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnBackClickListener(mCallback1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so the latest vm gets the call. With a null vm the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // vm.finishActivity()
                com.prisavan.module_interaction.ui.widget.main_activity.StressExplainViewModel vm = mVm;
                if (vm != null) {
                    vm.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.stressNumber
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
