/*
 * A row built from an inflated binding layout, plus a badge dot drawn by hand. initView hides the
 * icon and value first, then fills name, icon and value from the DefaultMenuView styled attributes
 * when any are given. The badge is not a child view: setBadgeVisible only sets a flag and
 * invalidates, and dispatchDraw paints the dot over the children, positioned from the name view's
 * bounds and measured text width.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewDefaultMenuBinding;

/**
 * Settings row with an optional icon, a name, an optional value text before the arrow and a badge
 * dot after the name. Name, icon and value come from XML attributes or from the setters.
 */
public class DefaultMenuView extends FrameLayout {

    private ViewDefaultMenuBinding binding;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean badgeVisible = false;

    public DefaultMenuView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewDefaultMenuBinding.inflate(LayoutInflater.from(context), this, true);
        badgePaint.setColor(0xFFFF3B30);
        // Hidden by default, so a row built in code or without these attributes shows no icon and
        // no value.
        setIcon(null);
        setValue(null);
        if (null == attrs) {
            return;
        }
        // Recycled in finally, so the array is returned even if a setter throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultMenuView, 0, 0);
        try {
            // A missing icon attribute gives null, which keeps the icon hidden.
            setIcon(typedArray.getDrawable(R.styleable.DefaultMenuView_icon));
            setName(typedArray.getString(R.styleable.DefaultMenuView_name));
            setValue(typedArray.getString(R.styleable.DefaultMenuView_value));
        } finally {
            typedArray.recycle();
        }
    }

    private void setIcon(Drawable icon) {
        binding.iconView.setImageDrawable(icon);
        binding.iconView.setVisibility(null == icon ? GONE : VISIBLE);
    }

    /**
     * Unlike setIcon, this always shows the icon view.
     */
    public void setIconRes(@DrawableRes int iconRes) {
        binding.iconView.setImageResource(iconRes);
        binding.iconView.setVisibility(VISIBLE);
    }

    public void setName(String name) {
        binding.nameView.setText(name);
    }

    /**
     * Null or empty text hides the value.
     */
    public void setValue(String value) {
        binding.valueView.setText(value);
        binding.valueView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
        invalidate();
    }

    /**
     * The badge is a red dot just after the end of the name text.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the dot lies on top of them.
        super.dispatchDraw(canvas);
        if (badgeVisible) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            float textEnd = binding.nameView.getPaint().measureText(String.valueOf(binding.nameView.getText()));
            // The text width is capped at the view width so a long, cut-off name keeps the dot
            // near the name view's edge; e.g. left 40, no padding, text 100 and radius 12 (4 dp at
            // density 3) give x = 164.
            float x = binding.nameView.getLeft() + binding.nameView.getPaddingLeft() + Math.min(textEnd, binding.nameView.getWidth()) + radius * 2;
            // The dot sits two radii above the name's vertical centre, beside the top of the text.
            float y = binding.nameView.getTop() + binding.nameView.getHeight() / 2f - radius * 2;
            canvas.drawCircle(x, y, radius, badgePaint);
        }
    }
}
