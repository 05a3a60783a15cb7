/*
 * Shows one SelectItem as a clickable ImageView, with item.iconUrl as the image and item.iconBg as
 * the background, and sends the item's id to the OnItemClickListener on click. setItem,
 * setListener and changes to the two ObservableFields set bits in mDirtyFlags and request a
 * rebind. executeBindings swaps those bits out under the lock and refreshes only the views whose
 * inputs are flagged. The click handler reads mListener and mItem at click time, so it does not
 * depend on a rebind having run.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvWatchfaceEditItemBindingImpl extends RvWatchfaceEditItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts and has no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public RvWatchfaceEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 2 views, index 0 the RelativeLayout root and index 1 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvWatchfaceEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, ids 0 (iconUrl) and 1 (iconBg) in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which sets the click listener and both drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so this one bit refreshes
                // all views; it also overwrites the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item and listener are known ids; any other id returns false, and a mistyped value
        // throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.SelectItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.prisavan.module_interaction.ui.page.customize.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.SelectItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new item reloads and re-registers both drawables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings for later; several setters in a row still lead to one pass
        // that sees all their bits.
        super.requestRebind();
    }
    public void setListener(@Nullable com.prisavan.module_interaction.ui.page.customize.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is tested by no mask in executeBindings; the click handler picks up the new
            // listener by reading mListener itself.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is item.iconUrl and 1 is item.iconBg; a true result makes the library
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconUrl((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeItemIconBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconUrl(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIconUrl, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks the field dirty; any other id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIconBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing mDirtyFlags in one locked step keeps bits set during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.SelectItem item = mItem;
        android.graphics.drawable.Drawable itemIconBgGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemIconBg = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemIconUrl = null;
        com.prisavan.module_interaction.ui.page.customize.OnItemClickListener listener = mListener;
        android.graphics.drawable.Drawable itemIconUrlGet = null;

        // 0x17 = 0x10 | 0x4 | 0x2 | 0x1; a listener-only change (0x8) skips every read.
        if ((dirtyFlags & 0x17L) != 0) {



                // A null item leaves both fields null, which removes their registrations and
                // clears both drawables.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                    // read item.iconBg
                    itemIconBg = item.iconBg;
                }


                // Example: a new iconUrl value sets 0x1; 0x1 & 0x15 is 0x1, so the image is
                // reloaded, while 0x1 & 0x16 is 0 and the background is left as it was.
                if ((dirtyFlags & 0x15L) != 0) {
                        // Moves the change listener from the previous iconUrl field to this one,
                        // or removes it when null, so an old item no longer triggers rebinds.
                        updateRegistration(0, itemIconUrl);

                        if (itemIconUrl != null) {
                            // read item.iconUrl.get()
                            itemIconUrlGet = itemIconUrl.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        updateRegistration(1, itemIconBg);

                        if (itemIconBg != null) {
                            // read item.iconBg.get()
                            itemIconBgGet = itemIconBg.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Uses the same 0x16 mask as the read of itemIconBgGet, so no unread null is applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemIconBgGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Uses the same 0x15 mask as the read of itemIconUrlGet.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemIconUrlGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.onItemClick
        com.prisavan.module_interaction.ui.page.customize.OnItemClickListener listener = mListener;
        // item.id
        androidx.databinding.ObservableInt itemId = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item
        com.prisavan.module_interaction.ui.page.customize.SelectItem item = mItem;
        // item.id != null
        boolean itemIdJavaLangObjectNull = false;



        // sourceId and the clicked view are unused because the layout has a single click callback;
        // listener and item are the current fields.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemId = item.id;

                itemIdJavaLangObjectNull = (itemId) != (null);
                if (itemIdJavaLangObjectNull) {




                    // Nothing happens when listener, item or item.id is null; otherwise the
                    // listener receives item.id's current int.
                    listener.onItemClick(itemId.get());
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.iconUrl
        flag 1 (0x2L): item.iconBg
        flag 2 (0x4L): item
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
