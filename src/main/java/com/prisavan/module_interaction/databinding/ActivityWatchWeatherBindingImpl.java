/*
 * Keeps the weather settings screen in sync with a WatchWeatherPresenter in both directions. Five
 * observable fields of the presenter (manual, manualValue, auto, autoValue and celsius) drive
 * switch states, visibilities, texts and two background colours. Two inverse listeners write
 * switch changes back into presenter.auto and presenter.manual. Each observable has a local field
 * id from 0 to 4 with a matching dirty bit. Replacing the presenter sets bit 0x20 and a full
 * invalidation sets bit 0x40. executeBindings reads only the groups whose bits are set, moving
 * observer registrations to the current observables as it goes.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchWeatherBindingImpl extends ActivityWatchWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 are read back by the constructor as appBar and celsiusView; the array has
        // 11 slots in total.
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.celsius_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.auto
            //         is presenter.auto.set(com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView1))
            java.lang.Boolean mboundView1New = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView1);
            // localize variables for thread safety
            // presenter
            com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.auto
            androidx.databinding.ObservableBoolean presenterAuto = null;

            // When no presenter is bound, or presenter.auto is null, the switch change is not
            // written anywhere.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterAuto = presenter.auto;

                if (presenterAuto != null) {
                    // The cast unboxes the Boolean, so getValue must return non-null. When the
                    // value differs, set notifies observers, flagging 0x4 for a pass that
                    // re-applies the switch value and the auto visibilities.
                    presenterAuto.set(((boolean) (mboundView1New)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.manual
            //         is presenter.manual.set(com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView4))
            java.lang.Boolean mboundView4New = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView4);
            // localize variables for thread safety
            // presenter
            com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.manual
            androidx.databinding.ObservableBoolean presenterManual = null;

            presenterJavaLangObjectNull = (presenter) != (null);
            // This mirrors the auto listener above. A write here notifies through
            // presenter.manual, which flags 0x1.
            if (presenterJavaLangObjectNull) {

                presenterManual = presenter.manual;

                if (presenterManual != null) {
                    presenterManual.set(((boolean) (mboundView4New)));
                }
            }
        }
    };

    public ActivityWatchWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indexes 0–8 for tagged views and 9–10 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWatchWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, matching ids 0–4 handled in onFieldChange and registered in
        // executeBindings.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[9]
            , (com.lihang.ShadowLayout) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            );
        // Clears the placeholder tag mapBindings used to find the view.
        this.manualCityView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings includes 0x40, so this alone refreshes all
                // views. It is also the only bit that attaches the two inverse listeners.
                mDirtyFlags = 0x40L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 lies in each group mask from 0x61 to 0x70. A new or null presenter makes all
            // five fields be re-read and moves each registration to the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id equals the slot number given to updateRegistration for that observable in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterManual((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterManualValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterAuto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterAutoValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterCelsius((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterManual(androidx.databinding.ObservableBoolean PresenterManual, int fieldId) {
        // Observable fields report their own change as BR._all. Setting bit 0x1 and returning true
        // schedules a rebind limited to the manual group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterManualValue(androidx.databinding.ObservableField<java.lang.String> PresenterManualValue, int fieldId) {
        // Same pattern as above for the remaining fields: manualValue flags 0x2, auto flags 0x4,
        // autoValue flags 0x8 and celsius flags 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterAuto(androidx.databinding.ObservableBoolean PresenterAuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterAutoValue(androidx.databinding.ObservableField<java.lang.String> PresenterAutoValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCelsius(androidx.databinding.ObservableBoolean PresenterCelsius, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so changes arriving during this pass set
        // new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter presenter = mPresenter;
        java.lang.String presenterAutoValueGet = null;
        // These defaults apply when the presenter or a field is absent: switches off, texts null,
        // both panels GONE.
        int presenterCelsiusMboundView7PrimaryColorTransparent = 0;
        boolean presenterCelsiusGet = false;
        int presenterCelsiusMboundView8TransparentPrimaryColor = 0;
        androidx.databinding.ObservableBoolean presenterCelsius = null;
        boolean presenterManualGet = false;
        androidx.databinding.ObservableBoolean presenterManual = null;
        java.lang.String presenterManualValueGet = null;
        androidx.databinding.ObservableBoolean presenterAuto = null;
        int presenterManualViewVISIBLEViewGONE = 0;
        boolean presenterAutoGet = false;
        int presenterAutoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> presenterManualValue = null;
        androidx.databinding.ObservableField<java.lang.String> presenterAutoValue = null;

        // 0x7f covers bits 0–6. When none of them is set, no value is read; only the blocks below
        // whose masks still match would run.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is manual (0x1), presenter (0x20) and full invalidation (0x40). A lone manual
            // change sets only 0x1, so only this group and its view block run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (presenter != null) {
                        // read presenter.manual
                        presenterManual = presenter.manual;
                    }
                // Runs even for null, which unregisters the observer on a previous presenter's
                // manual field.
                updateRegistration(0, presenterManual);

                    if (presenterManual != null) {
                        // read presenter.manual.get()
                        presenterManualGet = presenterManual.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(presenterManualGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read presenter.manual.get() ? View.VISIBLE : View.GONE
                    presenterManualViewVISIBLEViewGONE = ((presenterManualGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62: manualValue changed, presenter replaced, or full invalidation.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (presenter != null) {
                        // read presenter.manualValue
                        presenterManualValue = presenter.manualValue;
                    }
                updateRegistration(1, presenterManualValue);

                    if (presenterManualValue != null) {
                        // read presenter.manualValue.get()
                        presenterManualValueGet = presenterManualValue.get();
                    }
            }
            // 0x64: auto changed, presenter replaced, or full invalidation.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (presenter != null) {
                        // read presenter.auto
                        presenterAuto = presenter.auto;
                    }
                updateRegistration(2, presenterAuto);

                    if (presenterAuto != null) {
                        // read presenter.auto.get()
                        presenterAutoGet = presenterAuto.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(presenterAutoGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read presenter.auto.get() ? View.VISIBLE : View.GONE
                    presenterAutoViewVISIBLEViewGONE = ((presenterAutoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68: autoValue changed, presenter replaced, or full invalidation.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (presenter != null) {
                        // read presenter.autoValue
                        presenterAutoValue = presenter.autoValue;
                    }
                updateRegistration(3, presenterAutoValue);

                    if (presenterAutoValue != null) {
                        // read presenter.autoValue.get()
                        presenterAutoValueGet = presenterAutoValue.get();
                    }
            }
            // 0x70: celsius changed, presenter replaced, or full invalidation. Example: celsius
            // true gives mboundView7 primary_color and mboundView8 transparent; false swaps them,
            // so exactly one of the two is highlighted.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (presenter != null) {
                        // read presenter.celsius
                        presenterCelsius = presenter.celsius;
                    }
                updateRegistration(4, presenterCelsius);

                    if (presenterCelsius != null) {
                        // read presenter.celsius.get()
                        presenterCelsiusGet = presenterCelsius.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(presenterCelsiusGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read presenter.celsius.get() ? R.color.primary_color : R.color.transparent
                    presenterCelsiusMboundView7PrimaryColorTransparent = getColorFromResource(mboundView7, (presenterCelsiusGet) ? R.color.primary_color : R.color.transparent);
                    // read presenter.celsius.get() ? R.color.transparent : R.color.primary_color
                    presenterCelsiusMboundView8TransparentPrimaryColor = ((presenterCelsiusGet) ? (getColorFromResource(mboundView8, R.color.transparent)) : (getColorFromResource(mboundView8, R.color.primary_color)));
            }
        }
        // manual true shows manualCityView and mboundView5 and turns the mboundView4 switch on.
        // Without a presenter both views are GONE and the switch is off.
        if ((dirtyFlags & 0x61L) != 0) {

            this.manualCityView.setVisibility(presenterManualViewVISIBLEViewGONE);
            this.mboundView4.setValue(presenterManualGet);
            this.mboundView5.setVisibility(presenterManualViewVISIBLEViewGONE);
        }
        // Passes the manualValue string, or null when it is absent, as the city name.
        if ((dirtyFlags & 0x62L) != 0) {

            this.manualCityView.setName(presenterManualValueGet);
        }
        // auto drives both the mboundView1 switch and the visibility of mboundView2 and
        // mboundView3.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setValue(presenterAutoGet);
            this.mboundView2.setVisibility(presenterAutoViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(presenterAutoViewVISIBLEViewGONE);
        }
        // The listeners are attached only on full invalidation. They read mPresenter at the moment
        // of each change, so a later presenter swap needs no re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setValueAttrChanged(mboundView1valueAttrChanged);
            this.mboundView4.setValueAttrChanged(mboundView4valueAttrChanged);
        }
        // The autoValue text goes into mboundView3, whose visibility is governed by auto.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterAutoValueGet);
        }
        // The colour ints computed above become drawables, so each of the two views gets a solid
        // background.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(presenterCelsiusMboundView7PrimaryColorTransparent));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(presenterCelsiusMboundView8TransparentPrimaryColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.manual
        flag 1 (0x2L): presenter.manualValue
        flag 2 (0x4L): presenter.auto
        flag 3 (0x8L): presenter.autoValue
        flag 4 (0x10L): presenter.celsius
        flag 5 (0x20L): presenter
    flag mapping end*/
}
