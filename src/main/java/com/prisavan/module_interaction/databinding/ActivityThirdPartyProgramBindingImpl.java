/*
 * Concrete binding for the third-party program layout, which has no bound expressions. It maps the
 * inflated views into a three-slot array, hands the app bar and fitness views to the base class,
 * and keeps only a dirty flag. The constructor marks everything dirty and requests a rebind.
 * executeBindings then just clears the flag, so hasPendingBindings turns false after the first
 * pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ActivityThirdPartyProgramBindingImpl extends ActivityThirdPartyProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot indices into the array that mapBindings fills: 1 for the app bar and 2 for the
        // fitness menu view, while slot 0 holds the LinearLayout kept in mboundView0.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fitness, 2);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThirdPartyProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityThirdPartyProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Nothing is bound, so this only sets the single dirty bit and schedules the pass that
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
