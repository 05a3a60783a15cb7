/*
 * Binds one row of a watch face list to a WatchfaceCollects item and a CollectsWatchFaceViewModel.
 * setItem marks bit 0x1 and schedules a rebind. executeBindings then loads the thumbnail through
 * ImageViewAdapter.setImageUri and sets the name text. The button's click listener is attached
 * only on a full invalidation; when the button is pressed, the listener hands the current item to
 * vm.installWatch. The view model is never drawn, so setting it causes no rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class RvCollectsWatchfaceItemBindingImpl extends RvCollectsWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RvCollectsWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root, the thumbnail image, the name text, and at index 3 the
        // button that the parent type exposes as actForgetTvBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvCollectsWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actForgetTvBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh. It redraws both views through the 0x3 mask, and it
                // is the only bit that attaches the click listener.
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
        // Only item and vm are accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_service.bean.WatchfaceCollects) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_service.bean.WatchfaceCollects Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel Vm) {
        // The view model is only stored, with no dirty bit and no rebind. It is read only inside
        // the click handler, so a new one takes effect on the next click.
        this.mVm = Vm;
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
        java.lang.String itemGetThumbnail = null;
        java.lang.String itemGetName = null;
        com.prisavan.module_service.bean.WatchfaceCollects item = mItem;

        // With a null item, both reads are skipped and the thumbnail and name are bound to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getThumbnail()
                itemGetThumbnail = item.getThumbnail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getName()
                itemGetName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView1, itemGetThumbnail);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetName);
        }
        // Listener setup needs bit 0x2. The 0x1 from setItem alone redraws the content but leaves
        // the listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.actForgetTvBtn.setOnClickListener(mCallback1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm.installWatch.execute(item)
                com.prisavan.module_service.bean.WatchfaceCollects item = mItem;
                com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm = mVm;
                if (vm != null) {
                    vm.installWatch.execute(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
