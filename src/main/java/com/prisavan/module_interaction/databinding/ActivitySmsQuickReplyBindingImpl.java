/*
 * Keeps three reply edit texts of the SMS quick-reply screen in step with the view model's reply1,
 * reply2 and reply3 observable strings. Each string is registered in its own observable slot, and
 * a change in one sets that slot's dirty bit. executeBindings combines each bit with the
 * view-model bit 0x8 and the full-invalidation bit 0x10, so it updates only the matching edit
 * text. The app bar and save button are captured by id lookup and are never bound to data here.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivitySmsQuickReplyBindingImpl extends ActivitySmsQuickReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression, so they are found by id and placed in slots 4
        // and 5, after the bound views in slots 0 to 3; this gives the six-slot array passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView3;

    private long mDirtyFlags = -1L;

    public ActivitySmsQuickReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySmsQuickReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for reply3, 1 for reply2 and 2 for reply1, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10, so the first pass updates all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation refreshes
                // everything.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The view-model bit is in all three masks, so swapping the view model re-reads and
            // re-registers every reply field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its own bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReply3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmReply2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmReply1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReply3(androidx.databinding.ObservableField<java.lang.String> VmReply3, int fieldId) {
        // Only BR._all counts as a change; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReply2(androidx.databinding.ObservableField<java.lang.String> VmReply2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReply1(androidx.databinding.ObservableField<java.lang.String> VmReply1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change that lands
            // during the pass sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel Vm = mVm;
        java.lang.String textString = null;
        androidx.databinding.ObservableField<java.lang.String> VmReply3 = null;
        androidx.databinding.ObservableField<java.lang.String> VmReply2 = null;
        androidx.databinding.ObservableField<java.lang.String> VmReply1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. Example: when reply2 changes, the copy is 0x2; 0x2 & 0x19
            // is 0, so this block is skipped, while 0x2 & 0x1a is nonzero, so only the reply2
            // block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Vm != null) {
                        // read vm.reply3
                        VmReply3 = Vm.reply3;
                    }
                    // Moves slot 0's listener onto the current reply3 field, or clears it when the
                    // view model is null.
                    updateRegistration(0, VmReply3);


                if (VmReply3 != null) {
                    // read vm.reply3.get()
                    textString = VmReply3.get();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2: the reply2 bit plus the shared bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Vm != null) {
                        // read vm.reply2
                        VmReply2 = Vm.reply2;
                    }
                    updateRegistration(1, VmReply2);


                if (VmReply2 != null) {
                    // read vm.reply2.get()
                    textString = VmReply2.get();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: the reply1 bit plus the shared bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Vm != null) {
                        // read vm.reply1
                        VmReply1 = Vm.reply1;
                    }
                    updateRegistration(2, VmReply1);


                if (VmReply1 != null) {
                    // read vm.reply1.get()
                    textString = VmReply1.get();
                }
            }
        }
        // Edit text 1 gets reply1, 2 gets reply2 and 3 gets reply3, each as the ObservableField
        // itself rather than its string. Null is passed when there is no view model, and a field
        // skipped by its mask keeps its earlier value.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setTextValue(VmReply1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setTextValue(VmReply2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setTextValue(VmReply3);
        }
    }
}
