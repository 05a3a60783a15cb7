/*
 * Binds three TextViews in the clock layout to the date, name and time ObservableField<String>
 * values. Each setter registers its field under its own slot (0, 1, 2), stores it, sets one dirty
 * bit and requests a rebind. A later set() on any of those fields reaches onFieldChange and sets
 * the same bit. executeBindings copies and clears the bits, reads only the fields whose bit or the
 * full-rebind bit 0x8 is set, and writes their strings to the matching TextView.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

/**
 * sIncludes and sViewsWithIds are null, so the four views come only from tagged indexes 0 to 3.
 */
public class ViewWidgetWatchClockBindingImpl extends ViewWidgetWatchClockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the date, mboundView2 the name and mboundView3 the time.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewWidgetWatchClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of tagged views; the constructor below reads indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWatchClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one each for date, name and time.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every text, because each mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false and change nothing; a value that is not an ObservableField
        // fails the cast.
        if (BR.date == variableId) {
            setDate((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.name == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.time == variableId) {
            setTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable androidx.databinding.ObservableField<java.lang.String> Date) {
        // Slot 0 must match case 0 in onFieldChange. Passing null stops observing and gives a null
        // text on the next pass.
        updateRegistration(0, Date);
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        // Slot 1 pairs with onChangeName; bit 0x2 refreshes only mboundView2.
        updateRegistration(1, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.String> Time) {
        updateRegistration(2, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id routes the change to the handler for the field registered under it; an id
        // outside 0 to 2 returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDate(androidx.databinding.ObservableField<java.lang.String> DateObj, int fieldId) {
        // Only BR._all marks the date dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> NameObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> TimeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change that arrives during the view updates sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> date = mDate;
        java.lang.String dateGet = null;
        androidx.databinding.ObservableField<java.lang.String> name = mName;
        java.lang.String nameGet = null;
        androidx.databinding.ObservableField<java.lang.String> time = mTime;
        java.lang.String timeGet = null;

        // 0x9 is the date bit 0x1 plus the full-rebind bit 0x8. Example: after only setName the
        // flags are 0x2, so only the 0xa blocks run and the date and time texts are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null field leaves dateGet null, which is then passed to setText.
                if (date != null) {
                    // read date.get()
                    dateGet = date.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (name != null) {
                    // read name.get()
                    nameGet = name.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (time != null) {
                    // read time.get()
                    timeGet = time.get();
                }
        }
        // The texts are written in a separate pass after all reads, each gated by the same mask as
        // its read.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): name
        flag 2 (0x4L): time
        flag 3 (0x8L): null
    flag mapping end*/
}
