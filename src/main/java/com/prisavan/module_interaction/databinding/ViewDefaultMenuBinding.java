/*
 * Exposes the four views of the view_default_menu layout, two images and two text views, as final
 * fields, and offers static inflate and bind entry points. Every route passes the layout id to the
 * ViewDataBinding base, which builds the concrete binding and hands the located views to this
 * constructor. No variables are declared, so the class only gives typed access to its views.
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

public abstract class ViewDefaultMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Takes views that are already located. Image and text types repeat, so swapping two arguments
     * of the same type would still compile but would point the fields at the wrong views.
     */
    protected ViewDefaultMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowView
        , android.widget.ImageView iconView
        , android.widget.TextView nameView
        , android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    @NonNull
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot true adds the new tree to root, false only
        // uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDefaultMenuBinding>inflateInternal(inflater, R.layout.view_default_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the caller receives a detached root without parent
        // layout parameters.
        return ViewDataBinding.<ViewDefaultMenuBinding>inflateInternal(inflater, R.layout.view_default_menu, null, false, component);
    }

    @NonNull
    public static ViewDefaultMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the layout id, so the view must have been inflated from
        // view_default_menu.
        return (ViewDefaultMenuBinding)bind(component, view, R.layout.view_default_menu);
    }
}
