/*
 * Binds one list row for a watch-face center entry. It pushes a LocalCenterItem's three icon
 * sources into groups of image views, and a WatchfaceCenterViewModel's three ObservableBoolean
 * flags into the visibility of three alternative containers. setItem, setVm, invalidateAll and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and recomputes the parts whose input bits are set.
 * Three click listeners are created once in the constructor, and each one leads into
 * _internalCallbackOnClick, which hands the current item to the view model's editClick.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class RvLocalWatchfaceCenteItemBindingImpl extends RvLocalWatchfaceCenteItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views mapped by ID
     * alone, so mapBindings collects only the views tagged for binding.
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
     * Views are named by their index in the bindings array. mboundView1, mboundView6 and
     * mboundView10 are the three containers whose visibility executeBindings derives from the
     * view-model flags.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Source ids are mCallback52 → 1, mCallback53 → 2 and mCallback54 → 3;
     * _internalCallbackOnClick switches on them.
     */
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    /**
     * 15 is the number of bound views, indices 0 to 14, that mapBindings gathers into the array
     * the private constructor reads.
     */
    public RvLocalWatchfaceCenteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RvLocalWatchfaceCenteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields. Ids 0, 1 and 2 are the ones
        // updateRegistration uses and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each cast expects the bindings array to match the layout and throws ClassCastException
        // otherwise. Clearing the tag removes the layout's binding tag from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.cardview.widget.CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback52 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this call, because the first pass attaches them under
        // bit 0x20. This call also replaces the all-ones initial value of mDirtyFlags with just
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every top-level input mask in executeBindings
                // contains it, and the branch bits it leads to open the remaining blocks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, that is, until executeBindings has taken and
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.item and BR.vm, so the caller can tell the
        // variable is not used here. A value of the wrong type for a matching id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem Item) {
        // Bit 0x8 is set even when the same instance is passed again, so every call reloads all
        // icon views on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel Vm) {
        // 0x10 is part of masks 0x37 and 0x35, so the flags are re-read from the new instance and
        // re-registered. The icon views under mask 0x28 are not touched.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration: 0 for isQJSFeatureRectangular,
        // 1 for isRectangularScreen, 2 for is317. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsQJSFeatureRectangular((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIs317((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsQJSFeatureRectangular(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Only whole-object notifications (BR._all), which an ObservableBoolean sends when its
        // value is set, mark the flag dirty. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Same rule, with bit 0x2 for isRectangularScreen.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIs317(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Same rule, with bit 0x4 for is317.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem item = mItem;
        java.lang.String itemIconGif = null;
        int itemIconUrl = 0;
        java.lang.String itemIconUri = null;
        boolean itemIconGifJavaLangStringLength0 = false;
        boolean itemIconUrlInt1 = false;
        boolean itemIconUriJavaLangStringLength0 = false;
        int itemIconGifJavaLangStringLength0ViewVISIBLEViewGONE = 0;
        int itemIconUrlInt1ViewVISIBLEViewGONE = 0;
        int itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE = 0;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIs317 = null;
        boolean vmIs317Get = false;
        androidx.databinding.ObservableBoolean vmIsQJSFeatureRectangular = null;
        boolean vmIsQJSFeatureRectangularGet = false;
        androidx.databinding.ObservableBoolean vmIsRectangularScreen = null;
        boolean vmIsRectangularScreenGet = false;
        boolean vmIs317GetVmIsQJSFeatureRectangularGet = false;
        int vmIs317GetVmIsQJSFeatureRectangularGetViewVISIBLEViewGONE = 0;
        // visibility of mboundView1 before vm.is317 is applied
        int rectangularScreenGoneVisibility = 0;
        // visibility of mboundView6 before vm.is317 is applied
        int rectangularScreenVisibleVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView6Visibility = 0;

        // Bits 0x8 (item) and 0x20 (full refresh) recompute all icon data. With a null item the
        // strings stay null, so their views become GONE. iconUrl, however, stays 0, which is not
        // -1, so the three iconUrl views become VISIBLE and receive 0 as their source.
        if ((dirtyFlags & 0x28L) != 0) {

                if (item != null) {
                    // read item.iconGif
                    itemIconGif = item.getIconGif();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.iconUri
                    itemIconUri = item.getIconUri();
                }

                // read item.iconGif.length() > 0
                itemIconGifJavaLangStringLength0 = ((itemIconGif != null) ? itemIconGif.length() : 0) > 0;
                // read item.iconUrl != -1
                itemIconUrlInt1 = (itemIconUrl) != (-1);
            if((dirtyFlags & 0x28L) != 0) {
                if(itemIconUrlInt1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read item.iconUri.length() > 0
                itemIconUriJavaLangStringLength0 = ((itemIconUri != null) ? itemIconUri.length() : 0) > 0;

                // read item.iconUrl != -1 ? View.VISIBLE : View.GONE
                itemIconUrlInt1ViewVISIBLEViewGONE = ((itemIconUrlInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x28L) != 0) {
                if(itemIconGifJavaLangStringLength0) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(itemIconUriJavaLangStringLength0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read item.iconGif.length() > 0 ? View.VISIBLE : View.GONE
                itemIconGifJavaLangStringLength0ViewVISIBLEViewGONE = ((itemIconGifJavaLangStringLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.iconUri.length() > 0 ? View.VISIBLE : View.GONE
                itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE = ((itemIconUriJavaLangStringLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x37 is the three flag bits, the view model bit and full refresh. The item bit 0x8
        // is left out because no container visibility depends on the item.
        if ((dirtyFlags & 0x37L) != 0) {

                if (vm != null) {
                    // read vm.is317
                    vmIs317 = vm.is317();
                }
                // Registering under local field id 2 routes later set calls on this
                // ObservableBoolean to onChangeVmIs317. Passing null, when vm or is317 is null,
                // drops any earlier registration.
                updateRegistration(2, vmIs317);

                if (vmIs317 != null) {
                    // read vm.is317.get()
                    vmIs317Get = vmIs317.get();
                }
            if((dirtyFlags & 0x35L) != 0) {
                if(vmIs317Get) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // When is317 is false, 0x100 and 0x4000 are set together; they gate the fallbacks for
            // mboundView6 and mboundView1 below. When is317 is true, neither gate opens and the
            // other flags are not read.
            if((dirtyFlags & 0x37L) != 0) {
                if(vmIs317Get) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // isQJSFeatureRectangular is read and registered only when is317 is false; otherwise
        // vmIsQJSFeatureRectangularGet stays false.
        if ((dirtyFlags & 0x4140L) != 0) {

                if (vm != null) {
                    // read vm.isQJSFeatureRectangular
                    vmIsQJSFeatureRectangular = vm.isQJSFeatureRectangular();
                }
                updateRegistration(0, vmIsQJSFeatureRectangular);

                if (vmIsQJSFeatureRectangular != null) {
                    // read vm.isQJSFeatureRectangular.get()
                    vmIsQJSFeatureRectangularGet = vmIsQJSFeatureRectangular.get();
                }
            // Since 0x4000 and 0x100 are always set together, QJS true sets 0x2000 and 0x80000,
            // and QJS false sets 0x1000 and 0x40000. The last two are the gate for reading
            // isRectangularScreen.
            if((dirtyFlags & 0x4000L) != 0) {
                if(vmIsQJSFeatureRectangularGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(vmIsQJSFeatureRectangularGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // mboundView10 shows when either flag is true. QJS is only read when is317 is false, so
        // the OR needs no value that was skipped. Example: is317 false and QJS true gives VISIBLE.
        if ((dirtyFlags & 0x35L) != 0) {

                // read vm.is317.get() || vm.isQJSFeatureRectangular.get()
                vmIs317GetVmIsQJSFeatureRectangularGet = vmIs317Get || vmIsQJSFeatureRectangularGet;
            if((dirtyFlags & 0x35L) != 0) {
                if(vmIs317GetVmIsQJSFeatureRectangularGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read (vm.is317.get() || vm.isQJSFeatureRectangular.get()) ? View.VISIBLE : View.GONE
                vmIs317GetVmIsQJSFeatureRectangularGetViewVISIBLEViewGONE = ((vmIs317GetVmIsQJSFeatureRectangularGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isRectangularScreen matters only when both is317 and QJS are false, so only then is it
        // read and registered under local field id 1.
        if ((dirtyFlags & 0x41000L) != 0) {

                if (vm != null) {
                    // read vm.isRectangularScreen
                    vmIsRectangularScreen = vm.isRectangularScreen();
                }
                updateRegistration(1, vmIsRectangularScreen);

                if (vmIsRectangularScreen != null) {
                    // read vm.isRectangularScreen.get()
                    vmIsRectangularScreenGet = vmIsRectangularScreen.get();
                }
            // Inside this block 0x40000 and 0x1000 are both set. The two results below therefore
            // reduce to rect ? VISIBLE : GONE for mboundView6 and rect ? GONE : VISIBLE for
            // mboundView1.
            if((dirtyFlags & 0x40000L) != 0) {
                if(vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read vm.isRectangularScreen.get() ? View.VISIBLE : View.GONE
                rectangularScreenVisibleVisibility = (((dirtyFlags & 0x40000L) != 0 && !vmIsRectangularScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.isRectangularScreen.get() ? View.GONE : View.VISIBLE
                rectangularScreenGoneVisibility = (((dirtyFlags & 0x1000L) != 0 && vmIsRectangularScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With is317 false and QJS true, the rectangular block was skipped, so the mboundView1
        // fallback is forced to GONE here. When 0x4000 is clear, the value is reset to 0 and is317
        // decides below.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read vm.isQJSFeatureRectangular.get() ? View.GONE : ...
            if (vmIsQJSFeatureRectangularGet) {
                rectangularScreenGoneVisibility = android.view.View.GONE;
            }
        }
        else {
            rectangularScreenGoneVisibility = 0;
        }
        // Same rule for the mboundView6 fallback, under gate 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            // read vm.isQJSFeatureRectangular.get() ? View.GONE : ...
            if (vmIsQJSFeatureRectangularGet) {
                rectangularScreenVisibleVisibility = android.view.View.GONE;
            }
        }
        else {
            rectangularScreenVisibleVisibility = 0;
        }
        // Outcomes traced: is317 true or QJS true gives mboundView1 and mboundView6 GONE and
        // mboundView10 VISIBLE. Both false and rectangular shows only mboundView6. Both false and
        // not rectangular, or a null vm, shows only mboundView1.
        if ((dirtyFlags & 0x37L) != 0) {
            // read vm.is317.get() ? View.GONE : ...
            mboundView1Visibility = vmIs317Get ? android.view.View.GONE : rectangularScreenGoneVisibility;
            // read vm.is317.get() ? View.GONE : ...
            mboundView6Visibility = vmIs317Get ? android.view.View.GONE : rectangularScreenVisibleVisibility;
        }

        // This mask is 0x35 plus 0x2, so a change of isRectangularScreen alone updates these two
        // containers but not mboundView10.
        if ((dirtyFlags & 0x37L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.mboundView10.setVisibility(vmIs317GetVmIsQJSFeatureRectangularGetViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh. They read mVm and mItem at click time, so
        // setItem and setVm need not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView11.setOnClickListener(mCallback54);
            this.mboundView2.setOnClickListener(mCallback52);
            this.mboundView7.setOnClickListener(mCallback53);
        }
        // iconGif drives mboundView12 and mboundView4 through rounded loading. iconUrl drives
        // mboundView13, mboundView3 and mboundView8, and iconUri drives mboundView14, mboundView9
        // and mboundView5. Each source is still passed on when its view was just set GONE.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView12.setVisibility(itemIconGifJavaLangStringLength0ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView12, itemIconGif);
            this.mboundView13.setVisibility(itemIconUrlInt1ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView13, itemIconUrl);
            this.mboundView14.setVisibility(itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView14, itemIconUri);
            this.mboundView3.setVisibility(itemIconUrlInt1ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView3, itemIconUrl);
            this.mboundView4.setVisibility(itemIconGifJavaLangStringLength0ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView4, itemIconGif);
            this.mboundView5.setVisibility(itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, itemIconUri, 0);
            this.mboundView8.setVisibility(itemIconUrlInt1ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView8, itemIconUrl);
            this.mboundView9.setVisibility(itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView9, itemIconUri);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id does the same thing: it copies mVm and mItem into locals and calls
        // editClick(item) only if the view model is set. The item may be null, and a click with no
        // view model does nothing.
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.editClick(item);
                }
            }
            break;
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.editClick(item);
                }
            }
            break;
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem item = mItem;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.editClick(item);
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
