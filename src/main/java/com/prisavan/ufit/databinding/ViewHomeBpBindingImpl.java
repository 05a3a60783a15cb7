/*
 * Binds the view_home_bp layout, rooted at a SimpleCardWidget, to the MainActivityViewModel held
 * in mVm. The bp text goes to tvBpNumber, bpColor goes to the paint color of an ArcCanvasView, and
 * minBp and maxBp are formatted into string resources on mboundView4 and mboundView3. Bits 0x1 to
 * 0x8 of mDirtyFlags track the four observables, 0x10 the vm variable and 0x20 a full refresh.
 * onFieldChange, setVm and invalidateAll set bits, and executeBindings snapshots and clears them
 * under the lock, then recomputes and writes each dirty group.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public class ViewHomeBpBindingImpl extends ViewHomeBpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings gets no included layouts and no id-to-slot map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget mboundView0;
    /**
     * The number in each mboundView name is the slot it was cast from in the bindings array.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.canvas.ArcCanvasView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewHomeBpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each index from 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHomeBpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local observable slots, ids 0 to 3 in onFieldChange. Slot 2 of the
        // bindings array becomes tvBpNumber in the base class.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared on every cast view and on tvBpNumber, so the tags used for locating
        // them do not stay on the views.
        this.tvBpNumber.setTag(null);
        setRootTag(root);
        // Schedules the first full pass and replaces the all-ones starting value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask of executeBindings, so it
                // recomputes and rewrites all four groups.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; it stays false after a pass until a change, setVm or
     * invalidateAll sets a bit again.
     */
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
        // 32 is the same id that setVm passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask, so assigning vm, even to null, recomputes every value and
     * re-registers all four slots against the new vm's objects.
     */
    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 is bp, 1 minBp,
     * 2 bpColor and 3 maxBp. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMinBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBpColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmMaxBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, sets the bit and returns true; other ids
     * queue no rebind. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeVmBp(androidx.databinding.ObservableField<java.lang.String> VmBp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinBp(androidx.databinding.ObservableField<java.lang.String> VmMinBp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBpColor(androidx.databinding.ObservableInt VmBpColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxBp(androidx.databinding.ObservableField<java.lang.String> VmMaxBp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change arriving mid-pass sets fresh bits
     * and causes a later pass instead of being lost. Each view write at the end tests the same
     * mask as the group that computed its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        int vmBpColorGetValue = 0;
        java.lang.String vmMinBpGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmMinBp = null;
        java.lang.String mboundView3AndroidStringAppMainActivityValueMaxVmMaxBp = null;
        androidx.databinding.ObservableInt vmBpColor = null;
        androidx.databinding.ObservableField<java.lang.String> vmMaxBp = null;
        java.lang.String mboundView4AndroidStringAppMainActivityValueMinVmMinBp = null;
        java.lang.String vmBpGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmBp = null;
        java.lang.String vmMaxBpGetValue = null;

        // 0x3f covers bits 0 through 5. If none of them is set, nothing is computed and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bp, vm or full refresh. Example: dirtyFlags 0x2 gives 0x2 & 0x31 = 0, so
            // tvBpNumber keeps its text while the min group runs.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read Vm.bp
                            vmBp = vm.bp;
                        }
                        updateRegistration(0, vmBp);


                        if (vmBp != null) {
                            // read Vm.bp.get()
                            vmBpGetValue = vmBp.get();
                        }
            }
            // The minBp value, which may be null when vm or minBp is null, is the format argument
            // of the app_main_activity_value_min string resource.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read Vm.minBp
                            vmMinBp = vm.minBp;
                        }
                        updateRegistration(1, vmMinBp);


                        if (vmMinBp != null) {
                            // read Vm.minBp.get()
                            vmMinBpGetValue = vmMinBp.get();
                        }


                        // read mboundView4.getResources().getString(R.string.app_main_activity_value_min, Vm.minBp.get())
                        mboundView4AndroidStringAppMainActivityValueMinVmMinBp = mboundView4.getResources().getString(R.string.app_main_activity_value_min, vmMinBpGetValue);
            }
            // bpColor stays 0 when vm or bpColor is null, and that 0 is then passed to
            // setCvPaintColor.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            // read Vm.bpColor
                            vmBpColor = vm.bpColor;
                        }
                        updateRegistration(2, vmBpColor);


                        if (vmBpColor != null) {
                            // read Vm.bpColor.get()
                            vmBpColorGetValue = vmBpColor.get();
                        }
            }
            // Mirrors the min group, using bit 0x8 and the app_main_activity_value_max resource
            // for mboundView3.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (vm != null) {
                            // read Vm.maxBp
                            vmMaxBp = vm.maxBp;
                        }
                        updateRegistration(3, vmMaxBp);


                        if (vmMaxBp != null) {
                            // read Vm.maxBp.get()
                            vmMaxBpGetValue = vmMaxBp.get();
                        }


                        // read mboundView3.getResources().getString(R.string.app_main_activity_value_max, Vm.maxBp.get())
                        mboundView3AndroidStringAppMainActivityValueMaxVmMaxBp = mboundView3.getResources().getString(R.string.app_main_activity_value_max, vmMaxBpGetValue);
            }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {

        // Runs only when mask 0x34 matched, so the color computed in this pass is the one applied.
        this.mboundView1.setCvPaintColor(vmBpColorGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAppMainActivityValueMaxVmMaxBp);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringAppMainActivityValueMinVmMinBp);
    }
    // tvBpNumber gets the raw bp string, which is null when vm or bp is null.
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBpNumber, vmBpGetValue);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.bp
        flag 1 (0x2L): Vm.minBp
        flag 2 (0x4L): Vm.bpColor
        flag 3 (0x8L): Vm.maxBp
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
