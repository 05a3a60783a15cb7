/*
 * Concrete binding for a sleep problems entry. It shows the item's question and answer in two text
 * views, attaches the expand click command to the question, and shows or hides the answer
 * according to vm.expanded. Change tracking uses three dirty bits: 0x1 when expanded changes, 0x2
 * when vm is replaced, and 0x4 for a full rebind. executeBindings reads only the fields whose bits
 * are set. It also re-registers a listener on the current expanded observable, so later toggles
 * come back through onFieldChange without a new vm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewSleepProblemsItemBindingImpl extends ViewSleepProblemsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings finds all three views through their binding tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewSleepProblemsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the question text and 2 the answer text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSleepProblemsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for listening to vm.expanded.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the mask 0x6 and the mask 0x7 both include it, so
                // every view is refreshed on the next pass.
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
        // Returns true only for BR.vm; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel.SleepProblemsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel.SleepProblemsItem Vm) {
        // The order matters: the field is stored before the 0x2 bit is set, so the scheduled pass
        // reads the new item. notifyPropertyChanged then tells listeners on this binding that vm
        // changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made by updateRegistration(0, ...) in executeBindings
        // for vm.expanded.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExpanded(androidx.databinding.ObservableBoolean VmExpanded, int fieldId) {
        // Only a whole-object change notification marks 0x1 and requests a rebind; other field ids
        // are ignored.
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
            // The flags are taken and cleared atomically, so a toggle that arrives during this
            // pass sets 0x1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmQuestion = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnExpandClickCommand = null;
        java.lang.String vmAnswer = null;
        androidx.databinding.ObservableBoolean vmExpanded = null;
        boolean vmExpandedGet = false;
        // Reads mVm once, so every expression in this pass sees the same item even if setVm runs
        // meanwhile.
        com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel.SleepProblemsItem vm = mVm;

        // Mask 0x6 means a new vm or a full rebind; a toggle of expanded alone (0x1) skips these
        // reads. A null vm leaves the values null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm.question
                vmQuestion = vm.question;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm.onExpandClickCommand
                vmOnExpandClickCommand = vm.onExpandClickCommand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm.answer
                vmAnswer = vm.answer;
            }
        }
        // Mask 0x7 adds the expanded bit. Example: after a toggle, dirtyFlags is 0x1, so only this
        // block and the visibility update run, and the text views are not touched.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.expanded
                vmExpanded = vm.expanded;
            }
            // Moves listener slot 0 onto the current ObservableBoolean, so an expanded object from
            // an older vm stops driving this view. With null, slot 0 listens to nothing.
            updateRegistration(0, vmExpanded);
            if (vmExpanded != null) {
                // read vm.expanded.get()
                vmExpandedGet = vmExpanded.get();
            }
        }
        // A null question from a null vm is passed straight to the text adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmQuestion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmOnExpandClickCommand, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAnswer);
        }
        // Visible only when expanded is true; when vm or expanded is null, vmExpandedGet stays
        // false, so the answer is GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(vmExpandedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.expanded
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
