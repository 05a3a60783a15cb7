/*
 * Pill-shaped option built from an inflated binding layout. setMySelected sets the view's selected
 * state and rebuilds the label's rounded background and text colour, so the two looks cannot drift
 * apart. Clicks are taken on the inner container, not on this view.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.databinding.ViewDefaultShadowButtonBinding;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * Option button of a choice row (intervals, thresholds, week days): a label on a rounded pill
 * that is filled with the primary colour while selected.
 */
public class DefaultShadowButton extends FrameLayout {

    private static final int SELECTED_COLOR = 0xFF26D3FC;
    private static final int UNSELECTED_COLOR = 0xFFFFFFFF;
    private static final int SELECTED_TEXT_COLOR = 0xFFFFFFFF;
    private static final int UNSELECTED_TEXT_COLOR = 0xFF333333;

    private ViewDefaultShadowButtonBinding binding;

    public DefaultShadowButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DefaultShadowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewDefaultShadowButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts unselected, so the label has its pill background before any state is set.
        setMySelected(false);
    }

    public void setMyValue(String value) {
        binding.valueView.setText(value);
    }

    public void setMySelected(boolean selected) {
        // Also sets the framework selected state, which selectors and accessibility read.
        setSelected(selected);
        GradientDrawable background = new GradientDrawable();
        // A new drawable each call, with a 24 dp corner radius, e.g. 72 px at density 3.
        background.setCornerRadius(24 * getResources().getDisplayMetrics().density);
        background.setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        binding.valueView.setBackground(background);
        binding.valueView.setTextColor(selected ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR);
    }

    public void setMyOnClickListener(@Nullable OnClickListener listener) {
        // Null removes the listener; any other listener is wrapped before it is set on the
        // container.
        binding.container.setOnClickListener(null == listener ? null : new ThrottledClickListener(listener));
    }
}
