/*
 * Declares the binding for the edit-wallpager fragment layout. It holds two ColorPickerView fields
 * located by id, plus the WatchfaceEditWallpaperFViewModel variable. Every static inflate and bind
 * method resolves through R.layout.fragment_watchface_edit_wallpager. The concrete subclass
 * assigns mVm, supplies the item list and shows or hides the picker container.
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

public abstract class FragmentWatchfaceEditWallpagerBinding extends ViewDataBinding {
    /**
     * Located by R.id.f_watchface_cpv_color rather than by a binding tag. The binding exposes it
     * but never writes bound values to it.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor;

    /**
     * Located by R.id.f_watchface_cpv_graduated_color. Like the first picker, it is never updated
     * by the binding.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor;

    /**
     * Assigned only through setVm. Because it is Bindable, notifyPropertyChanged(BR.vm) reaches
     * property listeners.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel mVm;


    /**
     * _localFieldCount is how many observables the subclass can keep registered at once.
     */
    protected FragmentWatchfaceEditWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor
        , com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fWatchfaceCpvColor = fWatchfaceCpvColor;
        this.fWatchfaceCpvGraduatedColor = fWatchfaceCpvGraduatedColor;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWatchfaceEditWallpagerBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_wallpager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent applies no container layout params and leaves the view
        // detached.
        return ViewDataBinding.<FragmentWatchfaceEditWallpagerBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_wallpager, null, false, component);
    }

    @NonNull
    public static FragmentWatchfaceEditWallpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchfaceEditWallpagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime returns the binding registered for this layout id. The cast relies on that
        // layout mapping to this type.
        return (FragmentWatchfaceEditWallpagerBinding)bind(component, view, R.layout.fragment_watchface_edit_wallpager);
    }
}
