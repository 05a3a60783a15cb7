/*
 * Connects a SimpleWebViewViewModel's title to the app bar of the simple web view screen.
 * mDirtyFlags holds three bits: 0x1 when the observed title field changes, 0x2 when a new view
 * model is set and 0x4 for a full rebind. setVm and onChangeVmTitle set bits and request a rebind,
 * and executeBindings consumes them. The WebView is only located through its id here and is never
 * written.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivitySimpleWebviewBindingImpl extends ActivitySimpleWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView has an id but no binding, so it fills slot 2 through this id lookup.
        sViewsWithIds.put(R.id.webview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySimpleWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three view slots: 0 is the root, 1 the tagged app bar and 2 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, and it is used for vm.title.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Because executeBindings tests the shared 0x7
                // mask, the title is re-read anyway.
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
        // Only BR.vm is accepted. Other ids return false, and a value of the wrong type fails the
        // cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.webview.SimpleWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.webview.SimpleWebViewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the title from the new view model and move the id 0
            // listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only whole-field notifications (BR._all) mark the title dirty and request a rebind.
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
        com.prisavan.module_interaction.ui.page.webview.SimpleWebViewViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;

        // Every bit lies within 0x7, so any change re-reads vm.title. With a null vm or a null
        // field, setTitle receives null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Registering whatever field was just read routes its later changes back through
                // onChangeVmTitle. A null here drops the old listener.
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.appBar.setTitle(vmTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
