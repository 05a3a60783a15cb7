/*
 * Turns a HorizontalScrollView into a swipe row with no scroll bar and no overscroll glow.
 * onMeasure forces the first view inside the single child to the row's width before the normal
 * measure pass, so the child ends up wider than the row by exactly the menu. getMenuWidth recovers
 * that extra width after layout, and onTouchEvent uses it on release to settle the scroll at
 * either 0 or the full menu width.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to reveal a menu. Its single child holds the content, sized to the
 * row's width, followed by the menu; releasing the finger snaps the row open when more than half
 * the menu shows, otherwise closed.
 */
public class SlideMenuScrollView extends HorizontalScrollView {

    public SlideMenuScrollView(Context context) {
        super(context);
        init();
    }

    public SlideMenuScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content takes the full row width, so the menu starts just off screen.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            View content = ((ViewGroup) getChildAt(0)).getChildAt(0);
            // Written into the layout params before super.onMeasure so this same measure pass
            // already uses it; it is rewritten on every measure, so a width set in XML is always
            // overridden.
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The scroll view handles the release first, so its own drag handling ends before
            // smoothScrollTo sets the final position; returning true consumes the event either
            // way.
            super.onTouchEvent(ev);
            int menuWidth = getMenuWidth();
            // With a 200 px menu, a release at scrollX 101 opens to 200 while 100 or less closes
            // to 0; a zero-width menu always closes.
            if (getScrollX() > menuWidth / 2) {
                smoothScrollTo(menuWidth, 0);
            } else {
                smoothScrollTo(0, 0);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Child width minus row width is the menu, because the content was sized to the row;
        // before the first layout both widths are 0, so this gives 0.
        return getChildAt(0).getWidth() - getWidth();
    }
}
