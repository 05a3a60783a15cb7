/*
 * Binds a WatchWidgetContainerViewModel to the widget-container layout: it sets the app bar title,
 * shows or hides three card views, and hands the model to three widget views. Pending work is a
 * dirty-flag bitmask guarded by synchronized(this). setVm sets bit 0x1 and invalidateAll sets bit
 * 0x2; both request a rebind. executeBindings later takes and clears the flags under the same lock
 * and pushes values to the views when either bit is set. The constructor looks up eight views from
 * the root and invalidates, so the first pass runs even if no model has been set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ActivityWatchWidgetContainerBindingImpl extends ActivityWatchWidgetContainerBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone; mapBindings finds every bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The card views at indices 2, 4 and 6 are shown or hidden by vm.isVisibility(0),
     * isVisibility(1) and isVisibility(2), in that order.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView2;
    /**
     * The widgets at indices 3, 5 and 7 do not get a single value each; they receive the whole
     * view model.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.page.widget_container.WatchSwitcherWidget mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.widget_container.WatchBrightnessWidget mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.page.widget_container.WatchDisplayTimeoutWidget mboundView7;

    public ActivityWatchWidgetContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers bound view indices 0 to 7, with the app bar at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchWidgetContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        // Each view's tag is cleared once it has been looked up, so the binding tags do not stay
        // on the views.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.page.widget_container.WatchSwitcherWidget) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.page.widget_container.WatchBrightnessWidget) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.page.widget_container.WatchDisplayTimeoutWidget) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, which replaces any pending 0x1; that is harmless
                // because executeBindings treats both bits alike through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means a pass is still queued, whether from setVm or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (BR.vm == variableId) {
            // An object that is not a WatchWidgetContainerViewModel makes this cast throw
            // ClassCastException.
            setVm((com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the lock so that it cannot be lost while executeBindings is
            // reading and clearing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes inside the model (for example a new title) are not
        // shown until setVm or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setVm that arrives during binding
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsVisibility1 = false;
        java.lang.String vmTitle = null;
        boolean vmIsVisibility2 = false;
        boolean vmIsVisibility0 = false;
        com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel vm = mVm;
        int vmIsVisibility1ViewVISIBLEViewGONE = 0;
        int vmIsVisibility2ViewVISIBLEViewGONE = 0;
        int vmIsVisibility0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title stays null and all three flags stay false; the cards
                // become GONE and the widgets receive null.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.isVisibility(1)
                    vmIsVisibility1 = vm.isVisibility(1);
                    // read vm.isVisibility(2)
                    vmIsVisibility2 = vm.isVisibility(2);
                    // read vm.isVisibility(0)
                    vmIsVisibility0 = vm.isVisibility(0);
                }
            // Marks in the local copy which branch the isVisibility(1) result took (0x80 for
            // visible, 0x40 for gone); the view updates below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVisibility1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVisibility2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVisibility0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, isVisibility(1) true gives View.VISIBLE for mboundView4, and false
                // gives View.GONE, which also removes it from layout.
                vmIsVisibility1ViewVISIBLEViewGONE = vmIsVisibility1 ? android.view.View.VISIBLE : android.view.View.GONE;
                vmIsVisibility2ViewVISIBLEViewGONE = vmIsVisibility2 ? android.view.View.VISIBLE : android.view.View.GONE;
                vmIsVisibility0ViewVISIBLEViewGONE = vmIsVisibility0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs when the model was replaced (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            this.appBar.setTitle(vmTitle);
            this.mboundView2.setVisibility(vmIsVisibility0ViewVISIBLEViewGONE);
            // The switcher, brightness and timeout widgets all share the same model instance.
            this.mboundView3.setWatchWidgetContainerViewModel(vm);
            this.mboundView4.setVisibility(vmIsVisibility1ViewVISIBLEViewGONE);
            this.mboundView5.setWatchWidgetContainerViewModel(vm);
            this.mboundView6.setVisibility(vmIsVisibility2ViewVISIBLEViewGONE);
            this.mboundView7.setWatchWidgetContainerViewModel(vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.isVisibility(0) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.isVisibility(0) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.isVisibility(2) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.isVisibility(2) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.isVisibility(1) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.isVisibility(1) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
