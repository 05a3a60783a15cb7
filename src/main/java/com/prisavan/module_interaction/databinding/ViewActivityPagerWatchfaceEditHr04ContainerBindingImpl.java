/*
 * Binds one watch-face editing page to a ViewpagerItem and pushes the item's five observable
 * fields into a WatchfaceHR04DecalView. setItem marks bit 0x20, each field change marks the bit
 * equal to 1 shifted left by its local id, and invalidateAll sets 0x40. When the item bit or the
 * full-refresh bit is set, executeBindings registers all five fields and the event-click listener
 * again. It then calls each view setter whose field changed, in a fixed order.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl extends ViewActivityPagerWatchfaceEditHr04ContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_gif is looked up by id. It lands in slot 2 of the three-slot array and is passed
        // up to the parent type as an ImageView.
        sViewsWithIds.put(R.id.iv_gif, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView mboundView1;

    public ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local ids 0 to 4, one for each ViewpagerItem field registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside the 0x60 mask, so a full refresh behaves like a new item: all
                // fields are registered again and every setter runs.
                mDirtyFlags = 0x40L;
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
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 is treated in executeBindings exactly like the full-refresh bit 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel Vm) {
        // The view model is stored without a dirty bit, so setting it never triggers a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0-4: item.saveId, item.vpIndex, item.decalItem, item.decalBackground, item.decalGif.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
            synchronized(this) {
                    // Local id n maps straight to bit 1 << n, and only a whole-object change
                    // counts. For example, a change in decalBackground, which is id 3, sets 0x8,
                    // and on the next pass only the background setter runs.
                    mDirtyFlags |= 1L << localFieldId;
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
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem item = mItem;
        // With a null item every field reference is null. updateRegistration then drops the
        // earlier observations and each field setter below is skipped, so the view keeps what it
        // last showed, while the event-click listener is set to null.
        androidx.databinding.ObservableField<java.lang.Integer> itemSaveId = item == null ? null : item.saveId;
        androidx.databinding.ObservableField<java.lang.Integer> itemVpIndex = item == null ? null : item.vpIndex;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04DecalItem> itemDecalItem = item == null ? null : item.decalItem;
        androidx.databinding.ObservableField<android.graphics.Bitmap> itemDecalBackground = item == null ? null : item.decalBackground;
        androidx.databinding.ObservableField<java.lang.String> itemDecalGif = item == null ? null : item.decalGif;
        // Example: after setItem, dirtyFlags is 0x20, itemChanged is true and all five setters
        // run. After only vpIndex changes, dirtyFlags is 0x2 and setStyle alone runs.
        boolean itemChanged = (dirtyFlags & 0x60L) != 0;
        if (itemChanged) {
            updateRegistration(0, itemSaveId);
            updateRegistration(1, itemVpIndex);
            updateRegistration(2, itemDecalItem);
            updateRegistration(3, itemDecalBackground);
            updateRegistration(4, itemDecalGif);
            // item.decalViewEventClick
            this.mboundView1.setOnEventClickListener(item == null ? null : item.decalViewEventClick);
        }
        // The saveId comes before the style: setStyle builds the default layout only for saveId -1.
        if ((itemChanged || (dirtyFlags & 0x1L) != 0) && itemSaveId != null && itemSaveId.get() != null) {
            this.mboundView1.setSaveId(itemSaveId.get());
        }
        // setSaveId and setStyle are skipped when their field holds null, which leaves the view's
        // previous value in place.
        if ((itemChanged || (dirtyFlags & 0x2L) != 0) && itemVpIndex != null && itemVpIndex.get() != null) {
            this.mboundView1.setStyle(itemVpIndex.get());
        }
        // Unlike saveId and vpIndex, the background, gif and decal item are passed on even when
        // the field holds null.
        if ((itemChanged || (dirtyFlags & 0x8L) != 0) && itemDecalBackground != null) {
            this.mboundView1.setDecalBackground(itemDecalBackground.get());
        }
        if ((itemChanged || (dirtyFlags & 0x10L) != 0) && itemDecalGif != null) {
            this.mboundView1.setDecalGif(itemDecalGif.get());
        }
        // This runs last, so on a new item the decal is added only after the style, background and
        // gif have been set on the view.
        if ((itemChanged || (dirtyFlags & 0x4L) != 0) && itemDecalItem != null) {
            this.mboundView1.setAddDecal(itemDecalItem.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.saveId
        flag 1 (0x2L): item.vpIndex
        flag 2 (0x4L): item.decalItem
        flag 3 (0x8L): item.decalBackground
        flag 4 (0x10L): item.decalGif
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
