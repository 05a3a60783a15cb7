/*
 * Binds the watch system settings screen. It looks up the app bar, the menu rows, the unbind
 * button and a card, then on each binding pass shows or hides that card based on how many
 * languages DeviceDifferenceManager reports. The view model can be set, but the binding pass never
 * reads it, so the only dirty bit in play is 0x2, which invalidateAll sets. executeBindings takes
 * and clears that bit under the lock and then applies the visibility.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class ActivityWatchSystemBindingImpl extends ActivityWatchSystemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slots 0 and 1 are not
        // listed here and are not looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.clear_view, 3);
        sViewsWithIds.put(R.id.restart_view, 4);
        sViewsWithIds.put(R.id.reset_view, 5);
        sViewsWithIds.put(R.id.device_language, 6);
        sViewsWithIds.put(R.id.unbind_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWatchSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the two views kept only in this class; the superclass receives slots 2
        // to 7.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the card's visibility is set once the layout is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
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
        // Returns false for any id other than BR.vm; a vm of the wrong class fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.system.WatchSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.system.WatchSystemViewModel Vm) {
        // Only stores the view model: no dirty bit is set, and executeBindings does not read mVm.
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
            // Snapshot and clear under the lock, so a request arriving during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int languageCardVisibility = 0;
        // Runs only on a pass after invalidateAll; a count of 0 or 1 gives GONE, and 2 or more
        // gives VISIBLE.
        if ((dirtyFlags & 0x2L) != 0) {
            // read DeviceDifferenceManager.languageSupportCount() <= 1
            if (DeviceDifferenceManager.languageSupportCount() <= 1) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // the language card is hidden when the device supports only one language
            languageCardVisibility = (DeviceDifferenceManager.languageSupportCount() <= 1) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // mboundView1 is the DefaultCardView from slot 1.
            this.mboundView1.setVisibility(languageCardVisibility);
        }
    }
}
