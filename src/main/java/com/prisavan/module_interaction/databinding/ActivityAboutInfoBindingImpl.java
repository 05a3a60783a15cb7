/*
 * Keeps the about-info screen in step with its AboutInfoViewModel. Three text views show the app
 * version, firmware version and series number, and four views are shown or hidden by the bound,
 * appUpgradeable and firmwareUpgradeable values. setVm, invalidateAll and onFieldChange only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * recomputes just the views whose bits are set, re-registering listeners on the model's observable
 * fields and LiveData under local ids 0 to 4 so that later changes come back through
 * onFieldChange. Every read and write of mDirtyFlags after construction happens under this
 * object's lock.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public class ActivityAboutInfoBindingImpl extends ActivityAboutInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 8 to 10 in the bindings
        // array. The constructor hands these slots to the base class as appBar, appVersion and
        // firmwareVersion.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.app_version, 9);
        sViewsWithIds.put(R.id.firmware_version, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityAboutInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: slots 0 to 7 hold the views with expressions, and
        // slots 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAboutInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed model values, matching local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (AppBarView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks every binding stale so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x40 bit is enough. Each recompute block in executeBindings tests
                // 0x60 together with its own bit, so this bit alone refreshes every view. It also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including a change that has been recorded but not yet
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is recognised; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((AboutInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AboutInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 marks the whole model as changed. Like 0x40, it is part of every block mask
            // (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so every view is recomputed from the new
            // model. A null model gives "--" texts and hides the flag-driven views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 bound, 1 firmwareVersion, 2 appUpgradeable, 3 seriesNumber, 4
        // appVersion. Any other id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBound((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAppUpgradeable((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSeriesNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<Boolean> VmBound, int fieldId) {
        // Only a change reported for BR._all sets the bit and returns true; any other field id
        // returns false. The next four handlers follow the same pattern with bits 0x2, 0x4, 0x8
        // and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> VmFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppUpgradeable(androidx.lifecycle.LiveData<Boolean> VmAppUpgradeable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSeriesNumber(androidx.databinding.ObservableField<java.lang.String> VmSeriesNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means a change that arrives during the
            // rest of this method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> vmBound = null;
        boolean vmBoundGetValue = false;
        boolean vmFirmwareUpgradeable = false;
        LiveData<Boolean> vmAppUpgradeable = null;
        boolean vmAppUpgradeableGetValue = false;
        ObservableField<String> vmFirmwareVersion = null;
        java.lang.String vmFirmwareVersionGet = null;
        ObservableField<String> vmSeriesNumber = null;
        java.lang.String vmSeriesNumberGet = null;
        ObservableField<String> vmAppVersion = null;
        java.lang.String vmAppVersionGet = null;
        int vmBoundViewVISIBLEViewGONE = 0;
        int vmFirmwareUpgradeableViewVISIBLEViewGONE = 0;
        int vmAppUpgradeableViewVISIBLEViewGONE = 0;
        java.lang.String vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE = null;
        java.lang.String vmAppVersionGetJavaLangCharSequenceINVALIDATE = null;
        java.lang.String vmSeriesNumberGetJavaLangCharSequenceINVALIDATE = null;
        boolean vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE1 = false;
        boolean vmAppVersionGetJavaLangCharSequenceINVALIDATE1 = false;
        boolean vmSeriesNumberGetJavaLangCharSequenceINVALIDATE1 = false;
        // The model is read once into a local, so a setVm call during this pass cannot mix two
        // models in one update.
        com.prisavan.module_interaction.ui.page.about.AboutInfoViewModel vm = mVm;

        // 0x7f covers flags 0 to 6, the bits that setVm, invalidateAll and the change handlers
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // firmwareUpgradeable is read directly, with no listener registered, so it is read
            // again only when 0x20 or 0x40 is set. safeUnbox turns a null value or a missing model
            // into false, which hides both firmware upgrade views.
            if((dirtyFlags & 0x60L) != 0) {
                // read vm.firmwareUpgradeable
                vmFirmwareUpgradeable = androidx.databinding.ViewDataBinding.safeUnbox(vm != null ? vm.firmwareUpgradeable : null);
                if((dirtyFlags & 0x60L) != 0) {
                    if(vmFirmwareUpgradeable) {
                            // The bits from 0x80 upward only record, in this local copy, which
                            // side of each choice was taken; they are never written back to
                            // mDirtyFlags.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                vmFirmwareUpgradeableViewVISIBLEViewGONE = ((vmFirmwareUpgradeable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.bound
                    vmBound = vm.bound;
                }
                // Registration happens on every pass, so the listener follows whichever LiveData
                // the current model holds; with no model, null is passed.
                updateLiveDataRegistration(0, vmBound);
                // read vm.bound.getValue()
                vmBoundGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBound != null ? vmBound.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmBoundGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                vmBoundViewVISIBLEViewGONE = ((vmBoundGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.firmwareVersion
                    vmFirmwareVersion = vm.firmwareVersion;
                }
                // For example, a firmwareVersion change sets 0x2. Since 0x2 & 0x62 is non-zero,
                // this block and the firmware text update run. Since 0x2 & 0x64 is zero, the app
                // upgrade view is left alone.
                updateRegistration(1, vmFirmwareVersion);
                // read vm.firmwareVersion.get()
                vmFirmwareVersionGet = vmFirmwareVersion != null ? vmFirmwareVersion.get() : null;
                // Only null counts as missing here; an empty string is not flagged and is later
                // shown as is.
                vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE1 = vmFirmwareVersionGet == null;
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.appUpgradeable
                    vmAppUpgradeable = vm.appUpgradeable;
                }
                updateLiveDataRegistration(2, vmAppUpgradeable);
                // read vm.appUpgradeable.getValue()
                vmAppUpgradeableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAppUpgradeable != null ? vmAppUpgradeable.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmAppUpgradeableGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                vmAppUpgradeableViewVISIBLEViewGONE = ((vmAppUpgradeableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.seriesNumber
                    vmSeriesNumber = vm.seriesNumber;
                }
                updateRegistration(3, vmSeriesNumber);
                // read vm.seriesNumber.get()
                vmSeriesNumberGet = vmSeriesNumber != null ? vmSeriesNumber.get() : null;
                vmSeriesNumberGetJavaLangCharSequenceINVALIDATE1 = vmSeriesNumberGet == null;
                if((dirtyFlags & 0x68L) != 0) {
                    if(vmSeriesNumberGetJavaLangCharSequenceINVALIDATE1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.appVersion
                    vmAppVersion = vm.appVersion;
                }
                updateRegistration(4, vmAppVersion);
                // read vm.appVersion.get()
                vmAppVersionGet = vmAppVersion != null ? vmAppVersion.get() : null;
                vmAppVersionGetJavaLangCharSequenceINVALIDATE1 = vmAppVersionGet == null;
                if((dirtyFlags & 0x70L) != 0) {
                    if(vmAppVersionGetJavaLangCharSequenceINVALIDATE1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {

                // A null firmware version is shown as "--"; any non-null string, empty included,
                // is shown unchanged. The app version and series number below follow the same
                // rule.
                vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE = ((vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE1) ? ("--") : (vmFirmwareVersionGet));
        }
        if ((dirtyFlags & 0x70L) != 0) {

                vmAppVersionGetJavaLangCharSequenceINVALIDATE = ((vmAppVersionGetJavaLangCharSequenceINVALIDATE1) ? ("--") : (vmAppVersionGet));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                vmSeriesNumberGetJavaLangCharSequenceINVALIDATE = ((vmSeriesNumberGetJavaLangCharSequenceINVALIDATE1) ? ("--") : (vmSeriesNumberGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView1 follows appUpgradeable: VISIBLE when its value is true, GONE when it is
            // false or absent.
            this.mboundView1.setVisibility(vmAppUpgradeableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAppVersionGetJavaLangCharSequenceINVALIDATE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The card follows vm.bound in the same way, so it is hidden while there is no model
            // or no value.
            this.mboundView3.setVisibility(vmBoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both views share one firmwareUpgradeable result, so they are always shown or hidden
            // together.
            this.mboundView4.setVisibility(vmFirmwareUpgradeableViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmFirmwareUpgradeableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmFirmwareVersionGetJavaLangCharSequenceINVALIDATE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmSeriesNumberGetJavaLangCharSequenceINVALIDATE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bound
        flag 1 (0x2L): vm.firmwareVersion
        flag 2 (0x4L): vm.appUpgradeable
        flag 3 (0x8L): vm.seriesNumber
        flag 4 (0x10L): vm.appVersion
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.firmwareVersion.get() == null ? "--" : vm.firmwareVersion.get()
        flag 8 (0x100L): vm.firmwareVersion.get() == null ? "--" : vm.firmwareVersion.get()
        flag 9 (0x200L): vm.appVersion.get() == null ? "--" : vm.appVersion.get()
        flag 10 (0x400L): vm.appVersion.get() == null ? "--" : vm.appVersion.get()
        flag 11 (0x800L): vm.seriesNumber.get() == null ? "--" : vm.seriesNumber.get()
        flag 12 (0x1000L): vm.seriesNumber.get() == null ? "--" : vm.seriesNumber.get()
        flag 13 (0x2000L): vm.firmwareUpgradeable ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.firmwareUpgradeable ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.bound.getValue() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.bound.getValue() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.appUpgradeable.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.appUpgradeable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
