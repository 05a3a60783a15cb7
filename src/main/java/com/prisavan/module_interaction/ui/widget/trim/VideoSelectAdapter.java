/*
 * Binds each row of a video cursor into a square cell built in code: an image as child 0 and a
 * duration label as child 1 in the bottom-right corner. newView builds the cell once, and bindView
 * fills it from the cursor row, loading the frame with Glide, formatting the length as minutes and
 * seconds and setting a tap handler that starts the trimmer for that row's file path. The cursor
 * must contain MediaStore's DATA and DURATION columns.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * Grid of the phone's videos: a square frame of each with its length. Tapping one opens the
 * trimmer for it, whose result goes back to VideoSelectActivity.
 */
public class VideoSelectAdapter extends CursorAdapter {

    private final FragmentActivity activity;

    public VideoSelectAdapter(FragmentActivity activity, Cursor cursor) {
        super(activity, cursor, 0);
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The height spec is replaced with the width spec, so each cell is as tall as its column
        // is wide.
        FrameLayout item = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Square cells.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // Child order matters: bindView reads the image as child 0 and the label as child 1.
        ImageView thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(thumbnail, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView duration = new TextView(context);
        duration.setTextColor(Color.WHITE);
        duration.setShadowLayer(2, 0, 0, Color.BLACK);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        duration.setPadding(padding, padding, padding, padding);
        item.addView(duration, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        return item;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        final String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        long durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        ViewGroup item = (ViewGroup) view;
        Glide.with(context).load(path).centerCrop().into((ImageView) item.getChildAt(0));
        // 125400 ms gives 125 s and shows 02:05; minutes are not wrapped into hours, so 3725 s
        // shows 62:05.
        long seconds = durationMs / 1000;
        ((TextView) item.getChildAt(1)).setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
        // Set on every bind because cells are reused for other rows; the lambda captures this
        // row's path.
        view.setOnClickListener(v -> VideoTrimmerActivity.call(activity, path, VideoSelectActivity.VIDEC_REQUEST_CODE));
    }
}
