/*
 * Connects the main activity layout to a MainViewModel. It finds the layout's views once, then
 * watches the model's body index, four once-guide flags and a bound flag, and turns their values
 * into view visibility and click handling. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views they affect. The body index picks which of four fragment
 * containers and which of four panels is visible, and a tap on a panel or its next button calls
 * the matching removeOnce method on the model. The nested guide layout binding follows this one
 * through invalidation, lifecycle and binding passes.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.ufit.R;

/**
 * Implements the Listener interface so that each
 * com.prisavan.ufit.generated.callback.OnClickListener created below can route a click back into
 * _internalCallbackOnClick along with the integer id it was built with.
 */
public class ActivityMainBindingLdrtlImpl extends ActivityMainBinding implements com.prisavan.ufit.generated.callback.OnClickListener.Listener {

    /**
     * Describes included layouts: slot 8 of the view array holds an include of
     * view_main_guide_workouts_d, and that include's binding is placed at index 14.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 39 here must equal the count passed to mapBindings and cover every index the
        // constructor reads, which runs up to 38.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The include sits inside the view at index 8, which becomes mboundView8, so the nested
        // guide binding lives inside that panel.
        sIncludes.setIncludes(8, 
            new String[] {"view_main_guide_workouts_d"},
            new int[] {14},
            new int[] {R.layout.view_main_guide_workouts_d});
        // Maps view ids to array slots 15 to 38 so mapBindings can find views that have an id but
        // carry no binding expression; the constructor casts these slots to the typed fields
        // passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 15);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 16);
        sViewsWithIds.put(R.id.once_guide_activity_a, 17);
        sViewsWithIds.put(R.id.once_guide_activity_b, 18);
        sViewsWithIds.put(R.id.once_guide_activity_c, 19);
        sViewsWithIds.put(R.id.once_guide_workouts_a, 20);
        sViewsWithIds.put(R.id.once_guide_workouts_b, 21);
        sViewsWithIds.put(R.id.once_guide_workouts_c, 22);
        sViewsWithIds.put(R.id.once_guide_workouts_e, 23);
        sViewsWithIds.put(R.id.once_guide_workouts_f, 24);
        sViewsWithIds.put(R.id.once_guide_device_a, 25);
        sViewsWithIds.put(R.id.once_guide_device_b, 26);
        sViewsWithIds.put(R.id.once_guide_device_c, 27);
        sViewsWithIds.put(R.id.once_guide_device_d, 28);
        sViewsWithIds.put(R.id.once_guide_device_e, 29);
        sViewsWithIds.put(R.id.once_guide_device_f, 30);
        sViewsWithIds.put(R.id.once_guide_device_g, 31);
        sViewsWithIds.put(R.id.once_guide_me_a, 32);
        sViewsWithIds.put(R.id.once_guide_me_b, 33);
        sViewsWithIds.put(R.id.once_guide_me_c, 34);
        sViewsWithIds.put(R.id.once_guide_me_d, 35);
        sViewsWithIds.put(R.id.on_permission_settings, 36);
        sViewsWithIds.put(R.id.once_guide_me_e, 37);
        sViewsWithIds.put(R.id.once_guide_me_f, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView6, mboundView8, mboundView10 and mboundView12 are the panels shown for body index
     * 0, 1, 2 and 3 respectively; each also receives a click listener in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    /**
     * Its visibility is the only one driven by the combined guide and bound result computed at the
     * end of executeBindings.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SafeAreaWidget mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each field name is not its source id: mCallback9 carries id 1 and each later
     * field adds one, so mCallback11 carries id 3 and mCallback16 carries id 8.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the view tree under root and fills a 39-slot array, using the include
     * table for slot 14 and the id table for slots 15 to 38.
     */
    public ActivityMainBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of local observable ids, 0 through 6, which matches the
     * cases onFieldChange handles; the remaining array entries are cast to the types the
     * superclass fields expect.
     */
    private ActivityMainBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[36]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[7]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[11]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[9]
            );
        // Clearing each tag removes the marker that mapBindings used to locate this view once the
        // reference has been captured.
        this.bodyFragmentContainer0.setTag(null);
        this.bodyFragmentContainer1.setTag(null);
        this.bodyFragmentContainer2.setTag(null);
        this.bodyFragmentContainer3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.onceGuideActivityNext.setTag(null);
        this.onceGuideDeviceNext.setTag(null);
        this.onceGuideMeNext.setTag(null);
        // Registers the included guide binding as contained in this one, so its state is tied to
        // this binding; onChangeOnceGuideWorkoutsD handles its local id 6.
        setContainedBinding(this.onceGuideWorkoutsD);
        this.onceGuideWorkoutsNext.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 2);
        // Starts with only bit 0x100 set, so the first binding pass attaches the listeners and
        // computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        onceGuideWorkoutsD.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onceGuideWorkoutsD.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        onceGuideWorkoutsD.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBodyIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmShowOnceWorkouts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowOnceDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmShowOnceActivity((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmShowOnceMe((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeOnceGuideWorkoutsD((com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only when fieldId is 0, meaning the whole value changed, and
     * sets the single bit that the flag mapping assigns to its source.
     */
    private boolean onChangeVmBodyIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBodyIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOnceWorkouts(androidx.databinding.ObservableBoolean VmShowOnceWorkouts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOnceDevice(androidx.databinding.ObservableBoolean VmShowOnceDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOnceActivity(androidx.databinding.ObservableBoolean VmShowOnceActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOnceMe(androidx.databinding.ObservableBoolean VmShowOnceMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is not part of mask 0x1bf, so a change in the nested binding alters none of this
     * layout's views; it only causes a pass that ends in executeBindingsOn.
     */
    private boolean onChangeOnceGuideWorkoutsD(com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding OnceGuideWorkoutsD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so a setVm call during the pass cannot mix two models within one pass.
        com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
        int vmBodyIndexValue = 0;
        boolean vmBodyIndexInt0 = false;
        boolean vmBodyIndexInt1 = false;
        boolean vmBodyIndexInt2 = false;
        boolean vmBodyIndexInt3 = false;
        int vmBodyIndexInt0Visible = 0;
        int vmBodyIndexInt1Visible = 0;
        int vmBodyIndexInt2Visible = 0;
        int vmBodyIndexInt3Visible = 0;
        boolean vmShowOnceActivityGet = false;
        boolean vmShowOnceWorkoutsGet = false;
        boolean vmShowOnceDeviceGet = false;
        boolean vmShowOnceMeGet = false;
        boolean vmBoundGetValue = false;
        int vmBoundVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBodyIndex = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBound = null;
        androidx.databinding.ObservableBoolean vmShowOnceWorkouts = null;
        androidx.databinding.ObservableBoolean vmShowOnceDevice = null;
        androidx.databinding.ObservableBoolean vmShowOnceActivity = null;
        androidx.databinding.ObservableBoolean vmShowOnceMe = null;

        // 0x1bf covers every flag except 0x40, the nested binding, so any model or value change
        // recomputes the index-based chain.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if (vm != null) {
                // read vm.bodyIndex
                vmBodyIndex = vm.bodyIndex;
            }
            // Registering on every pass moves the observer to the current model's LiveData; when
            // vm is null the registration is passed null.
            updateLiveDataRegistration(0, vmBodyIndex);
            // safeUnbox turns a null model or an unset LiveData into 0, so in that case container
            // 0 is shown.
            vmBodyIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBodyIndex != null ? vmBodyIndex.getValue() : null);

            // 0x181 means the index, the model or a full invalidation changed; only then are the
            // container and panel visibilities recomputed.
            if ((dirtyFlags & 0x181L) != 0) {
                vmBodyIndexInt1 = vmBodyIndexValue == 1;
                vmBodyIndexInt2 = vmBodyIndexValue == 2;
                vmBodyIndexInt3 = vmBodyIndexValue == 3;
                // The bits set here, such as 0x10000 for index 1 and 0x8000 otherwise, live only
                // in the local copy and record which branch was taken.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (vmBodyIndexInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // At this point the local flags hold only bits copied from mDirtyFlags plus those
                // set just above, so this test and the similar ones for 0x800 and 0x800000 in this
                // block find nothing yet. The same choices are made again further down, after
                // those bits are set.
                if ((dirtyFlags & 0x80000000L) != 0) {
                    if (vmBodyIndexInt1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (vmBodyIndexInt2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (vmBodyIndexInt2) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (vmBodyIndexInt3) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (vmBodyIndexInt3) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                vmBodyIndexInt1Visible = vmBodyIndexInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                vmBodyIndexInt2Visible = vmBodyIndexInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                vmBodyIndexInt3Visible = vmBodyIndexInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Computed whenever any value is dirty, not only under 0x181, because the guide chain
            // below starts from it.
            vmBodyIndexInt0 = vmBodyIndexValue == 0;
            if ((dirtyFlags & 0x181L) != 0) {
                if (vmBodyIndexInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x10000000 is set only for index 0 and gates reading showOnceActivity; 0x8000000
            // marks every other index.
            if ((dirtyFlags & 0x1bfL) != 0) {
                if (vmBodyIndexInt0) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                vmBodyIndexInt0Visible = vmBodyIndexInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: with index 0 and showOnceActivity true, the flag is read here and the chain
        // below short-circuits to true.
        if ((dirtyFlags & 0x10000000L) != 0) {

            if (vm != null) {
                // read vm.showOnceActivity
                vmShowOnceActivity = vm.showOnceActivity;
            }
            updateRegistration(3, vmShowOnceActivity);

            // read vm.showOnceActivity.get()
            if (vmShowOnceActivity != null) {
                vmShowOnceActivityGet = vmShowOnceActivity.get();
            }
        }
        if ((dirtyFlags & 0x1bfL) != 0) {

                    // The activity guide counts only while body index 0 is selected.
                    vmShowOnceActivityGet = vmBodyIndexInt0 ? vmShowOnceActivityGet : false;
            if ((dirtyFlags & 0x1bfL) != 0) {
                // 0x100000000 means the activity guide is showing; 0x80000000 means it is not, and
                // only that case lets the chain go on to check the workouts guide.
                if (vmShowOnceActivityGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // Re-derives the index 1 test now that 0x80000000 may be set, and sets 0x4000000 only when
        // index is 1 and the activity guide is off.
        if ((dirtyFlags & 0x80000000L) != 0) {

                    vmBodyIndexInt1 = vmBodyIndexValue == 1;
            if ((dirtyFlags & 0x181L) != 0) {
                if (vmBodyIndexInt1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (vmBodyIndexInt1) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // showOnceWorkouts is read and registered only when index is 1 and no earlier guide is
        // showing.
        if ((dirtyFlags & 0x4000000L) != 0) {

            if (vm != null) {
                // read vm.showOnceWorkouts
                vmShowOnceWorkouts = vm.showOnceWorkouts;
            }
            updateRegistration(1, vmShowOnceWorkouts);

            // read vm.showOnceWorkouts.get()
            if (vmShowOnceWorkouts != null) {
                vmShowOnceWorkoutsGet = vmShowOnceWorkouts.get();
            }
        }
        // Discards any workouts value unless the chain actually reached this step with index 1.
        if ((dirtyFlags & 0x80000000L) == 0 || !vmBodyIndexInt1) {
            vmShowOnceWorkoutsGet = false;
        }
        if ((dirtyFlags & 0x1bfL) != 0) {

                    // ORs in the earlier result, so the value becomes true if either the activity
                    // or the workouts guide applies; 0x800 marks "still false" and lets the device
                    // step run.
                    vmShowOnceWorkoutsGet = vmShowOnceActivityGet ? true : vmShowOnceWorkoutsGet;
            if ((dirtyFlags & 0x1bfL) != 0) {
                if (vmShowOnceWorkoutsGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            // No value bit is dirty here, so the result stays false; mboundView5 is not updated in
            // this case anyway.
            vmShowOnceWorkoutsGet = false;
        }
        // Same pattern for index 2: 0x400000000 is set only when index is 2 and both earlier
        // guides are off.
        if ((dirtyFlags & 0x800L) != 0) {

                    vmBodyIndexInt2 = vmBodyIndexValue == 2;
            if ((dirtyFlags & 0x181L) != 0) {
                if (vmBodyIndexInt2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (vmBodyIndexInt2) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // showOnceDevice is read and registered only on that path.
        if ((dirtyFlags & 0x400000000L) != 0) {

            if (vm != null) {
                // read vm.showOnceDevice
                vmShowOnceDevice = vm.showOnceDevice;
            }
            updateRegistration(2, vmShowOnceDevice);

            // read vm.showOnceDevice.get()
            if (vmShowOnceDevice != null) {
                vmShowOnceDeviceGet = vmShowOnceDevice.get();
            }
        }
        // Discards the device value unless the chain reached this step with index 2.
        if ((dirtyFlags & 0x800L) == 0 || !vmBodyIndexInt2) {
            vmShowOnceDeviceGet = false;
        }
        if ((dirtyFlags & 0x1bfL) != 0) {

                    // Example: with index 2 and showOnceDevice true, activity and workouts are
                    // false, so the chain takes this path, deviceGet becomes true and bit
                    // 0x1000000 skips reading showOnceMe.
                    vmShowOnceDeviceGet = vmShowOnceWorkoutsGet ? true : vmShowOnceDeviceGet;
            if ((dirtyFlags & 0x1bfL) != 0) {
                if (vmShowOnceDeviceGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
            vmShowOnceDeviceGet = false;
        }
        // Same pattern for index 3: 0x40000 is set only when index is 3 and no earlier guide is
        // showing.
        if ((dirtyFlags & 0x800000L) != 0) {

                    vmBodyIndexInt3 = vmBodyIndexValue == 3;
            if ((dirtyFlags & 0x800000L) != 0) {
                if (vmBodyIndexInt3) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (vmBodyIndexInt3) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // showOnceMe is read and registered only on that path.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (vm != null) {
                // read vm.showOnceMe
                vmShowOnceMe = vm.showOnceMe;
            }
            updateRegistration(5, vmShowOnceMe);

            // read vm.showOnceMe.get()
            if (vmShowOnceMe != null) {
                vmShowOnceMeGet = vmShowOnceMe.get();
            }
        }
        // Discards the value unless the chain reached this step with index 3.
        if ((dirtyFlags & 0x800000L) == 0 || !vmBodyIndexInt3) {
            vmShowOnceMeGet = false;
        }
        if ((dirtyFlags & 0x1bfL) != 0) {

                    // After this step the value is true exactly when the guide flag for the
                    // current body index is set; 0x100000 then allows bound to be read.
                    vmShowOnceMeGet = vmShowOnceDeviceGet ? true : vmShowOnceMeGet;
            if ((dirtyFlags & 0x1bfL) != 0) {
                if (vmShowOnceMeGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            vmShowOnceMeGet = false;
        }

        // bound is read and registered only when some guide is showing; otherwise it keeps its
        // default of false.
        if ((dirtyFlags & 0x100000L) != 0) {

            if (vm != null) {
                // read vm.bound
                vmBound = vm.bound;
            }
            updateLiveDataRegistration(4, vmBound);

            // read safeUnbox(vm.bound.getValue())
            vmBoundGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBound != null ? vmBound.getValue() : null);
        }
        if ((dirtyFlags & 0x1bfL) != 0) {

                    // Continuing the index 2 example: the guide is on, so if bound holds true,
                    // mboundView5 becomes VISIBLE; if bound holds false or null, it is GONE.
                    vmBoundGetValue = vmShowOnceMeGet ? vmBoundGetValue : false;
            if ((dirtyFlags & 0x1bfL) != 0) {
                if (vmBoundGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // safe area shows only while a once-guide is displayed and the device is bound
                    vmBoundVisible = vmBoundGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // An index matches at most one of 0 to 3, so at most one container and one panel are
        // VISIBLE. An index outside that range, such as 4 or -1, hides all of them.
        if ((dirtyFlags & 0x181L) != 0) {

            this.bodyFragmentContainer0.setVisibility(vmBodyIndexInt0Visible);
            this.bodyFragmentContainer1.setVisibility(vmBodyIndexInt1Visible);
            this.bodyFragmentContainer2.setVisibility(vmBodyIndexInt2Visible);
            this.bodyFragmentContainer3.setVisibility(vmBodyIndexInt3Visible);
            this.mboundView10.setVisibility(vmBodyIndexInt2Visible);
            this.mboundView12.setVisibility(vmBodyIndexInt3Visible);
            this.mboundView6.setVisibility(vmBodyIndexInt0Visible);
            this.mboundView8.setVisibility(vmBodyIndexInt1Visible);
        }
        // Listeners never change, so they are attached only on a full invalidation, marked by
        // 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView10.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback11);
            this.onceGuideActivityNext.setOnClickListener(mCallback10);
            this.onceGuideDeviceNext.setOnClickListener(mCallback14);
            this.onceGuideMeNext.setOnClickListener(mCallback16);
            this.onceGuideWorkoutsNext.setOnClickListener(mCallback12);
        }
        // Uses the same mask as the chain, so mboundView5 is set on every pass that recomputed it.
        if ((dirtyFlags & 0x1bfL) != 0) {

            this.mboundView5.setVisibility(vmBoundVisible);
        }
        // Runs the nested guide binding's own pending work last, whatever this binding's flags
        // were.
        executeBindingsOn(onceGuideWorkoutsD);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmIsNull = false;
        // Reads mVm once; when it is null, every click is ignored.
        com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;

        switch(sourceId) {
            // Id 1 comes from panel mboundView6 and id 2 from onceGuideActivityNext.
            case 1: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceActivity()
                    vm.removeOnceActivity();
                }
                break;
            }
            case 2: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceActivity()
                    vm.removeOnceActivity();
                }
                break;
            }
            // Id 3 comes from panel mboundView8 and id 4 from onceGuideWorkoutsNext.
            case 3: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceWorkouts()
                    vm.removeOnceWorkouts();
                }
                break;
            }
            case 4: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceWorkouts()
                    vm.removeOnceWorkouts();
                }
                break;
            }
            // Id 5 comes from panel mboundView10 and id 6 from onceGuideDeviceNext.
            case 5: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceDevice()
                    vm.removeOnceDevice();
                }
                break;
            }
            case 6: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceDevice()
                    vm.removeOnceDevice();
                }
                break;
            }
            // Id 7 comes from panel mboundView12 and id 8 from onceGuideMeNext; an id outside 1 to
            // 8 matches no case and does nothing.
            case 7: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceMe()
                    vm.removeOnceMe();
                }
                break;
            }
            case 8: {
                // vm != null
                vmIsNull = vm == null;
                if (!vmIsNull) {
                    // vm.removeOnceMe()
                    vm.removeOnceMe();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.bodyIndex
        flag 1 (0x2L): vm.showOnceWorkouts
        flag 2 (0x4L): vm.showOnceDevice
        flag 3 (0x8L): vm.showOnceActivity
        flag 4 (0x10L): vm.bound
        flag 5 (0x20L): vm.showOnceMe
        flag 6 (0x40L): onceGuideWorkoutsD
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
