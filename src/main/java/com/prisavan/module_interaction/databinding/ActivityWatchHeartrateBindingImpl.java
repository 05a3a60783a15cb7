/*
 * Binds a layout of option buttons to a WatchHeartrateViewModel. Three ObservableInt fields on the
 * model (autoValue, maxiValue, miniValue) decide which DefaultShadowButton in each of three rows
 * shows as selected, and autoValue also shows or hides two DefaultCardView views. Changes reach
 * this binding only through setVm, invalidateAll or onFieldChange, and each of these just sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits
 * and writes only the views whose inputs changed. A button click comes back through
 * _internalCallbackOnClick with a numeric source id, which calls the matching switch method on the
 * current model with the value shown on that button.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements both the abstract binding and the click Listener interface, so one object writes the
 * views and also receives every button click, told apart by source id.
 */
public class ActivityWatchHeartrateBindingImpl extends ActivityWatchHeartrateBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression. app_bar goes into slot 21 of the
        // bindings array, the last of the 22 slots, and is passed up to the superclass as the
        // AppBarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Buttons 1 to 6 form the autoValue row, 8 to 10 the miniValue row and 12 to 20 the maxiValue
     * row, judged by which field selects each one in executeBindings and which switch method its
     * click calls. Slots 7 and 11 hold cards rather than buttons.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView10;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView12;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView13;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView14;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView15;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView16;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView17;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView18;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView19;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView20;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView6;
    /**
     * This card's visibility follows autoValue in the same way as mboundView11: GONE when
     * autoValue is zero or below, VISIBLE otherwise.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView8;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView9;
    // listeners
    private final View.OnClickListener mCallback188;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed source id equal to its
     * number minus 171; for example, mCallback172 uses id 1 and mCallback189 uses id 18. The
     * fields are final, so each button always receives the same listener instance.
     */
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback184;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback180;
    private final View.OnClickListener mCallback177;
    private final View.OnClickListener mCallback189;
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback185;
    private final View.OnClickListener mCallback181;
    private final View.OnClickListener mCallback178;
    private final View.OnClickListener mCallback186;
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback182;
    private final View.OnClickListener mCallback179;
    private final View.OnClickListener mCallback175;
    private final View.OnClickListener mCallback187;
    private final View.OnClickListener mCallback183;

    /**
     * Used when the layout is inflated or bound. mapBindings fills a 22-slot array with the
     * layout's views indexed by slot, placing app_bar through sViewsWithIds, and then hands the
     * array to the private constructor.
     */
    public ActivityWatchHeartrateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWatchHeartrateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers on the model: autoValue
        // at 0, maxiValue at 1 and miniValue at 2. It must match the slot ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find this
        // binding instead of mapping the views again.
        setRootTag(root);
        // listeners
        mCallback188 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 17);
        // Source ids 1 to 6 go to the autoValue buttons, 7 to 9 to the miniValue buttons and 10 to
        // 18 to the maxiValue buttons, as wired in the 0x10 block of executeBindings.
        mCallback176 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback184 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 13);
        mCallback172 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback180 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 9);
        mCallback177 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback189 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 18);
        mCallback173 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback185 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 14);
        mCallback181 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 10);
        mCallback178 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback186 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 15);
        mCallback174 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback182 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 11);
        mCallback179 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback175 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback187 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 16);
        mCallback183 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 12);
        // Marks everything dirty, so the first binding pass sets every label, listener, selection
        // and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask that executeBindings tests (0x1f, 0x19, 0x1a,
                // 0x1c and 0x10), so this one bit makes every block run. Overwriting other pending
                // bits loses nothing, because the blocks they would trigger run anyway.
                mDirtyFlags = 0x10L;
        }
        // requestRebind asks the base class to run executeBindings later, and any bits set in the
        // meantime are handled in that same pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings. This layout includes
     * no child bindings, so only this binding's own flags count.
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
     * Generic setter for callers that only know variable ids. Only BR.vm is accepted; a false
     * return tells the caller the id names no variable of this layout. A value of the wrong type
     * for BR.vm fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel Vm) {
        // Replacing the model sets bit 0x8, which is in the 0x19, 0x1a and 0x1c masks. The next
        // pass therefore re-reads all three fields from the new model and re-registers the
        // observers; a null model makes every value read as 0.
        this.mVm = Vm;
        synchronized(this) {
            // Setting the bit under the lock keeps it from interleaving with the
            // snapshot-and-clear step in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        // Notifies anyone observing this binding's bindable vm property before requesting the
        // rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * slot that was passed to updateRegistration, and a true return tells the base class the
     * change dirtied this binding, so it requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAutoValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmMaxiValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMiniValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAutoValue(androidx.databinding.ObservableInt VmAutoValue, int fieldId) {
        // ObservableInt reports changes to its own value under BR._all, so only that id sets bit
        // 0x1; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxiValue(androidx.databinding.ObservableInt VmMaxiValue, int fieldId) {
        // Follows the same rule as autoValue but sets bit 0x2, so only the maxiValue block and its
        // nine buttons are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMiniValue(androidx.databinding.ObservableInt VmMiniValue, int fieldId) {
        // Follows the same rule but sets bit 0x4, so only the miniValue block and its three
        // buttons are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the snapshot of dirty bits into view updates. Each model field is read only when its
     * own bit, the vm bit 0x8 or the full bit 0x10 is set, and each group of views is written only
     * under that same mask. Values stay 0 when the model or the field is null, so a missing model
     * behaves like autoValue 0, maxiValue 0 and miniValue 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that arrives during
        // this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmAutoValue0 = null;
        int vmAutoValue0Get = 0;
        boolean vmAutoValue0GetInt15 = false;
        boolean vmAutoValue0GetInt5 = false;
        boolean vmAutoValue0GetInt10 = false;
        boolean vmAutoValue0GetInt30 = false;
        boolean vmAutoValue0GetInt60 = false;
        boolean vmAutoValue0GetIntCompareTo0 = false;
        int vmAutoValue0GetIntCompareTo0ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableInt vmMaxiValue1 = null;
        int vmMaxiValue1Get = 0;
        boolean vmMaxiValue1GetIntCompareTo255 = false;
        boolean vmMaxiValue1GetInt150 = false;
        boolean vmMaxiValue1GetInt170 = false;
        boolean vmMaxiValue1GetInt160 = false;
        boolean vmMaxiValue1GetInt190 = false;
        boolean vmMaxiValue1GetInt180 = false;
        boolean vmMaxiValue1GetInt130 = false;
        boolean vmMaxiValue1GetInt120 = false;
        boolean vmMaxiValue1GetInt140 = false;
        androidx.databinding.ObservableInt vmMiniValue1 = null;
        int vmMiniValue1Get = 0;
        boolean vmMiniValue1GetIntCompareTo0 = false;
        boolean vmMiniValue1GetInt50 = false;
        boolean vmMiniValue1GetInt40 = false;
        com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

        // Mask 0x1f covers the three field bits, the vm bit and the full bit, so nothing in this
        // block runs on an empty snapshot.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // vm is a local copy of mVm taken before the blocks, so all three rows are
                    // computed from the same model even if setVm is called meanwhile.
                    if (vm != null) {
                        // read vm.autoValue
                        vmAutoValue0 = vm.autoValue;
                    }
                    // Registration runs even when vmAutoValue0 is null. Slot 0 then watches
                    // nothing, so a field of a previous model stops triggering rebinds after
                    // setVm.
                    updateRegistration(0, vmAutoValue0);


                // Buttons are selected only on an exact match. A value not offered, such as 20,
                // selects no button in this row, while any value at or below 0 selects the first
                // button and hides both cards. For example, autoValue 15 makes only
                // vmAutoValue0GetInt15 true, so mboundView4 is selected and the cards stay
                // VISIBLE.
                if (vmAutoValue0 != null) {
                    // read vm.autoValue.get()
                    vmAutoValue0Get = vmAutoValue0.get();
                }
                    // read vm.autoValue.get() == 15
                    vmAutoValue0GetInt15 = (vmAutoValue0Get == 15);
                    // read vm.autoValue.get() == 5
                    vmAutoValue0GetInt5 = (vmAutoValue0Get == 5);
                    // read vm.autoValue.get() == 10
                    vmAutoValue0GetInt10 = (vmAutoValue0Get == 10);
                    // read vm.autoValue.get() == 30
                    vmAutoValue0GetInt30 = (vmAutoValue0Get == 30);
                    // read vm.autoValue.get() == 60
                    vmAutoValue0GetInt60 = (vmAutoValue0Get == 60);
                    // read vm.autoValue.get() <= 0
                    vmAutoValue0GetIntCompareTo0 = (vmAutoValue0Get) <= (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmAutoValue0GetIntCompareTo0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                        // read vmAutoValue0GetIntCompareTo0 ? View.GONE : View.VISIBLE
                        vmAutoValue0GetIntCompareTo0ViewGONEViewVISIBLE = ((vmAutoValue0GetIntCompareTo0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // For example, maxiValue 300 is at least 255, so only mboundView12 is selected.
            // maxiValue 125 matches none of the listed values, so none of the nine maxiValue
            // buttons is selected.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.maxiValue
                        vmMaxiValue1 = vm.maxiValue;
                    }
                    // Slot 1 watches maxiValue, and onFieldChange maps that slot's changes to bit
                    // 0x2.
                    updateRegistration(1, vmMaxiValue1);


                if (vmMaxiValue1 != null) {
                    // read vm.maxiValue.get()
                    vmMaxiValue1Get = vmMaxiValue1.get();
                }
                    // read vm.maxiValue.get() >= 255
                    vmMaxiValue1GetIntCompareTo255 = (vmMaxiValue1Get) >= (255);
                    // read vm.maxiValue.get() == 150
                    vmMaxiValue1GetInt150 = (vmMaxiValue1Get == 150);
                    // read vm.maxiValue.get() == 170
                    vmMaxiValue1GetInt170 = (vmMaxiValue1Get == 170);
                    // read vm.maxiValue.get() == 160
                    vmMaxiValue1GetInt160 = (vmMaxiValue1Get == 160);
                    // read vm.maxiValue.get() == 190
                    vmMaxiValue1GetInt190 = (vmMaxiValue1Get == 190);
                    // read vm.maxiValue.get() == 180
                    vmMaxiValue1GetInt180 = (vmMaxiValue1Get == 180);
                    // read vm.maxiValue.get() == 130
                    vmMaxiValue1GetInt130 = (vmMaxiValue1Get == 130);
                    // read vm.maxiValue.get() == 120
                    vmMaxiValue1GetInt120 = (vmMaxiValue1Get == 120);
                    // read vm.maxiValue.get() == 140
                    vmMaxiValue1GetInt140 = (vmMaxiValue1Get == 140);
            }

            // A miniValue of 0 or below selects mboundView8, and 40 or 50 selects mboundView9 or
            // mboundView10. Any other value, such as 45, leaves all three buttons unselected.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.miniValue
                        vmMiniValue1 = vm.miniValue;
                    }
                    // Slot 2 watches miniValue, and onFieldChange maps that slot's changes to bit
                    // 0x4.
                    updateRegistration(2, vmMiniValue1);


                if (vmMiniValue1 != null) {
                    // read vm.miniValue.get()
                    vmMiniValue1Get = vmMiniValue1.get();
                }
                    // read vm.miniValue.get() <= 0
                    vmMiniValue1GetIntCompareTo0 = (vmMiniValue1Get) <= (0);
                    // read vm.miniValue.get() == 50
                    vmMiniValue1GetInt50 = (vmMiniValue1Get == 50);
                    // read vm.miniValue.get() == 40
                    vmMiniValue1GetInt40 = (vmMiniValue1Get == 40);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

                // Only the full bit 0x10 opens this block, so labels and listeners are set after
                // invalidateAll and are not rewritten when only a field or the model changes. Each
                // label matches the value its listener passes to the model; for example,
                // mboundView2 shows 5 and its id-2 listener calls switchAutoValue(5).
                this.mboundView1.setMyOnClickListener(mCallback172);
                // The first button of each row (mboundView1, mboundView8 and mboundView12) shows a
                // string resource instead of a number. Its listener passes 0, 0 and 255
                // respectively.
                this.mboundView1.setMyValue(mboundView1.getResources().getString(R.string.device_ui_module_heart_rate_close));
                this.mboundView10.setMyOnClickListener(mCallback180);
                this.mboundView10.setMyValue("50");
                this.mboundView12.setMyOnClickListener(mCallback181);
                this.mboundView12.setMyValue(mboundView12.getResources().getString(R.string.device_ui_module_heart_rate_close));
                this.mboundView13.setMyOnClickListener(mCallback182);
                this.mboundView13.setMyValue("120");
                this.mboundView14.setMyOnClickListener(mCallback183);
                this.mboundView14.setMyValue("130");
                this.mboundView15.setMyOnClickListener(mCallback184);
                this.mboundView15.setMyValue("140");
                this.mboundView16.setMyOnClickListener(mCallback185);
                this.mboundView16.setMyValue("150");
                this.mboundView17.setMyOnClickListener(mCallback186);
                this.mboundView17.setMyValue("160");
                this.mboundView18.setMyOnClickListener(mCallback187);
                this.mboundView18.setMyValue("170");
                this.mboundView19.setMyOnClickListener(mCallback188);
                this.mboundView19.setMyValue("180");
                this.mboundView2.setMyOnClickListener(mCallback173);
                this.mboundView2.setMyValue("5");
                this.mboundView20.setMyOnClickListener(mCallback189);
                this.mboundView20.setMyValue("190");
                this.mboundView3.setMyOnClickListener(mCallback174);
                this.mboundView3.setMyValue("10");
                this.mboundView4.setMyOnClickListener(mCallback175);
                this.mboundView4.setMyValue("15");
                this.mboundView5.setMyOnClickListener(mCallback176);
                this.mboundView5.setMyValue("30");
                this.mboundView6.setMyOnClickListener(mCallback177);
                this.mboundView6.setMyValue("60");
                this.mboundView8.setMyOnClickListener(mCallback178);
                this.mboundView8.setMyValue(mboundView8.getResources().getString(R.string.device_ui_module_heart_rate_close));
                this.mboundView9.setMyOnClickListener(mCallback179);
                this.mboundView9.setMyValue("40");
        }
        // Bits 0x8 and 0x10 also satisfy this mask, so a new model refreshes these selections even
        // if its fields never reported a change.
        if ((dirtyFlags & 0x19L) != 0) {

            // The first auto button is selected exactly when the cards are hidden, because both
            // come from the same autoValue <= 0 test.
            this.mboundView1.setMySelected(vmAutoValue0GetIntCompareTo0);
            // Both cards share one computed visibility, so they appear and disappear together.
            this.mboundView11.setVisibility(vmAutoValue0GetIntCompareTo0ViewGONEViewVISIBLE);
            this.mboundView2.setMySelected(vmAutoValue0GetInt5);
            this.mboundView3.setMySelected(vmAutoValue0GetInt10);
            this.mboundView4.setMySelected(vmAutoValue0GetInt15);
            this.mboundView5.setMySelected(vmAutoValue0GetInt30);
            this.mboundView6.setMySelected(vmAutoValue0GetInt60);
            this.mboundView7.setVisibility(vmAutoValue0GetIntCompareTo0ViewGONEViewVISIBLE);
        }
        // The blocks are independent. With only bit 0x4 set, just this miniValue block runs, and
        // the autoValue and maxiValue views keep their last state.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView10.setMySelected(vmMiniValue1GetInt50);
            // This test uses <= 0 rather than == 0, so a negative miniValue also shows mboundView8
            // as selected.
            this.mboundView8.setMySelected(vmMiniValue1GetIntCompareTo0);
            this.mboundView9.setMySelected(vmMiniValue1GetInt40);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView12 is selected for any value from 255 upward, which includes the 255 that
            // its own click passes.
            this.mboundView12.setMySelected(vmMaxiValue1GetIntCompareTo255);
            this.mboundView13.setMySelected(vmMaxiValue1GetInt120);
            this.mboundView14.setMySelected(vmMaxiValue1GetInt130);
            this.mboundView15.setMySelected(vmMaxiValue1GetInt140);
            this.mboundView16.setMySelected(vmMaxiValue1GetInt150);
            this.mboundView17.setMySelected(vmMaxiValue1GetInt160);
            this.mboundView18.setMySelected(vmMaxiValue1GetInt170);
            this.mboundView19.setMySelected(vmMaxiValue1GetInt180);
            this.mboundView20.setMySelected(vmMaxiValue1GetInt190);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time, so a click after setVm reaches the current model, and
        // a click while the model is null does nothing. Ids without a case are ignored.
        switch(sourceId) {
            // Ids 1 to 6 call switchAutoValue with 0, 5, 10, 15, 30 and 60, the same values that
            // executeBindings compares autoValue against.
            case 1: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchAutoValue(0)
                if (vmNotNull) {

                    vm.switchAutoValue(0);

                }
                break;
            }
            case 2: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchAutoValue(5)
                if (vmNotNull) {

                    vm.switchAutoValue(5);

                }
                break;
            }
            case 3: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchAutoValue(10)
                if (vmNotNull) {

                    vm.switchAutoValue(10);

                }
                break;
            }
            case 4: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchAutoValue(15)
                if (vmNotNull) {

                    vm.switchAutoValue(15);

                }
                break;
            }
            case 5: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchAutoValue(30)
                if (vmNotNull) {

                    vm.switchAutoValue(30);

                }
                break;
            }
            case 6: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchAutoValue(60)
                if (vmNotNull) {

                    vm.switchAutoValue(60);

                }
                break;
            }
            // Ids 7 to 9 call switchMiniValue with 0, 40 and 50, the values tested for the
            // miniValue row.
            case 7: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMiniValue(0)
                if (vmNotNull) {

                    vm.switchMiniValue(0);

                }
                break;
            }
            case 8: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMiniValue(40)
                if (vmNotNull) {

                    vm.switchMiniValue(40);

                }
                break;
            }
            case 9: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMiniValue(50)
                if (vmNotNull) {

                    vm.switchMiniValue(50);

                }
                break;
            }
            // Ids 10 to 18 call switchMaxiValue with 255 and then with 120 to 190 in steps of 10.
            case 10: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(255)
                if (vmNotNull) {

                    vm.switchMaxiValue(255);

                }
                break;
            }
            case 11: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(120)
                if (vmNotNull) {

                    vm.switchMaxiValue(120);

                }
                break;
            }
            case 12: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(130)
                if (vmNotNull) {

                    vm.switchMaxiValue(130);

                }
                break;
            }
            case 13: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(140)
                if (vmNotNull) {

                    vm.switchMaxiValue(140);

                }
                break;
            }
            case 14: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(150)
                if (vmNotNull) {

                    vm.switchMaxiValue(150);

                }
                break;
            }
            case 15: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(160)
                if (vmNotNull) {

                    vm.switchMaxiValue(160);

                }
                break;
            }
            case 16: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(170)
                if (vmNotNull) {

                    vm.switchMaxiValue(170);

                }
                break;
            }
            case 17: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(180)
                if (vmNotNull) {

                    vm.switchMaxiValue(180);

                }
                break;
            }
            case 18: {
                // VM null centric case
                com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;

                boolean vmNotNull = vm != null;
                // vm.switchMaxiValue(190)
                if (vmNotNull) {

                    vm.switchMaxiValue(190);

                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.autoValue
        flag 1 (0x2L): vm.maxiValue
        flag 2 (0x4L): vm.miniValue
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.autoValue.get() <= 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.autoValue.get() <= 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
