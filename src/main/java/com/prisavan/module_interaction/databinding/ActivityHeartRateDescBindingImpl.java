/*
 * Concrete binding for the heart rate description screen, where the root LinearLayout holds an
 * AppBarView whose back button is wired to the view model. The constructor creates one click
 * callback with source id 1 and requests a full rebind. executeBindings then installs that
 * callback on the app bar. A back click arrives in _internalCallbackOnClick, which reads mVm at
 * that moment and calls finishActivity on it. Because the model is looked up only when a click
 * happens, setVm just stores it without marking anything dirty.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityHeartRateDescBindingImpl extends ActivityHeartRateDescBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the two views by their binding tags: the root at slot
        // 0 and the app bar at slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept only so the back listener can be installed on it during executeBindings.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityHeartRateDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for the root LinearLayout and one for the AppBarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built before this call, so the first rebind never installs a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and it gates installing the back listener.
                mDirtyFlags = 0x1L;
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
        // Any id other than BR.vm returns false without touching any state.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, because the click
        // callback reads mVm when it fires.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, then works from the copy outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x1, so the listener is installed on the first pass and after
        // each full invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            this.mboundView1.setOnBackClickListener(mCallback1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor; any other id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // vm.finishActivity()
                com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewModel vm = mVm;
                // A click before setVm, or after setVm(null), is ignored instead of throwing.
                if (vm != null) {
                    vm.finishActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
