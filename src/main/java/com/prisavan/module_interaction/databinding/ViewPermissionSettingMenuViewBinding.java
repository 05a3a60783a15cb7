/*
 * Typed binding for a permission setting menu row with a title, an explanation and a material
 * switch, plus one bindable Boolean value. Callers push the value through the abstract setValue,
 * which the subclass implements to mark the value dirty and schedule a rebind. getValue returns
 * whatever was last stored in mValue. The static inflate and bind overloads supply the default
 * binding component when none is given and route to ViewDataBinding with the
 * view_permission_setting_menu_view layout.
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

public abstract class ViewPermissionSettingMenuViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView psExplain;

    @NonNull
    public final android.widget.TextView psTitle;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial valueSwitcher;

    /**
     * Holds the last value set, which may be null; the subclass reads it during binding to set the
     * switch's checked state.
     */
    @Bindable
    protected java.lang.Boolean mValue;


    /**
     * The subclass passes in the three views after mapping, so these fields stay fixed for the
     * binding's lifetime.
     */
    protected ViewPermissionSettingMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView psExplain
        , android.widget.TextView psTitle
        , com.google.android.material.switchmaterial.SwitchMaterial valueSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.psExplain = psExplain;
        this.psTitle = psTitle;
        this.valueSwitcher = valueSwitcher;
    }

    /**
     * The subclass implements this so that setting the value also raises a property change and
     * requests a rebind.
     */
    public abstract void setValue(@Nullable java.lang.Boolean value);

    @Nullable
    public java.lang.Boolean getValue() {
        // Returns null until a value has been set.
        return mValue;
    }

    @NonNull
    public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root or only uses root for
        // layout params.
        return ViewDataBinding.<ViewPermissionSettingMenuViewBinding>inflateInternal(inflater, R.layout.view_permission_setting_menu_view, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPermissionSettingMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the root itself.
        return ViewDataBinding.<ViewPermissionSettingMenuViewBinding>inflateInternal(inflater, R.layout.view_permission_setting_menu_view, null, false, component);
    }

    @NonNull
    public static ViewPermissionSettingMenuViewBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPermissionSettingMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ViewPermissionSettingMenuViewBinding)bind(component, view, R.layout.view_permission_setting_menu_view);
    }
}
