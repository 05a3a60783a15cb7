/*
 * Declares a binding for the sleep item layout that holds four public text views: name,
 * references, status and title. It has no bindable variable, so there is no model to set, only
 * view references. Static helpers inflate the layout or bind an existing view of it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ViewSummarySleepItemBinding extends ViewDataBinding {
    public final TextView viewSummarySleepItemName;
    public final TextView viewSummarySleepItemReferences;
    public final TextView viewSummarySleepItemStatus;
    public final TextView viewSummarySleepItemTitle;

    /**
     * The views arrive in the order the subclass passes them. The fields are final, so each
     * binding keeps the same four views for its whole life.
     */
    protected ViewSummarySleepItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView viewSummarySleepItemName, TextView viewSummarySleepItemReferences, TextView viewSummarySleepItemStatus, TextView viewSummarySleepItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewSummarySleepItemName = viewSummarySleepItemName;
        this.viewSummarySleepItemReferences = viewSummarySleepItemReferences;
        this.viewSummarySleepItemStatus = viewSummarySleepItemStatus;
        this.viewSummarySleepItemTitle = viewSummarySleepItemTitle;
    }

    @NonNull
    public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewSummarySleepItemBinding) ViewDataBinding.<ViewSummarySleepItemBinding>inflateInternal(inflater, R.layout.view_summary_sleep_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached.
        return (ViewSummarySleepItemBinding) ViewDataBinding.<ViewSummarySleepItemBinding>inflateInternal(inflater, R.layout.view_summary_sleep_item, null, false, component);
    }

    /**
     * Wraps an existing view; the cast in the deprecated overload assumes the view came from
     * view_summary_sleep_item.
     */
    public static ViewSummarySleepItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSummarySleepItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSummarySleepItemBinding) bind(component, view, R.layout.view_summary_sleep_item);
    }
}
