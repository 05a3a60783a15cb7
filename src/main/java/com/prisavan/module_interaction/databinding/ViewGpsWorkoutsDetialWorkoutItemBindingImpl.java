/*
 * Binds one workout row. setItem stores a WorkoutItem, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies the item's image, name, day, time, duration, bpmOrDistance and
 * calories into seven child views. The row's click listener is installed only on a full pass,
 * marked by bit 0x2, and forwards to _internalCallbackOnClick, which hands the current item to
 * vm.readWorkoutItem. setVm only stores the view model, because it is read at click time.
 * mDirtyFlags is shared by the setters and the binding pass, and every access to it takes this
 * object's lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the callback Listener so that the OnClickListener created with source id 1 routes row
 * taps back into this binding.
 */
public class ViewGpsWorkoutsDetialWorkoutItemBindingImpl extends ViewGpsWorkoutsDetialWorkoutItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone, so every bound view is located by
        // its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewGpsWorkoutsDetialWorkoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one for each view cast out of the bindings array below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewGpsWorkoutsDetialWorkoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags only served to find views while mapping, so each is cleared once its view has been
        // taken.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Marks a full pass, so the first executeBindings fills every view and installs the click
        // listener even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Because 0x2 & 0x3 = 0x2 and 0x2 & 0x2 = 0x2, both the
                // data blocks and the listener block run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example 0x1 after setItem and before the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item and vm ids are accepted; any other id changes nothing and returns false.
        if (BR.item == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id.
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 data mask but outside the 0x2 listener mask, so the next
            // pass rewrites the seven data views and leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed; requestRebind then schedules the pass
        // that applies it.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel Vm) {
        // No dirty bit or rebind here: executeBindings never reads mVm, and only the click
        // callback reads it, at tap time.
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
            // Snapshot and clear under the lock, so a setItem that lands during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, so with a null item every text is set to null and the image
        // resource becomes 0 after safeUnbox.
        java.lang.Integer itemImage = null;
        java.lang.String itemName = null;
        java.lang.String itemDay = null;
        java.lang.String itemTime = null;
        java.lang.String itemDuration = null;
        java.lang.String itemBpmOrDistance = null;
        java.lang.String itemCalories = null;
        // The item is read once into a local, so all seven fields come from the same object even
        // if setItem runs mid-pass.
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem item = mItem;

        // Every read uses the 0x3 mask, so a new item (0x1) or a full invalidation (0x2) refreshes
        // all fields together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.image
                itemImage = item.image;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.day
                itemDay = item.day;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.time
                itemTime = item.time;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.duration
                itemDuration = item.duration;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.bpmOrDistance
                itemBpmOrDistance = item.bpmOrDistance;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.calories
                itemCalories = item.calories;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(itemImage));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDay);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemBpmOrDistance);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCalories);
        }
        // Trace: after setItem alone the snapshot is 0x1, and 0x1 & 0x2 = 0, so the listener is
        // not set again; it does not need to be, since the callback reads mItem on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only listener created, in the constructor, and it sits on the row
        // root.
        switch(sourceId) {
            case 1: {
                // vm.readWorkoutItem(item)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem item = mItem;
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                // With a null vm the tap does nothing; a null item is still passed on when vm is
                // set.
                if (vm != null) {
                    vm.readWorkoutItem(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
