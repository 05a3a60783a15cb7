/*
 * Concrete binding that drives a date label, two visibility-controlled views and a SummaryView
 * from an ActivityDetailBodyViewModel. setVm stores the model and sets flag 0x4. Each
 * executeBindings pass registers the model's selectedDate and summaryViewModel ObservableFields as
 * local fields 0 and 1, so their changes return through onFieldChange as flags 0x1 and 0x2. The
 * pass recomputes only the group whose flags are set. The date group feeds the formatted text and
 * both visibilities, and the summary group pushes the current SummaryViewModel into mboundView2.
 * mDirtyFlags is touched only under the object's lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentActivityDetailBodyBindingImpl extends FragmentActivityDetailBodyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three id-mapped views are listed. Slots 0 to 2, the root, the date TextView and
        // the SummaryView, are found without id entries.
        sViewsWithIds.put(R.id.prev_date_clicker, 3);
        sViewsWithIds.put(R.id.next_date_clicker, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SummaryView mboundView2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActivityDetailBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: three views without ids and three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentActivityDetailBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has 2 local fields, the indices used by updateRegistration below. Array slot
        // 4 becomes nextDateClicker and slot 3 becomes prevDateClicker.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.main_activity.SummaryView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 and schedules a pass, so both groups are evaluated once even before setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so it forces every expression to recompute.
                mDirtyFlags = 0x8L;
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
        // Only BR.vm is recognised, and a value of another type makes the cast throw
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks the model reference itself as changed. It lies in both masks, so both
            // fields are re-read from the new model and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match the updateRegistration calls: 0 is selectedDate and 1 is summaryViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeVmSummaryViewModel((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SummaryViewModel<?>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
        // ObservableField.set reports a new value with BR._all, which marks only the date group
        // dirty, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSummaryViewModel(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SummaryViewModel<?>> VmSummaryViewModel, int fieldId) {
        // A whole-value change of summaryViewModel marks only the summary group dirty, through
        // flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel vm = mVm;
        java.util.Date vmSelectedDateGet = null;
        java.lang.String vmFormatSelectedDate = null;
        int vmPrevDateClickerVisibility = 0;
        int vmNextDateClickerVisibility = 0;
        com.prisavan.module_interaction.ui.widget.main_activity.SummaryViewModel<?> vmSummaryViewModelGet = null;

        // 0xf is the union of all four flags, so computation is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 combined, so the date group reruns when selectedDate
            // changed, the model changed, or everything was invalidated, but not for a
            // summary-only change of 0x2.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.util.Date> vmSelectedDate = null;
                if (vm != null) {
                    // read vm.selectedDate
                    vmSelectedDate = vm.selectedDate;
                }
                // Registering even when the field is null drops any observer left on a previous
                // model's field.
                updateRegistration(0, vmSelectedDate);
                if (vmSelectedDate != null) {
                    vmSelectedDateGet = vmSelectedDate.get();
                }
                // formatSelectedDate and both checks receive the same date snapshot, which is null
                // if the field or its value is null. A false check maps to INVISIBLE, so the view
                // keeps its space in the layout.
                if (vm != null) {
                    vmFormatSelectedDate = vm.formatSelectedDate(vmSelectedDateGet);
                    vmPrevDateClickerVisibility = vm.prevDateClickerVisibility(vmSelectedDateGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    vmNextDateClickerVisibility = vm.nextDateClickerVisibility(vmSelectedDateGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined, so a selectedDate-only change of 0x1 does not
            // re-read the summary model.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SummaryViewModel<?>> vmSummaryViewModel = null;
                if (vm != null) {
                    // read vm.summaryViewModel
                    vmSummaryViewModel = vm.summaryViewModel;
                }
                updateRegistration(1, vmSummaryViewModel);
                if (vmSummaryViewModel != null) {
                    vmSummaryViewModelGet = vmSummaryViewModel.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Views are written only after all values are computed, using the same masks as the
            // computing blocks. With flags 0x1 alone, for example, the text and visibilities
            // update while mboundView2 is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatSelectedDate);
            this.nextDateClicker.setVisibility(vmNextDateClickerVisibility);
            this.prevDateClicker.setVisibility(vmPrevDateClickerVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model, from an empty field or a null vm, is passed unchanged to
            // SummaryView.setViewModel.
            this.mboundView2.setViewModel(vmSummaryViewModelGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.selectedDate
        flag 1 (0x2L): vm.summaryViewModel
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
