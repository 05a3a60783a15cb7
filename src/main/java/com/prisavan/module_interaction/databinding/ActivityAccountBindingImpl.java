package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.on_user_detail, 3);
        sViewsWithIds.put(R.id.on_logout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onPasswordReset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.AccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPasswordLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPasswordLogin(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPasswordLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPasswordLogin = null;
        java.lang.Boolean vmIsPasswordLoginGet = null;
        com.prisavan.module_interaction.ui.page.account.AccountViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.isPasswordLogin
                vmIsPasswordLogin = vm.isPasswordLogin;
            }
            updateLiveDataRegistration(0, vmIsPasswordLogin);
            if (vmIsPasswordLogin != null) {
                // read vm.isPasswordLogin.get()
                vmIsPasswordLoginGet = vmIsPasswordLogin.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.onPasswordReset.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmIsPasswordLoginGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isPasswordLogin
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
