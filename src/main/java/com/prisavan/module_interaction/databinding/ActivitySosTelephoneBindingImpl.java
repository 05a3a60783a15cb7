/*
 * Binds the SOS telephone screen: the view model's name and phone observable strings go into the
 * two menu views, and a watch image and its caption are shown or hidden by device checks from
 * DeviceDifferenceManager. The dirty bits are 0x1 for phone, 0x2 for name, 0x4 for a new view
 * model and 0x8 for a full invalidation. setVm, the field observers and invalidateAll set these
 * bits, and executeBindings reads and clears them to choose which views to refresh. Visibility
 * depends on the 0x8 bit alone, so it is set on the first pass and on later full invalidations.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class ActivitySosTelephoneBindingImpl extends ActivitySosTelephoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are located by id into slots 5 to 8, after the bound
        // views in slots 0 to 4, which is why mapBindings gets nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.sos_telephone_watch, 6);
        sViewsWithIds.put(R.id.sos_telephone_edit, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ActivitySosTelephoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySosTelephoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for phone and 1 for name. Slot 3 holds the name menu view and
        // slot 4 the phone menu view.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sosTelephoneName.setTag(null);
        this.sosTelephonePhone.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x8, the only bit that enables the visibility step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in the 0xd and 0xe masks but is not 0x8, so a new view model refreshes name
            // and phone and leaves the watch image's visibility as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the phone bit 0x1 and slot 1 to the name bit 0x2; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        // Only BR._all counts as a change; returning true makes the base class schedule
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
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
        // Copying and clearing under one lock means updates that arrive mid-pass set fresh bits
        // for a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel Vm = mVm;
        java.lang.String VmPhoneString = null;
        androidx.databinding.ObservableField<java.lang.String> VmPhone = null;
        androidx.databinding.ObservableField<java.lang.String> VmName = null;
        java.lang.String VmNameString = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. Example: a name change leaves the copy at 0x2; 0x2 & 0xd is
            // 0, so phone is skipped, and 0x2 & 0xe is nonzero, so only the name is read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read vm.phone
                        VmPhone = Vm.phone;
                    }
                    // Moves slot 0's listener onto the current phone field, or clears it when
                    // there is no view model.
                    updateRegistration(0, VmPhone);


                if (VmPhone != null) {
                    // read vm.phone.get()
                    VmPhoneString = VmPhone.get();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2: the name bit plus the shared bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Vm != null) {
                        // read vm.name
                        VmName = Vm.name;
                    }
                    updateRegistration(1, VmName);


                if (VmName != null) {
                    // read vm.name.get()
                    VmNameString = VmName.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mark which branch of each device check was taken
            dirtyFlags |= DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL() ? 0x20L : 0x10L;
            dirtyFlags |= DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL()
                    || DeviceDifferenceManager.isHR04_Neutral_DW16Pro() ? 0x800L : 0x400L;
            dirtyFlags |= DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL()
                    || DeviceDifferenceManager.isHR04_Neutral_DW16Pro() || DeviceDifferenceManager.is303() ? 0x80L
                    : 0x40L;
            dirtyFlags |= DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL()
                    || DeviceDifferenceManager.isHR04_Neutral_DW16Pro() || DeviceDifferenceManager.is303()
                    || DeviceDifferenceManager.isHR04_KW256A_GV() ? 0x200L : 0x100L;
        }
        // Both views use the same four-part test: if any one of isHR04_Neutral_DW16PRO_GL,
        // isHR04_Neutral_DW16Pro, is303 or isHR04_KW256A_GV returns true, they become GONE, and
        // only when all four are false are they VISIBLE.
        if ((dirtyFlags & 0x8L) != 0) {
            // the watch image and its caption are hidden on these devices
            this.mboundView1.setVisibility(DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL()
                    || DeviceDifferenceManager.isHR04_Neutral_DW16Pro() || DeviceDifferenceManager.is303()
                    || DeviceDifferenceManager.isHR04_KW256A_GV() ? View.GONE : View.VISIBLE);
            this.mboundView2.setVisibility(DeviceDifferenceManager.isHR04_Neutral_DW16PRO_GL()
                    || DeviceDifferenceManager.isHR04_Neutral_DW16Pro() || DeviceDifferenceManager.is303()
                    || DeviceDifferenceManager.isHR04_KW256A_GV() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setValue receives null when there is no view model or its field is null.
            this.sosTelephoneName.setValue(VmNameString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.sosTelephonePhone.setValue(VmPhoneString);
        }
    }
}
