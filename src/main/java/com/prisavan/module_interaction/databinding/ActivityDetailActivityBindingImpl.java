/*
 * Pushes the model's mode into the detail screen's app bar view. setVm and invalidateAll set dirty
 * bits and request a rebind. executeBindings then takes the bits and, if either is set, reads
 * vm.mode (null when there is no model) and passes it to setActivityDetailMode. No observable is
 * registered, so a later change to the mode reaches the view only after another setVm or
 * invalidateAll.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityDetailActivityBindingImpl extends ActivityDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tab layout and fragment container have ids but no expressions, so they are mapped by
        // id into slots 2 and 3. Slots 0 and 1 are the root and the app bar view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.activity.ActivityDetailAppBarView mboundView1;

    public ActivityDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.page.activity.ActivityDetailAppBarView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all, and bit 0x1, set by setVm, marks a new model. Both
                // fall inside mask 0x3, so either one refreshes the mode.
                mDirtyFlags = 0x2L;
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
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a change during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel vm = mVm;
        com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode vmMode = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.mode
                    vmMode = vm.mode;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null mode is passed straight through when no model is set.
            this.mboundView1.setActivityDetailMode(vmMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
