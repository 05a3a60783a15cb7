/*
 * Binds the watch-upgrade screen to a WatchUpgradeViewModel and an upgrade text string. It shows
 * the panel whose state matches the current value of vm.state, hides the rest, and copies the text
 * into two text views. setVm, setUpgradeContent and the LiveData observer each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Bit 0x8, set by invalidateAll, refreshes
 * everything, including the images that depend on screen shape. The constructor depends on
 * mapBindings filling an 18-slot array in which each index holds the view type it is cast to.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class ActivityWatchUpgradeBindingImpl extends ActivityWatchUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 17 are where mapBindings places the views found by these ids. The constructor
        // reads them back from the same indexes, so a change here must match the casts there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.body_confirm_button, 10);
        sViewsWithIds.put(R.id.body_doing_progress_indicator, 11);
        sViewsWithIds.put(R.id.body_doing_progress_text, 12);
        sViewsWithIds.put(R.id.tv_ota_finish_loading, 13);
        sViewsWithIds.put(R.id.iv_upgrade_success, 14);
        sViewsWithIds.put(R.id.body_success_button, 15);
        sViewsWithIds.put(R.id.iv_upgrade_failed, 16);
        sViewsWithIds.put(R.id.body_failed_button, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityWatchUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indexes 0–8 for views located through their binding tags, plus indexes
        // 9–17 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWatchUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the vm.state LiveData registered
        // in executeBindings. The casts follow the parameter order of the parent constructor, so
        // each index must hold a view of the cast type.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the placeholder tag that mapBindings used to locate the view, so the tag slot is
        // free for other use.
        this.bodyFailed.setTag(null);
        this.bodySuccess.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding as the root view's tag, so later lookups of the binding for this
        // root find this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough for a full refresh: every mask in executeBindings
                // includes it, since 0xb is 0x1|0x2|0x8 and 0xc is 0x4|0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so pending work depends only on the dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm or upgradeContent, so the caller can
        // tell that the layout does not declare that variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel) variable);
        }
        else if (BR.upgradeContent == variableId) {
            setUpgradeContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xb. The next pass therefore re-reads vm.state, moves the
            // observer to the new LiveData and recomputes all four panel visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setUpgradeContent(@Nullable java.lang.String UpgradeContent) {
        this.mUpgradeContent = UpgradeContent;
        synchronized(this) {
            // Bit 0x4 falls only inside mask 0xc, so a new text refreshes the two text views and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.upgradeContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the slot filled by updateLiveDataRegistration(0, ...) in executeBindings; no
        // other id is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.MutableLiveData<com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState> VmState, int fieldId) {
        // A LiveData change is reported as BR._all. Setting 0x1 and returning true makes the
        // caller schedule a rebind that recomputes the panels.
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
        // The bits are copied and reset inside the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel vm = mVm;
        java.lang.String upgradeContent = mUpgradeContent;
        androidx.lifecycle.MutableLiveData<com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState> vmState = null;
        com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState vmStateGetValue = null;
        boolean vmStateEqualsSUCCESS = false;
        boolean vmStateEqualsCONFIRM = false;
        boolean vmStateEqualsFAILED = false;
        boolean vmStateEqualsDOING = false;
        int vmStateSUCCESSViewVISIBLEViewGONE = 0;
        int vmStateCONFIRMViewVISIBLEViewGONE = 0;
        int vmStateFAILEDViewVISIBLEViewGONE = 0;
        int vmStateDOINGViewVISIBLEViewGONE = 0;

        // 0xb means vm.state changed, vm was replaced, or a full invalidation happened. All three
        // require re-reading the state value.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.state
                    vmState = vm.state;
                }
            // This runs even when vmState is null. When vm is cleared or replaced, the observer on
            // the previous LiveData is dropped.
            updateLiveDataRegistration(0, vmState);

                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateGetValue = vmState.getValue();
                }

            // If vm, its state LiveData or the current value is null, all four comparisons are
            // false and every panel below becomes GONE.
            vmStateEqualsSUCCESS = vmStateGetValue == com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState.SUCCESS;
            vmStateEqualsCONFIRM = vmStateGetValue == com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState.CONFIRM;
            vmStateEqualsFAILED = vmStateGetValue == com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState.FAILED;
            vmStateEqualsDOING = vmStateGetValue == com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState.DOING;
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateEqualsSUCCESS) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateEqualsCONFIRM) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateEqualsFAILED) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateEqualsDOING) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read vm.state.getValue() == X ? View.VISIBLE : View.GONE
                vmStateSUCCESSViewVISIBLEViewGONE = ((vmStateEqualsSUCCESS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmStateCONFIRMViewVISIBLEViewGONE = ((vmStateEqualsCONFIRM) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmStateFAILEDViewVISIBLEViewGONE = ((vmStateEqualsFAILED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmStateDOINGViewVISIBLEViewGONE = ((vmStateEqualsDOING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x8L) != 0) {
                if(DeviceDifferenceManager.isRectangularScreen()) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
        }
        // Example: a value of DOING makes mboundView4 VISIBLE, while bodyFailed, bodySuccess and
        // mboundView1 become GONE.
        if ((dirtyFlags & 0xbL) != 0) {

            this.bodyFailed.setVisibility(vmStateFAILEDViewVISIBLEViewGONE);
            this.bodySuccess.setVisibility(vmStateSUCCESSViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(vmStateCONFIRMViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmStateDOINGViewVISIBLEViewGONE);
        }
        // The images depend only on screen shape, not on any variable. They are set only under bit
        // 0x8, which means after construction or an explicit invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // rectangular screens use the square upgrade image, round ones the circular image
            int mboundView2Drawable = DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_upgrade_doing : R.drawable.device_ui_module_upgrade_circle_doing;
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, AppCompatResources.getDrawable(this.mboundView2.getContext(), mboundView2Drawable));
            int mboundView5Drawable = DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_upgrade_doing : R.drawable.device_ui_module_upgrade_circle_doing;
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, AppCompatResources.getDrawable(this.mboundView5.getContext(), mboundView5Drawable));
        }
        // 0xc means upgradeContent was set or a full invalidation happened. The same string,
        // possibly null, goes to the text view in both the confirm and the doing panel.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, upgradeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, upgradeContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): upgradeContent
    flag mapping end*/
}
