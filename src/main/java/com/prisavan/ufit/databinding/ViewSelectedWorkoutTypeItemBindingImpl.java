/*
 * Renders one workout-type entry: textView shows
 * DeviceWorkoutUtil.getWorkoutTypeName(workoutType), and when workoutType is the same object as
 * the checked LiveData's current value, lineView is VISIBLE and the text uses primary_color;
 * otherwise lineView is INVISIBLE and the text is 0xff666666. mDirtyFlags uses 0x1 for
 * checkedWorkoutType (set by its setter and by LiveData changes), 0x2 for workoutType and 0x4 for
 * a full refresh. setCheckedWorkoutType registers the LiveData in slot 0 and onFieldChange maps
 * that slot back to 0x1, so a new selection restyles every entry bound to that LiveData.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public class ViewSelectedWorkoutTypeItemBindingImpl extends ViewSelectedWorkoutTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; container, textView and lineView are found by binding tags in slots
        // 0, 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public ViewSelectedWorkoutTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSelectedWorkoutTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field: the checkedWorkoutType LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The superclass constructor has already assigned lineView and textView, so their tags can
        // be cleared here.
        this.lineView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 33 is the id for workoutType and 1 for checkedWorkoutType.
        if (33 == variableId) {
            setWorkoutType((com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType) variable);
        }
        else if (1 == variableId) {
            setCheckedWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkoutType(@Nullable com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType WorkoutType) {
        this.mWorkoutType = WorkoutType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setCheckedWorkoutType(@Nullable androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> CheckedWorkoutType) {
        // Registering before storing the field moves the observer from any previous LiveData to
        // this one; passing null only drops the old observation.
        updateLiveDataRegistration(0, CheckedWorkoutType);
        this.mCheckedWorkoutType = CheckedWorkoutType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedWorkoutType(androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> CheckedWorkoutType, int fieldId) {
        // Only a whole-value change (field id 0) counts; it sets the same bit as the setter.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType workoutType = mWorkoutType;
        androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> checkedWorkoutType = mCheckedWorkoutType;
        java.lang.String workoutTypeJavaLangObjectNullNameStringJavaLangObjectNull = null;
        boolean checkedWorkoutTypeEqualsWorkoutType = false;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType checkedWorkoutTypeGetValue = null;
        int viewVISIBLEViewGONE = 0;
        int textViewAndroidColorColorPrimary = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The label depends only on workoutType, so a selection change (0x1 alone) skips this
            // lookup.
            if ((dirtyFlags & 0x6L) != 0) {

                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(workoutType)
                workoutTypeJavaLangObjectNullNameStringJavaLangObjectNull = com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(workoutType);
            }
            // A null LiveData leaves the checked value null; it is then compared with workoutType
            // by ==, so by reference, not equals(). Example: with workoutType null and no checked
            // value both sides are null, so the entry counts as selected.
            if (checkedWorkoutType != null) {
                // read checkedWorkoutType.getValue()
                checkedWorkoutTypeGetValue = checkedWorkoutType.getValue();
            }


            // read workoutType==checkedWorkoutType.getValue()
            checkedWorkoutTypeEqualsWorkoutType = (workoutType) == (checkedWorkoutTypeGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(checkedWorkoutTypeEqualsWorkoutType) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read workoutType==checkedWorkoutType.getValue() ? View.VISIBLE : View.INVISIBLE
                viewVISIBLEViewGONE = ((checkedWorkoutTypeEqualsWorkoutType) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read workoutType==checkedWorkoutType.getValue() ? @color/primary_color : #666666
                textViewAndroidColorColorPrimary = ((checkedWorkoutTypeEqualsWorkoutType) ? (getColorFromResource(textView, R.color.primary_color)) : (0xff666666));
        }
        // Any of the three inputs can change the selected state, so visibility and color are
        // applied on every dirty pass; primary_color is resolved through textView's resources,
        // while the other color is an opaque ARGB literal.
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE keeps the underline's space, so selecting an entry does not shift the
            // layout.
            this.lineView.setVisibility(viewVISIBLEViewGONE);
            this.textView.setTextColor(textViewAndroidColorColorPrimary);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for 0x2 or 0x4, so a selection change leaves the label text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, workoutTypeJavaLangObjectNullNameStringJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkedWorkoutType
        flag 1 (0x2L): workoutType
        flag 2 (0x4L): null
        flag 3 (0x8L): workoutType==checkedWorkoutType.getValue() ? @color/primary_color : #666666
        flag 4 (0x10L): workoutType==checkedWorkoutType.getValue() ? @color/primary_color : #666666
        flag 5 (0x20L): workoutType==checkedWorkoutType.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): workoutType==checkedWorkoutType.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
