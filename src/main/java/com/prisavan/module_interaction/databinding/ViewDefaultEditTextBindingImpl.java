/*
 * Keeps a label and a text field in step with one ObservableField<String> and attaches a click
 * listener to the clean button. Setters record which input changed as a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and pushes
 * only the affected values to the views. In the other direction, the inverse listener copies what
 * the user types into editText back into the same observable, and the label follows. Changes made
 * inside the observable come back through onFieldChange, which sets bit 0 so the next pass reads
 * the value again.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewDefaultEditTextBindingImpl extends ViewDefaultEditTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get fixed slots 4 and 5; slots 0 to 3 hold the
        // root and the bound views that the constructor casts.
        sViewsWithIds.put(R.id.read_layer, 4);
        sViewsWithIds.put(R.id.write_layer, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Runs when editText's text changes and writes the current string into mTextValue. Copying the
     * field into a local first keeps it from turning null between the check and the set. If no
     * observable is attached, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of textValue
            //         is textValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> textValue = mTextValue;
            if (textValue != null) {
                textValue.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ViewDefaultEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills six slots, one per indexed view, before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDefaultEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which the textValue observable uses at index 0.
        super(bindingComponent, root, 1
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.editText.setTag(null);
        this.cleanButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the text, the listener and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set here, but the masks in executeBindings include it: 0xd is
                // 0x1|0x4|0x8 and 0xa is 0x2|0x8. A full invalidation therefore still refreshes
                // every view and also installs the watcher.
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
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        if (BR.cleanButtonClickListener == variableId) {
            setCleanButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.textValue == variableId) {
            setTextValue((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCleanButtonClickListener(@Nullable android.view.View.OnClickListener CleanButtonClickListener) {
        this.mCleanButtonClickListener = CleanButtonClickListener;
        synchronized(this) {
            // Bit 1 is the listener flag, tested by the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cleanButtonClickListener);
        super.requestRebind();
    }
    public void setTextValue(@Nullable androidx.databinding.ObservableField<java.lang.String> TextValue) {
        this.mTextValue = TextValue;
        synchronized(this) {
            // Bit 2 marks a new observable instance, so the next pass registers it again and reads
            // its value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextValue(androidx.databinding.ObservableField<java.lang.String> TextValue, int fieldId) {
        // Only BR._all counts; any other field id returns false and schedules nothing.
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
        // The flags are read and zeroed inside the lock, so a setter running during this pass sets
        // fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValueGet = null;
        android.view.View.OnClickListener cleanButtonClickListener = mCleanButtonClickListener;
        androidx.databinding.ObservableField<java.lang.String> textValue = mTextValue;

        // 0xd covers bits 0, 2 and 3: the observable's content changed, a different observable was
        // set, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            // Moves the change listener at slot 0 to the current observable, or drops it when
            // textValue is null.
            updateRegistration(0, textValue);
            if (textValue != null) {
                // read textValue.get()
                textValueGet = textValue.get();
            }
        }
        // With no observable, textValueGet stays null, and both views are given null text.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textValueGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, textValueGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.cleanButton.setOnClickListener(cleanButtonClickListener);
        }
        // The watcher is installed only on a full invalidation, so the inverse listener is
        // attached once and not again on every edit.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textValue
        flag 1 (0x2L): cleanButtonClickListener
        flag 2 (0x4L): textValue
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
