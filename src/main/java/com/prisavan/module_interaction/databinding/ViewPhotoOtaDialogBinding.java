/*
 * Typed binding for the photo OTA dialog layout, giving direct access to its cancel TextView,
 * MyProgressBar, image view and status text. The subclass locates these views and passes them to
 * the protected constructor, so each public field is final and tied to one inflated tree. Static
 * inflate and bind overloads default the binding component and forward to ViewDataBinding with the
 * view_photo_ota_dialog layout id. The binding declares no variables, so callers update these
 * views directly through the fields.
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

public abstract class ViewPhotoOtaDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCancel;

    @NonNull
    public final com.prisavan.module_interaction.ui.widget.MyProgressBar dialogProgress;

    @NonNull
    public final android.widget.ImageView ivGif;

    @NonNull
    public final android.widget.TextView tvCurrentDoing;

    /**
     * The fields are final, so they can be set only here. The subclass must pass the views in
     * exactly this parameter order.
     */
    protected ViewPhotoOtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancel
        , com.prisavan.module_interaction.ui.widget.MyProgressBar dialogProgress
        , android.widget.ImageView ivGif
        , android.widget.TextView tvCurrentDoing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.dialogProgress = dialogProgress;
        this.ivGif = ivGif;
        this.tvCurrentDoing = tvCurrentDoing;
    }

    @NonNull
    public static ViewPhotoOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPhotoOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the dialog tree to root; false uses root only for layout params.
        return ViewDataBinding.<ViewPhotoOtaDialogBinding>inflateInternal(inflater, R.layout.view_photo_ota_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPhotoOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPhotoOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving it to the caller to place the root in
        // a dialog or container.
        return ViewDataBinding.<ViewPhotoOtaDialogBinding>inflateInternal(inflater, R.layout.view_photo_ota_dialog, null, false, component);
    }

    @NonNull
    public static ViewPhotoOtaDialogBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPhotoOtaDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_photo_ota_dialog.
        return (ViewPhotoOtaDialogBinding)bind(component, view, R.layout.view_photo_ota_dialog);
    }
}
