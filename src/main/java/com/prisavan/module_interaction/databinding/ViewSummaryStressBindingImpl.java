/*
 * Keeps a layout of four ProgressAndText widgets inside a LinearLayout in step with a
 * StressSummaryViewModel held in mVm. Each of the view model's nine ObservableFields is registered
 * under its own local field slot, 0 to 8. A change to one of them sets that slot's low bit in
 * mDirtyFlags, setVm sets 0x200, and invalidateAll sets 0x400. executeBindings then takes and
 * clears those bits under the object lock. It re-reads and re-registers only the fields whose own
 * bit, or the vm or invalidate bit, is set, and writes the values into the widgets: one shared
 * maximum to all four widgets, plus a progress and a right-title text for each.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

/**
 * Slot and bit map used throughout: 0 highProg 0x1, 1 relaxedProg 0x2, 2 mediumPercent 0x4, 3
 * relaxedPercent 0x8, 4 mediumProg 0x10, 5 maxProgress 0x20, 6 normalProg 0x40, 7 highPercent
 * 0x80, 8 normalPercent 0x100. Bit 0x200 marks a new vm and 0x400 a full invalidate, so 0x7ff
 * covers every bit in use.
 */
public class ViewSummaryStressBindingImpl extends ViewSummaryStressBinding  {

    /**
     * There are no included layouts and no id-to-slot table, so mapBindings finds all five views
     * through their binding tags rather than by view id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Widget at slot 1, which shows the relaxed progress and relaxed percent text.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView1;
    /**
     * Widget at slot 2, which shows the normal progress and normal percent text.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView2;
    /**
     * Widget at slot 3, which shows the medium progress and medium percent text.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView3;
    /**
     * Widget at slot 4, which shows the high progress and high percent text.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView4;

    /**
     * Collects the five views under root into an array ordered by slot, with the root LinearLayout
     * at index 0, and hands the array to the private constructor.
     */
    public ViewSummaryStressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSummaryStressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves nine local field slots, one per observable field of the view model, matching
        // the updateRegistration calls for slots 0 through 8 in executeBindings.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tag is cleared once the view has been captured, and the same is done for
        // every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to root so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a vm is set. With no vm, every
        // progress value becomes 0 and every text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because 0x400 alone is enough: every read
                // block and every view update in executeBindings tests it.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now. Further changes before that pass
        // only add bits to the same mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is still waiting for executeBindings, which clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false and leaves the binding unchanged, and
        // a value that is not a StressSummaryViewModel fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x200 so that all nine fields are re-read and re-registered on the
     * next pass, notifies listeners of this binding that vm changed, and schedules a rebind. A
     * null model is allowed: the next pass unregisters every field and shows 0 progress and null
     * texts.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHighProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmRelaxedProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMediumPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmRelaxedPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMediumProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmMaxProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmNormalProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmHighPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmNormalPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All nine handlers follow one pattern: only BR._all, the id an ObservableField reports when
     * its value is set, marks the slot's bit and returns true. Any other property id is ignored.
     * Slot 0 sets 0x1, which drives only the progress of mboundView4.
     */
    private boolean onChangeVmHighProg(androidx.databinding.ObservableField<java.lang.Integer> VmHighProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which drives only mboundView1.setProgress.
     */
    private boolean onChangeVmRelaxedProg(androidx.databinding.ObservableField<java.lang.Integer> VmRelaxedProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which drives only the right-title text of mboundView3.
     */
    private boolean onChangeVmMediumPercent(androidx.databinding.ObservableField<java.lang.String> VmMediumPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which drives only the right-title text of mboundView1.
     */
    private boolean onChangeVmRelaxedPercent(androidx.databinding.ObservableField<java.lang.String> VmRelaxedPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which drives only mboundView3.setProgress.
     */
    private boolean onChangeVmMediumProg(androidx.databinding.ObservableField<java.lang.Integer> VmMediumProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which drives setMax on all four widgets.
     */
    private boolean onChangeVmMaxProgress(androidx.databinding.ObservableField<java.lang.Integer> VmMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which drives only mboundView2.setProgress.
     */
    private boolean onChangeVmNormalProg(androidx.databinding.ObservableField<java.lang.Integer> VmNormalProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which drives only the right-title text of mboundView4.
     */
    private boolean onChangeVmHighPercent(androidx.databinding.ObservableField<java.lang.String> VmHighPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which drives only the right-title text of mboundView2.
     */
    private boolean onChangeVmNormalPercent(androidx.databinding.ObservableField<java.lang.String> VmNormalPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives during this
        // pass therefore sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when vm or a field is null: 0 for numbers and null for texts.
        int vmHighProgGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmHighProg = null;
        int vmRelaxedProgGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmMediumPercent = null;
        java.lang.String vmMediumPercentGet = null;
        int vmMaxProgressGet = 0;
        int vmNormalProgGet = 0;
        java.lang.String vmHighPercentGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmRelaxedProg = null;
        int vmMediumProgGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmMediumProg = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMaxProgress = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmNormalProg = null;
        java.lang.String vmRelaxedPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmHighPercent = null;
        com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel vm = mVm;
        java.lang.String vmNormalPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRelaxedPercent = null;
        androidx.databinding.ObservableField<java.lang.String> vmNormalPercent = null;

        // 0x7ff covers every dirty bit in use, so the whole read phase is skipped when nothing is
        // set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is highProg's own bit plus the vm bit (0x200) and the invalidate bit (0x400).
            // Every block below combines 0x600 with its own slot's bit in the same way.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.highProg
                        vmHighProg = vm.highProg;
                    }
                    // Moves the slot-0 listener to the current field object, or drops it when vm
                    // or the field is null, so a field object that has been replaced no longer
                    // reaches this binding.
                    updateRegistration(0, vmHighProg);


                    // safeUnbox turns a null Integer into 0, so an unset field shows as 0
                    // progress.
                    if (vmHighProg != null) {
                        // read vm.highProg.get()
                        vmHighProgGet = ViewDataBinding.safeUnbox(vmHighProg.get());
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.relaxedProg
                        vmRelaxedProg = vm.relaxedProg;
                    }
                    updateRegistration(1, vmRelaxedProg);


                    if (vmRelaxedProg != null) {
                        // read vm.relaxedProg.get()
                        vmRelaxedProgGet = ViewDataBinding.safeUnbox(vmRelaxedProg.get());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vm != null) {
                        // read vm.mediumPercent
                        vmMediumPercent = vm.mediumPercent;
                    }
                    updateRegistration(2, vmMediumPercent);


                    // Text values are passed through unchanged, so an unset field gives a null
                    // title.
                    if (vmMediumPercent != null) {
                        // read vm.mediumPercent.get()
                        vmMediumPercentGet = vmMediumPercent.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.relaxedPercent
                        vmRelaxedPercent = vm.relaxedPercent;
                    }
                    updateRegistration(3, vmRelaxedPercent);


                    if (vmRelaxedPercent != null) {
                        // read vm.relaxedPercent.get()
                        vmRelaxedPercentGet = vmRelaxedPercent.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.mediumProg
                        vmMediumProg = vm.mediumProg;
                    }
                    updateRegistration(4, vmMediumProg);


                    if (vmMediumProg != null) {
                        // read vm.mediumProg.get()
                        vmMediumProgGet = ViewDataBinding.safeUnbox(vmMediumProg.get());
                    }
            }
            // maxProgress is read whenever 0x20, 0x200 or 0x400 is set, and it is the only value
            // shared by all four widgets.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.maxProgress
                        vmMaxProgress = vm.maxProgress;
                    }
                    updateRegistration(5, vmMaxProgress);


                    if (vmMaxProgress != null) {
                        // read vm.maxProgress.get()
                        vmMaxProgressGet = ViewDataBinding.safeUnbox(vmMaxProgress.get());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.normalProg
                        vmNormalProg = vm.normalProg;
                    }
                    updateRegistration(6, vmNormalProg);


                    if (vmNormalProg != null) {
                        // read vm.normalProg.get()
                        vmNormalProgGet = ViewDataBinding.safeUnbox(vmNormalProg.get());
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.highPercent
                        vmHighPercent = vm.highPercent;
                    }
                    updateRegistration(7, vmHighPercent);


                    if (vmHighPercent != null) {
                        // read vm.highPercent.get()
                        vmHighPercentGet = vmHighPercent.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vm != null) {
                        // read vm.normalPercent
                        vmNormalPercent = vm.normalPercent;
                    }
                    updateRegistration(8, vmNormalPercent);


                    if (vmNormalPercent != null) {
                        // read vm.normalPercent.get()
                        vmNormalPercentGet = vmNormalPercent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // All four widgets share one maximum, and it is set ahead of any progress value in
            // this pass.
            this.mboundView1.setMax(vmMaxProgressGet);
            this.mboundView2.setMax(vmMaxProgressGet);
            this.mboundView3.setMax(vmMaxProgressGet);
            this.mboundView4.setMax(vmMaxProgressGet);
        }
        // Widget pairing: mboundView1 shows relaxed, mboundView2 normal, mboundView3 medium and
        // mboundView4 high. Each update runs only when its own bit, the vm bit or the invalidate
        // bit is set.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView1.setProgress(vmRelaxedProgGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView1.setRightTitleText(vmRelaxedPercentGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView2.setProgress(vmNormalProgGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView2.setRightTitleText(vmNormalPercentGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView3.setProgress(vmMediumProgGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView3.setRightTitleText(vmMediumPercentGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView4.setProgress(vmHighProgGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView4.setRightTitleText(vmHighPercentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
