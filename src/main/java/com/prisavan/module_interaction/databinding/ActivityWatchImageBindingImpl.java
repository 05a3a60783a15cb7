/*
 * Binds the watch-image layout to a WatchImageViewModel so that an ImageView shows the vm.image
 * Uri. onFieldChange, setVm and invalidateAll set bit 0x1 (image changed), 0x2 (new vm) or 0x4
 * (full invalidate) and request a rebind. executeBindings takes and clears the mask and, whenever
 * any of the three bits is set, re-registers the field and pushes its value into the view.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchImageBindingImpl extends ActivityWatchImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar has an id but no expression, so it is found by id at slot 2. The image view
        // at slot 1 is found through its binding tag.
        sViewsWithIds.put(R.id.app_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityWatchImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWatchImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for vm.image. Only the app bar is passed up, because the image view
        // is held privately as mboundView1.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The tag is cleared after lookup, as for the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is within the 0x7 mask, so an invalidate alone reloads the image.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm sets 0x2, which also falls in 0x7, so the image is re-read from the new
            // vm's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmImage((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImage(androidx.databinding.ObservableField<android.net.Uri> VmImage, int fieldId) {
        // ObservableField.set notifies with BR._all; any other id is ignored and returns false.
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
            // Snapshot and clear happen in one locked step, so an image change during the pass
            // schedules another.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.net.Uri> vmImage = null;
        android.net.Uri vmImageGet = null;
        com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel vm = mVm;

        // Any of the three bits leads to the same work, since there is only one field to read.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.image
                vmImage = vm.image;
            }
            // Slot 0 is moved to the current vm.image, or dropped when null, so a replaced field
            // stops triggering rebinds.
            updateRegistration(0, vmImage);
            if (vmImage != null) {
                // read vm.image.get()
                vmImageGet = vmImage.get();
            }
        }
        // The Uri is passed as read, which is null when there is no vm, no field or no value.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setImageURI(vmImageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.image
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
