/*
 * A text view that always reports itself as focused, so a marquee ellipsize setting keeps
 * scrolling its text even while another view holds the real focus.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写isFocused() 方法，返回true 利用多态。
     * 让这个控件一直是被聚焦状态。
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
