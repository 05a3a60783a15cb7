/*
 * Abstract data-binding class for dialog_user_detail_header_picture, exposing three TextViews,
 * album, cancel and shot, with no bindable variables. Instances come only from the static inflate
 * and bind factories. These hand R.layout.dialog_user_detail_header_picture to ViewDataBinding and
 * cast the runtime-created subclass to this type, and the shorter overloads add
 * DataBindingUtil.getDefaultComponent(). The subclass passes the located views to the protected
 * constructor, which assigns each final field once.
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

public abstract class DialogUserDetailHeaderPictureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView album;

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView shot;

    /**
     * Parameter order is album, cancel, shot, while the id table orders them shot, album, cancel,
     * so the subclass passes array slots 2, 3 and 1.
     */
    protected DialogUserDetailHeaderPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView album
        , android.widget.TextView cancel
        , android.widget.TextView shot) {
        // _localFieldCount is 0 for this layout, because no observables are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.album = album;
        this.cancel = cancel;
        this.shot = shot;
    }

    @NonNull
    public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated tree.
     */
    @Deprecated
    @NonNull
    public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUserDetailHeaderPictureBinding>inflateInternal(inflater, R.layout.dialog_user_detail_header_picture, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @Deprecated
    @NonNull
    public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUserDetailHeaderPictureBinding>inflateInternal(inflater, R.layout.dialog_user_detail_header_picture, null, false, component);
    }

    @NonNull
    public static DialogUserDetailHeaderPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated dialog_user_detail_header_picture layout.
     */
    @Deprecated
    @NonNull
    public static DialogUserDetailHeaderPictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUserDetailHeaderPictureBinding)bind(component, view, R.layout.dialog_user_detail_header_picture);
    }
}
