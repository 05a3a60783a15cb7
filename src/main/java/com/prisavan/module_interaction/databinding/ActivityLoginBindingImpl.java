/*
 * Connects the login layout to a LoginViewModel. It keeps references to the layout's views,
 * watches five observable fields of the view model, and turns their values into text and into
 * check or eye images. Changes arrive through onFieldChange or setVm, which set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose masks match. Password edits flow back into vm.password through an inverse
 * listener, and three click callbacks route by id into _internalCallbackOnClick, which calls
 * toggle methods on the view model. mVm may be null, and each read of it is guarded.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 8 to 17 belong to views found by
     * id, and the lower slots hold the other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_view, 8);
        sViewsWithIds.put(R.id.service_statement_view, 9);
        sViewsWithIds.put(R.id.privacy_agreement_view, 10);
        sViewsWithIds.put(R.id.pwd_forget_view, 11);
        sViewsWithIds.put(R.id.login_button, 12);
        sViewsWithIds.put(R.id.third_login_facebook_view, 13);
        sViewsWithIds.put(R.id.third_login_twitter_view, 14);
        sViewsWithIds.put(R.id.third_login_wechat_view, 15);
        sViewsWithIds.put(R.id.third_login_google_view, 16);
        sViewsWithIds.put(R.id.third_login_apple_view, 17);
    }

    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * Two-way half of the password binding: on each text change in passwordEditText it copies the
     * current string into vm.password, and does nothing when vm or its password field is null.
     * Setting the field notifies local field 3, so the value comes back to the view through
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // vm != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm
            com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNotNull = false;



            vmPasswordJavaLangObjectNull = (vm) != (null);
            if (vmPasswordJavaLangObjectNull) {
                vmPassword = vm.password;

                vmPasswordJavaLangObjectNotNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNotNull) {




                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Binding Fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree into an 18-slot array, using sViewsWithIds for the
     * id-keyed views, before the private constructor casts each slot.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of local observable fields, one for each onFieldChange case 0 to
        // 4; the remaining arguments give the superclass its public view fields, taken by slot.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
        );
        this.loginBg.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.flexbox.FlexboxLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordEditText.setTag(null);
        this.rememberIcon.setTag(null);
        this.rememberText.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding from that
        // view.
        setRootTag(root);
        // listeners
        mCallback198 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 match the case labels in _internalCallbackOnClick; the clickable
        // views receive these listeners on the first pass of executeBindings.
        mCallback199 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback200 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x40, which every mask in executeBindings includes, so the first pass
        // reads all fields and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40 alone. Because each field mask (0x61, 0x62, 0x64, 0x68,
     * 0x70) contains 0x40, that one bit forces a full rebind, listener setup included.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change bit is still waiting for executeBindings; it takes the same lock
     * that every writer of mDirtyFlags takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id leaves state untouched and returns false, so the caller
     * learns the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model before raising bit 0x20, which is in every field mask, so the next
     * pass drops the registrations on the old model's fields and registers on the new one's.
     * Example: setVm(x) with nothing else pending gives flags 0x20, so all five read branches run.
     * A null vm makes every field read as null or false.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets listeners on this binding's vm property hear about the swap.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Dispatches by local field id, the same ids passed to updateRegistration in executeBindings:
     * 0 remember, 1 obscurePassword, 2 agree, 3 password, 4 username. Returning true makes the
     * base class request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmRemember((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmObscurePassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the five handlers follows one rule: only BR._all, the id an ObservableBoolean or
     * ObservableField sends when its value is set, marks the field's bit (here 0x1); any other id
     * is ignored.
     */
    private boolean onChangeVmRemember(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2 for obscurePassword under the same rule.
     */
    private boolean onChangeVmObscurePassword(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 for agree under the same rule.
     */
    private boolean onChangeVmAgree(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8 for password under the same rule.
     */
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10 for username under the same rule.
     */
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes, reading every needed field first and writing to views in a second
     * phase. Each block runs when its mask meets the snapshot. Mask 0x61, for example, is remember
     * (0x1) plus vm (0x20) plus full invalidate (0x40), so setting vm.remember alone yields flags
     * 0x1 and only rememberIcon changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that lands during this pass
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field vm.remember
        androidx.databinding.ObservableBoolean vmRemember = null;
        android.graphics.drawable.Drawable vmRememberBooleanVmRememberAndroidDrawableScaffoldLoginAgreeCheckAndroidDrawableScaffoldLoginAgreeUncheck = null;
        // field vm.password
        java.lang.String vmPasswordUnboxed = null;
        // field vm.username
        java.lang.String vmUsernameUnboxed = null;
        // field vm.remember
        boolean vmRemember1 = false;
        // field vm.obscurePassword
        androidx.databinding.ObservableBoolean vmObscurePassword = null;

        // field vm.obscurePassword
        boolean vmObscurePassword1 = false;

        // field vm.agree
        androidx.databinding.ObservableBoolean vmAgree = null;
        // field vm.agree
        boolean vmAgree1 = false;
        // field vm.password
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;

        // field vm.username
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;

        // vm
        com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;
        android.graphics.drawable.Drawable vmObscurePasswordBooleanMboundView3AndroidDrawableScaffoldLoginPwdInvisibleMboundView3AndroidDrawableScaffoldLoginPwdVisible = null;
        android.graphics.drawable.Drawable vmAgreeBooleanVmAgreeAndroidDrawableScaffoldLoginAgreeCheckAndroidDrawableScaffoldLoginAgreeUncheckMboundView5AndroidDrawableScaffoldLoginRect = null;

        // 0x7f covers the five field bits, the vm bit and the full-invalidate bit; if none is set
        // there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.remember
                        vmRemember = vm.remember;
                    }
                    // Registers this binding on vm.remember as local field 0, so its changes come
                    // back through onFieldChange; passing null, as happens when vm is null, drops
                    // any earlier registration.
                    updateRegistration(0, vmRemember);


                    if (vmRemember != null) {
                        // read vm.remember.get()
                        vmRemember1 = vmRemember.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmRemember1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // True shows the checked image and false the unchecked one; a null vm or field
                // leaves vmRemember1 false, so the unchecked image is used.
                vmRememberBooleanVmRememberAndroidDrawableScaffoldLoginAgreeCheckAndroidDrawableScaffoldLoginAgreeUncheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(rememberIcon.getContext(), vmRemember1 ? com.prisavan.module_interaction.R.drawable.scaffold_login_agree_check : com.prisavan.module_interaction.R.drawable.scaffold_login_agree_uncheck);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.obscurePassword
                        vmObscurePassword = vm.obscurePassword;
                    }
                    // Registers obscurePassword as local field 1.
                    updateRegistration(1, vmObscurePassword);


                    if (vmObscurePassword != null) {
                        // read vm.obscurePassword.get()
                        vmObscurePassword1 = vmObscurePassword.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmObscurePassword1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // True picks the invisible image for mboundView3 and false the visible one; a null
                // vm or field reads as false and so gives the visible image.
                vmObscurePasswordBooleanMboundView3AndroidDrawableScaffoldLoginPwdInvisibleMboundView3AndroidDrawableScaffoldLoginPwdVisible = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), vmObscurePassword1 ? com.prisavan.module_interaction.R.drawable.scaffold_login_pwd_invisible : com.prisavan.module_interaction.R.drawable.scaffold_login_pwd_visible);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.agree
                        vmAgree = vm.agree;
                    }
                    // Registers agree as local field 2.
                    updateRegistration(2, vmAgree);


                    if (vmAgree != null) {
                        // read vm.agree.get()
                        vmAgree1 = vmAgree.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmAgree1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Uses the same check images as rememberIcon, chosen here by vm.agree for
                // mboundView5.
                vmAgreeBooleanVmAgreeAndroidDrawableScaffoldLoginAgreeCheckAndroidDrawableScaffoldLoginAgreeUncheckMboundView5AndroidDrawableScaffoldLoginRect = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), vmAgree1 ? com.prisavan.module_interaction.R.drawable.scaffold_login_agree_check : com.prisavan.module_interaction.R.drawable.scaffold_login_agree_uncheck);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.password;
                    }
                    // Registers password as local field 3; vmPasswordUnboxed stays null when vm or
                    // the field is null, and that null is what gets set as the text.
                    updateRegistration(3, vmPassword);


                    if (vmPassword != null) {
                        // read vm.password.get()
                        vmPasswordUnboxed = vmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsername = vm.username;
                    }
                    // Registers username as local field 4.
                    updateRegistration(4, vmUsername);


                    if (vmUsername != null) {
                        // read vm.username.get()
                        vmUsernameUnboxed = vmUsername.get();
                    }
            }
        }
        // Runs when username changes or a new vm arrives; with a null vm the widget receives null.
        if ((dirtyFlags & 0x70L) != 0) {
            // the edit text is bound to the observable field itself
            this.mboundView1.setTextValue(vmUsername);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, vmObscurePasswordBooleanMboundView3AndroidDrawableScaffoldLoginPwdInvisibleMboundView3AndroidDrawableScaffoldLoginPwdVisible);
        }
        // Listener setup happens only on the full-invalidate bit, because the callbacks and the
        // inverse listener stay the same for the binding's whole life.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(mCallback198);
            // The before, on and after hooks are null, so only
            // passwordEditTextandroidTextAttrChanged fires on edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.rememberIcon.setOnClickListener(mCallback199);
            this.rememberText.setOnClickListener(mCallback200);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, vmAgreeBooleanVmAgreeAndroidDrawableScaffoldLoginAgreeCheckAndroidDrawableScaffoldLoginAgreeUncheckMboundView5AndroidDrawableScaffoldLoginRect);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Runs when vm.password or vm changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, vmPasswordUnboxed);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rememberIcon, vmRememberBooleanVmRememberAndroidDrawableScaffoldLoginAgreeCheckAndroidDrawableScaffoldLoginAgreeUncheck);
        }
    }
    // Listener Stub Implementations
    // callback impl #198
    private final android.view.View.OnClickListener mCallback198;
    // callback impl #199
    private final android.view.View.OnClickListener mCallback199;
    // callback impl #200
    private final android.view.View.OnClickListener mCallback200;

    /**
     * Shared click handler for the three callbacks; sourceId picks the action, and a null vm turns
     * every click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // vm != null
        boolean intVmNull0 = false;
        // vm
        com.prisavan.module_interaction.ui.page.account.LoginViewModel vm = mVm;
        switch (sourceId) {
            // Id 1 is the mboundView4 listener and toggles agreement.
            case 1:
                {




                    intVmNull0 = (vm) != (null);
                    // Null Checked Method
                    if (intVmNull0) {




                        vm.switchAgree();
                    }
                    break;
                }
            // Ids 2 and 3 come from rememberIcon and rememberText, so both the icon and its label
            // toggle the remember setting.
            case 2:
                {




                    intVmNull0 = (vm) != (null);
                    // Null Checked Method
                    if (intVmNull0) {




                        vm.switchPwdRemember();
                    }
                    break;
                }
            case 3:
                {




                    intVmNull0 = (vm) != (null);
                    // Null Checked Method
                    if (intVmNull0) {




                        vm.switchPwdRemember();
                    }
                    break;
                }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.remember
        flag 1 (0x2L): vm.obscurePassword
        flag 2 (0x4L): vm.agree
        flag 3 (0x8L): vm.password
        flag 4 (0x10L): vm.username
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): Boolean.FALSE
        flag 8 (0x100L): Boolean.TRUE
        flag 9 (0x200L): Boolean.FALSE
        flag 10 (0x400L): Boolean.TRUE
        flag 11 (0x800L): Boolean.FALSE
        flag 12 (0x1000L): Boolean.TRUE
    flag mapping end*/
}
