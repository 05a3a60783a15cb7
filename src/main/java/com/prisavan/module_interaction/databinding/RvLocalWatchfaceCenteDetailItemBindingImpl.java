/*
 * Binds one detail row of local watch face entries: it fills 19 views of the inflated layout from
 * a LocalCenterItem and sends eleven clickable views back to that item. State is a bitmask of
 * dirty flags guarded by the instance lock. setItem, invalidateAll and changes to the item's
 * showEdit observable set bits and request a rebind. executeBindings later takes the mask and
 * updates only the views whose inputs changed. Device checks on DeviceDifferenceManager decide
 * which of three frames is visible and run only on a full rebind, while clicks arrive through
 * _internalCallbackOnClick with the id each listener was created with.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;

/**
 * Implements the click Listener interface so all eleven OnClickListener instances report back to
 * this one object, each with its own numeric id.
 */
public class RvLocalWatchfaceCenteDetailItemBindingImpl extends RvLocalWatchfaceCenteDetailItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so both lookup tables stay null and
     * mapBindings returns only the 19 bound views.
     */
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
    /**
     * Each view field is named by its index in the bindings array from mapBindings, from the root
     * LinearLayout at 0 to the ImageView at 18.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback67;
    /**
     * Each listener carries an id, mCallback61 with 1 up to mCallback71 with 11, that selects a
     * case in _internalCallbackOnClick. They hold no item, so a click acts on whatever mItem is
     * when it happens.
     */
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback61;

    public RvLocalWatchfaceCenteDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of views to collect, one per bindings index 0 to 18, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RvLocalWatchfaceCenteDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields: slot 0, which executeBindings registers
        // on the item's showEdit and onFieldChange handles.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker used to find it during mapBindings;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 7);
        mCallback62 = new OnClickListener(this, 2);
        mCallback70 = new OnClickListener(this, 10);
        mCallback68 = new OnClickListener(this, 8);
        mCallback63 = new OnClickListener(this, 3);
        mCallback71 = new OnClickListener(this, 11);
        mCallback69 = new OnClickListener(this, 9);
        mCallback65 = new OnClickListener(this, 5);
        mCallback64 = new OnClickListener(this, 4);
        mCallback66 = new OnClickListener(this, 6);
        mCallback61 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the listeners and runs the device
        // checks, not only the item-dependent parts.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4 instead of ORing it in. executeBindings treats 0x4 as covering
     * the item and showEdit work too, because both its masks 0x6 and 0x7 include that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the writers use. Any nonzero bit counts as pending,
     * including 0x1 from a showEdit change alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id changes nothing and returns false, so the caller can
     * tell the variable is not part of this layout. A non-null object of another type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the item as changed, so the next pass re-reads the icons and showEdit. Null is
     * accepted: itemIconUrl then stays 0, which is not -1, so the iconUrl views stay VISIBLE while
     * the gif, uri and delete views become GONE.
     */
    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowEdit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowEdit(androidx.databinding.ObservableBoolean ItemShowEdit, int fieldId) {
        // Only BR._all marks a change; that is the id an ObservableBoolean reports on set.
        // Toggling showEdit therefore sets bit 0x1, and returning true lets the base class
        // schedule a rebind.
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
        // The mask is copied and cleared under the lock, so a flag set while views are being
        // updated is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetIconGif = null;
        // These defaults are what the views receive when item is null: no icon strings, showEdit
        // false and an itemIconUrl of 0.
        int itemIconUrl = 0;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
        java.lang.String itemGetIconUri = null;
        androidx.databinding.ObservableBoolean itemShowEdit = null;
        boolean itemShowEditGet = false;
        boolean itemShowDel = false;
        boolean itemShowSysDel = false;
        int iconUrlVisibility = 0;
        int iconGifVisibility = 0;
        int iconUriVisibility = 0;
        int showDelVisibility = 0;
        int showSysDelVisibility = 0;
        int roundScreenVisibility = 0;
        int rectScreenVisibility = 0;
        int roundLayoutVisibility = 0;
        int rectLayoutVisibility = 0;

        // Bits 0x1 (showEdit changed), 0x2 (item set) and 0x4 (full rebind) make up mask 0x7, and
        // any of them recomputes the delete visibilities. The icon reads just below need 0x2 or
        // 0x4, because a showEdit toggle alone cannot change the icons.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.iconGif
                        itemGetIconGif = item.getIconGif();
                        // read item.iconUri
                        itemGetIconUri = item.getIconUri();
                        // read item.iconUrl
                        itemIconUrl = item.getIconUrl();
                    }


                    // read item.iconGif == null ? 0 : item.iconGif.length()
                    int itemGetIconGifLength = (itemGetIconGif != null) ? itemGetIconGif.length() : 0;
                    // read (item.iconUrl) != -1
                    boolean itemIconUrlValid = (itemIconUrl) != -1;
                    // read item.iconUri == null ? 0 : item.iconUri.length()
                    int itemGetIconUriLength = (itemGetIconUri != null) ? itemGetIconUri.length() : 0;
                    // An empty string counts the same as null: "" and null both have length 0 and
                    // both give GONE.
                    boolean hasIconGif = itemGetIconGifLength > 0;
                    boolean hasIconUri = itemGetIconUriLength > 0;
                    if((dirtyFlags & 0x6L) != 0) {
                        // Only -1 means no icon. For example, iconUrl 5 shows views 3, 9 and 15,
                        // while -1 hides them.
                        if(itemIconUrlValid) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(hasIconGif) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(hasIconUri) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read (item.iconUrl) != -1 ? View.VISIBLE : View.GONE
                    iconUrlVisibility = ((itemIconUrlValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.iconGif.length() > 0 ? View.VISIBLE : View.GONE
                    iconGifVisibility = ((hasIconGif) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.iconUri.length() > 0 ? View.VISIBLE : View.GONE
                    iconUriVisibility = ((hasIconUri) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // showEdit is read on every pass of the 0x7 block, even when only bit 0x1 is set,
                // so the value always comes from the current item's observable.
                if (item != null) {
                    // read item.showEdit
                    itemShowEdit = item.getShowEdit();
                }
                // Registers local field 0 on the current showEdit observable and replaces any
                // earlier one, so a later set() on it reaches onFieldChange. Passing null when the
                // item is null drops the old registration.
                updateRegistration(0, itemShowEdit);


                if (itemShowEdit != null) {
                    // read item.showEdit.get()
                    itemShowEditGet = itemShowEdit.get();
                }

                // The item decides delete visibility from the edit state it is given. With a null
                // item both values stay false, so all six delete views are GONE.
                if (item != null) {
                    // read item.showDel(item.showEdit.get())
                    itemShowDel = item.showDel(itemShowEditGet);
                    // read item.showSysDel(item.showEdit.get())
                    itemShowSysDel = item.showSysDel(itemShowEditGet);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemShowDel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemShowSysDel) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


            // read item.showDel(...) ? View.VISIBLE : View.GONE
            showDelVisibility = ((itemShowDel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.showSysDel(...) ? View.VISIBLE : View.GONE
            showSysDelVisibility = ((itemShowSysDel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The device checks run only on a full rebind, so the frame chosen for a row does not
        // change when its item or showEdit changes.
        if ((dirtyFlags & 0x4L) != 0) {
                if ((dirtyFlags & 0x4L) != 0) {
                    // Bits 0x20000 and 0x200000 are set only when is317() is false. They gate the
                    // rectangular-feature and screen-shape checks that follow.
                    if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.is317()) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x4L) != 0) {
                        if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.is317()) {
                                    dirtyFlags |= 0x10000L;
                        }
                        else if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                                    dirtyFlags |= 0x10000L;
                        }
                        else {
                                    dirtyFlags |= 0x8000L;
                        }
                }
        }
        // Continues only on the not-317 path, where hasQJSFeatureRectangular() splits it. True
        // sets 0x4000 and 0x10000000; false sets 0x2000 and 0x8000000, the bits that ask for the
        // screen shape.
        if ((dirtyFlags & 0x220000L) != 0) {

                if ((dirtyFlags & 0x20000L) != 0) {
                    if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                                dirtyFlags |= 0x4000L;
                    }
                    else {
                                dirtyFlags |= 0x2000L;
                    }
                }

                if ((dirtyFlags & 0x200000L) != 0) {
                    if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                                dirtyFlags |= 0x10000000L;
                    }
                    else {
                                dirtyFlags |= 0x8000000L;
                    }
                }
        }
        // Reached only when is317() and hasQJSFeatureRectangular() are both false. The shape is
        // read once and used for both frames.
        if ((dirtyFlags & 0x8002000L) != 0) {

                // read DeviceDifferenceManager.isRectangularScreen()
                boolean rectangularScreen = com.prisavan.module_service.device_manager.DeviceDifferenceManager.isRectangularScreen();
                if ((dirtyFlags & 0x2000L) != 0) {
                    if(rectangularScreen) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                        if(rectangularScreen) {
                                    dirtyFlags |= 0x100000L;
                        }
                        else {
                                    dirtyFlags |= 0x80000L;
                        }
                }

                // the round layout is hidden on rectangular screens, the rectangular one elsewhere
                roundScreenVisibility = (((dirtyFlags & 0x2000L) != 0 && rectangularScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // This mirrors the line above: on a round screen the rectangular frame is GONE,
                // and on a rectangular one it is VISIBLE.
                rectScreenVisibility = (((dirtyFlags & 0x8000000L) != 0 && !rectangularScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // These two blocks set the final values. On the not-317 path with the rectangular feature,
        // both frames become GONE; without it, the shape-based values are kept. When bit 0x20000
        // is absent the value resets to VISIBLE, and the is317() check below is what actually gets
        // applied.
        if ((dirtyFlags & 0x20000L) != 0) {

                    if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                            roundScreenVisibility = android.view.View.GONE;
                    }
        }
        else {
                    roundScreenVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                    if(com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                            rectScreenVisibility = android.view.View.GONE;
                    }
        }
        else {
                    rectScreenVisibility = android.view.View.VISIBLE;
        }
        // Worked cases for the three frames. With is317() true, frames 1 and 8 are GONE and frame
        // 13 is VISIBLE, and the same holds with only hasQJSFeatureRectangular() true. With
        // neither, frame 13 is GONE, frame 1 shows on a round screen and frame 8 shows on a
        // rectangular one.
        if ((dirtyFlags & 0x4L) != 0) {

                // read DeviceDifferenceManager.is317() ? View.GONE : ...
                roundLayoutVisibility = ((com.prisavan.module_service.device_manager.DeviceDifferenceManager.is317()) ? (android.view.View.GONE) : (roundScreenVisibility));
                rectLayoutVisibility = ((com.prisavan.module_service.device_manager.DeviceDifferenceManager.is317()) ? (android.view.View.GONE) : (rectScreenVisibility));
        }


        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind because they do not depend on the item;
            // each one reads mItem when clicked.
            this.mboundView1.setVisibility(roundLayoutVisibility);
            this.mboundView10.setOnClickListener(mCallback65);
            this.mboundView11.setOnClickListener(mCallback66);
            this.mboundView12.setOnClickListener(mCallback67);
            this.mboundView13.setVisibility(((com.prisavan.module_service.device_manager.DeviceDifferenceManager.is317()) || (com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasQJSFeatureRectangular())) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.mboundView15.setOnClickListener(mCallback68);
            this.mboundView16.setOnClickListener(mCallback69);
            this.mboundView17.setOnClickListener(mCallback70);
            this.mboundView18.setOnClickListener(mCallback71);
            this.mboundView2.setOnClickListener(mCallback61);
            this.mboundView6.setOnClickListener(mCallback62);
            this.mboundView7.setOnClickListener(mCallback63);
            this.mboundView8.setVisibility(rectLayoutVisibility);
            this.mboundView9.setOnClickListener(mCallback64);
        }
        // Icons refresh when the item is set or on a full rebind. The int iconUrl feeds views 3, 9
        // and 15, iconGif feeds views 4 and 14 through the round loader, and iconUri feeds views
        // 5, 10 and 16.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView10.setVisibility(iconUriVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView10, itemGetIconUri);
            this.mboundView14.setVisibility(iconGifVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView14, itemGetIconGif);
            this.mboundView15.setVisibility(iconUrlVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView15, itemIconUrl);
            this.mboundView16.setVisibility(iconUriVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView16, itemGetIconUri);
            this.mboundView3.setVisibility(iconUrlVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView3, itemIconUrl);
            this.mboundView4.setVisibility(iconGifVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView4, itemGetIconGif);
            this.mboundView5.setVisibility(iconUriVisibility);
            // Unlike the other views, view 5 loads iconUri through a different adapter that takes
            // a third argument, passed here as 0.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, itemGetIconUri, 0);
            this.mboundView9.setVisibility(iconUrlVisibility);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView9, itemIconUrl);
        }
        // Delete buttons come in pairs for each set: views 6, 11 and 17 follow showSysDel and call
        // onDelClick, while views 7, 12 and 18 follow showDel and call delClick with the item.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView11.setVisibility(showSysDelVisibility);
            this.mboundView12.setVisibility(showDelVisibility);
            this.mboundView17.setVisibility(showSysDelVisibility);
            this.mboundView18.setVisibility(showDelVisibility);
            this.mboundView6.setVisibility(showSysDelVisibility);
            this.mboundView7.setVisibility(showDelVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor. Cases 1, 4, 5, 8 and 9
        // (views 2, 9, 10, 15, 16) call editClick with the item, cases 2, 6 and 10 call
        // onDelClick, and cases 3, 7 and 11 call delClick with the item.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                // mItem is copied into locals once, so the null check and the call use the same
                // object even if setItem runs in between. With no item the click is ignored.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // The item is passed to its own editClick, so the handler receives the row's
                    // item as its argument.
                    item.editClick(itemMItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // onDelClick takes no argument, unlike delClick in case 3.
                    item.onDelClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.delClick(itemMItem);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.editClick(itemMItem);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.editClick(itemMItem);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onDelClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.delClick(itemMItem);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.editClick(itemMItem);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.editClick(itemMItem);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onDelClick();
                }
                break;
            }
            // Case 11 is view 18, the third delClick button. Ids outside 1 to 11 match no case and
            // do nothing.
            case 11: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem itemMItem = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.delClick(itemMItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
