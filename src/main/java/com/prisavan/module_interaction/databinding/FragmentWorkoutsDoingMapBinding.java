/*
 * Holds the views of the workouts-doing map layout: a bottom sheet with a data panel and a map
 * panel, setting and locate buttons, three fragment containers and the included foot binding. It
 * also holds the WorkoutsDoingGpsViewModel for a concrete subclass to bind. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_workouts_doing_map. The object they return is the subclass the data binding
 * library pairs with that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class FragmentWorkoutsDoingMapBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bottomSheet;

    @NonNull
    public final com.cydetro.android.scaffold.ui.widget.SafeAreaWidget bottomSheetData;

    @NonNull
    public final android.widget.LinearLayout bottomSheetMap;

    /**
     * This is the included layout's own binding rather than a view. Its views and variables are
     * reached through it.
     */
    @NonNull
    public final com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding layerDataFoot;

    /**
     * This and the two other FragmentContainerView fields are host views for child fragments. They
     * are never set to null after construction.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView layerDataGnssSignContainer;

    @NonNull
    public final android.widget.ImageView layerDataSettingBtn;

    @NonNull
    public final com.cydetro.android.scaffold.ui.widget.SafeAreaWidget layerMap;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView layerMapGnssSignContainer;

    @NonNull
    public final android.widget.ImageView layerMapLocateBtn;

    @NonNull
    public final android.widget.ImageView layerMapSettingBtn;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView mapContainer;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;


    /**
     * _localFieldCount sizes the table of observables that the subclass registers. The views
     * arrive in the order the subclass casts them out of its mapped binding array.
     */
    protected FragmentWorkoutsDoingMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bottomSheet
        , com.cydetro.android.scaffold.ui.widget.SafeAreaWidget bottomSheetData
        , android.widget.LinearLayout bottomSheetMap
        , com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding layerDataFoot
        , androidx.fragment.app.FragmentContainerView layerDataGnssSignContainer
        , android.widget.ImageView layerDataSettingBtn
        , com.cydetro.android.scaffold.ui.widget.SafeAreaWidget layerMap
        , androidx.fragment.app.FragmentContainerView layerMapGnssSignContainer
        , android.widget.ImageView layerMapLocateBtn
        , android.widget.ImageView layerMapSettingBtn
        , androidx.fragment.app.FragmentContainerView mapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomSheetData = bottomSheetData;
        this.bottomSheetMap = bottomSheetMap;
        this.layerDataFoot = layerDataFoot;
        this.layerDataGnssSignContainer = layerDataGnssSignContainer;
        this.layerDataSettingBtn = layerDataSettingBtn;
        this.layerMap = layerMap;
        this.layerMapGnssSignContainer = layerMapGnssSignContainer;
        this.layerMapLocateBtn = layerMapLocateBtn;
        this.layerMapSettingBtn = layerMapSettingBtn;
        this.mapContainer = mapContainer;
    }

    /**
     * Abstract so the concrete subclass decides which dirty bits a new model sets and whether it
     * queues a rebind.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which may be null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id. The view is added to root only when attachToRoot is true;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<FragmentWorkoutsDoingMapBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and false means the root view gets no parent-derived layout
        // parameters until a caller adds it.
        return ViewDataBinding.<FragmentWorkoutsDoingMapBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_map, null, false, component);
    }

    @NonNull
    public static FragmentWorkoutsDoingMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutsDoingMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of this layout, so its binding is an
        // instance of this class.
        return (FragmentWorkoutsDoingMapBinding)bind(component, view, R.layout.fragment_workouts_doing_map);
    }
}
