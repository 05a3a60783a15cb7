/*
 * A flex layout of image tiles built from a list of file paths, optionally followed by an add
 * tile. setImages and setAddable both store their input and then rebuild every child through
 * notifyDataChanged, so the views always match the current list and flag. Taps are passed outward:
 * the remove icon hands that tile's path to the remove command, and the add tile calls the add
 * listener. The view never edits its own list, so a caller must call setImages again before a
 * removal shows.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.prisavan.module_interaction.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ConvertUtils;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class ImagePickView extends FlexboxLayout {

    private boolean addable = false;
    /**
     * The view's own list. setImages copies the elements in, so later changes to the caller's list
     * appear only after another setImages.
     */
    private List<String> images = new ArrayList<>();

    private OnClickListener onAddClickListener;
    private BindingCommand<String> onRemoveClickCommand;

    public ImagePickView(@NonNull Context context) {
        super(context);
    }

    public ImagePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
        notifyDataChanged();
    }

    public void setImages(List<String> images) {
        this.images.clear();
        // A null list counts as empty, which leaves only the add tile when addable is set.
        if (null != images) {
            this.images.addAll(images);
        }
        notifyDataChanged();
    }

    public void setOnAddClickListener(OnClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnRemoveClickCommand(BindingCommand<String> onRemoveClickCommand) {
        this.onRemoveClickCommand = onRemoveClickCommand;
    }

    private void notifyDataChanged() {
        // A full rebuild: every old tile is dropped and recreated, so each change costs work in
        // proportion to the number of images.
        removeAllViews();
        for (final String image : images) {
            // Inflated without a parent, so the layout params are set by hand below, with a 10dp
            // margin on every side.
            View imageView = LayoutInflater.from(getContext()).inflate(R.layout.view_image_pick_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -2f);
            int marginDp = ConvertUtils.dp2px(10);
            layoutParams.setMargins(marginDp, marginDp, marginDp, marginDp);
            imageView.setLayoutParams(layoutParams);

            RoundedImageView iv = imageView.findViewById(R.id.image_view);
            // Each string is treated as a local file path and turned into a file Uri for the image
            // view.
            iv.setImageURI(Uri.fromFile(new File(image)));

            MaterialIconView remove = imageView.findViewById(R.id.image_remove_view);
            // The listener reads onRemoveClickCommand at tap time, so a command set after
            // setImages still applies. The captured path, not the tile's position, identifies
            // which image to remove.
            remove.setOnClickListener(v -> {
                if (null != onRemoveClickCommand) {
                    onRemoveClickCommand.execute(image);
                }
            });
            // The word beside the remove icon: a tap on it is a tap on the icon.
            ((View) remove.getParent()).setOnClickListener(v -> remove.performClick());
            addView(imageView);
        }
        if (addable) {
            // Added after all image tiles, so the add tile is always last.
            View imageView = LayoutInflater.from(getContext()).inflate(R.layout.view_image_pick_add, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -2f);
            int marginDp = ConvertUtils.dp2px(10);
            layoutParams.setMargins(marginDp, marginDp, marginDp, marginDp);
            imageView.setLayoutParams(layoutParams);

            ImageView iv = imageView.findViewById(R.id.image);
            // A grey plus icon at action-bar size, drawn as the image view's background.
            iv.setBackground(MaterialDrawableBuilder.with(getContext()).setIcon(MaterialDrawableBuilder.IconValue.PLUS).setColor(0xFF979797).setToActionbarSize().build());
            imageView.setOnClickListener(v -> {
                if (null != onAddClickListener) {
                    onAddClickListener.onClick(v);
                }
            });
            addView(imageView);
        }
    }

}
