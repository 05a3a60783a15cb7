/*
 * Declares the binding for the edit-clock fragment layout. It holds two ColorPickerView fields
 * found by id, plus the WatchfaceEditClockFViewModel variable. Its static inflate and bind methods
 * all resolve through R.layout.fragment_watchface_edit_clock. The concrete subclass sets mVm,
 * fills the item list and toggles the container of the color pickers.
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

public abstract class FragmentWatchfaceEditClockBinding extends ViewDataBinding {
    /**
     * Found by R.id.f_watchface_cpv_color rather than by a binding tag. No bound value is ever
     * written to it by the binding.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor;

    /**
     * Found by R.id.f_watchface_cpv_graduated_color. Like the other picker, it is only exposed and
     * never updated by the binding.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor;

    /**
     * Written only by setVm. Because it is Bindable, notifyPropertyChanged(BR.vm) reaches property
     * listeners.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel mVm;


    /**
     * _localFieldCount sets how many observables the subclass can watch at once.
     */
    protected FragmentWatchfaceEditClockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor
        , com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fWatchfaceCpvColor = fWatchfaceCpvColor;
        this.fWatchfaceCpvGraduatedColor = fWatchfaceCpvGraduatedColor;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component that DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWatchfaceEditClockBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_clock, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no container layout params are applied and the view stays detached.
        return ViewDataBinding.<FragmentWatchfaceEditClockBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_clock, null, false, component);
    }

    @NonNull
    public static FragmentWatchfaceEditClockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceEditClockBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime chooses the binding for this layout id. The cast holds only if that layout
        // maps to this type.
        return (FragmentWatchfaceEditClockBinding)bind(component, view, R.layout.fragment_watchface_edit_clock);
    }
}
