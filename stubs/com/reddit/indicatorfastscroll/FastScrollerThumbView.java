// Stand-in for Reddit's indicator-fast-scroll FastScrollerThumbView: a bubble that shows the
// indicator being touched in a FastScrollerView, and hides when the touch ends.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FastScrollerThumbView extends FrameLayout {

    private final TextView label;

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextSize(24);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0x99000000);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        // The bubble stays centred here; the library's thumb moves along with the touched
        // indicator.
        addView(label, new LayoutParams(size, size, Gravity.CENTER));
        label.setVisibility(GONE);
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        fastScrollerView.listeners.add((indicator, position) -> {
            if (indicator == null) {
                label.setVisibility(GONE);
            } else {
                label.setText(((FastScrollItemIndicator.Text) indicator).text);
                label.setVisibility(VISIBLE);
            }
        });
    }
}
