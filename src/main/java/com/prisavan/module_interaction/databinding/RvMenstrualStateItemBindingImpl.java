/*
 * Binds one rv_menstrual_state_item row. The row's click is wired to the MenstrualViewModel, and
 * the ImageView shows the Item's icon. Setters and invalidateAll record what changed as bits in
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose masks match. A tap on the root LinearLayout
 * goes through mCallback58 to _internalCallbackOnClick, which reads the current vm and item at
 * that moment and hands the item to vm.stateClickCommand.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RvMenstrualStateItemBindingImpl extends RvMenstrualStateItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings locates views only through their binding tags and no
        // included layout or id-only view is involved.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag bits: 0x1 vm, 0x2 item, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RvMenstrualStateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two tagged views; index 0 is the root LinearLayout and index 1 the
        // ImageView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvMenstrualStateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing inside Item is watched and only the setters and
        // invalidateAll can schedule a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to find the views during mapBindings and are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.rvWatchfaceItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Starts with only the initial-binding bit set, so the first executeBindings both attaches
        // the click listener and sets the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because mask 0x6 contains it,
                // so both update blocks in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-binding bit, means executeBindings still has
            // views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, which tells the caller this layout declares no such
        // variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 lies in neither mask used by executeBindings (0x6, 0x4), so a new vm alone
            // redraws nothing; clicks still see it because the click handler reads mVm at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so assigning an item, even the same one again, resets the
            // icon on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            // Takes and clears the bits in one locked step, so a setter that runs while views are
            // updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel vm = mVm;
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item item = mItem;
        // Stays 0 when item is null, and setImageResource(0) then leaves the ImageView without a
        // drawable rather than keeping a previous row's icon.
        int itemIcon = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.icon
                    itemIcon = item.icon;
                }
        }
        // The listener is a fixed object that depends on neither vm nor item, so it is attached
        // only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvWatchfaceItem.setImageResource(itemIcon);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the tap happens, not when the row was bound, so the command
        // receives whatever item is bound at that moment, possibly null.
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item item = mItem;
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // With a null vm or a null stateClickCommand the tap does nothing.
        if (vmJavaLangObjectNull) {
            BindingCommand<com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item> stateClickCommand = vm.stateClickCommand;
            if (stateClickCommand != null) {
                stateClickCommand.execute(item);
            }
        }
    }
}
