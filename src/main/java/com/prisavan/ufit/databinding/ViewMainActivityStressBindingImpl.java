/*
 * Binds a MainActivityViewModel to the stress card. The stress reading sets an arc's sweep, a
 * numeric label, and a description whose visibility follows the reading. minStress and maxStress
 * fill two formatted labels, and isRTL sets the arc's reverse mode. Listeners on four observable
 * slots set bits in mDirtyFlags, and executeBindings snapshots and clears them, recomputes the
 * affected values and writes only the changed groups of views. The slot order is 0 minStress, 1
 * stress, 2 maxStress, 3 isRTL.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel;

public class ViewMainActivityStressBindingImpl extends ViewMainActivityStressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget cardWidget;
    @NonNull
    private final com.cydetro.android.scaffold.ui.canvas.ArcCanvasView arcView;
    @NonNull
    private final android.widget.TextView stressDescView;
    @NonNull
    private final android.widget.TextView maxValueView;
    @NonNull
    private final android.widget.TextView minValueView;

    // Bit mask for all dirty flags.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the six tagged views into an array, by index, before the private constructor
     * assigns them.
     */
    public ViewMainActivityStressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Index 2, the stress number TextView, goes to the base class as tvStressNumber. The 4 is the
     * number of observable slots.
     */
    private ViewMainActivityStressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.cardWidget = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
        this.cardWidget.setTag(null);
        this.arcView = (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[1];
        this.arcView.setTag(null);
        this.stressDescView = (android.widget.TextView) bindings[3];
        this.stressDescView.setTag(null);
        this.maxValueView = (android.widget.TextView) bindings[4];
        this.maxValueView.setTag(null);
        this.minValueView = (android.widget.TextView) bindings[5];
        this.minValueView.setTag(null);
        this.tvStressNumber.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass applies the shader and the "--" placeholders even
        // when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every guard mask and is the only bit that reapplies the static chart
                // shader.
                mDirtyFlags = 0x20L;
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
        // Variable id 32 is the only accepted variable, and it is routed to setVm. Any other id
        // returns false.
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 causes all four observables to be re-read, but the shader is left as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << slot: 0x1 minStress, 0x2 stress, 0x4 maxStress, 0x8 isRTL.
        // Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMinStress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMaxStress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMinStress(androidx.databinding.ObservableInt VmMinStress, int fieldId) {
        // Only fieldId 0, reported when the observable's value is set, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStress(androidx.databinding.ObservableInt VmStress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxStress(androidx.databinding.ObservableInt VmMaxStress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRTL(androidx.databinding.ObservableBoolean VmIsRTL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under one lock, so a change made while binding sets a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel vm = mVm;
        int vmMinStressGet = 0;
        boolean vmHasMinStress = false;
        int vmStressGet = 0;
        boolean vmHasStress = false;
        String vmFormatStressDesc = null;
        int stressDescVisibility = 0;
        float sweepAngle = 0f;
        int vmMaxStressGet = 0;
        boolean vmHasMaxStress = false;
        int reverseMode = 0;
        String minStressText = null;
        String stressText = null;
        String maxStressText = null;
        String minStressValue = null;
        String maxStressValue = null;

        // The guards are 0x31 minStress, 0x32 stress, 0x34 maxStress and 0x38 isRTL, and each
        // includes the view-model bit (0x10) and the full-rebind bit (0x20).
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt vmMinStress = null;
                if (vm != null) {
                    // read vm.minStress
                    vmMinStress = vm.minStress;
                }
                // Moves listener slot 0 to the current minStress observable, or drops it when vm
                // is null.
                updateRegistration(0, vmMinStress);

                if (vmMinStress != null) {
                    // read vm.minStress.get()
                    vmMinStressGet = vmMinStress.get();
                }
                // read vm.minStress.get() > 0
                vmHasMinStress = vmMinStressGet > 0;
                // 0x2000 records a positive minimum, which is the only case where its number text
                // is built below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmHasMinStress) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Example: stress 40 gives 0.4 × 250 = 100 degrees. A reading of 130 is clamped to
            // 250. A reading of 0 gives 0, hides the description and shows "--".
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt vmStress = null;
                if (vm != null) {
                    // read vm.stress
                    vmStress = vm.stress;
                }
                updateRegistration(1, vmStress);

                if (vmStress != null) {
                    // read vm.stress.get()
                    vmStressGet = vmStress.get();
                }
                // formatStressDesc is called for any reading, including 0 or less. The result is
                // shown only while the reading is positive.
                if (vm != null) {
                    // read vm.formatStressDesc(vm.stress.get())
                    vmFormatStressDesc = vm.formatStressDesc(vmStressGet);
                }
                // read vm.stress.get() > 0
                vmHasStress = vmStressGet > 0;
                if((dirtyFlags & 0x32L) != 0) {
                    // 0x800 is set only for a positive reading, and it is the bit that builds the
                    // number text below.
                    if(vmHasStress) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read vm.stress.get() > 0 ? View.VISIBLE : View.GONE
                stressDescVisibility = vmHasStress ? View.VISIBLE : View.GONE;
                // read Math.min(vm.stress.get() / 100f, 1f) * 250f
                sweepAngle = Math.min(((float) vmStressGet) / 100f, 1f) * 250f;
            }
            if((dirtyFlags & 0x34L) != 0) {
                ObservableInt vmMaxStress = null;
                if(vm != null) {
                    // read vm.maxStress
                    vmMaxStress = vm.maxStress;
                }
                updateRegistration(2, vmMaxStress);

                if (vmMaxStress != null) {
                    // read vm.maxStress.get()
                    vmMaxStressGet = vmMaxStress.get();
                }
                // read vm.maxStress.get() > 0
                vmHasMaxStress = vmMaxStressGet > 0;
                // 0x8000 records a positive maximum, so its text is built; 0x4000 records the
                // opposite.
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmHasMaxStress) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean vmIsRTL = null;
                if(vm != null) {
                    // read vm.isRTL
                    vmIsRTL = vm.isRTL;
                }
                // Slot 3 follows isRTL. The arc's reverse mode is the only value written from it.
                updateRegistration(3, vmIsRTL);

                boolean vmIsRTLGet = false;
                if (vmIsRTL != null) {
                    // read vm.isRTL.get()
                    vmIsRTLGet = vmIsRTL.get();
                }
                // read vm.isRTL.get() ? 1 : 0
                reverseMode = vmIsRTLGet ? 1 : 0;
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // Stress numbers carry no unit; for example, minStress 12 becomes "12", which is then
        // formatted into the min label.
        if((dirtyFlags & 0x2000L) != 0) {
            // read "" + vm.minStress.get()
            minStressText = "" + vmMinStressGet;
        }
        if((dirtyFlags & 0x800L) != 0) {
            // read "" + vm.stress.get()
            stressText = "" + vmStressGet;
        }
        if((dirtyFlags & 0x8000L) != 0) {
            // read "" + vm.maxStress.get()
            maxStressText = "" + vmMaxStressGet;
        }
        // A reading that is not positive replaces the number with "--". Outside 0x32,
        // tvStressNumber is not written, so the null assigned there never reaches a view.
        if((dirtyFlags & 0x32L) != 0) {
            if(!vmHasStress) {
                stressText = "--";
            }
        }
        else {
            stressText = null;
        }
        if((dirtyFlags & 0x31L) != 0) {
            // Passes the number text, or "--" when minStress is not positive, into the
            // app_main_activity_value_min string.
            minStressValue = this.minValueView.getResources().getString(R.string.app_main_activity_value_min, vmHasMinStress ? minStressText : "--");
        }
        if((dirtyFlags & 0x34L) != 0) {
            maxStressValue = this.maxValueView.getResources().getString(R.string.app_main_activity_value_max, vmHasMaxStress ? maxStressText : "--");
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // All four stress-driven view updates share the 0x32 guard, so they always change
            // together.
            this.arcView.setArcSweepAngle(sweepAngle);
            TextViewBindingAdapter.setText(this.stressDescView, vmFormatStressDesc);
            this.stressDescView.setVisibility(stressDescVisibility);
            TextViewBindingAdapter.setText(this.tvStressNumber, stressText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The chart shader is static on MainActivityViewModel and is applied only on a full
            // rebind.
            this.arcView.setCvPaintShader(MainActivityViewModel.stressChartShader);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passes 1 under RTL and 0 otherwise to the arc view whenever isRTL or the view model
            // changes.
            this.arcView.setCvReverseMode(reverseMode);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Max and min labels are written only when their own observable, the view model or a
            // full rebind marks them dirty.
            TextViewBindingAdapter.setText(this.maxValueView, maxStressValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.minValueView, minStressValue);
        }
    }
}
