/*
 * Binds one SelectItem to a clickable ImageView: the item's iconUrl drawable becomes the image,
 * its iconBg drawable becomes the background, and a click reports the item's id to the
 * OnItemClickListener. Setters and observable-field changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The two ObservableFields are registered as local fields 0 and 1, so
 * their changes come back through onFieldChange, while the click path reads mListener and mItem
 * only when the click happens.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvWatchfaceEditClockItemBindingImpl extends RvWatchfaceEditClockItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null because this layout has no included layouts and no views that
     * need mapping by id alone.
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
    private final android.view.View.OnClickListener mCallback11;

    public RvWatchfaceEditClockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 2 bound views, index 0 the RelativeLayout root and index 1 the
        // ImageView, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvWatchfaceEditClockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here counts the observable local fields, iconUrl and iconBg, matching ids 0 and 1
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass that attaches the click listener and applies both drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x10 is enough because every mask in executeBindings (0x17, 0x15,
                // 0x16, 0x10) contains it; assigning it also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the item and listener ids, so callers can set variables by BR id;
        // a value of the wrong type fails the cast with ClassCastException.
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
            // Bit 0x4 is in both 0x15 and 0x16, so a new item re-reads and re-registers both
            // drawables.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells this binding's observers that item changed; requestRebind
        // then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.prisavan.module_interaction.ui.page.customize.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings; a new listener takes effect because the
            // click handler reads mListener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is item.iconUrl and id 1 is item.iconBg, as registered in executeBindings;
        // returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconUrl((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeItemIconBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconUrl(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIconUrl, int fieldId) {
        // Only whole-value changes (BR._all, which ObservableField.set sends) set the bit; any
        // other field id returns false.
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
        // Copying and zeroing the flags under the lock means a change made while the views update
        // sets fresh bits and schedules another pass, so it is not lost.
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

        // 0x17 covers the init bit, item, iconBg and iconUrl; when only the listener bit 0x8 is
        // set, the whole block is skipped.
        if ((dirtyFlags & 0x17L) != 0) {



                // With a null item both fields stay null, so the registrations below are dropped
                // and both drawables are cleared to null.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                    // read item.iconBg
                    itemIconBg = item.iconBg;
                }


                // Example: if only iconBg changed, dirtyFlags is 0x2, and 0x2 & 0x15 is 0, so
                // iconUrl is neither read nor applied again, while 0x2 & 0x16 is 0x2 and the
                // background is refreshed.
                if ((dirtyFlags & 0x15L) != 0) {
                        // updateRegistration moves the change listener from any earlier iconUrl
                        // field to this one, or drops it when null, so the previous item's field
                        // no longer triggers rebinds.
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

            // Guarded by the same 0x16 mask that read itemIconBgGet, so a null left by a skipped
            // read is never applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemIconBgGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Guarded by 0x15, matching the read of itemIconUrlGet above.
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



        // sourceId and the view are ignored because this layout has one click callback; listener
        // and item are the current field values even if no rebind has run since they were set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemId = item.id;

                itemIdJavaLangObjectNull = (itemId) != (null);
                if (itemIdJavaLangObjectNull) {




                    // The click is dropped silently when listener, item or item.id is null;
                    // otherwise the listener gets the int held by item.id at that moment.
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
