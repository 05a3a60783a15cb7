/*
 * Connects a ChangePasswordViewModel to the change-password screen in both directions. Its three
 * string fields fill the old and two new password boxes, its three boolean toggles switch each box
 * between hidden and visible input and swap the eye icon beside it, the save button runs
 * onSaveClickCommand, and the app bar back button calls finishActivity. Changes are kept as bits
 * in mDirtyFlags: setVm, invalidateAll and the onChange handlers set bits, and executeBindings
 * takes them all at once and redraws only the views whose mask overlaps them. Text typed by the
 * user flows back through the three InverseBindingListeners into the matching fields.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Implements OnClickListener.Listener so one callback object can route the app bar's back click to
 * _internalCallbackOnClick.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes nothing, and every bound view is found through its
     * binding tag rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Eye icon beside the old password box; executeBindings sets it from obscureOldPassword.
     */
    @NonNull
    private final MaterialIconView mboundView3;
    /**
     * Eye icon beside the first new password box, driven by obscureNewPassword1.
     */
    @NonNull
    private final MaterialIconView mboundView5;
    /**
     * Eye icon beside the second new password box, driven by obscureNewPassword2.
     */
    @NonNull
    private final MaterialIconView mboundView7;
    /**
     * Save button; its clicks run vm.onSaveClickCommand.
     */
    @NonNull
    private final MaterialButton mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener actChangePwdNew1androidTextAttrChanged = new InverseBindingListener() {
        // Fires when the first new password box's text changes and copies that text into
        // vm.newPassword1; if vm or the field is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.newPassword1.get()
            //         is vm.newPassword1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actChangePwdNew1);
            // localize variables for thread safety
            // vm
            ChangePasswordViewModel vm = mVm;
            // vm.newPassword1 != null
            boolean vmNewPassword1JavaLangObjectNull = false;
            // vm.newPassword1
            ObservableField<String> vmNewPassword1 = null;

            vmNewPassword1JavaLangObjectNull = (vm) != (null);
            if (vmNewPassword1JavaLangObjectNull) {


                vmNewPassword1 = vm.newPassword1;

                vmNewPassword1JavaLangObjectNull = (vmNewPassword1) != (null);
                if (vmNewPassword1JavaLangObjectNull) {




                    // Setting the field raises its own change notice, which marks flag 0x20 and
                    // schedules a rebind that writes the same text back; the text adapter skips
                    // setText when the content is unchanged, so typing and the cursor are not
                    // disturbed.
                    vmNewPassword1.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path for the second new password box, writing into vm.newPassword2.
     */
    private InverseBindingListener actChangePwdNew2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.newPassword2.get()
            //         is vm.newPassword2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actChangePwdNew2);
            // localize variables for thread safety
            // vm.newPassword2 != null
            boolean vmNewPassword2JavaLangObjectNull = false;
            // vm.newPassword2
            ObservableField<String> vmNewPassword2 = null;
            // vm
            ChangePasswordViewModel vm = mVm;


            vmNewPassword2JavaLangObjectNull = (vm) != (null);
            if (vmNewPassword2JavaLangObjectNull) {


                vmNewPassword2 = vm.newPassword2;

                vmNewPassword2JavaLangObjectNull = (vmNewPassword2) != (null);
                if (vmNewPassword2JavaLangObjectNull) {




                    vmNewPassword2.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path for the old password box, writing into vm.oldPassword.
     */
    private InverseBindingListener actChangePwdOldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.oldPassword.get()
            //         is vm.oldPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actChangePwdOld);
            // localize variables for thread safety
            // vm.oldPassword != null
            boolean vmOldPasswordJavaLangObjectNull = false;
            // vm
            ChangePasswordViewModel vm = mVm;
            // vm.oldPassword
            ObservableField<String> vmOldPassword = null;


            vmOldPasswordJavaLangObjectNull = (vm) != (null);
            if (vmOldPasswordJavaLangObjectNull) {


                vmOldPassword = vm.oldPassword;

                vmOldPasswordJavaLangObjectNull = (vmOldPassword) != (null);
                if (vmOldPasswordJavaLangObjectNull) {




                    vmOldPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // OnClickListeners
    private final View.OnClickListener mCallback40;
    // Observable flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 9 views from the root. Index 0 is the root LinearLayout and 1 the app
     * bar. Indexes 2, 4 and 6 are the old, first new and second new boxes, 3, 5 and 7 their eye
     * icons, and 8 the save button. The private constructor depends on this order.
     */
    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots that executeBindings registers (0 to 5), matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (AppBarView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other use.
        this.actChangePwdNew1.setTag(null);
        this.actChangePwdNew2.setTag(null);
        this.actChangePwdOld.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (MaterialIconView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialIconView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (MaterialIconView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Schedules the first bind right away, so the views show defaults until setVm supplies a
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers a full rebind because every mask tested in executeBindings
                // includes it; it also replaces the starting value -1L, which had every bit set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L before the constructor's invalidateAll, means
            // a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under
            // BR.vm.
            setVm((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ChangePasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x40 is in every field mask, so a new model rereads all six observables and the
            // save command, and moves the listener registrations onto the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own vm property and then schedules the rebind;
        // nothing is drawn synchronously here.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObscureNewPassword1((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmObscureNewPassword2((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmObscureOldPassword((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmOldPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmNewPassword2((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmNewPassword1((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObscureNewPassword1(ObservableBoolean Vm, int fieldId) {
        // Observable fields report a value change with BR._all; any other fieldId is ignored and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, so only the second new password's input type and icon are recomputed.
     */
    private boolean onChangeVmObscureNewPassword2(ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObscureOldPassword(ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 3 to 5 (the three texts) set 0x8, 0x10 and 0x20, each of which redraws one box's text
     * only.
     */
    private boolean onChangeVmOldPassword(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPassword2(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPassword1(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears mDirtyFlags under the lock, so a change that arrives
        // mid-bind sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ChangePasswordViewModel vm = mVm;
        // vm.obscureNewPassword1
        ObservableBoolean vmObscureNewPassword1 = null;
        // vm.obscureNewPassword1.get()
        boolean vmObscureNewPassword1Get = false;
        // vm.obscureNewPassword1.get() ? 129 : 145
        int vmObscureNewPassword1InputType = 0;
        // vm.obscureNewPassword1.get() ? EYE_OFF_OUTLINE : EYE_OUTLINE
        MaterialDrawableBuilder.IconValue vmObscureNewPassword1Icon = null;
        // vm.obscureNewPassword2
        ObservableBoolean vmObscureNewPassword2 = null;
        // vm.obscureNewPassword2.get()
        boolean vmObscureNewPassword2Get = false;
        // vm.obscureNewPassword2.get() ? 129 : 145
        int vmObscureNewPassword2InputType = 0;
        // vm.obscureNewPassword2.get() ? EYE_OFF_OUTLINE : EYE_OUTLINE
        MaterialDrawableBuilder.IconValue vmObscureNewPassword2Icon = null;
        // vm.obscureOldPassword
        ObservableBoolean vmObscureOldPassword = null;
        // vm.obscureOldPassword.get()
        boolean vmObscureOldPasswordGet = false;
        // vm.obscureOldPassword.get() ? 129 : 145
        int vmObscureOldPasswordInputType = 0;
        // vm.obscureOldPassword.get() ? EYE_OFF_OUTLINE : EYE_OUTLINE
        MaterialDrawableBuilder.IconValue vmObscureOldPasswordIcon = null;
        // vm.oldPassword
        ObservableField<String> vmOldPassword = null;
        // vm.oldPassword.get()
        String vmOldPasswordGet = null;
        // vm.onSaveClickCommand
        BindingCommand vmOnSaveClickCommand = null;
        // vm.newPassword2
        ObservableField<String> vmNewPassword2 = null;
        // vm.newPassword2.get()
        String vmNewPassword2Get = null;
        // vm.newPassword1
        ObservableField<String> vmNewPassword1 = null;
        // vm.newPassword1.get()
        String vmNewPassword1Get = null;

        // input types: 129 = text | password (hidden), 145 = text | visible password
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 covers a full invalidate (0x80), a new vm (0x40) and a change to
            // obscureNewPassword1 (0x1). Example: setVm with obscureNewPassword1 true leaves
            // dirtyFlags at 0x40. Since 0x40 & 0xc1 is nonzero, this block reads true and yields
            // input type 129 and EYE_OFF_OUTLINE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.obscureNewPassword1
                        vmObscureNewPassword1 = vm.obscureNewPassword1;
                    }
                    // Points slot 0 at the observable vm now holds, or at none when vm is null, so
                    // later changes to it reach onChangeVmObscureNewPassword1 and earlier models
                    // stop being watched.
                    updateRegistration(0, vmObscureNewPassword1);


                    // With no vm or no field the toggle stays false, so the box gets input type
                    // 145 and the open eye icon.
                    if (vmObscureNewPassword1 != null) {
                        // read vm.obscureNewPassword1.get()
                        vmObscureNewPassword1Get = vmObscureNewPassword1.get();
                    }
                    if (vmObscureNewPassword1Get) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }


                    vmObscureNewPassword1InputType = (vmObscureNewPassword1Get) ? (129) : (145);
                    vmObscureNewPassword1Icon = (vmObscureNewPassword1Get) ? MaterialDrawableBuilder.IconValue.EYE_OFF_OUTLINE : MaterialDrawableBuilder.IconValue.EYE_OUTLINE;
            }
            // Same steps for the second new password toggle, using slot 1 and flag 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.obscureNewPassword2
                        vmObscureNewPassword2 = vm.obscureNewPassword2;
                    }
                    updateRegistration(1, vmObscureNewPassword2);


                    if (vmObscureNewPassword2 != null) {
                        // read vm.obscureNewPassword2.get()
                        vmObscureNewPassword2Get = vmObscureNewPassword2.get();
                    }
                    if (vmObscureNewPassword2Get) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }


                    vmObscureNewPassword2InputType = (vmObscureNewPassword2Get) ? (129) : (145);
                    vmObscureNewPassword2Icon = (vmObscureNewPassword2Get) ? MaterialDrawableBuilder.IconValue.EYE_OFF_OUTLINE : MaterialDrawableBuilder.IconValue.EYE_OUTLINE;
            }
            // Same steps for the old password toggle, using slot 2 and flag 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.obscureOldPassword
                        vmObscureOldPassword = vm.obscureOldPassword;
                    }
                    updateRegistration(2, vmObscureOldPassword);


                    if (vmObscureOldPassword != null) {
                        // read vm.obscureOldPassword.get()
                        vmObscureOldPasswordGet = vmObscureOldPassword.get();
                    }
                    if (vmObscureOldPasswordGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }


                    vmObscureOldPasswordIcon = (vmObscureOldPasswordGet) ? MaterialDrawableBuilder.IconValue.EYE_OFF_OUTLINE : MaterialDrawableBuilder.IconValue.EYE_OUTLINE;
                    vmObscureOldPasswordInputType = (vmObscureOldPasswordGet) ? (129) : (145);
            }
            // Old password text, slot 3; a null vm or field leaves the value null, and writing
            // null to the box shows it empty.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.oldPassword
                        vmOldPassword = vm.oldPassword;
                    }
                    updateRegistration(3, vmOldPassword);


                    if (vmOldPassword != null) {
                        // read vm.oldPassword.get()
                        vmOldPasswordGet = vmOldPassword.get();
                    }
            }
            // onSaveClickCommand is a plain field, not an observable, so it is reread only on a
            // full invalidate or a new vm.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (vm != null) {
                        // read vm.onSaveClickCommand
                        vmOnSaveClickCommand = vm.onSaveClickCommand;
                    }
            }
            // Second new password text, slot 4, flag 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.newPassword2
                        vmNewPassword2 = vm.newPassword2;
                    }
                    updateRegistration(4, vmNewPassword2);


                    if (vmNewPassword2 != null) {
                        // read vm.newPassword2.get()
                        vmNewPassword2Get = vmNewPassword2.get();
                    }
            }
            // First new password text, slot 5, flag 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.newPassword1
                        vmNewPassword1 = vm.newPassword1;
                    }
                    updateRegistration(5, vmNewPassword1);


                    if (vmNewPassword1 != null) {
                        // read vm.newPassword1.get()
                        vmNewPassword1Get = vmNewPassword1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {


                TextViewBindingAdapter.setText(this.actChangePwdNew1, vmNewPassword1Get);
        }
        if ((dirtyFlags & 0xc1L) != 0) {


                // Input type is applied only when the build SDK level is at least 3; the eye icon
                // is set either way.
                if(getBuildSdkInt() >= 3) {
                    this.actChangePwdNew1.setInputType(vmObscureNewPassword1InputType);
                }

                this.mboundView5.setIcon(vmObscureNewPassword1Icon);
        }
        // Only a full invalidate installs the text watchers and the back listener; the inverse
        // listeners and the click callback read mVm when they fire, so a later setVm needs no
        // reinstall.
        if ((dirtyFlags & 0x80L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.actChangePwdNew1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, actChangePwdNew1androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.actChangePwdNew2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, actChangePwdNew2androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.actChangePwdOld, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, actChangePwdOldandroidTextAttrChanged);
                // mCallback40 forwards the back click to _internalCallbackOnClick.
                this.appBar.setOnBackClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                TextViewBindingAdapter.setText(this.actChangePwdNew2, vmNewPassword2Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if(getBuildSdkInt() >= 3) {
                    this.actChangePwdNew2.setInputType(vmObscureNewPassword2InputType);
                }

                this.mboundView7.setIcon(vmObscureNewPassword2Icon);
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                TextViewBindingAdapter.setText(this.actChangePwdOld, vmOldPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if(getBuildSdkInt() >= 3) {
                    this.actChangePwdOld.setInputType(vmObscureOldPasswordInputType);
                }

                this.mboundView3.setIcon(vmObscureOldPasswordIcon);
        }
        if ((dirtyFlags & 0xc0L) != 0) {


                // Reattached on a full invalidate or a new vm; with no vm, a null command is
                // passed.
                ViewAdapter.onClickCommand(this.mboundView8, vmOnSaveClickCommand, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ChangePasswordViewModel vm = mVm;


        // sourceId is not checked because this layout has one click callback (id 1); with no vm,
        // the back click does nothing and the screen stays open.
        if (vm != null) {
            vm.finishActivity();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.obscureNewPassword1
        flag 1 (0x2L): vm.obscureNewPassword2
        flag 2 (0x4L): vm.obscureOldPassword
        flag 3 (0x8L): vm.oldPassword
        flag 4 (0x10L): vm.newPassword2
        flag 5 (0x20L): vm.newPassword1
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
