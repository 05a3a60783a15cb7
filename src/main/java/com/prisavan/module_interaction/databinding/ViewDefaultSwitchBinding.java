/*
 * Holds typed references to the six views of view_default_switch: an icon, two name labels, two
 * info labels and a Material switch. Static inflate methods create the layout and bind wraps an
 * existing view. Each passes the layout id to the ViewDataBinding base, which picks the concrete
 * binding and supplies the views to this constructor. No variables are declared, so callers read
 * and write the views directly.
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

public abstract class ViewDefaultSwitchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView infoView;

    /**
     * The Auto labels are separate views with their own ids, so changing one does not change its
     * counterpart.
     */
    @NonNull
    public final android.widget.TextView infoViewAuto;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView nameViewAuto;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial valueSwitcher;

    /**
     * Four TextView parameters sit side by side, in the order info, infoAuto, name, nameAuto.
     * Swapping any two still compiles but mislabels the fields.
     */
    protected ViewDefaultSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView infoView
        , android.widget.TextView infoViewAuto
        , android.widget.TextView nameView
        , android.widget.TextView nameViewAuto
        , com.google.android.material.switchmaterial.SwitchMaterial valueSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.infoView = infoView;
        this.infoViewAuto = infoViewAuto;
        this.nameView = nameView;
        this.nameViewAuto = nameViewAuto;
        this.valueSwitcher = valueSwitcher;
    }

    @NonNull
    public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot true adds the new tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDefaultSwitchBinding>inflateInternal(inflater, R.layout.view_default_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns a detached root for the caller to place.
        return ViewDataBinding.<ViewDefaultSwitchBinding>inflateInternal(inflater, R.layout.view_default_switch, null, false, component);
    }

    @NonNull
    public static ViewDefaultSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the layout id, so the view must come from view_default_switch.
        return (ViewDefaultSwitchBinding)bind(component, view, R.layout.view_default_switch);
    }
}
