/*
 * Gives typed access to the seven views of the contacts list item layout and creates the binding
 * for it. Every inflate overload ends in inflateInternal, and every bind overload ends in the base
 * bind, each with R.layout.view_contacts_list_item. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views that a
 * concrete subclass hands to it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ViewContactsListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemContactsIvAdd;
    @NonNull
    public final ImageView itemContactsIvAdjust;
    @NonNull
    public final ImageView itemContactsIvDelete;
    @NonNull
    public final LinearLayout itemContactsLl;
    @NonNull
    public final TextView itemContactsTvName;
    @NonNull
    public final TextView itemContactsTvPhone;
    @NonNull
    public final View itemContactsVLine;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; the views arrive already cast, and
     * the subclass decides which mapped view fills each field.
     */
    protected ViewContactsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemContactsIvAdd, ImageView itemContactsIvAdjust, ImageView itemContactsIvDelete, LinearLayout itemContactsLl, TextView itemContactsTvName, TextView itemContactsTvPhone, View itemContactsVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContactsIvAdd = itemContactsIvAdd;
        this.itemContactsIvAdjust = itemContactsIvAdjust;
        this.itemContactsIvDelete = itemContactsIvDelete;
        this.itemContactsLl = itemContactsLl;
        this.itemContactsTvName = itemContactsTvName;
        this.itemContactsTvPhone = itemContactsTvPhone;
        this.itemContactsVLine = itemContactsVLine;
    }

    @NonNull
    public static ViewContactsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, attaching only when attachToRoot is true, with the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContactsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewContactsListItemBinding) inflateInternal(inflater, R.layout.view_contacts_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached (null root, attachToRoot false), as the
        // two-argument overload below shows.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContactsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewContactsListItemBinding) inflateInternal(inflater, R.layout.view_contacts_list_item, (ViewGroup) null, false, component);
    }

    @NonNull
    public static ViewContactsListItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one; the cast holds only when
        // that view is the root of a view_contacts_list_item layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContactsListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewContactsListItemBinding) bind(component, view, R.layout.view_contacts_list_item);
    }
}
