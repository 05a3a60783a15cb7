/*
 * Binds the main screen layout to a MainViewModel by tracking pending changes as bits in
 * mDirtyFlags and turning them into view visibility and click listeners in executeBindings. A new
 * model, a change in an observed field, or a full invalidation ORs a bit into mDirtyFlags under
 * the object's lock and asks for a rebind. executeBindings then takes a copy of those bits, clears
 * them, and recomputes only the outputs whose inputs changed. bodyIndex 0 to 3 shows one of four
 * page overlays, and the holder at index 1 is shown only when the current page's one-time guide is
 * due and vm.bound is true. Clicks on an overlay or its next button go through numbered callbacks
 * to the matching remove method on the model.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implements the Listener interface so every callback created in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.prisavan.ufit.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: the view in slot 4 holds the workouts guide layout, whose
     * binding object goes into slot 10 of the 39-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(4, 
            new String[] {"view_main_guide_workouts_d"},
            new int[] {10},
            new int[] {com.prisavan.ufit.R.layout.view_main_guide_workouts_d});
        // Maps resource ids to their slots 11 to 38 so mapBindings can find these views by id; the
        // constructor casts each slot to a fixed type, so the numbers here must stay in step with
        // the casts there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavan.ufit.R.id.body_fragment_container0, 11);
        sViewsWithIds.put(com.prisavan.ufit.R.id.body_fragment_container1, 12);
        sViewsWithIds.put(com.prisavan.ufit.R.id.body_fragment_container2, 13);
        sViewsWithIds.put(com.prisavan.ufit.R.id.body_fragment_container3, 14);
        sViewsWithIds.put(com.prisavan.ufit.R.id.footer, 15);
        sViewsWithIds.put(com.prisavan.ufit.R.id.bottom_navigation_bar, 16);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_activity_a, 17);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_activity_b, 18);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_activity_c, 19);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_workouts_a, 20);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_workouts_b, 21);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_workouts_c, 22);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_workouts_e, 23);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_workouts_f, 24);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_a, 25);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_b, 26);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_c, 27);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_d, 28);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_e, 29);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_f, 30);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_device_g, 31);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_me_a, 32);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_me_b, 33);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_me_c, 34);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_me_d, 35);
        sViewsWithIds.put(com.prisavan.ufit.R.id.on_permission_settings, 36);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_me_e, 37);
        sViewsWithIds.put(com.prisavan.ufit.R.id.once_guide_me_f, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holder in slot 1, which is the only view whose visibility depends on the guide chain in
     * executeBindings.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SafeAreaWidget mboundView1;
    /**
     * Slots 2, 4, 6 and 8 are the page overlays: each is visible only when bodyIndex equals 0, 1,
     * 2 or 3 in turn, and a click on it calls that page's remove method on the model.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback carries a source id from 1 to 8. Odd ids go on the four overlays and even ids
     * on their next buttons, and the pairs 1–2, 3–4, 5–6 and 7–8 call removeOnceActivity,
     * removeOnceWorkouts, removeOnceDevice and removeOnceMe.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 39-slot array, using sIncludes and
     * sViewsWithIds to decide which view goes in which slot, and then passes that array to the
     * private constructor.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching ids 0 to 6 in onFieldChange. The
        // base class receives each exposed view cast from its slot, so a slot that holds another
        // view type fails here with a ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[36]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[3]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[7]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[5]
            );
        // The views kept in this class get their tag reset to null after lookup, and setRootTag
        // below ties this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.onceGuideActivityNext.setTag(null);
        this.onceGuideDeviceNext.setTag(null);
        this.onceGuideMeNext.setTag(null);
        // Links the included guide binding to this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.onceGuideWorkoutsD);
        this.onceGuideWorkoutsNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1 flags with 0x100 and queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x100 lies inside both masks 0x1bf and 0x181 and is
                // the only bit that attaches click listeners, so every output of executeBindings
                // is recomputed.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so its own expressions rebind during the
        // same pass.
        onceGuideWorkoutsD.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. With none set, the included
            // binding decides the answer.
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
        // 32 is the id this class uses for vm, and setVm notifies the same id. Any other id leaves
        // state untouched and returns false, so the caller knows the variable does not belong
        // here.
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
        // Bit 0x80 lies inside 0x1bf and 0x181, so a new model re-reads every observable and
        // recomputes all visibilities but keeps the listeners. The callbacks read mVm at click
        // time, so they act on the new model anyway.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its LiveData with the same
        // lifecycle as vm.bodyIndex and vm.bound here.
        super.setLifecycleOwner(lifecycleOwner);
        onceGuideWorkoutsD.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, with 6 used for the included binding.
        // Unknown slots return false, and no rebind is requested.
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
     * Each onChange helper sets the bit 1 << localFieldId only when fieldId is 0 and returns true
     * so a rebind follows. Any other fieldId returns false and leaves the flags as they are.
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
     * Sets 0x40, which lies outside every mask tested in executeBindings. The included binding is
     * still run at the end of each pass through executeBindingsOn.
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so every step of this pass uses the same model even if
        // setVm runs in the meantime.
        com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBodyIndex = null;
        java.lang.Integer vmBodyIndexGetValue = null;
        androidx.databinding.ObservableBoolean vmShowOnceActivity = null;
        androidx.databinding.ObservableBoolean vmShowOnceWorkouts = null;
        androidx.databinding.ObservableBoolean vmShowOnceDevice = null;
        androidx.databinding.ObservableBoolean vmShowOnceMe = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBound = null;
        java.lang.Boolean vmBoundGetValue = null;
        int vmBodyIndexValue = 0;
        boolean vmBodyIndexValueEqualsZero = false;
        boolean vmBodyIndexValueEqualsOne = false;
        boolean vmBodyIndexValueEqualsTwo = false;
        boolean vmBodyIndexValueEqualsThree = false;
        int vmBodyIndexValueZeroInt8 = 0;
        int vmBodyIndexValueOneInt8 = 0;
        int vmBodyIndexValueTwoInt8 = 0;
        int vmBodyIndexValueThreeInt8 = 0;
        boolean vmShowOnceActivityGet = false;
        boolean vmShowOnceWorkoutsGet = false;
        boolean vmShowOnceDeviceGet = false;
        boolean vmShowOnceMeGet = false;
        boolean vmBoundGetValueUnbox = false;
        boolean showGuideActivity = false;
        boolean showGuideWorkouts = false;
        boolean showGuideDevice = false;
        boolean showGuideMe = false;
        boolean vmBoundAndShowGuide = false;
        int vmBoundAndShowGuideInt8 = 0;

        // 0x1bf covers every input bit except 0x40, so a change to the model, to any observable or
        // a full invalidation reaches this block.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if (vm != null) {
                // read vm.bodyIndex
                vmBodyIndex = vm.bodyIndex;
            }
            // Slot 0 is registered again on each pass so that changes to bodyIndex keep calling
            // onChangeVmBodyIndex.
            updateLiveDataRegistration(0, vmBodyIndex);


            // A null model, a null LiveData and an unset value all unbox to 0, so page 0 counts as
            // current by default.
            if (vmBodyIndex != null) {
                // read vm.bodyIndex.getValue()
                vmBodyIndexGetValue = vmBodyIndex.getValue();
            }


            // read safeUnbox(vm.bodyIndex.getValue())
            vmBodyIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBodyIndexGetValue);
            // read safeUnbox(vm.bodyIndex.getValue()) == 0
            vmBodyIndexValueEqualsZero = vmBodyIndexValue == 0;
            // read safeUnbox(vm.bodyIndex.getValue()) == 1
            vmBodyIndexValueEqualsOne = vmBodyIndexValue == 1;
            // read safeUnbox(vm.bodyIndex.getValue()) == 2
            vmBodyIndexValueEqualsTwo = vmBodyIndexValue == 2;
            // read safeUnbox(vm.bodyIndex.getValue()) == 3
            vmBodyIndexValueEqualsThree = vmBodyIndexValue == 3;

            // The four visibilities depend only on bodyIndex, the model and full invalidation
            // (0x181), so a change in a guide flag skips them. For example, bodyIndex 2 yields
            // GONE, GONE, VISIBLE, GONE for the overlays in slots 2, 4, 6 and 8.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read safeUnbox(vm.bodyIndex.getValue()) == n ? View.VISIBLE : View.GONE
                    vmBodyIndexValueZeroInt8 = (vmBodyIndexValueEqualsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    vmBodyIndexValueOneInt8 = (vmBodyIndexValueEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    vmBodyIndexValueTwoInt8 = (vmBodyIndexValueEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    vmBodyIndexValueThreeInt8 = (vmBodyIndexValueEqualsThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

                // Bits from 0x800L upward are scratch bits used only within this pass. They record
                // which branch of the guide chain was taken, so a later block reads an observable
                // only when its value can change the result. Here, showOnceActivity is read only
                // when the page is 0.
                if (vmBodyIndexValueEqualsZero) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (vm != null) {
                    // read vm.showOnceActivity
                    vmShowOnceActivity = vm.showOnceActivity;
                }
                // Slot 3 is registered only when this branch runs, that is, when the page is 0
                // during this pass.
                updateRegistration(3, vmShowOnceActivity);


                if (vmShowOnceActivity != null) {
                        // read vm.showOnceActivity.get()
                        vmShowOnceActivityGet = vmShowOnceActivity.get();
                }
        }
        // The chain is an OR cascade: once an earlier page's guide is due, each later stage is
        // true without reading its own flag. Either branch taken here selects the next block.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // read (safeUnbox(vm.bodyIndex.getValue()) == 0) && vm.showOnceActivity.get()
                showGuideActivity = (vmBodyIndexValueEqualsZero) && (vmShowOnceActivityGet);
                if (showGuideActivity) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80000000L) != 0) {

                // Runs only when the activity guide is not due. The workouts flag is then needed
                // only on page 1.
                if (vmBodyIndexValueEqualsOne) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (vm != null) {
                    // read vm.showOnceWorkouts
                    vmShowOnceWorkouts = vm.showOnceWorkouts;
                }
                // As with slot 3, slot 1 is registered only on this branch.
                updateRegistration(1, vmShowOnceWorkouts);


                if (vmShowOnceWorkouts != null) {
                        // read vm.showOnceWorkouts.get()
                        vmShowOnceWorkoutsGet = vmShowOnceWorkouts.get();
                }
        }
        // Trace for page 1 with showOnceWorkouts true: showGuideActivity is false, bits 0x80000000
        // and 0x4000000 are set, the flag is read, and showGuideWorkouts becomes true and carries
        // through the later stages unchanged.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // read previous guide || ((safeUnbox(vm.bodyIndex.getValue()) == 1) && vm.showOnceWorkouts.get())
                showGuideWorkouts = (showGuideActivity) || ((vmBodyIndexValueEqualsOne) && (vmShowOnceWorkoutsGet));
                if (showGuideWorkouts) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // showOnceDevice is read only when no earlier guide is due and the page is 2.
                if (vmBodyIndexValueEqualsTwo) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
        }
        if ((dirtyFlags & 0x400000000L) != 0) {

                if (vm != null) {
                    // read vm.showOnceDevice
                    vmShowOnceDevice = vm.showOnceDevice;
                }
                // Slot 2 is registered only when this branch runs.
                updateRegistration(2, vmShowOnceDevice);


                if (vmShowOnceDevice != null) {
                        // read vm.showOnceDevice.get()
                        vmShowOnceDeviceGet = vmShowOnceDevice.get();
                }
        }
        if ((dirtyFlags & 0x1bfL) != 0) {

                // read previous guide || ((safeUnbox(vm.bodyIndex.getValue()) == 2) && vm.showOnceDevice.get())
                showGuideDevice = (showGuideWorkouts) || ((vmBodyIndexValueEqualsTwo) && (vmShowOnceDeviceGet));
                if (showGuideDevice) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x800000L) != 0) {

                // The same step for page 3 and showOnceMe.
                if (vmBodyIndexValueEqualsThree) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (vm != null) {
                    // read vm.showOnceMe
                    vmShowOnceMe = vm.showOnceMe;
                }
                // Slot 5 is registered only when this branch runs.
                updateRegistration(5, vmShowOnceMe);


                if (vmShowOnceMe != null) {
                        // read vm.showOnceMe.get()
                        vmShowOnceMeGet = vmShowOnceMe.get();
                }
        }
        // bodyIndex matches at most one page, so showGuideMe ends up true exactly when that page's
        // own flag is set. Any bodyIndex outside 0 to 3 makes every stage false.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // read previous guide || ((safeUnbox(vm.bodyIndex.getValue()) == 3) && vm.showOnceMe.get())
                showGuideMe = (showGuideDevice) || ((vmBodyIndexValueEqualsThree) && (vmShowOnceMeGet));
                if (showGuideMe) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {

                // vm.bound is read only when a guide is due, because otherwise the AND below is
                // false whatever its value.
                if (vm != null) {
                    // read vm.bound
                    vmBound = vm.bound;
                }
                // Registering slot 4 sends later changes of bound to onChangeVmBound and bit 0x10.
                updateLiveDataRegistration(4, vmBound);


                // A null LiveData or an unset value unboxes to false, which hides the holder.
                if (vmBound != null) {
                        // read vm.bound.getValue()
                        vmBoundGetValue = vmBound.getValue();
                }


                // read safeUnbox(vm.bound.getValue())
                vmBoundGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmBoundGetValue);
        }
        // Final result: the holder is VISIBLE only when the current page's guide is due and bound
        // is true. For example, page 2 with showOnceDevice true and bound false gives GONE.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // read guide shown && safeUnbox(vm.bound.getValue())
                vmBoundAndShowGuide = (showGuideMe) && (vmBoundGetValueUnbox);
                if (vmBoundAndShowGuide) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                // read (guide shown && safeUnbox(vm.bound.getValue())) ? View.VISIBLE : View.GONE
                vmBoundAndShowGuideInt8 = (vmBoundAndShowGuide) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x1bfL) != 0) {

                // Uses the same mask as the chain, so any change to an input refreshes the holder.
                this.mboundView1.setVisibility(vmBoundAndShowGuideInt8);
        }
        // 0x100 is set only by invalidateAll, so listeners are attached once per full invalidation
        // and not on ordinary field or model changes.
        if ((dirtyFlags & 0x100L) != 0) {

                this.mboundView2.setOnClickListener(mCallback1);
                this.mboundView4.setOnClickListener(mCallback3);
                this.mboundView6.setOnClickListener(mCallback5);
                this.mboundView8.setOnClickListener(mCallback7);
                this.onceGuideActivityNext.setOnClickListener(mCallback2);
                this.onceGuideDeviceNext.setOnClickListener(mCallback6);
                this.onceGuideMeNext.setOnClickListener(mCallback8);
                this.onceGuideWorkoutsNext.setOnClickListener(mCallback4);
        }
        // The mask is the same 0x181 that computed the values. The locals default to 0, which
        // equals View.VISIBLE, so writing them without that step would show all four overlays.
        if ((dirtyFlags & 0x181L) != 0) {

                this.mboundView2.setVisibility(vmBodyIndexValueZeroInt8);
                this.mboundView4.setVisibility(vmBodyIndexValueOneInt8);
                this.mboundView6.setVisibility(vmBodyIndexValueTwoInt8);
                this.mboundView8.setVisibility(vmBodyIndexValueThreeInt8);
        }
        // Runs the included binding at the end of every pass, whatever bits were set.
        executeBindingsOn(onceGuideWorkoutsD);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. Each case reads mVm
        // into a local and does nothing when the model is null, so a click before setVm has no
        // effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    // The page-0 overlay (id 1) and its next button (id 2) both call
                    // removeOnceActivity.
                    vm.removeOnceActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceActivity();
                }
                break;
            }
            // Ids 3 and 4 come from the page-1 overlay and onceGuideWorkoutsNext.
            case 3: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceWorkouts();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceWorkouts();
                }
                break;
            }
            // Ids 5 and 6 come from the page-2 overlay and onceGuideDeviceNext.
            case 5: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceDevice();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceDevice();
                }
                break;
            }
            // Ids 7 and 8 come from the page-3 overlay and onceGuideMeNext.
            case 7: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceMe();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.prisavan.ufit.ui.page.main.MainViewModel vm = mVm;
                boolean vmNull = false;


                vmNull = (vm) != (null);
                if (vmNull) {


                    vm.removeOnceMe();
                }
                break;
            }
        }
    }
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
