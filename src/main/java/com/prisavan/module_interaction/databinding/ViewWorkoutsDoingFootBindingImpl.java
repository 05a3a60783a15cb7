/*
 * Drives the workout footer. The view model's collapsed flag, its locked and doing LiveData, and a
 * hasMap flag decide which panels, stop button and label are shown, and whether the pause or
 * resume icon appears. Changes mark bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots the bits and tests them against masks, so it reads only the affected sources before
 * applying visibility and the drawable. vm.doing is read and observed only while the collapsed
 * flag is false.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewWorkoutsDoingFootBindingImpl extends ViewWorkoutsDoingFootBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlock_btn, 7);
        sViewsWithIds.put(R.id.lock_btn, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final android.widget.TextView mboundView6;

    public ViewWorkoutsDoingFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutsDoingFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for isCollapsed, 1 for locked, 2 for doing. The base-class
        // views come from indices 8 (lock), 5 (map switch), 4 (pause/resume), 3 (stop) and 7
        // (unlock).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.LongClickView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.LongClickView) bindings[7]
            );
        this.mapSwitchBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pauseOrResumeBtn.setTag(null);
        this.stopBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested below (0x2f, 0x2d, 0x2a, 0x30), so on its own
                // it forces every value to be recomputed.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel) variable);
        }
        else if (BR.hasMap == variableId) {
            setHasMap((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in masks 0x2d and 0x2a, so a new view model re-reads isCollapsed, locked and
            // doing and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setHasMap(@Nullable java.lang.Boolean HasMap) {
        this.mHasMap = HasMap;
        synchronized(this) {
            // hasMap feeds only mask 0x30, so it updates the map switch button alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations in executeBindings. Each handler marks its source's bit
        // only for a BR._all notification.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCollapsed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDoing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCollapsed(androidx.databinding.ObservableBoolean VmIsCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDoing(androidx.lifecycle.LiveData<java.lang.Boolean> VmDoing, int fieldId) {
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
            // Bits set by a setter during this pass survive for the next pass, because the field
            // is cleared before the values are read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm = mVm;
        int vmDoingViewGONEViewVISIBLE = 0;
        int vmLockedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmDoing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLocked = null;
        int hasMapViewVISIBLEViewGONE = 0;
        boolean hasMap = false;
        androidx.databinding.ObservableBoolean vmIsCollapsed = null;
        android.graphics.drawable.Drawable pauseOrResumeBtnAndroidAttrSrcDoingAppWorkoutsDoingPau = null;
        java.lang.Boolean hasMap1 = mHasMap;
        int vmLockedViewVISIBLEViewGONE1 = 0;
        boolean boolean3 = false;
        java.lang.Boolean vmDoingGetValue = null;
        java.lang.Boolean vmLockedGetValue = null;
        boolean boolean1 = false;
        boolean boolean2 = false;

        // 0x2f is the union of masks 0x2d and 0x2a, so a lone hasMap change skips this whole
        // block.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x2dL) != 0) {

                    if (vm != null) {
                        // read vm.isCollapsed()
                        vmIsCollapsed = vm.isCollapsed();
                    }
                    // Registration runs even when vm or isCollapsed is null.
                    updateRegistration(0, vmIsCollapsed);


                    if (vmIsCollapsed != null) {
                        // read vm.isCollapsed().get()
                        boolean3 = vmIsCollapsed.get();
                    }
                // Records the branch: 0x400 for collapsed, 0x800 for expanded. Only 0x800 is
                // tested later, to decide whether vm.doing is read.
                if((dirtyFlags & 0x2dL) != 0) {
                    if(boolean3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read !isCollapsed.get()
                boolean1 = !boolean3;
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.locked
                        vmLocked = vm.getLocked();
                    }
                    updateLiveDataRegistration(1, vmLocked);


                    if (vmLocked != null) {
                        // read vm.locked.getValue()
                        vmLockedGetValue = vmLocked.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.locked.getValue())
                    boolean2 = androidx.databinding.ViewDataBinding.safeUnbox(vmLockedGetValue);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(boolean2) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Locked true gives mboundView1 VISIBLE and mboundView2 GONE; false or null gives
                // the reverse, so exactly one of the two panels shows.
                if((dirtyFlags & 0x2aL) != 0) {
                        vmLockedViewVISIBLEViewGONE = ((boolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x2aL) != 0) {
                        vmLockedViewVISIBLEViewGONE1 = ((boolean2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hasMap)
                hasMap = androidx.databinding.ViewDataBinding.safeUnbox(hasMap1);
            if((dirtyFlags & 0x30L) != 0) {
                if(hasMap) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                    hasMapViewVISIBLEViewGONE = ((hasMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // vm.doing is only observed while the panel is not collapsed
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.doing
                    vmDoing = vm.getDoing();
                }
            // When the panel is collapsed this block is skipped, so slot 2 is neither
            // re-registered nor read, and vmDoingGetValue stays null.
            updateLiveDataRegistration(2, vmDoing);


            if (vmDoing != null) {
                // read vm.doing.getValue()
                vmDoingGetValue = vmDoing.getValue();
            }
        }

        if ((dirtyFlags & 0x2dL) != 0) {

            // read !isCollapsed.get() && safeUnbox(vm.doing.getValue())
            boolean2 = boolean1 && androidx.databinding.ViewDataBinding.safeUnbox(vmDoingGetValue);
        if((dirtyFlags & 0x2dL) != 0) {
            if(boolean2) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
        }
        // When the result is true, the label mboundView6 and the stop button are hidden and the
        // pause icon is loaded. Otherwise both are shown and the resume icon is used.
        if((dirtyFlags & 0x2dL) != 0) {
                vmDoingViewGONEViewVISIBLE = ((boolean2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if((dirtyFlags & 0x2dL) != 0) {

                    pauseOrResumeBtnAndroidAttrSrcDoingAppWorkoutsDoingPau = androidx.appcompat.content.res.AppCompatResources.getDrawable(pauseOrResumeBtn.getContext(), boolean2 ? R.drawable.app_workouts_doing_pause:R.drawable.app_workouts_doing_resume);
        }
        }
        // Each view is written only when its mask was dirty, so a setter touches only the views
        // that depend on it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mapSwitchBtn.setVisibility(hasMapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView1.setVisibility(vmLockedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmLockedViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            this.mboundView6.setVisibility(vmDoingViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pauseOrResumeBtn, pauseOrResumeBtnAndroidAttrSrcDoingAppWorkoutsDoingPau);
            this.stopBtn.setVisibility(vmDoingViewGONEViewVISIBLE);
        }
    }
}
