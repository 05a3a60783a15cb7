/*
 * Concrete binding that shows one of two LinearLayout containers depending on an
 * ObservableBoolean. setDenied stores the observable and sets flag 0x2. executeBindings then
 * registers it as local field 0 through updateRegistration, so later value changes arrive in
 * onFieldChange and set flag 0x1. Any pass with one of the three flags set reads denied.get() and
 * toggles mboundView1 and mboundView2 so that exactly one is visible. mDirtyFlags is shared by the
 * setter, the change callback and the pass, and is touched only under the object's lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class DialogNotificationAccessPermissionBindingImpl extends DialogNotificationAccessPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 hold the id-mapped buttons, and slots 0 to 2 hold the FrameLayout root and
        // the two LinearLayouts, which are found without id entries.
        sViewsWithIds.put(R.id.no_button, 3);
        sViewsWithIds.put(R.id.yes_button, 4);
        sViewsWithIds.put(R.id.denied_no_button, 5);
        sViewsWithIds.put(R.id.denied_yes_button, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public DialogNotificationAccessPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root, two containers and four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNotificationAccessPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has 1 local field, the denied observable at index 0, and array slots 5, 6, 3
        // and 4 become deniedNoButton, deniedYesButton, noButton and yesButton.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 and schedules a pass, so visibility is applied even before setDenied. With
        // no value, deniedGet stays false, leaving mboundView1 VISIBLE and mboundView2 GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.denied is recognised, and a value that is not an ObservableBoolean makes the
        // cast throw ClassCastException.
        if (BR.denied == variableId) {
            setDenied((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDenied(@Nullable androidx.databinding.ObservableBoolean Denied) {
        this.mDenied = Denied;
        synchronized(this) {
            // The OR keeps any bit already set by a pending field change, and 0x2 records that the
            // reference itself changed.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners of this binding that denied changed, and the following
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.denied);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the slot used by updateRegistration in executeBindings, and any other index
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDenied((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDenied(androidx.databinding.ObservableBoolean Denied, int fieldId) {
        // ObservableBoolean.set reports changes with BR._all, which marks flag 0x1, and any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving during the
        // pass sets new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deniedGet = false;
        androidx.databinding.ObservableBoolean denied = mDenied;

        // 0x7 covers all three flags, so any change re-reads the value. For example, 0x2 from
        // setDenied alone passes this test.
        if ((dirtyFlags & 0x7L) != 0) {
            // Moves the listener from any previous observable to the current one at field 0, and
            // with null it only drops the old registration.
            updateRegistration(0, denied);
            // A null observable leaves deniedGet false.
            if (denied != null) {
                // read denied.get()
                deniedGet = denied.get();
            }
        }
        // When denied is true, mboundView1 becomes GONE and mboundView2 VISIBLE, and when false it
        // is the reverse. Both blocks use the same mask, so the two containers always change in
        // the same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(deniedGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(deniedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): denied
        flag 1 (0x2L): denied
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
