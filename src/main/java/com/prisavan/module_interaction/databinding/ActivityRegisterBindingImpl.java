/*
 * Gives the register screen two-way binding to a RegisterViewModel. The username and password
 * fields flow both ways: observable changes are pushed into the EditTexts, and typing goes back
 * into the observables through InverseBindingListeners attached once in the full-refresh pass. Two
 * ObservableBooleans choose the image resources for the password-visibility icon and the agree
 * checkbox. A click on the checkbox image reaches vm.switchAgree() through the numbered callback
 * proxy mCallback1. Local field ids 0 to 3 and vm bit 0x10 mark dirty state, and executeBindings
 * clears and reads that state under a lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implementing Listener lets the OnClickListener proxy created with id 1 call back into
 * _internalCallbackOnClick.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 5 to 8, after the tagged views 0 to 4, giving the 9-slot array.
        sViewsWithIds.put(R.id.register_button, 5);
        sViewsWithIds.put(R.id.service_statement_view, 6);
        sViewsWithIds.put(R.id.privacy_agreement_view, 7);
        sViewsWithIds.put(R.id.login_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Username EditText, bound two-way to vm.username.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * mboundView3 shows the obscurePassword icon; mboundView4 shows the agree icon and receives
     * the click.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs on each text change of the username field and copies the current text into vm.username.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username
            //         is vm.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;
            // With no vm, or a null username field, the typed text is not stored anywhere.
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmUsername = vm.username;
                if (vmUsername != null) {
                    vmUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the username listener for passwordEditText and vm.password.
     */
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmPassword = vm.password;
                if (vmPassword != null) {
                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: tagged views 0 to 4 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable ids are tracked. passwordEditText is slot 2, a tagged view,
        // because it carries a binding expression.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        // passwordEditText is set through the base constructor, so only its tag is cleared here.
        this.passwordEditText.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 is built, so the first pass requested here can attach a listener
        // that already exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that attaches the click listener and text watchers, so they
                // are installed only on full invalidation.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all four read masks, so a new vm re-reads and re-registers every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 username, 1 password, 2 obscurePassword, 3
        // agree.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                // Boolean observables are tracked through the same local-id scheme as the string
                // fields.
                return onChangeVmObscurePassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmAgree((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> VmUsername, int fieldId) {
        // A change is flagged only for BR._all, which is what observable set calls report.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObscurePassword(androidx.databinding.ObservableBoolean VmObscurePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgree(androidx.databinding.ObservableBoolean VmAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so edits made during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
        java.lang.String vmUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableBoolean vmObscurePassword = null;
        boolean vmObscurePasswordGet = false;
        androidx.databinding.ObservableBoolean vmAgree = null;
        boolean vmAgreeGet = false;
        com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;

        // 0x31 is username bit 0x1, vm bit 0x10 and full-refresh bit 0x20. Typing a username sets
        // 0x1, and 0x1 & 0x31 is non-zero, so only this block and its apply step run.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.username
                vmUsername = vm.username;
            }
            updateRegistration(0, vmUsername);
            if (vmUsername != null) {
                // read vm.username.get()
                vmUsernameGet = vmUsername.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                // read vm.password
                vmPassword = vm.password;
            }
            updateRegistration(1, vmPassword);
            if (vmPassword != null) {
                // read vm.password.get()
                vmPasswordGet = vmPassword.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.obscurePassword
                vmObscurePassword = vm.obscurePassword;
            }
            updateRegistration(2, vmObscurePassword);
            if (vmObscurePassword != null) {
                // read vm.obscurePassword.get()
                vmObscurePasswordGet = vmObscurePassword.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (vm != null) {
                // read vm.agree
                vmAgree = vm.agree;
            }
            updateRegistration(3, vmAgree);
            if (vmAgree != null) {
                // read vm.agree.get()
                vmAgreeGet = vmAgree.get();
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so a
        // value just written back by the inverse listener does not rewrite the EditText and move
        // the cursor.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUsernameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, vmPasswordGet);
        }
        // With obscurePassword true the invisible drawable is shown. With a null vm the default
        // false selects the visible one.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.mboundView3.setImageResource(vmObscurePasswordGet ? com.prisavan.module_interaction.R.drawable.scaffold_login_pwd_invisible : com.prisavan.module_interaction.R.drawable.scaffold_login_pwd_visible);
        }
        // For example, agree true gives scaffold_login_agree_check. A null vm leaves vmAgreeGet
        // false and shows the unchecked image.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView4.setImageResource(vmAgreeGet ? com.prisavan.module_interaction.R.drawable.scaffold_login_agree_check : com.prisavan.module_interaction.R.drawable.scaffold_login_agree_uncheck);
        }
        // Only invalidateAll sets 0x20, so a new vm or a field change never re-attaches these
        // listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is installed; the before and on-change hooks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the id given to mCallback1. With no vm the click does nothing.
        switch(sourceId) {
            case 1: {
                // vm.switchAgree()
                com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm = mVm;
                if (vm != null) {
                    vm.switchAgree();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.username
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.obscurePassword
        flag 3 (0x8L): vm.agree
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
