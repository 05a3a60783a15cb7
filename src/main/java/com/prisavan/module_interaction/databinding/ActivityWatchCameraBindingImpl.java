/*
 * Binds the camera screen layout to a WatchCameraViewModel. It drives a countdown TextView, the
 * gallery thumbnail and two ImageViews whose drawables come from the view model's take-delay and
 * take-repeat values. Four observable fields occupy local slots 0–3, each with its own dirty bit
 * from 0x1 to 0x8; 0x10 marks a new vm and 0x20 a full invalidate. setVm, onFieldChange and
 * invalidateAll only set bits and request a rebind. executeBindings then reads just the fields
 * whose bit, or a vm or invalidate bit, is set and updates the matching views. The preview, app
 * bar, footer and picture button have no expressions and are only exposed through the base class.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchCameraBindingImpl extends ActivityWatchCameraBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have an id but no binding expression. The table maps each id to array
        // slots 5–8 so mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.tack_picture_button, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivityWatchCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers array slots 0–8: five expression views plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are tracked. The casts hand the id-only views and the thumbnail
        // (slot 2) to the base-class fields in constructor-parameter order.
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // galleryThumbnailButton was assigned by the super constructor from bindings[2]. It has an
        // expression, so its tag is cleared like the private views.
        this.galleryThumbnailButton.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block mask (0x31, 0x32, 0x34, 0x38) contains 0x20, so this single bit
                // refreshes all four views.
                mDirtyFlags = 0x20L;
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
            setVm((com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 also appears in every block mask, so swapping the vm re-reads and re-registers
            // all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // countdown, 1 thumbnail, 2 delay, 3 repeat. The casts depend on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTakeCountDown((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmGalleryThumbnail((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 2 :
                return onChangeVmTakeDelay((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmTakeRepeat((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTakeCountDown(androidx.databinding.ObservableInt VmTakeCountDown, int fieldId) {
        // Only BR._all, which ObservableInt.set sends, marks the countdown dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGalleryThumbnail(androidx.databinding.ObservableField<android.net.Uri> VmGalleryThumbnail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTakeDelay(androidx.databinding.ObservableInt VmTakeDelay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTakeRepeat(androidx.databinding.ObservableInt VmTakeRepeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot and clear happen under one lock, so field changes during this pass set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmTakeCountDown = null;
        // These primitive defaults of 0 are what the views receive when vm or the field is null.
        int vmTakeCountDownGet = 0;
        androidx.databinding.ObservableField<android.net.Uri> vmGalleryThumbnail = null;
        android.net.Uri vmGalleryThumbnailGet = null;
        androidx.databinding.ObservableInt vmTakeDelay = null;
        int vmTakeDelayGet = 0;
        androidx.databinding.ObservableInt vmTakeRepeat = null;
        int vmTakeRepeatGet = 0;
        com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel vm = mVm;

        // 0x31 is 0x20|0x10|0x1: invalidate, new vm or countdown change. For example, a
        // thumbnail-only change sets 0x2, so only the 0x32 blocks run and this one is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.takeCountDown
                vmTakeCountDown = vm.takeCountDown;
            }
            // Slot 0 is re-pointed at the current field or cleared when it is null, so a replaced
            // ObservableInt no longer triggers rebinds.
            updateRegistration(0, vmTakeCountDown);
            if (vmTakeCountDown != null) {
                // read vm.takeCountDown.get()
                vmTakeCountDownGet = vmTakeCountDown.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                // read vm.galleryThumbnail
                vmGalleryThumbnail = vm.galleryThumbnail;
            }
            updateRegistration(1, vmGalleryThumbnail);
            if (vmGalleryThumbnail != null) {
                // read vm.galleryThumbnail.get()
                vmGalleryThumbnailGet = vmGalleryThumbnail.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.takeDelay
                vmTakeDelay = vm.takeDelay;
            }
            updateRegistration(2, vmTakeDelay);
            if (vmTakeDelay != null) {
                // read vm.takeDelay.get()
                vmTakeDelayGet = vmTakeDelay.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (vm != null) {
                // read vm.takeRepeat
                vmTakeRepeat = vm.takeRepeat;
            }
            updateRegistration(3, vmTakeRepeat);
            if (vmTakeRepeat != null) {
                // read vm.takeRepeat.get()
                vmTakeRepeatGet = vmTakeRepeat.get();
            }
        }
        // String.valueOf on the int means a missing vm shows "0" rather than empty text.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, java.lang.String.valueOf(vmTakeCountDownGet));
        }
        // The countdown label is shown only while the value is above zero. For example, 3 is
        // VISIBLE with text "3", while 0 or a negative value is GONE.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.mboundView1.setVisibility((vmTakeCountDownGet) > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The Uri goes to setImageURI exactly as read, including null when there is no vm or
        // value.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.galleryThumbnailButton.setImageURI(vmGalleryThumbnailGet);
        }
        // The view model maps the current delay to a drawable id. With no vm, resource 0 is
        // passed.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.mboundView3.setImageResource((vm != null ? vm.takeDelayImageRes(vmTakeDelayGet) : 0));
        }
        // The repeat image works the same way: vm.takeRepeatImageRes maps the value, and 0 is
        // passed when vm is null.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView4.setImageResource((vm != null ? vm.takeRepeatImageRes(vmTakeRepeatGet) : 0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.takeCountDown
        flag 1 (0x2L): vm.galleryThumbnail
        flag 2 (0x4L): vm.takeDelay
        flag 3 (0x8L): vm.takeRepeat
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
