/*
 * Keeps the user data screen in step with a UserDataViewModel in both directions. Model fields are
 * observed through seven registration slots, and any change sets one bit in mDirtyFlags. The base
 * class then calls executeBindings, which snapshots and clears the bits, reads only the model
 * values behind dirty bits and pushes them into the views. The reverse direction runs through two
 * inverse listeners, attached on a full invalidation, that copy the checked radio button id and
 * the nickname text back into the model. After construction, every read and write of mDirtyFlags
 * happens under a lock on this binding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityUserDataBindingImpl extends ActivityUserDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that need only a reference get fixed slots 12 to 19 in the 20-entry array from
        // mapBindings; slots 0 to 11 cover the rest, such as 2 for the app bar and 5 for the
        // nickname field.
        sViewsWithIds.put(R.id.header_picture_view, 12);
        sViewsWithIds.put(R.id.user_data_gender_male, 13);
        sViewsWithIds.put(R.id.user_data_gender_female, 14);
        sViewsWithIds.put(R.id.birthday_view, 15);
        sViewsWithIds.put(R.id.height_view, 16);
        sViewsWithIds.put(R.id.weight_view, 17);
        sViewsWithIds.put(R.id.save_data_button, 18);
        sViewsWithIds.put(R.id.camera_background_view, 19);
    }
    /**
     * One bit per dependency, as listed in the flag mapping at the end of the class; the
     * constructor's invalidateAll overwrites the starting -1 with 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * Unnamed layout views, numbered by their slot in the mapped array; executeBindings writes to
     * each one kept here except mboundView0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView4;
    @NonNull
    private final android.widget.RadioGroup mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Pushes the user's radio button choice back into vm.gender, storing the checked button's view
     * id, or -1 when none is checked, rather than an index. When vm or vm.gender is null, the
     * choice is not stored anywhere. When the stored value changes, gender's change callback marks
     * bit 0x1, so the group is re-checked on the next pass.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.gender.get()
            //         is vm.gender.set((int) callbackArg_0)
            int callbackArg_0 = mboundView6.getCheckedRadioButtonId();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm = mVm;
            // vm.gender != null
            boolean vmGenderJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGenderJavaLangObjectNull = (vm.gender) != (null);
                if (vmGenderJavaLangObjectNull) {




                    vm.gender.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the edited nickname text into vm.nickName after a text change, again only when both
     * vm and vm.nickName exist.
     */
    private androidx.databinding.InverseBindingListener nickNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.nickName.get()
            //         is vm.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEditText);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm = mVm;
            // vm.nickName != null
            boolean vmNickNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNickNameJavaLangObjectNull = (vm.nickName) != (null);
                if (vmNickNameJavaLangObjectNull) {




                    // Setting the field notifies its observer, which marks bit 0x8, so the
                    // nickname group is recomputed on the next pass.
                    vm.nickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns a 20-entry array of views indexed by slot,
     * using sViewsWithIds for the id-based ones; sIncludes is null because no other layout is
     * included.
     */
    public ActivityUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the number of observable slots, matching the ids 0 to 6 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (com.lihang.ShadowLayout) bindings[17]
            );
        // Each mapped view's tag is reset to null; the root instead gets the binding's own tag
        // through setRootTag below.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RadioGroup) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nickNameEditText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it again from
        // the root view.
        setRootTag(root);
        // Marks everything dirty so the first pass attaches the inverse listeners and fills every
        // view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier bits can be dropped because 0x100 is part of
                // every mask tested in executeBindings and so already covers them.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules the pass instead of running it here, so several invalidations
        // made before it runs are merged into one executeBindings call.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the bits, and again after any
     * field change or setVm.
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
     * Accepts only BR.vm and casts the value to UserDataViewModel, so a value of another type
     * fails with ClassCastException; any other id returns false to tell the caller this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.UserDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not register on vm itself. Bit 0x80 makes every field group in executeBindings re-read
     * and re-register the new model's observable fields, and notifyPropertyChanged tells listeners
     * of this binding that the vm property changed.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.UserDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration: 0 vm.gender, 1 vm.weight, 2 vm.birthday, 3 vm.nickName, 4
     * vm.headPortrait, 5 vm.height, 6 vm.force. Returning true asks the base class to schedule a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGender((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmWeight((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHeadPortrait((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmForce((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableInt sends from set) marks gender
     * dirty; any other field id is ignored and causes no rebind.
     */
    private boolean onChangeVmGender(androidx.databinding.ObservableInt VmGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for weight with bit 0x2, which also makes the displayed weight be recomputed
     * through getWeightValue.
     */
    private boolean onChangeVmWeight(androidx.databinding.ObservableInt VmWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the birthday text.
     */
    private boolean onChangeVmBirthday(androidx.databinding.ObservableField<java.lang.String> VmBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the nickname edit field.
     */
    private boolean onChangeVmNickName(androidx.databinding.ObservableField<java.lang.String> VmNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reloads the head portrait image.
     */
    private boolean onChangeVmHeadPortrait(androidx.databinding.ObservableField<java.lang.String> VmHeadPortrait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes the height text through getHeightValue.
     */
    private boolean onChangeVmHeight(androidx.databinding.ObservableInt VmHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-evaluates the visibility of the views driven by force: the app bar and the views
     * in slots 1 and 3.
     */
    private boolean onChangeVmForce(androidx.databinding.ObservableBoolean VmForce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind. For each field group whose mask matches the
     * snapshot, it reads the model value, re-registers the observable in its slot and computes
     * display values. A second round then writes only to views whose mask matches. Example: after
     * only vm.birthday changes, dirtyFlags is 0x4, so 0x184 is the only field mask that matches,
     * and the sole view write is setText on mboundView7.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // for a following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt weight = null;
        androidx.databinding.ObservableBoolean vmForce = null;
        int vmForceViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt vmGender = null;
        androidx.databinding.ObservableField<java.lang.String> vmBirthday = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeadPortrait = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
        com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm = mVm;
        androidx.databinding.ObservableInt height = null;
        boolean vmForceGet = false;
        int vmWeightGet = 0;
        java.lang.String vmWeightValue = null;
        java.lang.String vmHeightValue = null;
        java.lang.String vmWeightUnit = null;
        java.lang.String vmHeightUnit = null;
        int vmGenderGet = 0;
        java.lang.String vmBirthdayGet = null;
        java.lang.String vmHeadPortraitGet = null;
        int vmHeightGet = 0;
        int vmForceViewGONEViewVISIBLE = 0;
        java.lang.String vmNickNameGet = null;

        // 0x1ff covers bits 0 to 8; when none is set, the model is not read at all and no view is
        // written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Gender group, mask 0x181: gender changed, vm was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.gender
                        vmGender = vm.gender;
                    }
                    // Re-registering slot 0 moves the change listener onto whatever gender field
                    // the current model holds; with a null vm, the null value drops the old
                    // listener.
                    updateRegistration(0, vmGender);


                    // Without a model or field, the checked id stays 0, and that value is passed
                    // to setCheckedButton.
                    if (vmGender != null) {
                        // read vm.gender.get()
                        vmGenderGet = vmGender.get();
                    }
            }
            // Weight group, mask 0x182. getWeightValue turns the stored int into the displayed
            // string and is skipped when vm is null, so the text becomes null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.weight
                        weight = vm.weight;
                    }
                    updateRegistration(1, weight);


                    if (weight != null) {
                        // read vm.weight.get()
                        vmWeightGet = weight.get();
                    }

                    if (vm != null) {
                        // read vm.getWeightValue(vm.weight.get())
                        vmWeightValue = vm.getWeightValue(vmWeightGet);
                    }
            }
            // Birthday group, mask 0x184.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.birthday
                        vmBirthday = vm.birthday;
                    }
                    updateRegistration(2, vmBirthday);


                    if (vmBirthday != null) {
                        // read vm.birthday.get()
                        vmBirthdayGet = vmBirthday.get();
                    }
            }
            // Head portrait group, mask 0x190.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.headPortrait
                        vmHeadPortrait = vm.headPortrait;
                    }
                    updateRegistration(4, vmHeadPortrait);


                    if (vmHeadPortrait != null) {
                        // read vm.headPortrait.get()
                        vmHeadPortraitGet = vmHeadPortrait.get();
                    }
            }
            // The unit strings depend on no observable, so mask 0x180 refreshes them only when vm
            // is replaced or everything is invalidated; a unit change inside the same model is not
            // shown until then.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm.getWeightUnit()
                        vmWeightUnit = vm.getWeightUnit();
                    }


                    if (vm != null) {
                        // read vm.getHeightUnit()
                        vmHeightUnit = vm.getHeightUnit();
                    }
            }
            // Height group, mask 0x1a0, computed the same way as weight but through
            // getHeightValue.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.height
                        height = vm.height;
                    }
                    updateRegistration(5, height);


                    if (height != null) {
                        // read vm.height.get()
                        vmHeightGet = height.get();
                    }

                    if (vm != null) {
                        // read vm.getHeightValue(vm.height.get())
                        vmHeightValue = vm.getHeightValue(vmHeightGet);
                    }
            }
            // Nickname group, mask 0x188.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.nickName
                        vmNickName = vm.nickName;
                    }
                    updateRegistration(3, vmNickName);


                    if (vmNickName != null) {
                        // read vm.nickName.get()
                        vmNickNameGet = vmNickName.get();
                    }
            }
            // Force group, mask 0x1c0; with no model or field, force reads as false.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.force
                        vmForce = vm.force;
                    }
                    updateRegistration(6, vmForce);


                    if (vmForce != null) {
                        // read vm.force.get()
                        vmForceGet = vmForce.get();
                    }
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(vmForceGet) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // read vm.force.get() ? View.GONE : View.VISIBLE
                        vmForceViewGONEViewVISIBLE = ((vmForceGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                        // read vm.force.get() ? View.VISIBLE : View.GONE
                        vmForceViewVISIBLEViewGONE = ((vmForceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // force true shows the views in slots 1 and 3 and hides the app bar; false does the
        // reverse, which is also the state with a null vm.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.appBar.setVisibility(vmForceViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(vmForceViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmForceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmWeightValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmWeightUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmHeightUnit);
        }
        // Image loading is handed to ImageViewAdapter.setImageUserIcon with the portrait string,
        // which is null when no model or field is present.
        if ((dirtyFlags & 0x190L) != 0) {

            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.mboundView4, vmHeadPortraitGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.mboundView6, vmGenderGet);
        }
        // Only bit 0x100 attaches the inverse listeners, so they are installed once per full
        // invalidation and not when the model changes; because they read mVm when they fire, they
        // follow setVm without being re-attached.
        if ((dirtyFlags & 0x100L) != 0) {

            // Passing null for the plain checked-change listener means only the inverse listener
            // is installed on the radio group.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView6, (android.widget.RadioGroup.OnCheckedChangeListener)null, mboundView6androidCheckedButtonAttrChanged);
            // The three text callbacks are null, so only the inverse listener reacts to edits of
            // the nickname field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmBirthdayGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmHeightValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEditText, vmNickNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.gender
        flag 1 (0x2L): vm.weight
        flag 2 (0x4L): vm.birthday
        flag 3 (0x8L): vm.nickName
        flag 4 (0x10L): vm.headPortrait
        flag 5 (0x20L): vm.height
        flag 6 (0x40L): vm.force
        flag 7 (0x80L): vm
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L), flag 11 (0x800L): vm.force is false
        flag 10 (0x400L), flag 12 (0x1000L): vm.force is true
    flag mapping end*/
}
