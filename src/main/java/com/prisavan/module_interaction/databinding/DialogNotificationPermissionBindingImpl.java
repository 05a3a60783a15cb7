/*
 * Concrete binding for dialog_notification_permission that locates views only: no variables are
 * set and no expressions are evaluated. mapBindings fills a twelve-slot array from sViewsWithIds.
 * The private constructor passes slots 1 to 11 to the parent and keeps slot 0, the root
 * LinearLayout, and invalidateAll then schedules one pass. That pass only clears mDirtyFlags,
 * after which hasPendingBindings reports false.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class DialogNotificationPermissionBindingImpl extends DialogNotificationPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the order of the ids here, which differs from the parent
        // constructor's parameter order, so the constructor reorders them.
        sViewsWithIds.put(R.id.ll_read_phone_status, 1);
        sViewsWithIds.put(R.id.ll_call_log, 2);
        sViewsWithIds.put(R.id.ll_receive_sms, 3);
        sViewsWithIds.put(R.id.ll_receive_mms, 4);
        sViewsWithIds.put(R.id.ll_send_sms, 5);
        sViewsWithIds.put(R.id.ll_rend_sms, 6);
        sViewsWithIds.put(R.id.ll_access_calendar, 7);
        sViewsWithIds.put(R.id.ll_read_contacts, 8);
        sViewsWithIds.put(R.id.ll_answer_phone_call, 9);
        sViewsWithIds.put(R.id.no_button, 10);
        sViewsWithIds.put(R.id.yes_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNotificationPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root plus eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogNotificationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example, ll_access_calendar sits in slot 7 and goes to the first parameter,
        // llAccessCalendar. Every index here must match the table above for each field to get the
        // right view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag, 0x1, maps to no expression.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is reported as not set and the value is
        // ignored.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is cleared under the same lock that invalidateAll takes, so hasPendingBindings
        // sees a consistent value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
