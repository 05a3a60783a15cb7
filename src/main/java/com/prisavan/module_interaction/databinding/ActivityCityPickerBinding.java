/*
 * Exposes the city picker layout's app bar, search view, indexable list and the FrameLayout named
 * test, plus the CityPickerViewModel it shows. It also gives static factories that inflate or bind
 * that layout through the data binding library. A concrete subclass implements setVm, and getVm
 * returns the model that call stored, or null before any call.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.CityPickerViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

public abstract class ActivityCityPickerBinding extends ViewDataBinding {
    @NonNull
    public final AppBarView actCityPickAppBar;

    @NonNull
    public final SearchView actCityPickerSearchview;

    @NonNull
    public final IndexableLayout indexableLayout;

    @NonNull
    public final FrameLayout test;

    /**
     * Set only through the subclass's setVm; the back click reads it at the moment it fires.
     */
    @Bindable
    protected CityPickerViewModel mVm;

    /**
     * The subclass passes 0 as _localFieldCount since it observes no fields of the model.
     */
    protected ActivityCityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarView actCityPickAppBar, SearchView actCityPickerSearchview, IndexableLayout indexableLayout,
            FrameLayout test) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actCityPickAppBar = actCityPickAppBar;
        this.actCityPickerSearchview = actCityPickerSearchview;
        this.indexableLayout = indexableLayout;
        this.test = test;
    }

    public abstract void setVm(@Nullable CityPickerViewModel vm);

    @Nullable
    public CityPickerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_city_picker; the cast assumes that layout
        // maps to this binding type.
        return (ActivityCityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_picker,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller adds the root view to a container itself.
        return (ActivityCityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_picker,
                null, false, component);
    }

    @NonNull
    public static ActivityCityPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ActivityCityPickerBinding) bind(component, view, R.layout.activity_city_picker);
    }
}
