/*
 * Binds the menstrual state screen's views to a MenstrualStateViewModel: an app bar, two text
 * views, a plain view and seven RecyclerViews, each fed one list of Items from the view model. A
 * single long, mDirtyFlags, is shared by every method here. setVm, invalidateAll and the
 * observable callbacks in onFieldChange each OR in one bit and request a rebind. executeBindings
 * then snapshots and clears the bits under the object lock, re-reads only the view model members
 * those bits cover, moves observer registrations to the newly read objects and writes the results
 * into the views. The app bar's back click goes through mCallback12 to _internalCallbackOnClick,
 * which calls vm.finishActivity.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityMenstrualStateBindingImpl extends ActivityMenstrualStateBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds all twelve views through their binding tags. No
     * included layouts or id-only views are looked up.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the save command as its action-one listener and mCallback12 as its back listener.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    /**
     * Shows the sex items; the lists in mboundView11, 3, 6, 7, 8 and 9 show the ovulation, flow,
     * dysmenorrhea, symptoms, mood and secretion items in the same way.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    /**
     * mboundView2 to mboundView6 are shown or hidden together by the menstrual style check in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks the root and returns an array of 12 views, where each view's slot equals
     * its binding tag number. The private constructor reads slots 0 to 11 from that array.
     */
    public ActivityMenstrualStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMenstrualStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 8 observer slots, one per localFieldId from 0 to 7 that onFieldChange handles.
        super(bindingComponent, root, 8
            );
        // If the layout and this class disagree about which view sits in which slot, these casts
        // throw ClassCastException. Clearing each tag stops later mapBindings passes from treating
        // the view as unbound.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so later lookups from the root return this object.
        setRootTag(root);
        // listeners
        mCallback12 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Runs last, so the views and the listener are all assigned before the first bind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Overwrites the flags with just bit 9 (0x200) rather than ORing it in. Every mask in
     * executeBindings includes 0x200, so the next pass redoes everything, including the once-only
     * layout managers and back listener. This also replaces the all-ones starting value of
     * mDirtyFlags during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The flags are read under the same lock that writers
     * use.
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
     * Only BR.vm is accepted. For any other id nothing is stored and false is returned. A value
     * that is not a MenstrualStateViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 8 (0x100) is raised, so the scheduled pass sees the new
     * model. Bit 8 is in every per-member mask, so all lists, the style and the save command are
     * re-read. A null model leaves each derived local null, and those nulls are pushed to the
     * views.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells callbacks registered on this binding that vm changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 sex, 1 flow, 2
     * symptoms, 3 secretion, 4 menstrualStyle, 5 mood, 6 dysmenorrhea, 7 ovulation. A true result
     * means a dirty bit was set and a rebind is wanted. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSexItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 1 :
                return onChangeVmFlowItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 2 :
                return onChangeVmSymptomsItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 3 :
                return onChangeVmSecretionItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 4 :
                return onChangeVmMenstrualStyle((androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle>) object, fieldId);
            case 5 :
                return onChangeVmMoodItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 6 :
                return onChangeVmDysmenorrheaItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 7 :
                return onChangeVmOvulationItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks bit 1 << slot, here 0x1 for slot 0, only for a BR._all notification. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeVmSexItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmSexItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlowItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmFlowItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSymptomsItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmSymptomsItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecretionItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmSecretionItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the whole visibility chain in executeBindings.
     */
    private boolean onChangeVmMenstrualStyle(androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> VmMenstrualStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMoodItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmMoodItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDysmenorrheaItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmDysmenorrheaItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOvulationItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmOvulationItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each step runs only when its mask meets the snapshot
     * of dirty bits taken at the start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps changes that arrive during the
        // pass. They set fresh bits and cause another rebind instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSexItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmMoodViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSecretionItemViewModels = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmFlowItemViewModels = null;
        boolean vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodEnd = false;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmOvulationItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSecretionViewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmDysmenorrheaViewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSymptomsViewModelItemBinding = null;
        boolean vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08Int0 = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSexViewModelItemBinding = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> vmMenstrualStyle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmFlowViewModelItemBinding = null;
        com.prisavan.module_interaction.core.MenstrualStyle vmMenstrualStyleJavaLangObjectnull = null;
        // The model is read once, so every step in this pass works against the same instance even
        // if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmMoodItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmOvulationViewModelItemBinding = null;
        boolean vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriod = false;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmDysmenorrheaItemViewModels = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSymptomsItemViewModels = null;
        boolean vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08 = false;
        android.view.View.OnClickListener vmSaveClickCommandAndroidViewViewOnClickListener = null;

        // 0x3ff covers bits 0 to 9, the only bits set from outside this method. Bits 10 to 15 are
        // added below as the visibility decision is worked out.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each list mask is 0x300 (vm or invalidate all) plus that list's own bit. For
            // example, a change to the sex list sets 0x1; 0x1 & 0x301 is nonzero while 0x1 & 0x320
            // is zero, so only the sex list and its item binding are re-read.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.sexItemViewModels
                        vmSexItemViewModels = vm.sexItemViewModels;
                        // read vm.sexViewModelItemBinding
                        vmSexViewModelItemBinding = vm.sexViewModelItemBinding;
                    }
                    // Moves the slot 0 observer from the previously registered list to this one. A
                    // null list just drops the old registration. The slot number has to match the
                    // case in onFieldChange.
                    updateRegistration(0, vmSexItemViewModels);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.moodViewModelItemBinding
                        vmMoodViewModelItemBinding = vm.moodViewModelItemBinding;
                        // read vm.moodItemViewModels
                        vmMoodItemViewModels = vm.moodItemViewModels;
                    }
                    updateRegistration(5, vmMoodItemViewModels);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.flowItemViewModels
                        vmFlowItemViewModels = vm.flowItemViewModels;
                        // read vm.flowViewModelItemBinding
                        vmFlowViewModelItemBinding = vm.flowViewModelItemBinding;
                    }
                    updateRegistration(1, vmFlowItemViewModels);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.secretionViewModelItemBinding
                        vmSecretionViewModelItemBinding = vm.secretionViewModelItemBinding;
                        // read vm.secretionItemViewModels
                        vmSecretionItemViewModels = vm.secretionItemViewModels;
                    }
                    updateRegistration(3, vmSecretionItemViewModels);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.symptomsItemViewModels
                        vmSymptomsItemViewModels = vm.symptomsItemViewModels;
                        // read vm.symptomsViewModelItemBinding
                        vmSymptomsViewModelItemBinding = vm.symptomsViewModelItemBinding;
                    }
                    updateRegistration(2, vmSymptomsItemViewModels);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.dysmenorrheaViewModelItemBinding
                        vmDysmenorrheaViewModelItemBinding = vm.dysmenorrheaViewModelItemBinding;
                        // read vm.dysmenorrheaItemViewModels
                        vmDysmenorrheaItemViewModels = vm.dysmenorrheaItemViewModels;
                    }
                    updateRegistration(6, vmDysmenorrheaItemViewModels);
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (vm != null) {
                        // read vm.menstrualStyle
                        vmMenstrualStyle = vm.menstrualStyle;
                    }
                    // Registers slot 4 on the style field, so later set calls on it come back as
                    // bit 0x10.
                    updateRegistration(4, vmMenstrualStyle);


                    // With no field, the style stays null. Null equals none of the MenstrualStyle
                    // constants, so the rows end up hidden.
                    if (vmMenstrualStyle != null) {
                        // read vm.menstrualStyle.get()
                        vmMenstrualStyleJavaLangObjectnull = vmMenstrualStyle.get();
                    }


                    // read vm.menstrualStyle.get() == MenstrualStyle.MenstrualPeriod
                    vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriod = (vmMenstrualStyleJavaLangObjectnull) == (com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriod);
                // Records the first comparison as bit 11 (true) or bit 10 (false). Bit 10 then
                // gates the MenstrualPeriodStart test below, so that test runs only when the style
                // is not MenstrualPeriod.
                if((dirtyFlags & 0x310L) != 0) {
                    if(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriod) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.ovulationViewModelItemBinding
                        vmOvulationViewModelItemBinding = vm.ovulationViewModelItemBinding;
                        // read vm.ovulationItemViewModels
                        vmOvulationItemViewModels = vm.ovulationItemViewModels;
                    }
                    updateRegistration(7, vmOvulationItemViewModels);
            }
            if ((dirtyFlags & 0x300L) != 0) {

                    if (vm != null) {
                        // read vm.saveClickCommand
                        vmSaveClickCommandAndroidViewViewOnClickListener = vm.saveClickCommand;
                    }
            }
        }

        boolean vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodStart = false;
        // Reached only through bit 10, so a style of MenstrualPeriod skips this comparison.
        if ((dirtyFlags & 0x400L) != 0) {


                // read vm.menstrualStyle.get() == MenstrualStyle.MenstrualPeriodStart
                vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodStart = (vmMenstrualStyleJavaLangObjectnull == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodStart);
        }
        // Combines the first two tests into "period or period start" and records the answer as bit
        // 15 (true) or bit 14 (false).
        if ((dirtyFlags & 0x310L) != 0) {

                // read vm.menstrualStyle.get() == MenstrualStyle.MenstrualPeriod ? true : vm.menstrualStyle.get() == MenstrualStyle.MenstrualPeriodStart
                vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08Int0 = ((vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriod)) ? (true) : (vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodStart);
            if((dirtyFlags & 0x310L) != 0) {
                if(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08Int0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        int vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08 = 0;
        // Bit 14 means neither period nor period start, the only case in which the
        // MenstrualPeriodEnd test can change the answer.
        if ((dirtyFlags & 0x4000L) != 0) {


                // read vm.menstrualStyle.get() == MenstrualStyle.MenstrualPeriodEnd
                vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodEnd = (vmMenstrualStyleJavaLangObjectnull == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodEnd);
        }
        // Worked case: a style of MenstrualPeriodEnd fails the first test (bit 10), fails the
        // start test (bit 14), and passes the end test (bit 13), giving VISIBLE. A null style
        // fails all three, giving bit 12 and GONE.
        if ((dirtyFlags & 0x310L) != 0) {

                // read (period or period start) ? true : vm.menstrualStyle.get() == MenstrualStyle.MenstrualPeriodEnd
                vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08 = ((vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08Int0)) ? (true) : (vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodEnd);
            if((dirtyFlags & 0x310L) != 0) {
                if(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }




            // the period rows are shown only during the period, its start or its end
            vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08 = ((vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStyleInt08)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // The save command is a plain field and is not observed. A new value in
        // vm.saveClickCommand reaches the app bar only after setVm or invalidateAll.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView1.setOnAction1ClickListener(vmSaveClickCommandAndroidViewViewOnClickListener);
        }
        // Runs only for bit 9, so setVm does not redo this block. The back listener and the layout
        // managers are set up once and then kept. grid(5) gives each of the seven lists a
        // five-column grid.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnBackClickListener(mCallback12);
            ViewAdapter.setLayoutManager(this.mboundView10, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            ViewAdapter.setLayoutManager(this.mboundView11, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            ViewAdapter.setLayoutManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            ViewAdapter.setLayoutManager(this.mboundView7, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            ViewAdapter.setLayoutManager(this.mboundView9, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Passes the item binding and the list for the sex RecyclerView. The trailing nulls
            // leave the library's optional adapter settings at their defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, vmSexViewModelItemBinding, vmSexItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView11, vmOvulationViewModelItemBinding, vmOvulationItemViewModels, null, null, null, null);
        }
        // One visibility value, computed above, is applied to mboundView2 through mboundView6. So
        // the flow and dysmenorrhea lists (3 and 6) hide along with the text views and the plain
        // view.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView2.setVisibility(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08);
            this.mboundView3.setVisibility(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08);
            this.mboundView4.setVisibility(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08);
            this.mboundView5.setVisibility(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08);
            this.mboundView6.setVisibility(vmMenstrualStyleJavaLangObjectnullVmMenstrualStyleMenstrualStylePeriodVmMenstrualStyleMenstrualStyleInt08Int08);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmFlowViewModelItemBinding, vmFlowItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, vmDysmenorrheaViewModelItemBinding, vmDysmenorrheaItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, vmSymptomsViewModelItemBinding, vmSymptomsItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, vmMoodViewModelItemBinding, vmMoodItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, vmSecretionViewModelItemBinding, vmSecretionItemViewModels, null, null, null, null);
        }
    }

    /**
     * sourceId is not checked. mCallback12, created with id 1, is the only callback that reaches
     * here. A null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // vm != null
        boolean vmJavaLangObjectnull = false;
        // vm
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;


        vmJavaLangObjectnull = (vm) != (null);
        if (vmJavaLangObjectnull) {




            // The back button closes the screen through the view model rather than through the
            // view.
            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sexItemViewModels
        flag 1 (0x2L): vm.flowItemViewModels
        flag 2 (0x4L): vm.symptomsItemViewModels
        flag 3 (0x8L): vm.secretionItemViewModels
        flag 4 (0x10L): vm.menstrualStyle
        flag 5 (0x20L): vm.moodItemViewModels
        flag 6 (0x40L): vm.dysmenorrheaItemViewModels
        flag 7 (0x80L): vm.ovulationItemViewModels
        flag 8 (0x100L): vm
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): vm.menstrualStyle != MenstrualStyle.MenstrualPeriod
        flag 11 (0x800L): vm.menstrualStyle == MenstrualStyle.MenstrualPeriod
        flag 12 (0x1000L): neither period, period start nor period end
        flag 13 (0x2000L): period, period start or period end
        flag 14 (0x4000L): neither period nor period start
        flag 15 (0x8000L): period or period start
    flag mapping end*/
}
