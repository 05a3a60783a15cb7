/*
 * Keeps the watch-face center screen's views in step with a WatchfaceCenterViewModel held in mVm.
 * Setting the view model, or a change in one of its five observables, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears those bits, re-reads only the
 * values whose bits are set and pushes them to the views. Each observable is registered under a
 * local field id from 0 to 4 through updateRegistration, and onFieldChange maps that id back to
 * the bit to set. Bit 0x40, a full invalidation, reaches every view update. Bit 0x20, a new view
 * model, reaches every one except the editCustom text.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.ResourceUtils;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The base class holds editCustom, appBar and swiperefresh, while the other views are kept here as
 * mboundView fields named by their index in the bindings array.
 */
public class ActivityWatchfaceCenterBindingImpl extends ActivityWatchfaceCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions that must still be reachable are found by id: app_bar
        // goes to index 13 and swiperefresh to 14 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.swiperefresh, 14);
    }
    /**
     * One bit per source of change: 0x1 watchfaceId, 0x2 the list, 0x4 watchfaceIdGif, 0x8
     * systemWatchfaceId, 0x10 isRectangularScreen, 0x20 a new view model and 0x40 a full
     * invalidation. It starts as all ones, but the constructor's invalidateAll replaces it with
     * 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView9;

    public ActivityWatchfaceCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the tagged views at indexes 0 to 12 plus the two id-only views at 13
        // and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching ids 0 to 4 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            );
        // Clears the binding markers that mapBindings used to locate each tagged view; appBar and
        // swiperefresh are found by id, so their tags are not touched.
        this.editCustom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.makeramen.roundedimageview.RoundedImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Queues the first full pass so every view gets its initial value, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough, because every mask tested in executeBindings
                // includes that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including those set by setVm or a field change, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted, and any other id returns false so the caller knows the variable
        // was not taken here. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new
            // or null view model re-reads all of its observables. The editCustom text is guarded
            // by 0x40 alone and is not redone.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that vm changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration in executeBindings,
        // so each case must match the id used there; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWatchfaceId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMyWatchfaceCenterViewModels((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenter>) object, fieldId);
            case 2 :
                return onChangeVmWatchfaceIdGif((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSystemWatchfaceId((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmIsRectangularScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWatchfaceId(androidx.databinding.ObservableField<java.lang.String> VmWatchfaceId, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit. Returning true lets the
        // library schedule a rebind, while false leaves the views as they are; the other four
        // handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMyWatchfaceCenterViewModels(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel.LocalCenter> VmMyWatchfaceCenterViewModels, int fieldId) {
        // Bit 0x2 drives only the RecyclerView adapter update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWatchfaceIdGif(androidx.databinding.ObservableField<java.lang.String> VmWatchfaceIdGif, int fieldId) {
        // Bit 0x4 refreshes the two GIF image views and their visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSystemWatchfaceId(androidx.databinding.ObservableInt VmSystemWatchfaceId, int fieldId) {
        // Bit 0x8 refreshes mboundView5 and mboundView9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRectangularScreen(androidx.databinding.ObservableBoolean VmIsRectangularScreen, int fieldId) {
        // Bit 0x10 re-evaluates the round and rectangular visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore sets a fresh bit and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one view model even if setVm runs meanwhile.
        WatchfaceCenterViewModel vm = mVm;
        ObservableField<String> vmWatchfaceId = null;
        String vmWatchfaceIdReadable = null;
        boolean vmWatchfaceIdLongerThanOne = false;
        int vmWatchfaceIdVisibility = 0;
        MyObservableArrayList<WatchfaceCenterViewModel.LocalCenter> vmMyWatchfaceCenterViewModels = null;
        ItemBinding<WatchfaceCenterViewModel.LocalCenter> vmMyWatchfaceCenterBinding = null;
        ObservableField<String> vmWatchfaceIdGif = null;
        String vmWatchfaceIdGifReadable = null;
        boolean vmWatchfaceIdGifLongerThanOne = false;
        int vmWatchfaceIdGifVisibility = 0;
        ObservableInt vmSystemWatchfaceId = null;
        int vmSystemWatchfaceIdReadable = 0;
        boolean vmSystemWatchfaceIdNotMinus1 = false;
        int vmSystemWatchfaceIdVisibility = 0;
        ObservableBoolean vmIsRectangularScreen = null;
        boolean isRectangularScreenReadable = false;
        boolean rectangular = false;
        int rectangularVisibility = 0;
        int roundVisibility = 0;
        String editCustomText = null;

        // 0x7f covers every input bit. Derived values are computed here, and the views are written
        // further down, each under the same mask that produced its values.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the watchfaceId bit plus the new-view-model and invalidation bits.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.watchfaceId
                        vmWatchfaceId = vm.getWatchfaceId();
                    }
                    // Registers a listener on the current field under local id 0, replacing any
                    // earlier one; when vm is null, passing null drops the registration.
                    updateRegistration(0, vmWatchfaceId);

                    if (vmWatchfaceId != null) {
                        // read vm.watchfaceId.get()
                        vmWatchfaceIdReadable = vmWatchfaceId.get();
                    }
                    // read (vm.watchfaceId.get()).length() > 1
                    vmWatchfaceIdLongerThanOne = ((vmWatchfaceIdReadable != null) ? vmWatchfaceIdReadable.length() : 0) > 1;
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmWatchfaceIdLongerThanOne) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // A null or one-character id counts as absent: "ab" has length 2 and gives
                    // VISIBLE, while "a" or null gives GONE.
                    vmWatchfaceIdVisibility = (vmWatchfaceIdLongerThanOne ? View.VISIBLE : View.GONE);
            }

            // The list and its ItemBinding are both read under 0x62, but only the list is
            // registered. A replaced ItemBinding therefore shows only after the list notifies, a
            // new vm is set, or everything is invalidated.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.myWatchfaceCenterViewModels
                        vmMyWatchfaceCenterViewModels = vm.getMyWatchfaceCenterViewModels();
                        // read vm.myWatchfaceCenterBinding
                        vmMyWatchfaceCenterBinding = vm.getMyWatchfaceCenterBinding();
                    }
                    updateRegistration(1, vmMyWatchfaceCenterViewModels);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.watchfaceIdGif
                        vmWatchfaceIdGif = vm.getWatchfaceIdGif();
                    }
                    // Local id 2. The visibility below uses the same length-greater-than-one test
                    // as watchfaceId.
                    updateRegistration(2, vmWatchfaceIdGif);

                    if (vmWatchfaceIdGif != null) {
                        // read vm.watchfaceIdGif.get()
                        vmWatchfaceIdGifReadable = vmWatchfaceIdGif.get();
                    }
                    // read (vm.watchfaceIdGif.get()).length() > 1
                    vmWatchfaceIdGifLongerThanOne = ((vmWatchfaceIdGifReadable != null) ? vmWatchfaceIdGifReadable.length() : 0) > 1;
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmWatchfaceIdGifLongerThanOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    vmWatchfaceIdGifVisibility = (vmWatchfaceIdGifLongerThanOne ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.systemWatchfaceId
                        vmSystemWatchfaceId = vm.getSystemWatchfaceId();
                    }
                    // Local id 3. ObservableInt.get returns a primitive, and the readable value
                    // keeps its default 0 when vm is null.
                    updateRegistration(3, vmSystemWatchfaceId);

                    if (vmSystemWatchfaceId != null) {
                        // read vm.systemWatchfaceId.get()
                        vmSystemWatchfaceIdReadable = vmSystemWatchfaceId.get();
                    }
                    // read (vm.systemWatchfaceId.get()) != (-1)
                    vmSystemWatchfaceIdNotMinus1 = vmSystemWatchfaceIdReadable != -1;
                if((dirtyFlags & 0x68L) != 0) {
                    if(vmSystemWatchfaceIdNotMinus1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // Only -1 hides the views: -1 gives GONE, while 5, or the default 0 when no
                    // view model is set, gives VISIBLE.
                    vmSystemWatchfaceIdVisibility = (vmSystemWatchfaceIdNotMinus1 ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.isRectangularScreen
                        vmIsRectangularScreen = vm.isRectangularScreen();
                    }
                    // Local id 4; when vm is null the flag stays false.
                    updateRegistration(4, vmIsRectangularScreen);

                    if (vmIsRectangularScreen != null) {
                        // read vm.isRectangularScreen.get()
                        isRectangularScreenReadable = vmIsRectangularScreen.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(isRectangularScreenReadable) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read (vm.isRectangularScreen.get()) ? (true) : (DeviceDifferenceManager.hasQJSFeatureRectangular())
                    rectangular = (isRectangularScreenReadable ? true : DeviceDifferenceManager.hasQJSFeatureRectangular());
                if((dirtyFlags & 0x70L) != 0) {
                    if(rectangular) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                    // The screen counts as rectangular when the observable is true. Otherwise
                    // DeviceDifferenceManager.hasQJSFeatureRectangular decides, which also covers
                    // a null vm. The round visibility is set to the opposite of the rectangular
                    // one.
                    rectangularVisibility = (rectangular ? View.VISIBLE : View.GONE);
                    roundVisibility = (rectangular ? View.GONE : View.VISIBLE);
            }
        }
        // Only a full invalidation (0x40) sets this text, so it is built from the string resource
        // with " >" appended and is not redone on view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {
                // read ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_custom) + " >"
                editCustomText = ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_custom) + " >";
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.editCustom, editCustomText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Views 2 and 8 show for a round screen and views 3 and 4 for a rectangular one, so
            // exactly one pair is visible after this pass.
            this.mboundView2.setVisibility(roundVisibility);
            this.mboundView3.setVisibility(rectangularVisibility);
            this.mboundView4.setVisibility(rectangularVisibility);
            this.mboundView8.setVisibility(roundVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both image views share the watchfaceId visibility. View 11 uses ViewAdapter with 0
            // as its last argument, and view 7 uses the module's own ImageViewAdapter.
            this.mboundView11.setVisibility(vmWatchfaceIdVisibility);
            this.mboundView7.setVisibility(vmWatchfaceIdVisibility);
            ViewAdapter.setImageUri(this.mboundView11, vmWatchfaceIdReadable, 0);
            ImageViewAdapter.setImageUri(this.mboundView7, vmWatchfaceIdReadable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView5.setVisibility(vmSystemWatchfaceIdVisibility);
            // The int id itself, not a string, is handed to the image adapters: the plain form for
            // view 5 and the round form for view 9.
            ImageViewAdapter.setImageUri(this.mboundView5, vmSystemWatchfaceIdReadable);
            this.mboundView9.setVisibility(vmSystemWatchfaceIdVisibility);
            ImageViewAdapter.setImageUriRound(this.mboundView9, vmSystemWatchfaceIdReadable);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Rebinds the RecyclerView with the current ItemBinding and list, passing null for the
            // remaining optional arguments.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView12, vmMyWatchfaceCenterBinding, vmMyWatchfaceCenterViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Views 10 and 6 both show the GIF value and share one visibility.
            this.mboundView10.setVisibility(vmWatchfaceIdGifVisibility);
            ViewAdapter.setImageUri(this.mboundView10, vmWatchfaceIdGifReadable, 0);
            this.mboundView6.setVisibility(vmWatchfaceIdGifVisibility);
            ViewAdapter.setImageUri(this.mboundView6, vmWatchfaceIdGifReadable, 0);
        }
    }
}
