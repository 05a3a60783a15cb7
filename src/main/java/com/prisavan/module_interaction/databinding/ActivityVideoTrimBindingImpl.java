/*
 * Implements the video-trim binding: mapBindings walks the inflated tree once, filling a five-slot
 * array from the root and the four id-mapped views, and the constructor casts each slot to the
 * parent's field type. With no variables or observed fields, a binding pass only resets the dirty
 * flag, so hasPendingBindings turns false after the first pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ActivityVideoTrimBindingImpl extends ActivityVideoTrimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so the four ids take 1 to 4.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.trimmer_view, 2);
        sViewsWithIds.put(R.id.crop_image_content, 3);
        sViewsWithIds.put(R.id.tv_loading, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVideoTrimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoTrimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not the parent's parameter order: crop_image_content is slot
        // 3 but goes in the second argument, and trimmer_view is slot 2 but goes in the third. The
        // local field count is 0 because no observables are watched.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.github.gzuliyujiang.imagepicker.CropImageView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.trim.VideoTrimmerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because it stands for a full rebind and no expression
                // reads it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
            // Every variable id returns true, though none is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
