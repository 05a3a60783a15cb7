/*
 * Connects the OTA dialog layout's views to the fields of ViewMusicOtaDialogBinding. The static
 * table gives nine ids slots 1 through 9. mapBindings fills a ten-slot array whose slot 0 is the
 * root LinearLayout. The constructor passes slots 1 to 9 to the parent and keeps the root
 * privately as mboundView0. No variables are bound, so a rebind only clears the dirty flag.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ViewMusicOtaDialogBindingImpl extends ViewMusicOtaDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots here must match the casts in the constructor. For example, dialog_progress at 7
        // becomes the MyProgressBar dialogProgress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_doing, 1);
        sViewsWithIds.put(R.id.iv_gif, 2);
        sViewsWithIds.put(R.id.iv_src, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.dialog_progress, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }
    /**
     * -1 marks all bits dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMusicOtaDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewMusicOtaDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order sets this sequence. bindings[9] comes first because
        // btnCancel is the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.MyProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no field in the parent, so it is kept here only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings read before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Every variableId is reported as set, but nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
