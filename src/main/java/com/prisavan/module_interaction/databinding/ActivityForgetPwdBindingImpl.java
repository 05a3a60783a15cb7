/*
 * Keeps a ForgetPwdViewModel and the forgot-password screen's views in step in both directions.
 * Observable fields of vm are pushed into three EditText boxes, an email widget, a label, two eye
 * icons, input types, button text and several visibilities, while three text watchers write typed
 * text back into verificationCode, pwd and repeatPwd. Changes travel through one shared bit set,
 * mDirtyFlags: setVm, invalidateAll and the per-field onChange handlers set bits under the object
 * lock, requestRebind schedules executeBindings, and executeBindings takes and clears those bits
 * and updates only the views whose masks match. Each pass re-registers observers on the current
 * vm's fields in slots 0 to 6, so replacing vm moves the listening to the new object. The app
 * bar's back click goes through mCallback80 into _internalCallbackOnClick, which calls
 * vm.finishActivity().
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * Implements the Listener so the shared OnClickListener held in mCallback80 can call back into
 * _internalCallbackOnClick with its source id.
 */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps view ids to slots 14 to 17 of the bindings array; these views have ids but no bound
        // expressions, so the constructor only hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_forget_rl_pwd, 14);
        sViewsWithIds.put(R.id.act_forget_iv_pwd, 15);
        sViewsWithIds.put(R.id.act_forget_rl_repeat_pwd, 16);
        sViewsWithIds.put(R.id.act_forget_iv_repeat_pwd, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lihang.ShadowLayout mboundView10;
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.lihang.ShadowLayout mboundView5;
    @NonNull
    private final com.lihang.ShadowLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback80;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actForgetEtCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when actForgetEtCode's text changes, through the watcher attached on a full rebind;
        // it reads the box's current text as a String.
        @Override
        public void onChange() {
            // Inverse of vm.verificationCode.get()
            //         is vm.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actForgetEtCode);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationCode != null
            boolean vmVerificationCodeJavaLangObjectNull = false;
            // vm.verificationCode
            androidx.databinding.ObservableField<java.lang.String> vmVerificationCode = null;



            // Writes back only when both vm and its verificationCode field exist; with either one
            // null the typed text is dropped and nothing throws.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerificationCode = vm.verificationCode;

                vmVerificationCodeJavaLangObjectNull = (vmVerificationCode) != (null);
                if (vmVerificationCodeJavaLangObjectNull) {




                    // Setting the field notifies its observers; because executeBindings registered
                    // slot 0 on this field, onChangeVmVerificationCode marks flag 0x1 and the next
                    // pass writes the value back into actForgetEtCode.
                    vmVerificationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the verification-code listener, for actForgetEtPwd into vm.pwd, which is
     * watched in slot 4 with flag 0x10.
     */
    private androidx.databinding.InverseBindingListener actForgetEtPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pwd.get()
            //         is vm.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actForgetEtPwd);
            // localize variables for thread safety
            // vm.pwd
            androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
            // vm.pwd != null
            boolean vmPwdJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPwd = vm.pwd;

                vmPwdJavaLangObjectNull = (vmPwd) != (null);
                if (vmPwdJavaLangObjectNull) {




                    vmPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back again, for actForgetEtRepeatPwd into vm.repeatPwd, which is watched in slot
     * 2 with flag 0x4.
     */
    private androidx.databinding.InverseBindingListener actForgetEtRepeatPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.repeatPwd.get()
            //         is vm.repeatPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actForgetEtRepeatPwd);
            // localize variables for thread safety
            // vm.repeatPwd
            androidx.databinding.ObservableField<java.lang.String> vmRepeatPwd = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.repeatPwd != null
            boolean vmRepeatPwdJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRepeatPwd = vm.repeatPwd;

                vmRepeatPwdJavaLangObjectNull = (vmRepeatPwd) != (null);
                if (vmRepeatPwdJavaLangObjectNull) {




                    vmRepeatPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17, which covers the bound views and
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[12]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[3]
            );
        // Clears each bound view's tag once the view has been mapped into bindings.
        this.actForgetEtCode.setTag(null);
        this.actForgetEtPwd.setTag(null);
        this.actForgetEtRepeatPwd.setTag(null);
        this.actForgetMivRepeatPwdVis.setTag(null);
        this.actForgetMivVis.setTag(null);
        this.actForgetTvBtn.setTag(null);
        this.appBar.setTag(null);
        this.detEmail.setTag(null);
        // Bound views without ids are kept as private fields here; slot 0 is the root
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.lihang.ShadowLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lihang.ShadowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.lihang.ShadowLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback80 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with every view refreshed; see invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Flag 8 (0x100) alone lies inside every mask in
                // executeBindings (0x181 through 0x1c0 and the 0x1ff gate), so the next pass
                // refreshes every view and also runs the 0x100-only block that attaches the text
                // watchers and back listener.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to run executeBindings; the flags just set decide what it updates.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit remains; executeBindings clears them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id leaves state untouched and returns false, telling
        // the caller the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 7 (0x80) is in every per-field mask, so the next pass re-reads every vm field
            // and moves all seven registrations to the new object. It does not set 0x100, so
            // watchers and the back listener are not reattached.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of the vm property on this binding before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 verificationCode, 1
        // obscureRepeatPassword, 2 repeatPwd, 3 sendVisibility, 4 pwd, 5 obscurePassword, 6 email.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmObscureRepeatPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmRepeatPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSendVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmObscurePassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerificationCode(androidx.databinding.ObservableField<java.lang.String> VmVerificationCode, int fieldId) {
        // Observable fields report a change of their value with BR._all; any other fieldId is
        // ignored and returns false, so no rebind follows. Returning true lets the base class
        // schedule one.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 0x2 for obscureRepeatPassword.
     */
    private boolean onChangeVmObscureRepeatPassword(androidx.databinding.ObservableBoolean VmObscureRepeatPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 0x4 for repeatPwd.
     */
    private boolean onChangeVmRepeatPwd(androidx.databinding.ObservableField<java.lang.String> VmRepeatPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 0x8 for sendVisibility.
     */
    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableBoolean VmSendVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 0x10 for pwd.
     */
    private boolean onChangeVmPwd(androidx.databinding.ObservableField<java.lang.String> VmPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 0x20 for obscurePassword.
     */
    private boolean onChangeVmObscurePassword(androidx.databinding.ObservableBoolean VmObscurePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting flag 0x40 for email.
     */
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmVerificationCode = null;
        boolean vmObscureRepeatPasswordGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmRepeatPwd = null;
        boolean vmSendVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
        androidx.databinding.ObservableBoolean vmObscureRepeatPassword = null;
        androidx.databinding.ObservableBoolean vmObscurePassword = null;
        com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;
        MaterialDrawableBuilder.IconValue vmObscureRepeatPasswordIcon = null;
        java.lang.String vmRepeatPwdGet = null;
        java.lang.String vmVerificationCodeGet = null;
        androidx.databinding.ObservableBoolean vmSendVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        java.lang.String vmEmailGet = null;
        android.view.View.OnClickListener vmSendOnClickCommand = null;
        int vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String vmSendVisibilityGetAndroidViewViewVISIBLEActForgetTvBtnAndroidStringScaffoldForgetPwdSaveActForgetTvBtnAndroidStringScaffoldForgetPwdSend = null;
        int vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE1 = 0;
        java.lang.String vmVmPwdGet = null;
        boolean vmObscurePasswordGet = false;
        MaterialDrawableBuilder.IconValue vmObscurePasswordIcon = null;
        int vmObscurePasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt = 0;
        int vmObscureRepeatPasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt = 0;

        // 0x1ff covers all nine flags; when none is set the reads are skipped, and so is every
        // apply block below, since each one tests a subset of these bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is invalidateAll (0x100), vm replaced (0x80) or verificationCode changed
            // (0x1). Every read block below uses 0x180 plus its own field's bit in the same way.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.verificationCode
                        vmVerificationCode = vm.verificationCode;
                    }
                    // Registers slot 0 on the current field even when it is null; a null argument
                    // drops any listener left on a previous vm's field, so an old vm no longer
                    // triggers this binding.
                    updateRegistration(0, vmVerificationCode);


                    if (vmVerificationCode != null) {
                        // read vm.verificationCode.get()
                        vmVerificationCodeGet = vmVerificationCode.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.obscureRepeatPassword
                        vmObscureRepeatPassword = vm.obscureRepeatPassword;
                    }
                    updateRegistration(1, vmObscureRepeatPassword);


                    // With vm or the field null the flag stays false, which is the visible state.
                    if (vmObscureRepeatPassword != null) {
                        // read vm.obscureRepeatPassword.get()
                        vmObscureRepeatPasswordGet = vmObscureRepeatPassword.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(vmObscureRepeatPasswordGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // Obscured pairs EYE_OFF_OUTLINE with input type 129; visible pairs EYE_OUTLINE
                // with 145. With vm null the repeat box therefore starts visible, showing the
                // open-eye icon.
                if (vmObscureRepeatPasswordGet) {
                        vmObscureRepeatPasswordIcon = MaterialDrawableBuilder.IconValue.EYE_OFF_OUTLINE;
                }
                else {
                        vmObscureRepeatPasswordIcon = MaterialDrawableBuilder.IconValue.EYE_OUTLINE;
                }
                if (vmObscureRepeatPasswordGet) {
                        vmObscureRepeatPasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt = 129;
                }
                else {
                        vmObscureRepeatPasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt = 145;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.repeatPwd
                        vmRepeatPwd = vm.repeatPwd;
                    }
                    updateRegistration(2, vmRepeatPwd);


                    if (vmRepeatPwd != null) {
                        // read vm.repeatPwd.get()
                        vmRepeatPwdGet = vmRepeatPwd.get();
                    }
            }
            // sendOnClickCommand is a plain field, not an observable, so it has no slot and is
            // re-read only when vm is replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0) {



                    if (vm != null) {
                        // read vm.sendOnClickCommand
                        vmSendOnClickCommand = vm.sendOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.sendVisibility
                        vmSendVisibility = vm.sendVisibility;
                    }
                    updateRegistration(3, vmSendVisibility);


                    if (vmSendVisibility != null) {
                        // read vm.sendVisibility.get()
                        vmSendVisibilityGet = vmSendVisibility.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(vmSendVisibilityGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Worked case: sendVisibility true gives button text scaffold_forget_pwd_save,
                // VISIBLE for mboundView10, 4, 5 and 7 and GONE for mboundView2. False, including
                // when vm is null, uses scaffold_forget_pwd_send and swaps the two visibilities.
                if (vmSendVisibilityGet) {
                        vmSendVisibilityGetAndroidViewViewVISIBLEActForgetTvBtnAndroidStringScaffoldForgetPwdSaveActForgetTvBtnAndroidStringScaffoldForgetPwdSend = actForgetTvBtn.getResources().getString(R.string.scaffold_forget_pwd_save);
                } else {
                        vmSendVisibilityGetAndroidViewViewVISIBLEActForgetTvBtnAndroidStringScaffoldForgetPwdSaveActForgetTvBtnAndroidStringScaffoldForgetPwdSend = actForgetTvBtn.getResources().getString(R.string.scaffold_forget_pwd_send);
                }
                if (vmSendVisibilityGet) {
                        vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE = android.view.View.VISIBLE;
                    }
                else {
                        vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE = android.view.View.GONE;
                    }
                if (vmSendVisibilityGet) {
                        vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE1 = android.view.View.GONE;
                    }
                else {
                        vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE1 = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.pwd
                        vmPwd = vm.pwd;
                    }
                    updateRegistration(4, vmPwd);


                    if (vmPwd != null) {
                        // read vm.pwd.get()
                        vmVmPwdGet = vmPwd.get();
                    }
            }
            // obscurePassword controls the first password box (actForgetEtPwd and
            // actForgetMivVis).
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.obscurePassword
                        vmObscurePassword = vm.obscurePassword;
                    }
                    updateRegistration(5, vmObscurePassword);


                    if (vmObscurePassword != null) {
                        // read vm.obscurePassword.get()
                        vmObscurePasswordGet = vmObscurePassword.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmObscurePasswordGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Same icon and input-type pairing as the repeat box, driven by its own flag 0x20.
                if (vmObscurePasswordGet) {
                        vmObscurePasswordIcon = MaterialDrawableBuilder.IconValue.EYE_OFF_OUTLINE;
                }
                else {
                        vmObscurePasswordIcon = MaterialDrawableBuilder.IconValue.EYE_OUTLINE;
                }
                if (vmObscurePasswordGet) {
                        vmObscurePasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt = 129;
                }
                else {
                        vmObscurePasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt = 145;
                }
            }
            // email's value and the field itself are both kept, because the apply step hands each
            // to a different view.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.email;
                    }
                    updateRegistration(6, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.get()
                        vmEmailGet = vmEmail.get();
                    }
            }
        }
        // Each apply block repeats the mask of its read block, so a view is written only when its
        // source changed. For example, typing in the pwd box sets 0x10, which passes the 0x1ff
        // gate and matches only 0x190, so actForgetEtPwd alone gets setText.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetEtCode, vmVerificationCodeGet);
        }
        // 0x100 is set only by invalidateAll, so the three text watchers and the back listener are
        // attached on the first pass and on later full invalidations, not on setVm. The watchers
        // still follow a new vm because each one reads mVm when the text changes.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actForgetEtCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actForgetEtCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actForgetEtPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actForgetEtPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actForgetEtRepeatPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actForgetEtRepeatPwdandroidTextAttrChanged);
            this.appBar.setOnBackClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetEtPwd, vmVmPwdGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The input type is applied only when this SDK check passes; the icon below is set
            // either way.
            if (getBuildSdkInt() >= 3) {
                this.actForgetEtPwd.setInputType(vmObscurePasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt);
            }
            this.actForgetMivVis.setIcon(vmObscurePasswordIcon);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetEtRepeatPwd, vmRepeatPwdGet);
        }
        // obscureRepeatPassword controls the repeat-password box and its eye icon.
        if ((dirtyFlags & 0x182L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.actForgetEtRepeatPwd.setInputType(vmObscureRepeatPasswordAndroidTextInputTypeTextPasswordIntAndroidTextInputTypeTextPasswordInt);
            }
            this.actForgetMivRepeatPwdVis.setIcon(vmObscureRepeatPasswordIcon);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // One boolean drives the button text and five visibilities together, using the values
            // worked out in the read step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actForgetTvBtn, vmSendVisibilityGetAndroidViewViewVISIBLEActForgetTvBtnAndroidStringScaffoldForgetPwdSaveActForgetTvBtnAndroidStringScaffoldForgetPwdSend);
            this.mboundView10.setVisibility(vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView2.setVisibility(vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE1);
            this.mboundView4.setVisibility(vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView5.setVisibility(vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView7.setVisibility(vmSendVisibilityGetAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // A null vm or command sets a null listener, which replaces any earlier one.
            this.actForgetTvBtn.setOnClickListener(vmSendOnClickCommand);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // detEmail receives the ObservableField itself rather than its string, while
            // mboundView4 shows the string; with vm null both receive null.
            this.detEmail.setTextValue(vmEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEmailGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel vm = mVm;



        // sourceId is not checked; the only callback built here is mCallback80 with id 1, attached
        // to the app bar's back click. With vm null the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.verificationCode
        flag 1 (0x2L): vm.obscureRepeatPassword
        flag 2 (0x4L): vm.repeatPwd
        flag 3 (0x8L): vm.sendVisibility
        flag 4 (0x10L): vm.pwd
        flag 5 (0x20L): vm.obscurePassword
        flag 6 (0x40L): vm.email
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
