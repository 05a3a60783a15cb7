/*
 * Binds the edit-watchface layout to a WatchfaceEditViewModel. It maps the inflated views once,
 * then keeps their visibility in step with three ObservableBoolean fields on the model and with
 * device checks from DeviceDifferenceManager. Setting the model, a change in one of the watched
 * booleans, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views the set bits touch. Clicks on
 * the app bar's action and back buttons return through _internalCallbackOnClick, which forwards
 * them to the current model if one is set. Bits 0x1, 0x2 and 0x4 stand for isEditable, isMove and
 * showDeleteBg, 0x8 for the model itself and 0x10 for a full rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class ActivityEditWatchfaceBindingImpl extends ActivityEditWatchfaceBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an android:id but no binding expression, each keyed to its slot in the
        // bindings array. Slots 13 to 26 are filled this way; slots 0 to 12 are the views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_iv_wallpaper, 13);
        sViewsWithIds.put(R.id.act_iv_weather, 14);
        sViewsWithIds.put(R.id.act_iv_clock, 15);
        sViewsWithIds.put(R.id.act_iv_battery, 16);
        sViewsWithIds.put(R.id.act_watchface_edit_fl_bg, 17);
        sViewsWithIds.put(R.id.act_watchface_edit_decal_ha01, 18);
        sViewsWithIds.put(R.id.act_watchface_edit_decal_ha02, 19);
        sViewsWithIds.put(R.id.act_watchface_edit_decal_ha03, 20);
        sViewsWithIds.put(R.id.act_iv_date, 21);
        sViewsWithIds.put(R.id.act_iv_time, 22);
        sViewsWithIds.put(R.id.act_iv_exercise, 23);
        sViewsWithIds.put(R.id.act_iv_heart_rate, 24);
        sViewsWithIds.put(R.id.act_watchface_edit_tab_layout, 25);
        sViewsWithIds.put(R.id.act_watchface_edit_page, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.CircleRelativeLayout mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback85;

    public ActivityEditWatchfaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 27 slots, indices 0 to 26, which matches the highest slot listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityEditWatchfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, matching local ids 0 to
        // 2 used by updateRegistration and onFieldChange; each cast pulls a public view out of its
        // slot.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView) bindings[18]
            , (com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView) bindings[19]
            , (com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[5]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[6]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            , (com.prisavan.module_interaction.ui.widget.SlidingTabLayout) bindings[25]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        // Tags are cleared once the views are mapped, and setRootTag then marks the root as
        // belonging to this binding.
        this.actIvDelete.setTag(null);
        this.actIvHaDelete.setTag(null);
        this.actWatchfaceEditMenuDown.setTag(null);
        this.actWatchfaceEditMenuLeft.setTag(null);
        this.actWatchfaceEditMenuRight.setTag(null);
        this.actWatchfaceEditMenuUp.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.CircleRelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback85 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 on its own reaches every view group in
                // executeBindings, since each mask tested there includes 0x10.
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which every masked section in executeBindings includes, so a new model
     * refreshes all model-driven views and re-registers observers on the new model's fields.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsMove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowDeleteBg((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEditable(androidx.databinding.ObservableBoolean VmIsEditable, int fieldId) {
        // Only whole-object notifications count; ObservableBoolean reports its changes under
        // BR._all, so a set() on isEditable lands in this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMove(androidx.databinding.ObservableBoolean VmIsMove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDeleteBg(androidx.databinding.ObservableBoolean VmShowDeleteBg, int fieldId) {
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
            // Snapshots and clears under the lock, so a change that arrives while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: every boolean reads false, so
        // the matching views become INVISIBLE or GONE.
        int vmIsEditableViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmShowDeleteBg = null;
        boolean vmShowDeleteBgGet = false;
        boolean vmIsEditableGet = false;
        boolean vmIsMoveGet = false;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel vm = mVm;
        int vmShowDeleteBgViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmIsMove = null;
        androidx.databinding.ObservableBoolean vmIsEditable = null;
        int vmIsMoveViewVISIBLEViewINVISIBLE = 0;
        int deviceDifferenceManagerIsHA02ViewGONEVmShowDeleteBg = 0;
        int deviceDifferenceManagerIsHA02VmShowDeleteBgViewGONE = 0;

        // 0x1b covers isEditable, isMove, the model and a full rebind; the inner checks split it
        // into 0x19 for isEditable and 0x1a for isMove.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.isEditable
                    vmIsEditable = vm.isEditable;
                }
                // Points slot 0 at the current field object, or at none when it is null, so
                // replacing the model stops listening to the old model's isEditable.
                updateRegistration(0, vmIsEditable);

                if (vmIsEditable != null) {
                    // read vm.isEditable.get()
                    vmIsEditableGet = vmIsEditable.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vmIsEditableGet) {
                            // Bits from 0x200 upward live only in this local copy and record which
                            // branch a value took; of these, only 0x4000 and 0x10000 are tested
                            // again, at the showDeleteBg read.
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read vm.isEditable.get() ? View.VISIBLE : View.INVISIBLE
                vmIsEditableViewVISIBLEViewINVISIBLE = ((vmIsEditableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.isMove
                    vmIsMove = vm.isMove;
                }
                updateRegistration(1, vmIsMove);

                if (vmIsMove != null) {
                    // read vm.isMove.get()
                    vmIsMoveGet = vmIsMove.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (vmIsMoveGet) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read vm.isMove.get() ? View.VISIBLE : View.INVISIBLE
                vmIsMoveViewVISIBLEViewINVISIBLE = ((vmIsMoveGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // 0x1c covers showDeleteBg, the model and a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {

            // 0x4000 or 0x10000 makes vm.showDeleteBg be read below
            if ((dirtyFlags & 0x1cL) != 0) {
                    // One of 0x2000 and 0x4000 is set here and one of 0x8000 and 0x10000 below, so
                    // the 0x14000 test passes on both device kinds: an HA02 sets 0x10000, any
                    // other device sets 0x4000.
                    if (DeviceDifferenceManager.isHA02()) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
            // These branch bits are set only on a full rebind, and none of them is tested later in
            // this method.
            if ((dirtyFlags & 0x10L) != 0) {
                    if (DeviceDifferenceManager.isHA02()) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (DeviceDifferenceManager.isHA02()) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
            }
        }
        if ((dirtyFlags & 0x14000L) != 0) {

                if (vm != null) {
                    // read vm.showDeleteBg
                    vmShowDeleteBg = vm.showDeleteBg;
                }
                // Slot 2 now watches the current model's showDeleteBg.
                updateRegistration(2, vmShowDeleteBg);

                if (vmShowDeleteBg != null) {
                    // read vm.showDeleteBg.get()
                    vmShowDeleteBgGet = vmShowDeleteBg.get();
                }
            if ((dirtyFlags & 0x14000L) != 0) {
                if (vmShowDeleteBgGet) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read vm.showDeleteBg.get() ? View.VISIBLE : View.GONE
                vmShowDeleteBgViewVISIBLEViewGONE = ((vmShowDeleteBgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same showDeleteBg visibility drives one of two delete icons, chosen by device. With
        // isHA02() true and showDeleteBg true, actIvDelete is GONE and actIvHaDelete is VISIBLE.
        // With isHA02() false the roles swap. The icon not chosen is set to GONE on every pass
        // through this branch.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read DeviceDifferenceManager.isHA02() ? View.GONE : vm.showDeleteBg visibility
            deviceDifferenceManagerIsHA02ViewGONEVmShowDeleteBg = ((!DeviceDifferenceManager.isHA02()) ? (vmShowDeleteBgViewVISIBLEViewGONE) : (android.view.View.GONE));
            // read DeviceDifferenceManager.isHA02() ? vm.showDeleteBg visibility : View.GONE
            deviceDifferenceManagerIsHA02VmShowDeleteBgViewGONE = ((!DeviceDifferenceManager.isHA02()) ? (android.view.View.GONE) : (vmShowDeleteBgViewVISIBLEViewGONE));
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.actIvDelete.setVisibility(deviceDifferenceManagerIsHA02ViewGONEVmShowDeleteBg);
            this.actIvHaDelete.setVisibility(deviceDifferenceManagerIsHA02VmShowDeleteBgViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // INVISIBLE rather than GONE keeps the space of the four arrow buttons in the layout
            // while isMove is false.
            this.actWatchfaceEditMenuDown.setVisibility(vmIsMoveViewVISIBLEViewINVISIBLE);
            this.actWatchfaceEditMenuLeft.setVisibility(vmIsMoveViewVISIBLEViewINVISIBLE);
            this.actWatchfaceEditMenuRight.setVisibility(vmIsMoveViewVISIBLEViewINVISIBLE);
            this.actWatchfaceEditMenuUp.setVisibility(vmIsMoveViewVISIBLEViewINVISIBLE);
        }
        // Runs only on a full rebind (0x10), so the device checks here are not re-read when the
        // model or its fields change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.appBar.setOnAction0ClickListener(mCallback85);
            this.appBar.setOnBackClickListener(mCallback86);
            // Exactly one of the three containers shows: an HA02 shows mboundView8, a 317 that is
            // not an HA02 shows mboundView9, and any other device shows mboundView7.
            this.mboundView7.setVisibility((DeviceDifferenceManager.isHA02() || DeviceDifferenceManager.is317()) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView8.setVisibility(DeviceDifferenceManager.isHA02() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView9.setVisibility((DeviceDifferenceManager.isHA02() || !DeviceDifferenceManager.is317()) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When isEditable is false, these two rows are hidden but keep their space.
            this.mboundView12.setVisibility(vmIsEditableViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(vmIsEditableViewVISIBLEViewINVISIBLE);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // VmOnUse
                com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // A click before a model is set, or after it is cleared, does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onUse();
                }
                break;
            }
            case 2: {
                // VmFinishActivity
                com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
