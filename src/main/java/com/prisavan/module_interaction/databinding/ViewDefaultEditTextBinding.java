/*
 * Describes the binding for the default edit text layout: typed fields for its five views and two
 * bindable variables, a click listener and an ObservableField holding a String. The setters are
 * abstract, so a concrete subclass decides how a new value is stored and pushed to the views; the
 * getters return the protected fields. All inflate and bind overloads resolve to
 * R.layout.view_default_edit_text. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ViewDefaultEditTextBinding extends ViewDataBinding {
    /**
     * The bindable variables are protected so the concrete subclass can assign them in its
     * setters; both are null until assigned.
     */
    @Bindable
    protected View.OnClickListener mCleanButtonClickListener;
    /**
     * Holds the ObservableField itself, so a reader gets the current String through get(),
     * including values set after binding.
     */
    @Bindable
    protected ObservableField<String> mTextValue;
    @NonNull
    public final MaterialIconView cleanButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout readLayer;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout writeLayer;

    /**
     * Views are stored as given, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ViewDefaultEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialIconView cleanButton, EditText editText, FrameLayout readLayer, TextView textView, LinearLayout writeLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanButton = cleanButton;
        this.editText = editText;
        this.readLayer = readLayer;
        this.textView = textView;
        this.writeLayer = writeLayer;
    }

    public abstract void setCleanButtonClickListener(@Nullable View.OnClickListener cleanButtonClickListener);

    @Nullable
    public View.OnClickListener getCleanButtonClickListener() {
        return this.mCleanButtonClickListener;
    }

    public abstract void setTextValue(@Nullable ObservableField<String> textValue);

    @Nullable
    public ObservableField<String> getTextValue() {
        return this.mTextValue;
    }

    @NonNull
    public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewDefaultEditTextBinding) inflateInternal(inflater, R.layout.view_default_edit_text, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // hierarchy.
        return (ViewDefaultEditTextBinding) inflateInternal(inflater, R.layout.view_default_edit_text, (ViewGroup) null, false, component);
    }

    @NonNull
    public static ViewDefaultEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout; the cast assumes the view came from
        // view_default_edit_text.
        return (ViewDefaultEditTextBinding) bind(component, view, R.layout.view_default_edit_text);
    }
}
