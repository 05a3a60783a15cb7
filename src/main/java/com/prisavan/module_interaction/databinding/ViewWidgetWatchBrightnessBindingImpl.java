/*
 * Binds a brightness widget layout: a minus icon, five bar views and a plus icon. The bars are
 * coloured from an observable level, and the two icons get click listeners. Each setter stores its
 * value, sets a bit in mDirtyFlags and calls requestRebind. executeBindings later copies and
 * clears those bits and updates only the views whose inputs changed. The level is also observed
 * under slot 0, so a change inside the same ObservableInt reaches onFieldChange and marks the bars
 * dirty without a setter call. Bit 0x8 stands for a full rebind and is part of every mask.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * sIncludes and sViewsWithIds are both null, so every view this class touches comes from the
 * tagged indexes 0 to 7 that mapBindings fills.
 */
public class ViewWidgetWatchBrightnessBindingImpl extends ViewWidgetWatchBrightnessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view at index 0; its tag is cleared, but no value is ever bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Minus icon at index 1; it receives onMinusLevelClickListener whenever bit 0x2 or 0x8 is
     * dirty.
     */
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView1;
    /**
     * Indexes 2 to 6 are the five bars. View N+1 gets 0xfffff27a once the level reaches N, and the
     * black colour resource otherwise.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Plus icon at index 7; it receives onPlusLevelClickListener whenever bit 0x4 or 0x8 is dirty.
     */
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView7;

    public ViewWidgetWatchBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must match the number of tagged views in the layout, since the constructor below
        // reads indexes 0 to 7 from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWatchBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, which level uses as id 0 in setLevel and onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the listeners and bar
        // colours before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x8 alone is enough: every mask in executeBindings
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from invalidateAll; the lock matches
            // the one held by every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id. A value of the wrong type throws ClassCastException, and
        // an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.onMinusLevelClickListener == variableId) {
            setOnMinusLevelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onPlusLevelClickListener == variableId) {
            setOnPlusLevelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.level == variableId) {
            setLevel((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnMinusLevelClickListener(@Nullable android.view.View.OnClickListener OnMinusLevelClickListener) {
        // The listener is stored before the flag is set, so the rebind requested below reads the
        // new value. Bit 0x2 reapplies only the minus icon's listener.
        this.mOnMinusLevelClickListener = OnMinusLevelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onMinusLevelClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnPlusLevelClickListener(@Nullable android.view.View.OnClickListener OnPlusLevelClickListener) {
        // Same order as the minus setter, with bit 0x4 for the plus icon.
        this.mOnPlusLevelClickListener = OnPlusLevelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onPlusLevelClickListener);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable androidx.databinding.ObservableInt Level) {
        // updateRegistration stops observing the previous ObservableInt and observes the new one
        // under slot 0. Passing null stops observing, and executeBindings then treats the level as
        // 0.
        updateRegistration(0, Level);
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
        case 0 :
            return onChangeLevel((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLevel(androidx.databinding.ObservableInt LevelObj, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true reports that a rebind is needed; any other
        // field id is ignored.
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
        // The flags are copied and cleared under one lock. A setter that runs during the view
        // updates then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onMinusLevelClickListener = mOnMinusLevelClickListener;
        android.view.View.OnClickListener onPlusLevelClickListener = mOnPlusLevelClickListener;
        androidx.databinding.ObservableInt level = mLevel;
        boolean level1IsGreaterThanOrEqualTo1 = false;
        boolean level2IsGreaterThanOrEqualTo2 = false;
        boolean level3IsGreaterThanOrEqualTo3 = false;
        boolean level4IsGreaterThanOrEqualTo4 = false;
        boolean level5IsGreaterThanOrEqualTo5 = false;
        int level5View6BlackView6Start = 0;
        int level1View2BlackView2Start = 0;
        int level4View5BlackView5Start = 0;
        int level2View3BlackView3Start = 0;
        int level3View4BlackView4Start = 0;
        int levelGet = 0;

        // The bars are recomputed when the level changed (0x1) or on a full rebind (0x8). Example:
        // level 3 is true for thresholds 1, 2 and 3 and false for 4 and 5. Views 2 to 4 get
        // 0xfffff27a, and views 5 and 6 get black.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no ObservableInt set, levelGet stays 0, so every comparison is false and
                // all five bars get the black resource. Negative levels behave the same way.
                if (level != null) {
                    // read level.get()
                    levelGet = level.get();
                }


                // read level.get() >= 4
                level4IsGreaterThanOrEqualTo4 = (levelGet) >= (4);
                // read level.get() >= 2
                level2IsGreaterThanOrEqualTo2 = (levelGet) >= (2);
                // read level.get() >= 5
                level5IsGreaterThanOrEqualTo5 = (levelGet) >= (5);
                // read level.get() >= 3
                level3IsGreaterThanOrEqualTo3 = (levelGet) >= (3);
                // read level.get() >= 1
                level1IsGreaterThanOrEqualTo1 = (levelGet) >= (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(level4IsGreaterThanOrEqualTo4) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(level2IsGreaterThanOrEqualTo2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(level5IsGreaterThanOrEqualTo5) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(level3IsGreaterThanOrEqualTo3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(level1IsGreaterThanOrEqualTo1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read level.get() >= 4 ? 0xfffff27a : @color/black
                level4View5BlackView5Start = ((level4IsGreaterThanOrEqualTo4) ? (0xfffff27a) : (getColorFromResource(mboundView5, R.color.black)));
                // read level.get() >= 2 ? 0xfffff27a : @color/black
                level2View3BlackView3Start = ((level2IsGreaterThanOrEqualTo2) ? (0xfffff27a) : (getColorFromResource(mboundView3, R.color.black)));
                // read level.get() >= 5 ? 0xfffff27a : @color/black
                level5View6BlackView6Start = ((level5IsGreaterThanOrEqualTo5) ? (0xfffff27a) : (getColorFromResource(mboundView6, R.color.black)));
                // read level.get() >= 3 ? 0xfffff27a : @color/black
                level3View4BlackView4Start = ((level3IsGreaterThanOrEqualTo3) ? (0xfffff27a) : (getColorFromResource(mboundView4, R.color.black)));
                // read level.get() >= 1 ? 0xfffff27a : @color/black
                level1View2BlackView2Start = ((level1IsGreaterThanOrEqualTo1) ? (0xfffff27a) : (getColorFromResource(mboundView2, R.color.black)));
        }
        // 0xa is bit 0x2 plus the full-rebind bit, so a level change alone does not reassign the
        // minus listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(onMinusLevelClickListener);
        }
        // Each colour int is wrapped in a drawable and set as the background. Views 2 to 6 match
        // thresholds 1 to 5 in order.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(level1View2BlackView2Start));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(level2View3BlackView3Start));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(level3View4BlackView4Start));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(level4View5BlackView5Start));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(level5View6BlackView6Start));
        }
        // 0xc is bit 0x4 plus the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView7.setOnClickListener(onPlusLevelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): onMinusLevelClickListener
        flag 2 (0x4L): onPlusLevelClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): level.get() >= 3 ? 0xfffff27a : @color/black
        flag 5 (0x20L): level.get() >= 3 ? 0xfffff27a : @color/black
        flag 6 (0x40L): level.get() >= 4 ? 0xfffff27a : @color/black
        flag 7 (0x80L): level.get() >= 4 ? 0xfffff27a : @color/black
        flag 8 (0x100L): level.get() >= 1 ? 0xfffff27a : @color/black
        flag 9 (0x200L): level.get() >= 1 ? 0xfffff27a : @color/black
        flag 10 (0x400L): level.get() >= 5 ? 0xfffff27a : @color/black
        flag 11 (0x800L): level.get() >= 5 ? 0xfffff27a : @color/black
        flag 12 (0x1000L): level.get() >= 2 ? 0xfffff27a : @color/black
        flag 13 (0x2000L): level.get() >= 2 ? 0xfffff27a : @color/black
    flag mapping end*/
}
