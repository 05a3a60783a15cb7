/*
 * Computes horizontal offsets for each child from its adapter position and a thumbnail count fixed
 * at construction; top and bottom are never touched.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a leading gap before the first thumbnail and, for long strips, a trailing gap after the
 * last one.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int thumbnailsCount;

    public SpacesItemDecoration(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // With space 20 and 12 thumbnails, position 0 gets left 20, position 11 gets right 20 and
        // the rest get nothing; with 8 thumbnails the last one gets no gap.
        if (pos == 0) {
            outRect.left = space;
            outRect.right = 0;
        } else {
            // Only strips of more than 10 thumbnails get the trailing gap. Positions of -1, for
            // views without an adapter position, get no gap.
            if (thumbnailsCount > 10 && pos == thumbnailsCount - 1) {
                //最后一项需要 right
                outRect.left = 0;
                outRect.right = space;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
