/*
 * Binds a smaller watch-face center row: a LinearLayout root with two ImageViews. Both show the
 * item's iconUri, and both pass clicks to the view model's editClick with the current item. The
 * is317 and isRectangularScreen ObservableBooleans decide whether mboundView1 is shown, and a
 * non-empty iconUri decides whether mboundView2 is shown. Setters, invalidateAll and flag
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and applies the updates whose bits are set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class RvLocalWatchfaceCenteItemNewBindingImpl extends RvLocalWatchfaceCenteItemNewBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because this layout has no included layouts and no ID-only views to map.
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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback8 carries source id 1 and goes on mboundView1; mCallback9 carries id 2 and goes on
     * mboundView2.
     */
    private final android.view.View.OnClickListener mCallback8;

    public RvLocalWatchfaceCenteItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvLocalWatchfaceCenteItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: id 0 for isRectangularScreen and id 1 for is317, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit 0x10, replacing the all-ones initial value. The listeners
        // must exist before this call, because that first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every input mask of executeBindings (0x14, 0x1b and 0x10), so one
                // pass redoes every view.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids other than BR.item and BR.vm. A value of the wrong type throws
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
        // Bit 0x4 reaches only the iconUri block (mask 0x14). It does not recompute mboundView1's
        // visibility, which does not depend on the item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel Vm) {
        // Bit 0x8 is in mask 0x1b, so a new view model makes the next pass re-read and re-register
        // is317 and, if it is false, isRectangularScreen.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration: 0 for isRectangularScreen, 1 for is317. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIs317((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Only BR._all notifications, as sent when an ObservableBoolean is set, mark bit 0x1.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIs317(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Same rule, with bit 0x2 for is317.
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
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during this pass set fresh bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenterItem item = mItem;
        java.lang.String itemIconUri = null;
        boolean itemIconUriJavaLangStringLength0 = false;
        int itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE = 0;
        boolean vmIsRectangularScreenGet = false;
        int vmIsRectangularScreenGetViewGONEViewVISIBLE = 0;
        boolean vm317Get = false;
        androidx.databinding.ObservableBoolean vm317 = null;
        int vm317GetViewGONEVmIsRectangularScreenGetViewGONEViewVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsRectangularScreen = null;

        // With a null item or an empty iconUri, mboundView2 becomes GONE. mboundView1 still
        // receives the null or empty value as its image source.
        if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.iconUri
                    itemIconUri = item.getIconUri();
                }

                // read item.iconUri.length() > 0
                itemIconUriJavaLangStringLength0 = ((itemIconUri != null) ? itemIconUri.length() : 0) > 0;
            if((dirtyFlags & 0x14L) != 0) {
                if(itemIconUriJavaLangStringLength0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read item.iconUri.length() > 0 ? View.VISIBLE : View.GONE
                itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE = ((itemIconUriJavaLangStringLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                if (vm != null) {
                    // read vm.is317
                    vm317 = vm.is317();
                }
                // Registers is317 under id 1. Passing null drops any earlier registration.
                updateRegistration(1, vm317);

                if (vm317 != null) {
                    // read vm.is317.get()
                    vm317Get = vm317.get();
                }
            // Here 0x20 marks the branch where is317 is false, separate from the 0x10 full-refresh
            // input. It gates the isRectangularScreen read below.
            if((dirtyFlags & 0x1bL) != 0) {
                if(vm317Get) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // isRectangularScreen is read and registered under id 0 only when is317 is false. When
        // is317 is true it stays false, and the outcome does not depend on it.
        if ((dirtyFlags & 0x20L) != 0) {

                if (vm != null) {
                    // read vm.isRectangularScreen
                    vmIsRectangularScreen = vm.isRectangularScreen();
                }
                updateRegistration(0, vmIsRectangularScreen);

                if (vmIsRectangularScreen != null) {
                    // read vm.isRectangularScreen.get()
                    vmIsRectangularScreenGet = vmIsRectangularScreen.get();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(vmIsRectangularScreenGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read vm.isRectangularScreen.get() ? View.GONE : View.VISIBLE
                vmIsRectangularScreenGetViewGONEViewVISIBLE = ((vmIsRectangularScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Traced: is317 true gives GONE; is317 false and rectangular gives GONE; both false, or a
        // null vm, gives VISIBLE. A change of isRectangularScreen alone (0x1) re-runs this and the
        // setVisibility below.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read vm.is317.get() ? View.GONE : (vm.isRectangularScreen.get() ? View.GONE : View.VISIBLE)
                vm317GetViewGONEVmIsRectangularScreenGetViewGONEViewVISIBLE = ((vm317Get) ? (android.view.View.GONE) : (vmIsRectangularScreenGetViewGONEViewVISIBLE));
        }

        // Listeners are attached only on a full refresh. They read mVm and mItem at click time, so
        // later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView1.setVisibility(vm317GetViewGONEVmIsRectangularScreenGetViewGONEViewVISIBLE);
        }
        // mboundView2's visibility follows iconUri, while mboundView1's follows only the flags.
        // Both get the same image source.
        if ((dirtyFlags & 0x14L) != 0) {

            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView1, itemIconUri);
            this.mboundView2.setVisibility(itemIconUriJavaLangStringLength0ViewVISIBLEViewGONE);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView2, itemIconUri);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids copy mVm and mItem into locals and call editClick(item) only when the
        // view model is set. The item may be null.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
