/*
 * Concrete binding for video_trimmer_view that collects the layout's views into an array, passes
 * them to the parent's fields and fills in one text. mapBindings returns 13 slots. Slots 0 and 1,
 * the root and the tip TextView, have no id entry and are found through their binding tags. The
 * other slots come from the ids in sViewsWithIds. The constructor calls invalidateAll, which sets
 * dirty bit 0x1 and schedules executeBindings; that pass writes the formatted tip into
 * videoShootTip. No variables or observable fields exist, so later passes change nothing unless
 * invalidateAll is called again.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class VideoTrimmerViewBindingImpl extends VideoTrimmerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot in the mapped array, and the numbers must agree
        // with the indices cast in the private constructor; for example R.id.cancelBtn maps to 10,
        // and bindingComponentList[10] becomes cancelBtn.
        sViewsWithIds.put(R.id.layout_surface_view, 2);
        sViewsWithIds.put(R.id.video_loader, 3);
        sViewsWithIds.put(R.id.crop_image_content, 4);
        // R.id.layout goes to slot 5, which the constructor passes as the layout2 argument, so the
        // field layout_2 holds that view.
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.video_frames_layout, 6);
        sViewsWithIds.put(R.id.video_frames_recyclerView, 7);
        sViewsWithIds.put(R.id.positionIcon, 8);
        sViewsWithIds.put(R.id.seekBarLayout, 9);
        sViewsWithIds.put(R.id.cancelBtn, 10);
        sViewsWithIds.put(R.id.icon_video_play, 11);
        sViewsWithIds.put(R.id.finishBtn, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoTrimmerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slots 0 to 12 cover the root, the tip text and the eleven ids put
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoTrimmerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingComponentList) {
        // Zero local fields, because nothing observable is registered; slot 1 is cast to the tip
        // TextView last to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindingComponentList[10]
            , (com.github.gzuliyujiang.imagepicker.CropImageView) bindingComponentList[4]
            , (android.widget.TextView) bindingComponentList[12]
            , (android.widget.ImageView) bindingComponentList[11]
            , (android.widget.RelativeLayout) bindingComponentList[5]
            , (android.widget.RelativeLayout) bindingComponentList[2]
            , (android.widget.ImageView) bindingComponentList[8]
            , (android.widget.LinearLayout) bindingComponentList[9]
            , (android.widget.FrameLayout) bindingComponentList[6]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponentList[7]
            , (com.prisavan.module_interaction.ui.widget.trim.ZVideoView) bindingComponentList[3]
            , (android.widget.TextView) bindingComponentList[1]
            );
        // The root RelativeLayout from slot 0 is kept privately because no public field exposes
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindingComponentList[0];
        // Clears the tags on the root and tip views that served to locate them during mapping.
        this.mboundView0.setTag(null);
        this.videoShootTip.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass, which is the only one that sets the tip text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the whole mask here, per the flag mapping, so it is assigned rather
                // than OR-ed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no case can match and the method always reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so bits set
        // during this pass carry over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Builds the string only when bit 0x1 is set, formatting the tips resource with
        // VideoTrimmerUtil.VIDEO_MAX_TIME as its single argument; otherwise the value is null and
        // unused.
        java.lang.String videoShootTipJavaLangStringStringResIdIntArrayObjectVideoTrimmerUtilVIDEO_MAX_TIME = (((long)(dirtyFlags) & (long)0x1L) != 0L) ? 
                // read com.prisavan.module_service.util.ResourceUtils.getString(@StringRes int, java.lang.Object...)
                ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces_video_tips, new Object[]{com.prisavan.module_interaction.ui.widget.trim.VideoTrimmerUtil.VIDEO_MAX_TIME})
            : null;

        // The text is written only on passes that carry bit 0x1, so between invalidations the view
        // keeps whatever text it has.
        if ((dirtyFlags & 0x1L) != 0) {
            this.videoShootTip.setText(videoShootTipJavaLangStringStringResIdIntArrayObjectVideoTrimmerUtilVIDEO_MAX_TIME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
