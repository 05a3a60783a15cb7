/*
 * Keeps a NestedScrollView from stealing drags that start inside this layout. When a finger goes
 * down it tells the scroll view not to intercept, and on up or cancel it allows interception
 * again. setScrollView must be called first; without it the layout behaves like a plain
 * RelativeLayout.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Holds a map inside a scrolling page. While a finger is on the map the page does not scroll, so
 * the drag pans the map instead.
 */
public class MapContainer extends RelativeLayout {

    private NestedScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (null != scrollView) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Allowing interception again on up or cancel lets the page scroll normally once
                // the finger leaves the map.
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Defers to the normal result, so the map children still get every event.
        return super.onInterceptTouchEvent(ev);
    }
}
