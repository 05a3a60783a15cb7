/*
 * Binds one customize-watchface list row to a `LocalWatchfaceViewModel` and its `CustomizeItem`.
 * The row has three alternative frames: the `FrameLayout`, the `ConstraintLayout` at index 4 and
 * the `ConstraintLayout` at index 7. Each frame holds an icon image showing `item.iconUrl` and a
 * delete icon. Setters and observable changes OR bits into `mDirtyFlags` and request a rebind.
 * `executeBindings` then snapshots the bits, reads only the values those bits need, and applies
 * visibility, images and long-click commands. Taps on the icons come back through
 * `_internalCallbackOnClick`, which sends `item.iconId` to the view model's edit or delete
 * command.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Implementing the `Listener` interface lets each `OnClickListener` built in the constructor call
 * back into `_internalCallbackOnClick` with its own source id.
 */
public class RvLocalCustomizeWatchfaceItemBindingImpl extends RvLocalCustomizeWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // `cardview_bottom` has an id but no binding expression, so it is mapped here to slot 10;
        // `mapBindings` then places it in `bindings[10]` for the superclass field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_bottom, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback158;
    /**
     * Each listener is built once with a fixed source id: odd ids (1, 3, 5) sit on the three icon
     * images and run the edit command, even ids (2, 4, 6) sit on the three delete icons and run
     * the delete command.
     */
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback153;

    /**
     * Eleven slots cover the ten bound views (0 to 9) plus the id-only card view at 10.
     */
    public RvLocalCustomizeWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvLocalCustomizeWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch: `isRectangularScreen`,
        // `showDelete` and `is317`, registered as local field ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the marker `mapBindings` used to find the view, leaving the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Tagging the root lets the binding be looked up again from the row's root view.
        setRootTag(root);
        // listeners
        mCallback158 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback156 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback154 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback157 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback155 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback153 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Forces the first `executeBindings` to do a full pass, including the one-time click
        // listener setup guarded by bit `0x20`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; `0x20` alone
                // already satisfies every mask tested in `executeBindings`.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or observable change has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so callers can tell the
        // variable was ignored.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit `0x8` feeds the masks `0x3a` and `0x28`, so a new item refreshes the delete-icon
            // visibility and the icon URL but not the frame choice.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        // Marks the binding for rebinding; the dirty bit must already be set, or the pass would
        // find nothing to apply.
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` matches the first argument of each `updateRegistration` call in
        // `executeBindings`; an unknown id returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIs317((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean VmIsRectangularScreen, int fieldId) {
        // `ObservableBoolean.set` reports its change as `BR._all`, so only that id marks the field
        // dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDelete(androidx.databinding.ObservableBoolean VmShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIs317(androidx.databinding.ObservableBoolean VmIs317, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;
        java.lang.String itemIconUrl = null;
        boolean vmIs317Get = false;
        boolean itemShowDelete = false;
        int itemShowDeleteVmShowDeleteVisibleGoneGone = 0;
        com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
        int vmIs317GoneVmIsRectangularScreenGoneVisible = 0;
        int vmIs317GoneVmIsRectangularScreenVisibleGone = 0;
        boolean vmShowDeleteInt0 = false;
        androidx.databinding.ObservableBoolean vmShowDelete = null;
        BindingCommand vmShowDeleteClickCommand = null;
        boolean vmIsRectangularScreenInt0 = false;
        int vmIs317VisibleGone = 0;
        int vmShowDeleteVisibleGone = 0;
        int vmIsRectangularScreenVisibleGone = 0;
        int vmIsRectangularScreenGoneVisible = 0;
        androidx.databinding.ObservableBoolean vmIsRectangularScreen = null;
        androidx.databinding.ObservableBoolean vmIs317 = null;

        // Mask `0x3a` is item, vm, `vm.showDelete` or full rebind; any of these can change whether
        // the delete icons show.
        if ((dirtyFlags & 0x3aL) != 0) {

            if (item != null) {
                // read item.showDelete
                itemShowDelete = item.showDelete;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (itemShowDelete) {
                        // Branch bits `0x200` and `0x100` record `item.showDelete`. Only `0x200`
                        // later leads to reading `vm.showDelete`, since a false item flag forces
                        // GONE regardless.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The icon URL depends only on the item, so only bit `0x8` or a full rebind (mask
            // `0x28`) reloads it.
            if ((dirtyFlags & 0x28L) != 0) {
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.iconUrl;
                }
            }
        }
        // Mask `0x35` (`isRectangularScreen`, `is317`, vm, full rebind) covers every input to the
        // visibility of the three frames.
        if ((dirtyFlags & 0x35L) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                    if (vm != null) {
                        // read vm.showDeleteClickCommand
                        vmShowDeleteClickCommand = vm.showDeleteClickCommand;
                    }
                }
                if (vm != null) {
                    // read vm.is317
                    vmIs317 = vm.is317;
                }
                // Registering `is317` makes later changes to it arrive at `onFieldChange` as local
                // field 2; passing null drops any earlier registration.
                updateRegistration(2, vmIs317);


                if (vmIs317 != null) {
                    // read vm.is317.get()
                    vmIs317Get = vmIs317.get();
                }
            // When `is317` is false, bits `0x40` and `0x10000` are set, and these gate reading
            // `isRectangularScreen` below. When it is true, that read is skipped because both
            // derived visibilities come out GONE anyway.
            if((dirtyFlags & 0x35L) != 0) {
                if(vmIs317Get) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // Mask `0x34` omits `isRectangularScreen`, because the third frame depends on `is317`
            // alone.
            if((dirtyFlags & 0x34L) != 0) {
                if(vmIs317Get) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // read vm.is317.get() ? VISIBLE : GONE
                vmIs317VisibleGone = ((vmIs317Get) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // `0x10240` combines the two branch bits for `is317` false (`0x40`, `0x10000`) with
        // `0x200` for `item.showDelete` true; either branch needs a further observable read.
        if ((dirtyFlags & 0x10240L) != 0) {


            if ((dirtyFlags & 0x10040L) != 0) {

                    if (vm != null) {
                        // read vm.isRectangularScreen
                        vmIsRectangularScreen = vm.isRectangularScreen;
                    }
                    // Registration happens only on this `is317`-false path, so
                    // `isRectangularScreen` changes reach local field 0 only after such a pass.
                    updateRegistration(0, vmIsRectangularScreen);


                    if (vmIsRectangularScreen != null) {
                        // read vm.isRectangularScreen.get()
                        vmIsRectangularScreenInt0 = vmIsRectangularScreen.get();
                    }
                // Bit `0x10000` (`is317` false) computes `VISIBLE` for a rectangular screen,
                // feeding the `ConstraintLayout` at index 4.
                if((dirtyFlags & 0x10000L) != 0) {
                    if(vmIsRectangularScreenInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // read vm.isRectangularScreen.get() ? VISIBLE : GONE
                    vmIsRectangularScreenVisibleGone = ((vmIsRectangularScreenInt0) ? (View.VISIBLE) : (View.GONE));
                }
                // Bit `0x40` (`is317` false) computes the inverse, `VISIBLE` for a non-rectangular
                // screen, feeding the `FrameLayout`.
                if((dirtyFlags & 0x40L) != 0) {
                    if(vmIsRectangularScreenInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                    // read vm.isRectangularScreen.get() ? GONE : VISIBLE
                    vmIsRectangularScreenGoneVisible = ((vmIsRectangularScreenInt0) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // Reached only when `item.showDelete` is true (bit `0x200`); otherwise
            // `vmShowDeleteVisibleGone` keeps its default and is never used.
            if((dirtyFlags & 0x200L) != 0) {

                    if (vm != null) {
                        // read vm.showDelete
                        vmShowDelete = vm.showDelete;
                    }
                    updateRegistration(1, vmShowDelete);


                    if (vmShowDelete != null) {
                        // read vm.showDelete.get()
                        vmShowDeleteInt0 = vmShowDelete.get();
                    }
                if((dirtyFlags & 0x200L) != 0) {
                    if(vmShowDeleteInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read vm.showDelete.get() ? VISIBLE : GONE
                vmShowDeleteVisibleGone = ((vmShowDeleteInt0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // `is317` overrides the screen shape. For example, `is317` false with a rectangular screen
        // gives `FrameLayout` GONE and index-4 layout VISIBLE; `is317` true gives both GONE.
        if ((dirtyFlags & 0x35L) != 0) {
            // read vm.is317.get() ? GONE : (vm.isRectangularScreen.get() ? GONE : VISIBLE)
            vmIs317GoneVmIsRectangularScreenGoneVisible = ((vmIs317Get) ? (View.GONE) : (vmIsRectangularScreenGoneVisible));
            // read vm.is317.get() ? GONE : (vm.isRectangularScreen.get() ? VISIBLE : GONE)
            vmIs317GoneVmIsRectangularScreenVisibleGone = ((vmIs317Get) ? (View.GONE) : (vmIsRectangularScreenVisibleGone));
        }
        // A delete icon shows only when both `item.showDelete` and `vm.showDelete` are true; a
        // null item leaves `itemShowDelete` false, so the icons are hidden.
        if ((dirtyFlags & 0x3aL) != 0) {
            // read item.showDelete ? (vm.showDelete.get() ? VISIBLE : GONE) : GONE
            itemShowDeleteVmShowDeleteVisibleGoneGone = ((itemShowDelete) ? (vmShowDeleteVisibleGone) : (View.GONE));
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.mboundView1.setVisibility(vmIs317GoneVmIsRectangularScreenGoneVisible);
            this.mboundView4.setVisibility(vmIs317GoneVmIsRectangularScreenVisibleGone);
        }
        // The listeners are final, so they are attached only on a full rebind, which happens first
        // from the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback153);
            this.mboundView3.setOnClickListener(mCallback154);
            this.mboundView5.setOnClickListener(mCallback155);
            this.mboundView6.setOnClickListener(mCallback156);
            this.mboundView8.setOnClickListener(mCallback157);
            this.mboundView9.setOnClickListener(mCallback158);
        }
        // All three icon images share the vm's `showDeleteClickCommand` for long press; a null vm
        // passes a null command.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onLongClickCommand(this.mboundView2, vmShowDeleteClickCommand);
            ViewAdapter.onLongClickCommand(this.mboundView5, vmShowDeleteClickCommand);
            ViewAdapter.onLongClickCommand(this.mboundView8, vmShowDeleteClickCommand);
        }
        // All three frames show the same icon, with 0 passed as the placeholder argument.
        if ((dirtyFlags & 0x28L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, itemIconUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, itemIconUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView8, itemIconUrl, 0);
        }
        // Applies one delete-icon visibility to the delete icons of all three frames.
        if ((dirtyFlags & 0x3aL) != 0) {

            this.mboundView3.setVisibility(itemShowDeleteVmShowDeleteVisibleGoneGone);
            this.mboundView6.setVisibility(itemShowDeleteVmShowDeleteVisibleGoneGone);
            this.mboundView9.setVisibility(itemShowDeleteVmShowDeleteVisibleGoneGone);
        }
        // The third frame is VISIBLE exactly when `is317` is true, the case in which the other two
        // are GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView7.setVisibility(vmIs317VisibleGone);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id identifies which of the six views was tapped: ids 6, 4 and 2 run
        // `deleteClickCommand`, ids 5, 3 and 1 run `editClickCommand`.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                // Both `vm` and `item` must be non-null, and the command present, or the tap does
                // nothing.
                if (vm != null) {
                    // vm.deleteClickCommand
                    BindingCommand<java.lang.Integer> vmDeleteClickCommand = vm.deleteClickCommand;
                    // `item.iconId` identifies the tapped watchface to the delete command.
                    if ((vmDeleteClickCommand != null) && (item != null)) {
                        vmDeleteClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                if (vm != null) {
                    // vm.deleteClickCommand
                    BindingCommand<java.lang.Integer> vmDeleteClickCommand = vm.deleteClickCommand;
                    if ((vmDeleteClickCommand != null) && (item != null)) {
                        vmDeleteClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                if (vm != null) {
                    // vm.deleteClickCommand
                    BindingCommand<java.lang.Integer> vmDeleteClickCommand = vm.deleteClickCommand;
                    if ((vmDeleteClickCommand != null) && (item != null)) {
                        vmDeleteClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                // Edit runs the same null checks as delete and passes the same `item.iconId`.
                if (vm != null) {
                    // vm.editClickCommand
                    BindingCommand<java.lang.Integer> vmEditClickCommand = vm.editClickCommand;
                    if ((vmEditClickCommand != null) && (item != null)) {
                        vmEditClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                if (vm != null) {
                    // vm.editClickCommand
                    BindingCommand<java.lang.Integer> vmEditClickCommand = vm.editClickCommand;
                    if ((vmEditClickCommand != null) && (item != null)) {
                        vmEditClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem item = mItem;

                if (vm != null) {
                    // vm.editClickCommand
                    BindingCommand<java.lang.Integer> vmEditClickCommand = vm.editClickCommand;
                    if ((vmEditClickCommand != null) && (item != null)) {
                        vmEditClickCommand.execute(item.iconId);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRectangularScreen
        flag 1 (0x2L): vm.showDelete
        flag 2 (0x4L): vm.is317
        flag 3 (0x8L): item
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        higher flags record the branches taken in executeBindings
    flag mapping end*/
}
