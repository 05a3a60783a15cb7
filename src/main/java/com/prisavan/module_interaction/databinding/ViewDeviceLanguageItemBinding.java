/*
 * Wraps the view_device_language_item layout, which exposes no views by id and no variables, so
 * the binding serves only as a handle on its root. Static inflate methods build the layout and
 * bind wraps one that is already inflated. Each goes through the ViewDataBinding base, keyed by
 * the layout id.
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

public abstract class ViewDeviceLanguageItemBinding extends ViewDataBinding {

    /**
     * With no views to store, only the base state is set.
     */
    protected ViewDeviceLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot decides whether the new tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDeviceLanguageItemBinding>inflateInternal(inflater, R.layout.view_device_language_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeviceLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root with no parent layout parameters.
        return ViewDataBinding.<ViewDeviceLanguageItemBinding>inflateInternal(inflater, R.layout.view_device_language_item, null, false, component);
    }

    @NonNull
    public static ViewDeviceLanguageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeviceLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the layout id, so the view must come from
        // view_device_language_item.
        return (ViewDeviceLanguageItemBinding)bind(component, view, R.layout.view_device_language_item);
    }
}
