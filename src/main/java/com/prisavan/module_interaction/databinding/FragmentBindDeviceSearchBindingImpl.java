/*
 * Binds the device search layout: a RecyclerView whose adapter is driven by an observable device
 * list and an item binding, plus three views handed to the superclass. Setting either variable, a
 * whole-list change, or invalidateAll sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the list as observed
 * field 0 and gives the list and item binding to BindingRecyclerViewAdapters.setAdapter. mDevices
 * and mDeviceBinding are inherited fields, and every flag access is synchronized on this.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentBindDeviceSearchBindingImpl extends FragmentBindDeviceSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_describe, iv_top_bg and refresh_button get slots 4, 2 and 3; slot 0 is the root
        // layout and slot 1 the RecyclerView, which has no entry here and is found by mapBindings
        // without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
        sViewsWithIds.put(R.id.btn_describe, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentBindDeviceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBindDeviceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding tracks; slot 0 holds the devices list.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit reserved for a full refresh; it lies inside the 0xf mask, so the
                // next executeBindings re-registers the list and resets the adapter.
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
        // An argument of the wrong type fails with ClassCastException at the unchecked cast;
        // unknown ids return false.
        if (BR.devices == variableId) {
            setDevices((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice>) variable);
        }
        else if (BR.deviceBinding == variableId) {
            setDeviceBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevices(@Nullable androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> Devices) {
        this.mDevices = Devices;
        synchronized(this) {
            // 0x2 marks a new list reference; notifyPropertyChanged then tells this binding's
            // listeners before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.devices);
        super.requestRebind();
    }
    public void setDeviceBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> DeviceBinding) {
        this.mDeviceBinding = DeviceBinding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deviceBinding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other slots fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDevices((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevices(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> Devices, int fieldId) {
        // Only a change reported for BR._all sets bit 0x1; other field ids return false and
        // schedule nothing.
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
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> devices = mDevices;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice> deviceBinding = mDeviceBinding;

        // Example: setDevices then setDeviceBinding before a rebind give 0x2 | 0x4 = 0x6, and 0x6
        // & 0xf is nonzero, so both values reach one setAdapter call; every defined bit lies
        // within 0xf.
        if ((dirtyFlags & 0xfL) != 0) {
            // Registers a listener on the current list at slot 0 so later list notifications
            // arrive in onFieldChange.
            updateRegistration(0, devices);
        }
        // Passes null for the last four setAdapter arguments.
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, deviceBinding, devices, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devices
        flag 1 (0x2L): devices
        flag 2 (0x4L): deviceBinding
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
