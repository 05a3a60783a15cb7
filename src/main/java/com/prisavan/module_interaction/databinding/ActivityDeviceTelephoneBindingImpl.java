/*
 * Drives the device telephone screen from four independent variables: a device name shown as text,
 * a Boolean that checks the switch, a click listener on that switch, and a paired flag that hides
 * the pair button. Each setter stores its value, sets its own bit (0x1 to 0x8) and schedules a
 * pass. executeBindings then applies only the view updates whose mask contains a set bit. Bit 0x10
 * is the full refresh and is in every mask, so the first pass applies all four updates.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityDeviceTelephoneBindingImpl extends ActivityDeviceTelephoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar has an id. The TextView, switch and pair button in slots 1 to 3 are
        // found by their tags, and the root is at slot 0.
        sViewsWithIds.put(R.id.app_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;

    public ActivityDeviceTelephoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceTelephoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because none of the four variables is observable; slot 3 becomes the
        // btnPair field that the base class holds.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        // btnPair was assigned by the super constructor, so its tag can be cleared here like the
        // tags of the views above.
        this.btnPair.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Compares the id with each BR constant in turn. An unknown id returns false, and a value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.devicePaired == variableId) {
            setDevicePaired((java.lang.Boolean) variable);
        }
        else if (BR.deviceName == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (BR.telephoneSwitchChangeListener == variableId) {
            setTelephoneSwitchChangeListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.telephoneSwitch == variableId) {
            setTelephoneSwitch((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is the paired flag, which is used only for the pair button's visibility.
     */
    public void setDevicePaired(@Nullable java.lang.Boolean DevicePaired) {
        this.mDevicePaired = DevicePaired;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.devicePaired);
        super.requestRebind();
    }
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }
    public void setTelephoneSwitchChangeListener(@Nullable android.view.View.OnClickListener TelephoneSwitchChangeListener) {
        this.mTelephoneSwitchChangeListener = TelephoneSwitchChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.telephoneSwitchChangeListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the switch's checked state; a null value is stored as is and unboxed
     * later.
     */
    public void setTelephoneSwitch(@Nullable java.lang.Boolean TelephoneSwitch) {
        this.mTelephoneSwitch = TelephoneSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.telephoneSwitch);
        super.requestRebind();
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
        java.lang.Boolean devicePaired = mDevicePaired;
        java.lang.String deviceName = mDeviceName;
        android.view.View.OnClickListener telephoneSwitchChangeListener = mTelephoneSwitchChangeListener;
        java.lang.Boolean telephoneSwitch = mTelephoneSwitch;

        // Example: setDeviceName alone sets 0x2. 0x2 & 0x12 is non-zero, but 0x2 & 0x18, 0x14 and
        // 0x11 are all zero, so only the text is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceName);
        }
        // safeUnbox turns a null Boolean into false, so an unset value leaves the switch
        // unchecked; the adapter calls setChecked only when the state differs.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(telephoneSwitch));
        }
        // Installed as a click listener, so it runs on taps, not when the block above calls
        // setChecked.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(telephoneSwitchChangeListener);
        }
        // A paired device hides the button with GONE, which also frees its space; null or false
        // unboxes to false and keeps the button VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.btnPair.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(devicePaired) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devicePaired
        flag 1 (0x2L): deviceName
        flag 2 (0x4L): telephoneSwitchChangeListener
        flag 3 (0x8L): telephoneSwitch
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
