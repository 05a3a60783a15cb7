/*
 * Binds a row of six timeout buttons in a flexbox to an ObservableInt holding the current timeout,
 * and to a command that receives the value the user picks. Setters and observable changes set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock.
 * It sets labels and listeners only on a full invalidation, and it recomputes which button is
 * selected whenever the value changes. Clicks return through _internalCallbackOnClick with the
 * listener's source id, and that id picks the seconds handed to the command, which is read at
 * click time.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_service.util.ResourceUtils;

public class ViewWidgetWatchDisplayTimeoutBindingImpl extends ViewWidgetWatchDisplayTimeoutBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ViewWidgetWatchDisplayTimeoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views, the root plus six buttons, into an array indexed as above.
        // No included layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWatchDisplayTimeoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which setCurrentValue uses for the ObservableInt.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already refreshes labels, listeners and
                // selection, and the command needs no view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the two this layout declares. A value of
        // the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.currentValue == variableId) {
            setCurrentValue((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.onChangeValueCommand == variableId) {
            setOnChangeValueCommand((me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentValue(@Nullable androidx.databinding.ObservableInt CurrentValue) {
        // Registers the new ObservableInt in slot 0, so later changes to it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CurrentValue);
        this.mCurrentValue = CurrentValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentValue);
        super.requestRebind();
    }
    @Override
    public void setOnChangeValueCommand(@Nullable me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> OnChangeValueCommand) {
        // The command is not observed. Its bit 0x2 triggers no view update in executeBindings,
        // because the click handler reads the field directly.
        this.mOnChangeValueCommand = OnChangeValueCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onChangeValueCommand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentValue(androidx.databinding.ObservableInt CurrentValue, int fieldId) {
        // Only a BR._all notification marks the value dirty; any other field id is reported as
        // unhandled.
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
        // Taking and clearing the bits in one locked step means a setter that runs during the pass
        // sets its bit again and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt currentValue = mCurrentValue;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
        int currentValueInt = 0;
        java.lang.String text5 = null;
        java.lang.String text10 = null;
        java.lang.String text15 = null;
        java.lang.String text30 = null;
        java.lang.String text45 = null;
        java.lang.String text60 = null;
        boolean selected5 = false;
        boolean selected10 = false;
        boolean selected15 = false;
        boolean selected30 = false;
        boolean selected45 = false;
        boolean selected60 = false;

        // On a full rebind each label is the number followed by the localized seconds unit, so
        // "30" plus the unit string labels button 4.
        if ((dirtyFlags & 0x4L) != 0) {
            // the button labels are fixed, only the unit comes from resources
            java.lang.String secondsUnit = ResourceUtils.getString(com.prisavan.module_interaction.R.string.device_ui_widget_display_timeout_sec);
            text15 = "15" + secondsUnit;
            text5 = "5" + secondsUnit;
            text10 = "10" + secondsUnit;
            text45 = "45" + secondsUnit;
            text30 = "30" + secondsUnit;
            text60 = "60" + secondsUnit;
        }
        // Mask 0x5 covers a value change or a full rebind. A null ObservableInt leaves
        // currentValueInt at 0, and so does any value outside the six, such as 20, so no button is
        // selected. With 30, only selected30 is true and button 4 is highlighted.
        if ((dirtyFlags & 0x5L) != 0) {


                if (currentValue != null) {
                    // read currentValue.get()
                    currentValueInt = currentValue.get();
                }
            selected15 = currentValueInt == 15;
            selected30 = currentValueInt == 30;
            selected60 = currentValueInt == 60;
            selected10 = currentValueInt == 10;
            selected45 = currentValueInt == 45;
            selected5 = currentValueInt == 5;
        }
        // Listeners and labels never depend on the bound variables, so they are pushed only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setMyOnClickListener(mCallback14);
            this.mboundView1.setMyValue(text5);
            this.mboundView2.setMyOnClickListener(mCallback15);
            this.mboundView2.setMyValue(text10);
            this.mboundView3.setMyOnClickListener(mCallback16);
            this.mboundView3.setMyValue(text15);
            this.mboundView4.setMyOnClickListener(mCallback17);
            this.mboundView4.setMyValue(text30);
            this.mboundView5.setMyOnClickListener(mCallback18);
            this.mboundView5.setMyValue(text45);
            this.mboundView6.setMyOnClickListener(mCallback19);
            this.mboundView6.setMyValue(text60);
        }
        // All six buttons get a flag on every pass, so the previously selected button is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setMySelected(selected5);
            this.mboundView2.setMySelected(selected10);
            this.mboundView3.setMySelected(selected15);
            this.mboundView4.setMySelected(selected30);
            this.mboundView5.setMySelected(selected45);
            this.mboundView6.setMySelected(selected60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mOnChangeValueCommand to a local once, so the null check and the call
        // see the same object even if the setter runs on another thread. With no command set, the
        // click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                // onChangeValueCommand != null
                boolean onChangeValueCommandJavaLangObjectNull = false;



                onChangeValueCommandJavaLangObjectNull = (onChangeValueCommand) != (null);
                if (onChangeValueCommandJavaLangObjectNull) {




                    // Source id 1 is button 1, so the command receives 5.
                    onChangeValueCommand.execute(5);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onChangeValueCommand != null
                boolean onChangeValueCommandJavaLangObjectNull = false;
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;



                onChangeValueCommandJavaLangObjectNull = (onChangeValueCommand) != (null);
                if (onChangeValueCommandJavaLangObjectNull) {




                    onChangeValueCommand.execute(10);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                // onChangeValueCommand != null
                boolean onChangeValueCommandJavaLangObjectNull = false;



                onChangeValueCommandJavaLangObjectNull = (onChangeValueCommand) != (null);
                if (onChangeValueCommandJavaLangObjectNull) {




                    onChangeValueCommand.execute(15);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onChangeValueCommand != null
                boolean onChangeValueCommandJavaLangObjectNull = false;
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;



                onChangeValueCommandJavaLangObjectNull = (onChangeValueCommand) != (null);
                if (onChangeValueCommandJavaLangObjectNull) {




                    onChangeValueCommand.execute(30);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;
                // onChangeValueCommand != null
                boolean onChangeValueCommandJavaLangObjectNull = false;



                onChangeValueCommandJavaLangObjectNull = (onChangeValueCommand) != (null);
                if (onChangeValueCommandJavaLangObjectNull) {




                    onChangeValueCommand.execute(45);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // onChangeValueCommand != null
                boolean onChangeValueCommandJavaLangObjectNull = false;
                // onChangeValueCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onChangeValueCommand = mOnChangeValueCommand;



                onChangeValueCommandJavaLangObjectNull = (onChangeValueCommand) != (null);
                if (onChangeValueCommandJavaLangObjectNull) {




                    // Source id 6 is the last button, so the command receives 60.
                    onChangeValueCommand.execute(60);
                }
                break;
            }
        }
    }
}
