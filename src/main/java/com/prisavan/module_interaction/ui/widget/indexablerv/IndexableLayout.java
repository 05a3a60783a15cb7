/*
 * Combines a RecyclerView, a narrow IndexBar over its right edge and a centred overlay TextView,
 * all built in code. The adapter's title list reaches the bar twice: once in setAdapter and again
 * through dataObserver whenever the adapter reports a full change. Touches on the bar are mapped
 * to a title and passed to onIndexTouched, which shows the overlay if enabled and asks the adapter
 * for that title's row to scroll to. compareMode is held here so it reaches whichever adapter is
 * set, before or after the call.
 */
package com.prisavan.module_interaction.ui.widget.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with an index bar on its right edge. The bar lists the initial letters of the adapter's
 * groups; touching or dragging on it scrolls the list to that group, and the centre overlay, when
 * enabled, shows the letter under the finger.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlayView;
    private IndexableAdapter<?> adapter;
    /**
     * Kept so an adapter set after setCompareMode still receives the mode.
     */
    private int compareMode = 0;
    /**
     * While false the overlay never becomes visible; only setOverlayStyle_Center turns it on.
     */
    private boolean showOverlay = false;

    /**
     * Only onChanged is overridden, which the notifyDataSetChanged in setDatas triggers;
     * finer-grained notifications leave the bar unchanged.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            indexBar.setTitles(adapter.getIndexTitles());
        }
    };

    public IndexableLayout(@NonNull Context context) {
        this(context, null);
    }

    public IndexableLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp, turned into pixels with this factor: 24 dp at density 3 is 72 px.
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        // Added after the list, so it is drawn on top and receives touches in its strip first.
        addView(indexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));

        overlayView = new TextView(context);
        overlayView.setGravity(Gravity.CENTER);
        overlayView.setTextColor(Color.WHITE);
        overlayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xAA000000);
        background.setCornerRadius(8 * density);
        overlayView.setBackground(background);
        // Hidden until the bar is touched with the overlay enabled.
        overlayView.setVisibility(GONE);
        int overlaySize = (int) (72 * density);
        addView(overlayView, new LayoutParams(overlaySize, overlaySize, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 0 orders each group by full pinyin; any other mode keeps the given order within a group.
     */
    public void setCompareMode(int compareMode) {
        this.compareMode = compareMode;
        // Also pushed into the current adapter, but it only takes effect the next time that
        // adapter's setDatas indexes a list.
        if (null != adapter) {
            adapter.compareMode = compareMode;
        }
    }

    public <T extends me.yokeyword.indexablerv.IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        // Detaching the observer from the old adapter keeps its later updates from rewriting the
        // bar.
        if (null != this.adapter) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        // The layout's mode overrides whatever mode the new adapter held.
        adapter.compareMode = compareMode;
        adapter.registerAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        // Fills the bar at once, since the observer only fires on later changes; an adapter with
        // no data yet gives an empty bar.
        indexBar.setTitles(adapter.getIndexTitles());
    }

    /**
     * Shows the touched letter in the middle of the list.
     */
    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    private void onIndexTouched(String title) {
        // A null title means the finger lifted or the gesture was cancelled.
        if (null == title) {
            overlayView.setVisibility(GONE);
            return;
        }
        if (showOverlay) {
            overlayView.setText(title);
            overlayView.setVisibility(VISIBLE);
        }
        // -1 when no adapter is set or the title is not among the current rows, in which case
        // nothing scrolls.
        int position = null == adapter ? -1 : adapter.getTitlePosition(title);
        if (position >= 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Offset 0 puts the title row at the very top; plain scrollToPosition only brings it
            // into view, possibly at the bottom.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * The column of index letters.
     */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> titles = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF666666);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        }

        void setTitles(List<String> titles) {
            // invalidate schedules onDraw with the new titles.
            this.titles = titles;
            invalidate();
        }

        private float rowHeight() {
            // Rows split the height evenly but are capped at 1.6 times the text size: a 1000 px
            // bar with 26 titles gives 38.5 px rows unless the text is under about 24 px.
            // Math.max(1, ...) avoids dividing by zero when there are no titles.
            return Math.min(getHeight() / (float) Math.max(1, titles.size()), paint.getTextSize() * 1.6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float rowHeight = rowHeight();
            // Centres the column vertically: 5 rows of 40 px in a 1000 px bar start at 400.
            float top = (getHeight() - rowHeight * titles.size()) / 2;
            for (int i = 0; i < titles.size(); i++) {
                // Each baseline sits three quarters down its row, centred horizontally by the
                // CENTER text align.
                canvas.drawText(titles.get(i), getWidth() / 2f, top + rowHeight * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (titles.isEmpty()) {
                // Returning false with no titles lets the touch go on to the list underneath.
                return false;
            }
            int action = event.getActionMasked();
            // Lifting or cancelling hides the overlay; every other action, including the first
            // press and each move, selects a title.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onIndexTouched(null);
                return true;
            }
            float rowHeight = rowHeight();
            float top = (getHeight() - rowHeight * titles.size()) / 2;
            // Touches above the column give a negative index and touches below give one past the
            // end; the clamp below maps them to the first and last title.
            int index = (int) ((event.getY() - top) / rowHeight);
            onIndexTouched(titles.get(Math.max(0, Math.min(titles.size() - 1, index))));
            return true;
        }
    }
}
