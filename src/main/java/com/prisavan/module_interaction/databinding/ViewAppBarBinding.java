/*
 * Declares the typed handle for the view_app_bar layout: seven final references to its views (a
 * root LinearLayout, a back image, a title text, one text action and three image actions) and
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.view_app_bar, so the
 * layout id decides which concrete subclass is built. The overloads without a component pass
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

public abstract class ViewAppBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView action0;

    @NonNull
    public final android.widget.ImageView action1;

    @NonNull
    public final android.widget.ImageView action2;

    @NonNull
    public final android.widget.ImageView action3;

    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Only a subclass calls this, passing views it has already located in the layout;
     * _localFieldCount is the number of observable fields that subclass watches.
     */
    protected ViewAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView action0
        , android.widget.ImageView action1
        , android.widget.ImageView action2
        , android.widget.ImageView action3
        , android.widget.ImageView back
        , android.widget.LinearLayout container
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action0 = action0;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.back = back;
        this.container = container;
        this.title = title;
    }

    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false,
        // root only supplies layout parameters and the returned root view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAppBarBinding>inflateInternal(inflater, R.layout.view_app_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view gets no layout parameters from
        // a parent until it is added somewhere.
        return ViewDataBinding.<ViewAppBarBinding>inflateInternal(inflater, R.layout.view_app_bar, null, false, component);
    }

    @NonNull
    public static ViewAppBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAppBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Inflates nothing; the given view is expected to be the root of a view_app_bar layout,
        // and the cast assumes bind returns the binding for that layout.
        return (ViewAppBarBinding)bind(component, view, R.layout.view_app_bar);
    }
}
