/*
 * Concrete binding that feeds the root ChartView from vm.chartViewModel, an ObservableField, and
 * refreshes it when the vm or that field changes. Three dirty bits track the field (0x1), the vm
 * (0x2) and a full invalidation (0x4). setVm sets 0x2, a field callback sets 0x1 and the
 * constructor's invalidateAll sets 0x4. executeBindings takes the bits under lock, moves local
 * field 0's registration to the current chartViewModel and passes its value, or null, to
 * ChartView.setViewModel.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewActivityPagerChartContainerBindingImpl extends ViewActivityPagerChartContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills only slot 0, the root chart.
        sViewsWithIds = null;
    }

    public ViewActivityPagerChartContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewActivityPagerChartContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingComponentList) {
        // A local field count of 1 reserves registration slot 0 for observing vm.chartViewModel.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.main_activity.ChartView) bindingComponentList[0]
            );
        this.chainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it falls inside the 0x7 mask that
                // executeBindings tests.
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
        // Only BR.vm is accepted; any other id returns false and leaves the state unchanged.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel Vm) {
        // The field is written before the flag, so the next pass reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that vm changed, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the registration that executeBindings makes through updateRegistration(0,
            // ...).
            case 0 :
                return onChangeVmChartViewModel((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChartViewModel(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel> Vm, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1, and returning true makes the base class
        // schedule a rebind; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the vm once so the whole pass works from one snapshot.
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel.ViewPagerViewModel vm = mVm;
        java.lang.Object vmChartViewModelGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel<?>> vmChartViewModel = null;

        // Mask 0x7 covers all three bits, so any change re-reads the chain; for example
        // setVm(null) leaves dirty at 0x2, vmChartViewModel stays null, the slot 0 registration is
        // dropped and the chart receives null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.chartViewModel
                    vmChartViewModel = vm.chartViewModel;
                }
                // Moves the slot 0 listener to the current field, dropping any listener on a
                // previous vm's field; with null it only unregisters.
                updateRegistration(0, vmChartViewModel);

                if (vmChartViewModel != null) {
                    // read vm.chartViewModel.get()
                    vmChartViewModelGet = vmChartViewModel.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value may be null, and the cast to the raw ChartViewModel drops its generic type
            // argument.
            this.chainView.setViewModel((com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel) vmChartViewModelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.chartViewModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
