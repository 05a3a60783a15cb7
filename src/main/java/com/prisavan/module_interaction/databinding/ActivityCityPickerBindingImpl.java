/*
 * Binds the city picker screen to its CityPickerViewModel through a single link: the app bar's
 * back button calls finishActivity on whichever model is set at the moment of the click.
 * mapBindings locates the views once, some by tag and some through the id table. mDirtyFlags
 * records whether a full rebind or a new model is pending. No field of the model is observed, so
 * executeBindings only installs the back listener.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.citylist.CityPickerViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

public class ActivityCityPickerBindingImpl extends ActivityCityPickerBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag, each mapped to its index in the bindings array: search
     * view 2, test 3, indexable list 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.act_city_picker_searchview, 2);
        sViewsWithIds.put(R.id.test, 3);
        sViewsWithIds.put(R.id.indexableLayout, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // OnClickListeners
    private final View.OnClickListener mCallback77;
    // Observable flags
    private long mDirtyFlags = -1L;

    public ActivityCityPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views in all; indexes 0 and 1 (root and app bar) come from binding tags, and the rest
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCityPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (IndexableLayout) bindings[4]
            , (FrameLayout) bindings[3]
            );
        // Only the two tag-found views have their tags cleared here.
        this.actCityPickAppBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and the only bit that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((CityPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CityPickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 marks a new model, but executeBindings acts only on 0x2, so this call
            // changes no views; the back click still uses the new model because it reads mVm when
            // fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model has no observed fields, so no slot id ever arrives and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        CityPickerViewModel vm = mVm;

        // Runs after the constructor's invalidateAll or any later invalidateAll, setting the back
        // listener to the same callback each time.
        if ((dirtyFlags & 0x2L) != 0) {

                this.actCityPickAppBar.setOnBackClickListener(mCallback77);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        CityPickerViewModel vm = mVm;


        // sourceId is not checked; with no model set, the back click does nothing.
        if (vm != null) {
            vm.finishActivity();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
