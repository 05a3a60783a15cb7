/*
 * Fills a device row (icon, name, MAC address) from a SearchingDevice and passes taps on the row
 * to a DeviceClickListener. setDevice sets bit 0x1 and requests a rebind, and executeBindings then
 * reads getIconRes(), deviceName and macAddress and writes them into the ImageView and two
 * TextViews. Clicks do not go through rebinding: a single OnClickListener callback with source id
 * 1 is attached to the root, and on every tap _internalCallbackOnClick reads the current device
 * and listener fields. So setListener only stores its field, and a later setDevice changes which
 * device the next tap reports without re-attaching anything.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewBindDeviceSearchItemBindingImpl extends ViewBindDeviceSearchItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewBindDeviceSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the icon at 1 and the two TextViews at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBindDeviceSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x2 attaches the click listener, so this is the path
                // that sets it first.
                mDirtyFlags = 0x2L;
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
        // Both ids are checked in turn; any other id returns false and changes nothing, and a
        // value of the wrong type fails at its cast.
        if (BR.device == variableId) {
            setDevice((com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    public void setListener(@Nullable com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener Listener) {
        // Sets no dirty bit and requests no rebind because no view shows the listener; the click
        // callback reads this field at tap time.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceGetIconRes = 0;
        java.lang.String deviceDeviceName = null;
        java.lang.String deviceMacAddress = null;
        com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice device = mDevice;

        // Mask 0x3 covers the device bit and the full-rebind bit. Example: setDevice alone leaves
        // flags at 0x1; 0x1 & 0x3 is 1, so the row is refreshed, while 0x1 & 0x2 is 0, so the
        // click listener attached earlier is left in place.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null device the icon resource stays 0 and both strings stay null, and these
            // defaults are still written to the views below.
            if (device != null) {
                // read device.getIconRes()
                deviceGetIconRes = device.getIconRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (device != null) {
                // read device.deviceName
                deviceDeviceName = device.deviceName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (device != null) {
                // read device.macAddress
                deviceMacAddress = device.macAddress;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setImageResource(deviceGetIconRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceDeviceName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceMacAddress);
        }
        // Attached only on a full rebind; the same callback keeps working for every later device
        // because it reads mDevice when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the only source id assigned in this binding; any other value matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // listener.onClick(device)
                com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice device = mDevice;
                com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.DeviceClickListener listener = mListener;
                // A tap before any listener is set is dropped; with a listener set, a null device
                // is still passed on.
                if (listener != null) {
                    listener.onClick(device);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
