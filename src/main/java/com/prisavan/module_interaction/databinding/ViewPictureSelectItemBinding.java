/*
 * Exposes the views of the view_picture_select_item layout and two bindable variables, a
 * PictureBean item and a PictureSelectViewModel, to code that inflates or attaches to that layout.
 * The static inflate and bind factories hand the work to ViewDataBinding, which creates the
 * concrete subclass and returns it under this type. The setters are abstract, so the subclass
 * decides how a new value reaches the views, while the getters return the stored fields unchanged.
 * The three view fields are final and filled once by the constructor.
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

public abstract class ViewPictureSelectItemBinding extends ViewDataBinding {
    /**
     * Main picture image view; the concrete subclass fills it from slot 1 of its lookup array.
     */
    @NonNull
    public final android.widget.ImageView ivPicture;

    @NonNull
    public final android.widget.ImageView ivSelectPicture;

    /**
     * Root ConstraintLayout of the item, taken from slot 0, the root of the inflated tree.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootview;

    /**
     * Holds the last value passed to setItem; it stays null until one is set, and getItem returns
     * it as is.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.photo.PictureBean mItem;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.photo.PictureSelectViewModel mVm;


    /**
     * Only the concrete subclass calls this, with views it has already found in the inflated tree;
     * _localFieldCount is how many observable registration slots that subclass uses.
     */
    protected ViewPictureSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPicture
        , android.widget.ImageView ivSelectPicture
        , androidx.constraintlayout.widget.ConstraintLayout rootview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.ivSelectPicture = ivSelectPicture;
        this.rootview = rootview;
    }

    public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.photo.PictureBean item);

    @Nullable
    public com.prisavan.module_interaction.ui.page.photo.PictureBean getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.photo.PictureSelectViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.photo.PictureSelectViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters, as with LayoutInflater.
     */
    @NonNull
    public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPictureSelectItemBinding>inflateInternal(inflater, R.layout.view_picture_select_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPictureSelectItemBinding>inflateInternal(inflater, R.layout.view_picture_select_item, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast assumes the view is the root of
     * view_picture_select_item.
     */
    @NonNull
    public static ViewPictureSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPictureSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPictureSelectItemBinding)bind(component, view, R.layout.view_picture_select_item);
    }
}
