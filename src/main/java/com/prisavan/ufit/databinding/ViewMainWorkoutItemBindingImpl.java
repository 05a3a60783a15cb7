/*
 * Fills a workout row from a WorkoutItem and forwards clicks to the view model. executeBindings
 * copies the item's image, name, time, duration, bpmOrDistance and calories into the card's views,
 * and a single click listener on the card calls readWorkoutItem on the current view model with the
 * current item. mDirtyFlags uses 0x1 for vm, 0x2 for item and 0x4 for a full refresh. No LiveData
 * is observed, so the row changes only when setItem, setVm or invalidateAll is called.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor with source id
 * 1 reports clicks back through _internalCallbackOnClick, which reads vm and item at that moment.
 */
public class ViewMainWorkoutItemBindingImpl extends ViewMainWorkoutItemBinding implements com.prisavan.ufit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; all seven views are located through their binding tags, in the slot
        // order 0 to 6 used below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView cardView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView caloriesText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewMainWorkoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewMainWorkoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.cardView = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[4];
        this.durationText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[5];
        this.valueText.setTag(null);
        this.caloriesText = (android.widget.TextView) bindings[6];
        this.caloriesText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.ufit.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes executeBindings refresh both the item views and the click listener.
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
        // 32 is the id for vm and 14 for item; unknown ids return false so the caller can tell the
        // variable does not belong to this layout.
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel) variable);
        }
        else if (14 == variableId) {
            setItem((com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No expression reads vm during binding, so bit 0x1 triggers a rebind pass that
            // touches no view; the click callback picks up the new vm on its own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setItem(@Nullable com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemImageJavaLangObjectNull = null;
        java.lang.String itemName = null;
        java.lang.String itemTime = null;
        java.lang.String itemDuration = null;
        com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel vm = mVm;
        com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem item = mItem;
        java.lang.String itemBpmOrDistance = null;
        java.lang.String itemCalories = null;
        int itemImageJavaLangObjectNullXandroidxDatabindingViewDataBindingSafeUnboxItemImageJavaLangObjectNull = 0;

        // 0x6 means the item changed or a full refresh is pending; a vm-only change (0x1) skips
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null item every text stays null and the image id stays null, which
                // safeUnbox turns into 0.
                if (item != null) {
                    // read item.bpmOrDistance
                    itemBpmOrDistance = item.bpmOrDistance;
                    // read item.image
                    itemImageJavaLangObjectNull = item.image;
                    // read item.name
                    itemName = item.name;
                    // read item.time
                    itemTime = item.time;
                    // read item.duration
                    itemDuration = item.duration;
                    // read item.calories
                    itemCalories = item.calories;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.image)
                itemImageJavaLangObjectNullXandroidxDatabindingViewDataBindingSafeUnboxItemImageJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(itemImageJavaLangObjectNull);
        }
        // Only a full refresh (0x4) attaches the listener; later setItem or setVm calls leave it
        // in place, since it reads vm and item when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setThrottleClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: item.image null unboxes to 0 and that 0 is passed as the resource id.
            this.iconView.setImageResource(itemImageJavaLangObjectNullXandroidxDatabindingViewDataBindingSafeUnboxItemImageJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemBpmOrDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesText, itemCalories);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel vm = mVm;
        // item
        com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click with no view model set does nothing; a null item is still passed on to
        // readWorkoutItem.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.readWorkoutItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
