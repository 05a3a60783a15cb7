/*
 * Keeps the fitness screen in step with FitnessViewModel.isBinding: the menu row shows a bound or
 * unbound label, and the button is visible only while isBinding is true. setVm and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, then applies both views in one pass.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.third_party_program.FitnessViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public class ActivityFitnessBindingImpl extends ActivityFitnessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.app_bar, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 isBinding changed, 2 vm replaced, 4 full rebind; read and written inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityFitnessBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the menu row, the button and the id-mapped app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ActivityFitnessBindingImpl.sIncludes, ActivityFitnessBindingImpl.sViewsWithIds));
    }

    private ActivityFitnessBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observable slot, used for vm.isBinding.
        super(bindingComponent, root, 1, (AppBarView) bindings[3], (DefaultMenuView) bindings[1], (MaterialButton) bindings[2]);
        // -1 covers construction until invalidateAll narrows it to 4.
        this.mDirtyFlags = -1;
        this.boundClick.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unboundButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the 7 mask in executeBindings, so it forces a full pass.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm != variableId) {
            variableSet = false;
        }
        else {
            this.setVm((com.prisavan.module_interaction.ui.page.third_party_program.FitnessViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable FitnessViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only registration, holding vm.isBinding.
                return this.onChangeVmIsBinding((androidx.databinding.ObservableBoolean)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmIsBinding(androidx.databinding.ObservableBoolean androidxDatabindingObservableBoolean, int fieldId) {
        // Only whole-object notifications (BR._all) mark bit 1; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String boundClickValue = null;
        int unboundButtonVisibility = 0;
        long dirtyFlags = 0L;
        boolean vmIsBindingGet = false;
        ObservableBoolean vmIsBinding = null;
        FitnessViewModel vm = this.mVm;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Any of the three bits re-reads isBinding and re-registers slot 0 on the current object,
        // or on none when vm is null.
        if ((dirtyFlags & 7L) != 0) {
            vmIsBinding = ((vm != null) ? vm.isBinding : null);
            this.updateRegistration(0, vmIsBinding);
            vmIsBindingGet = (vmIsBinding != null) ? vmIsBinding.get() : false;
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= (((vmIsBindingGet) != false) ? 16L : 8L);
                dirtyFlags |= (((vmIsBindingGet) != false) ? 64L : 32L);
            }
            // A null vm or null isBinding reads as false; for example, a freshly set null vm hides
            // the button and shows the unbound label.
            unboundButtonVisibility = (vmIsBindingGet) ? View.VISIBLE : View.GONE;
            // Both labels are string resources fetched through the menu view's own Resources.
            boundClickValue = ((vmIsBindingGet) ? this.boundClick.getResources().getString(R.string.device_ui_module_third_fitness_bound) : this.boundClick.getResources().getString(R.string.device_ui_module_third_fitness_unbound));
        }
        if ((dirtyFlags & 7L) != 0) {
            // Label and button visibility are always written together from the same isBinding
            // read.
            this.boundClick.setValue(boundClickValue);
            this.unboundButton.setVisibility(unboundButtonVisibility);
        }
    }
}
