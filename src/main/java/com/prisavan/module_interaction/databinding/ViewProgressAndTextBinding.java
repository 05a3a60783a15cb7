/*
 * Gives typed access to the views of the view_progress_and_text layout: a MyProgressBar, two texts
 * beside it and two title texts. It declares no bindable variables, so it only finds views and has
 * no getters or setters for data. The static inflate and bind factories hand the work to
 * ViewDataBinding, which creates the concrete subclass. The constructor stores each view once in a
 * final field.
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

public abstract class ViewProgressAndTextBinding extends ViewDataBinding {
    /**
     * Progress bar widget from this module; the concrete subclass fills it from slot 3 of its
     * lookup array.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.MyProgressBar viewProgress;

    /**
     * Filled from slot 4; the right-hand text comes from slot 5.
     */
    @NonNull
    public final android.widget.TextView viewProgressLeftText;

    @NonNull
    public final android.widget.TextView viewProgressRightText;

    /**
     * Filled from slot 1; the right-hand title comes from slot 2.
     */
    @NonNull
    public final android.widget.TextView viewProgressTitle;

    @NonNull
    public final android.widget.TextView viewProgressTitleRight;

    /**
     * The parameter order is fixed and differs from the slot order in the subclass, so a view
     * added to the layout must be wired in both places in matching order.
     */
    protected ViewProgressAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.MyProgressBar viewProgress
        , android.widget.TextView viewProgressLeftText
        , android.widget.TextView viewProgressRightText
        , android.widget.TextView viewProgressTitle
        , android.widget.TextView viewProgressTitleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewProgress = viewProgress;
        this.viewProgressLeftText = viewProgressLeftText;
        this.viewProgressRightText = viewProgressRightText;
        this.viewProgressTitle = viewProgressTitle;
        this.viewProgressTitleRight = viewProgressTitleRight;
    }

    /**
     * Uses the default component; when attachToRoot is true, the inflated root is added to root
     * and this binding is still returned.
     */
    @NonNull
    public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProgressAndTextBinding>inflateInternal(inflater, R.layout.view_progress_and_text, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach; the caller places the returned root view.
     */
    @NonNull
    public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProgressAndTextBinding>inflateInternal(inflater, R.layout.view_progress_and_text, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast assumes it is the root of
     * view_progress_and_text.
     */
    @NonNull
    public static ViewProgressAndTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProgressAndTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProgressAndTextBinding)bind(component, view, R.layout.view_progress_and_text);
    }
}
