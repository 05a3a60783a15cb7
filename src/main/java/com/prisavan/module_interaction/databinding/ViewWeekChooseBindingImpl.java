/*
 * Drives a row of seven DefaultShadowButton day toggles from an ObservableArrayList of day numbers
 * and sends taps to a BindingCommand. setDays registers the list as observed field 0, so list
 * edits arrive through onFieldChange and set flag 0x1. setOnDayClickCommand only stores the
 * command, which the click path reads at tap time. executeBindings sets each button's label and
 * click listener on a full invalidation (flag 0x4), and recomputes every button's selected state
 * when the list or everything is dirty. Button N is selected when the list holds N-1, and a tap on
 * it executes the command with N-1.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

/**
 * Implements the callback Listener so that all seven click listeners, each tagged with a source
 * id, end up in _internalCallbackOnClick.
 */
public class ViewWeekChooseBindingImpl extends ViewWeekChooseBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both null: mapBindings gets no included layouts and no views looked up by id for the eight
     * bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 through mboundView7 are the seven day buttons, matched to source ids 1 to 7 and
     * to day numbers 0 to 6.
     */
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
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback196;
    private final android.view.View.OnClickListener mCallback194;
    private final android.view.View.OnClickListener mCallback192;
    private final android.view.View.OnClickListener mCallback197;
    private final android.view.View.OnClickListener mCallback195;
    private final android.view.View.OnClickListener mCallback193;
    private final android.view.View.OnClickListener mCallback191;

    public ViewWeekChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 views: index 0 is the root LinearLayout and indexes 1 to 7 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWeekChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, used for the days list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback196 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback194 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback192 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback197 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback195 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback193 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback191 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Leaves flag 0x4 set, so the first pass installs labels and listeners and computes
        // selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone reaches every branch of executeBindings,
                // since the selection branches test 0x5.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.days and BR.onDayClickCommand; any other id returns false and stores nothing.
        if (BR.days == variableId) {
            setDays((androidx.databinding.ObservableArrayList<java.lang.Integer>) variable);
        }
        else if (BR.onDayClickCommand == variableId) {
            setOnDayClickCommand((me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDays(@Nullable androidx.databinding.ObservableArrayList<java.lang.Integer> Days) {
        // Called before storing so observation moves from the old list to the new one, and later
        // edits reach onFieldChange slot 0; a null list leaves the slot unobserved.
        updateRegistration(0, Days);
        this.mDays = Days;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.days);
        super.requestRebind();
    }
    public void setOnDayClickCommand(@Nullable me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> OnDayClickCommand) {
        // Not registered, because the command is not observable. executeBindings has no branch for
        // flag 0x2, so the only effect is that later taps use this command.
        this.mOnDayClickCommand = OnDayClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onDayClickCommand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDays((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all notifications mark the days dirty and request a rebind; other field ids return
     * false.
     */
    private boolean onChangeDays(androidx.databinding.ObservableArrayList<java.lang.Integer> Days, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so flags raised during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.Integer> days = mDays;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek1 = null;
        boolean daysContains2 = false;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek5 = null;
        boolean daysContains5 = false;
        boolean daysContains6 = false;
        boolean daysContains0 = false;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek6 = null;
        boolean daysContains3 = false;
        boolean daysContains4 = false;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek2 = null;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek3 = null;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek4 = null;
        java.lang.String widgetWatchfaceModifyFragmentPrefWeek7 = null;
        boolean daysContains1 = false;

        // 0x5 means the list changed or a full invalidation is pending; a command change alone
        // (0x2) skips this.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null list all seven booleans stay false, so no button shows as selected.
            if (days != null) {
                // read days.contains(0x0)
                daysContains0 = days.contains(0x0);
                // read days.contains(0x5)
                daysContains5 = days.contains(0x5);
                // read days.contains(0x4)
                daysContains4 = days.contains(0x4);
                // read days.contains(0x3)
                daysContains3 = days.contains(0x3);
                // read days.contains(0x2)
                daysContains2 = days.contains(0x2);
                // read days.contains(0x6)
                daysContains6 = days.contains(0x6);
                // read days.contains(0x1)
                daysContains1 = days.contains(0x1);
            }
        }
        // The labels depend on nothing observable, so they are read only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                // Buttons 1 to 6 take getWeekPref values 2 to 7, and button 7 takes
                // getWeekPref(1).
                widgetWatchfaceModifyFragmentPrefWeek1 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x2);
                widgetWatchfaceModifyFragmentPrefWeek2 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x3);
                widgetWatchfaceModifyFragmentPrefWeek3 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x4);
                widgetWatchfaceModifyFragmentPrefWeek4 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x5);
                widgetWatchfaceModifyFragmentPrefWeek5 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x6);
                widgetWatchfaceModifyFragmentPrefWeek6 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x7);
                widgetWatchfaceModifyFragmentPrefWeek7 = com.prisavan.module_service.util.ResourceUtils.getWeekPref(0x1);
        }
        // The listener fields are final, so setting them once per full invalidation is enough.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView1.setMyOnClickListener(mCallback191);
                this.mboundView1.setMyValue(widgetWatchfaceModifyFragmentPrefWeek1);
                this.mboundView2.setMyOnClickListener(mCallback192);
                this.mboundView2.setMyValue(widgetWatchfaceModifyFragmentPrefWeek2);
                this.mboundView3.setMyOnClickListener(mCallback193);
                this.mboundView3.setMyValue(widgetWatchfaceModifyFragmentPrefWeek3);
                this.mboundView4.setMyOnClickListener(mCallback194);
                this.mboundView4.setMyValue(widgetWatchfaceModifyFragmentPrefWeek4);
                this.mboundView5.setMyOnClickListener(mCallback195);
                this.mboundView5.setMyValue(widgetWatchfaceModifyFragmentPrefWeek5);
                this.mboundView6.setMyOnClickListener(mCallback196);
                this.mboundView6.setMyValue(widgetWatchfaceModifyFragmentPrefWeek6);
                this.mboundView7.setMyOnClickListener(mCallback197);
                this.mboundView7.setMyValue(widgetWatchfaceModifyFragmentPrefWeek7);
        }
        // Example: days = [0, 6] selects mboundView1 and mboundView7 and clears the other five; an
        // edit that adds 3 then also selects mboundView4.
        if ((dirtyFlags & 0x5L) != 0) {

                // Button N shows whether the list contains N-1.
                this.mboundView1.setMySelected(daysContains0);
                this.mboundView2.setMySelected(daysContains1);
                this.mboundView3.setMySelected(daysContains2);
                this.mboundView4.setMySelected(daysContains3);
                this.mboundView5.setMySelected(daysContains4);
                this.mboundView6.setMySelected(daysContains5);
                this.mboundView7.setMySelected(daysContains6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 to 7 maps to day sourceId-1; for example, a tap on mboundView3 (id 3)
        // executes the command with 2. An id outside 1 to 7 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                // With no command set, the tap is ignored and nothing is executed.
                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    // Day 0 is the same value that decides mboundView1's selected state.
                    onDayClickCommand.execute(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    // Day 1 is the value whose presence in days selects mboundView2.
                    onDayClickCommand.execute(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    onDayClickCommand.execute(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    onDayClickCommand.execute(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    onDayClickCommand.execute(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    onDayClickCommand.execute(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // onDayClickCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> onDayClickCommand = mOnDayClickCommand;
                // onDayClickCommand != null
                boolean onDayClickCommandJavaLangObjectNull = false;



                onDayClickCommandJavaLangObjectNull = (onDayClickCommand) != (null);
                if (onDayClickCommandJavaLangObjectNull) {




                    // Day 6 pairs with mboundView7, whose label comes from getWeekPref(1) rather
                    // than following the 2-to-7 order of the other buttons.
                    onDayClickCommand.execute(6);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): days
        flag 1 (0x2L): onDayClickCommand
        flag 2 (0x4L): null
    flag mapping end*/
}
