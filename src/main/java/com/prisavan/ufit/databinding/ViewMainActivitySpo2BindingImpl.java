/*
 * Binds a MainActivityViewModel to the spo2 card. The current spo2 reading drives an arc sweep, a
 * wave height, a value label and a marker circle placed around the arc. minSpo2 and maxSpo2 fill
 * two formatted labels, and isRTL sets the arc's reverse mode and mirrors the marker's angle. Each
 * observable is watched through one of four listener slots, and a change sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values whose inputs are dirty, and writes only the affected views.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.ui.binding.ConstraintLayoutAdapter;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel;

public class ViewMainActivitySpo2BindingImpl extends ViewMainActivitySpo2Binding {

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
    private final com.cydetro.android.scaffold.ui.canvas.CircleCanvasView circleView;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WaveView waveView;
    @NonNull
    private final android.widget.TextView spo2ValueView;
    @NonNull
    private final android.widget.TextView maxValueView;
    @NonNull
    private final android.widget.TextView minValueView;

    // Bit mask for all dirty flags.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the seven tagged views of the inflated layout into an array, by index, before the
     * private constructor assigns them.
     */
    public ViewMainActivitySpo2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Index 1, an ArcCanvasView, is handed to the base constructor rather than kept in a field
     * here. The 4 is the number of observable slots that onFieldChange and updateRegistration use.
     */
    private ViewMainActivitySpo2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[1]
            );
        this.cardWidget = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
        // Each mapped view's tag is cleared once mapBindings has used it to locate the view.
        this.cardWidget.setTag(null);
        this.circleView = (com.cydetro.android.scaffold.ui.canvas.CircleCanvasView) bindings[2];
        this.circleView.setTag(null);
        this.waveView = (com.prisavan.module_interaction.ui.widget.WaveView) bindings[3];
        this.waveView.setTag(null);
        this.spo2ValueView = (android.widget.TextView) bindings[4];
        this.spo2ValueView.setTag(null);
        this.maxValueView = (android.widget.TextView) bindings[5];
        this.maxValueView.setTag(null);
        this.minValueView = (android.widget.TextView) bindings[6];
        this.minValueView.setTag(null);
        this.spo2Ring.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes every value, including the
        // shader and the "--" placeholders, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing into them. 0x20 is in every guard mask in
        // executeBindings and is the only bit that reapplies the static shader, so this forces a
        // complete pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The check reads under the same lock
        // the writers use.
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
        // Variable id 32 is the only one this layout accepts, and it is routed to setVm. Any other
        // id returns false, so the caller can tell it was not applied.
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
            // 0x10 is in each value mask (0x31, 0x32, 0x34, 0x36, 0x38) but not in the shader
            // test, so a new view model re-reads all four observables without reapplying the
            // shader.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings: 0 maxSpo2, 1 spo2, 2
     * isRTL, 3 minSpo2. Each handler sets bit 1 << slot, and returning true makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxSpo2((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmSpo2((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmMinSpo2((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxSpo2(androidx.databinding.ObservableInt VmMaxSpo2, int fieldId) {
        // Only fieldId 0, the id an ObservableInt reports when its value is set, marks the field
        // dirty. Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpo2(androidx.databinding.ObservableInt VmSpo2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRTL(androidx.databinding.ObservableBoolean VmIsRTL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinSpo2(androidx.databinding.ObservableInt VmMinSpo2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes and applies the view values. Bits 0x1 to 0x20 come from mDirtyFlags. Higher bits
     * are added only to the local copy, to record which branch a value took, so later steps
     * compute only what will be used.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a change that arrives while
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel vm = mVm;
        int vmMaxSpo2Get = 0;
        boolean vmHasMaxSpo2 = false;
        ObservableInt vmSpo2 = null;
        int vmSpo2Get = 0;
        boolean vmHasSpo2 = false;
        int spo2Visibility = 0;
        float spo2Percent = 0f;
        float sweepAngle = 0f;
        boolean vmIsRTLGet = false;
        int reverseMode = 0;
        int vmMinSpo2Get = 0;
        boolean vmHasMinSpo2 = false;
        String maxSpo2Text = null;
        String minSpo2Text = null;
        String vmAddUnitSpo2 = null;
        float reversedSweepAngle = 0f;
        float circleAngle = 0f;
        String maxSpo2Value = null;
        String minSpo2Value = null;
        String spo2Value = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means maxSpo2 changed, the view model was replaced, or a full rebind was
            // requested. Each input below is guarded the same way, by its own bit OR 0x30.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt vmMaxSpo2 = null;
                if (vm != null) {
                    // read vm.maxSpo2
                    vmMaxSpo2 = vm.maxSpo2;
                }
                // Moves listener slot 0 onto the current maxSpo2 observable. When vm is null,
                // passing null drops the earlier listener.
                updateRegistration(0, vmMaxSpo2);

                if (vmMaxSpo2 != null) {
                    // read vm.maxSpo2.get()
                    vmMaxSpo2Get = vmMaxSpo2.get();
                }
                // read vm.maxSpo2.get() > 0
                vmHasMaxSpo2 = vmMaxSpo2Get > 0;
                // Records 0x20000 for a positive maximum or 0x10000 otherwise, so the "%" text
                // further down is built only when it will be shown.
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmHasMaxSpo2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Example: spo2 97 gives percent 0.97 and sweep 349.2 degrees. A reading of 150 is
            // clamped to 1, giving 360 degrees. A reading of 0 gives 0, hides the circle view and
            // shows "--".
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.spo2
                    vmSpo2 = vm.spo2;
                }
                updateRegistration(1, vmSpo2);

                if (vmSpo2 != null) {
                    // read vm.spo2.get()
                    vmSpo2Get = vmSpo2.get();
                }
                // read vm.spo2.get() > 0
                vmHasSpo2 = vmSpo2Get > 0;
                // 0x8000 is set only for a positive reading, and it is the bit that later calls
                // addUnit. 0x80, 0x40 and 0x4000 are recorded alongside it.
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmHasSpo2) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read vm.spo2.get() > 0 ? View.VISIBLE : View.GONE
                spo2Visibility = vmHasSpo2 ? View.VISIBLE : View.GONE;
                // read Math.min(vm.spo2.get() / 100f, 1f)
                spo2Percent = Math.min(((float) vmSpo2Get) / 100f, 1f);
                // read Math.min(vm.spo2.get() / 100f, 1f) * 360f
                sweepAngle = spo2Percent * 360f;
            }
            // Guarded by 0x36 rather than 0x34, because the marker angle depends on both isRTL and
            // spo2. The RTL value is therefore re-read when only spo2 changes.
            if((dirtyFlags & 0x36L) != 0) {
                ObservableBoolean vmIsRTL = null;
                if(vm != null) {
                    // read vm.isRTL
                    vmIsRTL = vm.isRTL;
                }
                updateRegistration(2, vmIsRTL);

                if (vmIsRTL != null) {
                    // read vm.isRTL.get()
                    vmIsRTLGet = vmIsRTL.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x800 (RTL) asks for the reversed angle and 0x400 (not RTL) for the plain one.
                // Either bit routes into the spo2 re-read below.
                if((dirtyFlags & 0x36L) != 0) {
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // The reverse mode is written only when isRTL or the view model changed (0x34), so
                // it is computed under that narrower mask.
                if((dirtyFlags & 0x34L) != 0) {
                    // read vm.isRTL.get() ? 1 : 0
                    reverseMode = vmIsRTLGet ? 1 : 0;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                ObservableInt vmMinSpo2 = null;
                if(vm != null) {
                    // read vm.minSpo2
                    vmMinSpo2 = vm.minSpo2;
                }
                updateRegistration(3, vmMinSpo2);

                if (vmMinSpo2 != null) {
                    // read vm.minSpo2.get()
                    vmMinSpo2Get = vmMinSpo2.get();
                }
                // read vm.minSpo2.get() > 0
                vmHasMinSpo2 = vmMinSpo2Get > 0;
                // 0x2000 records a positive minimum and 0x1000 the opposite. Only 0x2000 is tested
                // later, to build the "%" text.
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmHasMinSpo2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // For example, maxSpo2 99 becomes "99%", which is then passed as the argument of the
        // app_main_activity_value_max string.
        if((dirtyFlags & 0x20000L) != 0) {
            // read vm.maxSpo2.get() + "%"
            maxSpo2Text = vmMaxSpo2Get + "%";
        }
        if((dirtyFlags & 0x2000L) != 0) {
            // read vm.minSpo2.get() + "%"
            minSpo2Text = vmMinSpo2Get + "%";
        }
        // 0x8c00 = 0x8000 | 0x800 | 0x400, so spo2 is re-read when its text or the marker angle is
        // needed. This matters when only isRTL changed: the spo2 block above was skipped, and
        // vmSpo2Get would otherwise still be 0.
        if((dirtyFlags & 0x8c00L) != 0) {
            if(vm != null) {
                // read vm.spo2
                vmSpo2 = vm.spo2;
            }
            updateRegistration(1, vmSpo2);

            if (vmSpo2 != null) {
                // read vm.spo2.get()
                vmSpo2Get = vmSpo2.get();
            }
            // addUnit is called only for a positive reading, which matches the "--" fallback used
            // for spo2Value.
            if((dirtyFlags & 0x8000L) != 0) {
                    if (vm != null) {
                        // read vm.addUnit(vm.spo2.get())
                        vmAddUnitSpo2 = vm.addUnit(vmSpo2Get);
                    }
            }
            // Example in RTL with spo2 97: the sweep is 349.2, so the reversed angle is 360 -
            // 349.2 = 10.8 degrees.
            if((dirtyFlags & 0xc00L) != 0) {
                spo2Percent = Math.min(vmSpo2Get / 100f, 1f);
                sweepAngle = spo2Percent * 360f;
                if((dirtyFlags & 0x800L) != 0) {
                    // read 360f - Math.min(vm.spo2.get() / 100f, 1f) * 360f
                    reversedSweepAngle = 360f - sweepAngle;
                }
            }
        }
        // Without RTL the marker sits at the end of the sweep. With RTL it sits at the mirrored
        // angle, such as 10.8 rather than 349.2.
        if((dirtyFlags & 0x36L) != 0) {
            // read vm.isRTL.get() ? 360f - sweep angle : sweep angle
            circleAngle = vmIsRTLGet ? reversedSweepAngle : sweepAngle;
        }
        if((dirtyFlags & 0x38L) != 0) {
            // Formats the min label through the string resource, passing the "%" text or "--" when
            // minSpo2 is zero or negative.
            minSpo2Value = this.minValueView.getResources().getString(R.string.app_main_activity_value_min, vmHasMinSpo2 ? minSpo2Text : "--");
        }
        if((dirtyFlags & 0x32L) != 0) {
            spo2Value = vmHasSpo2 ? vmAddUnitSpo2 : "--";
        }
        if((dirtyFlags & 0x31L) != 0) {
            maxSpo2Value = this.maxValueView.getResources().getString(R.string.app_main_activity_value_max, vmHasMaxSpo2 ? maxSpo2Text : "--");
        }

        // Views are written only for the groups whose bits are set, so labels that did not change
        // are not rewritten.
        if ((dirtyFlags & 0x32L) != 0) {
            this.circleView.setVisibility(spo2Visibility);
            this.waveView.setWaveHeightPercent(spo2Percent);
            TextViewBindingAdapter.setText(this.spo2ValueView, spo2Value);
            this.spo2Ring.setArcSweepAngle(sweepAngle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The end-point shader is a static of MainActivityViewModel, so it is applied only on
            // a full rebind (0x20) and not when setVm runs.
            this.circleView.setCvPaintShader(MainActivityViewModel.spo2EndPointShader);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Uses mask 0x36, so the marker's constraint-circle angle moves on both spo2 and isRTL
            // changes.
            ConstraintLayoutAdapter.setConstraintCircleAngle(this.circleView, circleAngle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.maxValueView, maxSpo2Value);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.minValueView, minSpo2Value);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Passes 1 under RTL and 0 otherwise to the arc view.
            this.spo2Ring.setCvReverseMode(reverseMode);
        }
    }
}
