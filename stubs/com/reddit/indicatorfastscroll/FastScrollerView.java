// Stand-in for Reddit's indicator-fast-scroll FastScrollerView: a vertical column of the
// indicators of a RecyclerView's items (each once, in list order). Touching an indicator scrolls
// the list to the first item that has it and tells the listeners (such as a FastScrollerThumbView).
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class FastScrollerView extends LinearLayout {

    /** Called with the touched indicator and the item position scrolled to; null when released. */
    interface Listener {
        void onIndicatorTouched(FastScrollItemIndicator indicator, int position);
    }

    private RecyclerView recyclerView;
    private Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator;
    private Function3<? super FastScrollItemIndicator, ? super Integer, ? super Integer, Boolean> showIndicator;
    private boolean useDefaultScroller;
    private final Map<FastScrollItemIndicator, Integer> firstPositions = new LinkedHashMap<>();
    private final List<FastScrollItemIndicator> shown = new ArrayList<>();
    final List<Listener> listeners = new ArrayList<>();

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * getItemIndicator gives the indicator of a position (null for none); showIndicator, when
     * given, decides per (indicator, index, count) whether it is shown; useDefaultScroller scrolls
     * the list to an indicator when it is touched.
     */
    public void setupWithRecyclerView(RecyclerView recyclerView,
                                      Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator,
                                      Function3<? super FastScrollItemIndicator, ? super Integer, ? super Integer, Boolean> showIndicator,
                                      boolean useDefaultScroller) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        this.showIndicator = showIndicator;
        this.useDefaultScroller = useDefaultScroller;
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                update();
            }
        });
        update();
    }

    /**
     * Rebuilds at once on every adapter change; the library posts the rebuild, so several changes
     * in one frame give one pass.
     */
    private void update() {
        firstPositions.clear();
        int count = recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            FastScrollItemIndicator indicator = getItemIndicator.invoke(i);
            if (indicator != null && !firstPositions.containsKey(indicator)) {
                firstPositions.put(indicator, i);
            }
        }
        shown.clear();
        int index = 0;
        for (FastScrollItemIndicator indicator : firstPositions.keySet()) {
            if (showIndicator == null || showIndicator.invoke(indicator, index, firstPositions.size())) {
                shown.add(indicator);
            }
            index++;
        }
        removeAllViews();
        for (FastScrollItemIndicator indicator : shown) {
            TextView tv = new TextView(getContext());
            tv.setText(((FastScrollItemIndicator.Text) indicator).text);
            tv.setGravity(Gravity.CENTER);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shown.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            for (Listener l : listeners) l.onIndicatorTouched(null, -1);
            return true;
        }
        View first = getChildAt(0);
        int index = (int) ((event.getY() - first.getTop()) / Math.max(first.getHeight(), 1));
        FastScrollItemIndicator indicator = shown.get(Math.max(0, Math.min(shown.size() - 1, index)));
        int position = firstPositions.get(indicator);
        if (useDefaultScroller) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        // Listeners hear of it, and the list scrolls, on every move event, even while the same
        // indicator stays touched; the library reacts only when the touched indicator changes.
        for (Listener l : listeners) l.onIndicatorTouched(indicator, position);
        return true;
    }
}
