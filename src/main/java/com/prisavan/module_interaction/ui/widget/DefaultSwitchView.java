/*
 * A settings row that pairs an optional icon, a name, an optional info line and a switch, inflated
 * from ViewDefaultSwitchBinding into this frame. Name and info each exist as two text views, a
 * fixed one and an auto one, and the autoSize flag decides which of each pair is visible. setName
 * and setInfo apply that choice again on every call. Every check change of the inner switch goes
 * first to the plain listener and then to the inverse binding listener, so a two-way binding can
 * read the new state through getValue.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewDefaultSwitchBinding;

public class DefaultSwitchView extends FrameLayout {

    private ViewDefaultSwitchBinding binding;
    /**
     * Defaults to true, so views built without attributes show the auto name and info views.
     * Otherwise it is read from the autoSize attribute.
     */
    private boolean autoSize = true;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private InverseBindingListener valueAttrChanged;

    public DefaultSwitchView(Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewDefaultSwitchBinding.inflate(LayoutInflater.from(context), this, true);
        // Registered once here. The two forwarding fields are read when a change happens, so
        // listeners set later still receive events, and a null field is skipped.
        binding.valueSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (null != onCheckedChangeListener)
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            if (null != valueAttrChanged)
                valueAttrChanged.onChange();
        });

        // Defaults are applied before any attributes: a clickable root, a hidden icon, no tint, no
        // name or info (which sets the name to 16sp), and the switch off. Both forwarding
        // listeners are still null here, so these calls notify no one.
        setRootClickable(true);
        setIcon(null);
        setIconTint(null);
        setName(null);
        setInfo(null);
        setValue(false);

        // The code-only constructor passes null attrs and keeps the defaults above.
        if (null == attrs) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.DefaultSwitchView, 0, 0);
        try {
            // autoSize must be read before setName and setInfo below, because they pick the
            // visible view of each pair from it.
            autoSize = typedArray.getBoolean(R.styleable.DefaultSwitchView_autoSize, true);
            if (autoSize) {
                binding.nameView.setVisibility(GONE);
                binding.infoView.setVisibility(GONE);
                binding.nameViewAuto.setVisibility(VISIBLE);
                binding.infoViewAuto.setVisibility(VISIBLE);
            } else {
                binding.nameView.setVisibility(VISIBLE);
                binding.infoView.setVisibility(VISIBLE);
                binding.nameViewAuto.setVisibility(GONE);
                binding.infoViewAuto.setVisibility(GONE);
            }
            setIcon(typedArray.getDrawable(R.styleable.DefaultSwitchView_icon));
            setName(typedArray.getString(R.styleable.DefaultSwitchView_name));
            setInfo(typedArray.getString(R.styleable.DefaultSwitchView_info));
            setValue(typedArray.getBoolean(R.styleable.DefaultSwitchView_value, false));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a getter throws.
            typedArray.recycle();
        }
    }

    public void setRootClickable(boolean clickable) {
        binding.getRoot().setClickable(clickable);
    }

    public void setIcon(Drawable icon) {
        binding.iconView.setImageDrawable(icon);
        // A null drawable sets the icon view to GONE, so it takes no space in the row.
        binding.iconView.setVisibility(null == icon ? GONE : VISIBLE);
    }

    public void setIconTint(ColorStateList iconTint) {
        // A null tint clears the tint, so the icon is drawn in its own colors.
        binding.iconView.setImageTintList(iconTint);
    }

    public void setName(String name) {
        // Both views of the pair receive the text, and one of them is always shown, even when name
        // is null.
        binding.nameView.setText(name);
        binding.nameViewAuto.setText(name);
        if (autoSize) {
            binding.nameViewAuto.setVisibility(VISIBLE);
            binding.nameView.setVisibility(GONE);
        } else {
            binding.nameView.setVisibility(VISIBLE);
            binding.nameViewAuto.setVisibility(GONE);
        }
    }

    public void setInfo(String info) {
        binding.infoViewAuto.setText(info);
        binding.infoView.setText(info);
        // A null info hides both info views and sets the name to 16sp, while any non-null value
        // sets it to 20sp. setTextSize(float) is in sp. An empty string is not null, so it still
        // shows an info view.
        if (null == info) {
            binding.infoView.setVisibility(GONE);
            binding.infoViewAuto.setVisibility(GONE);

            binding.nameView.setTextSize(16);
            binding.nameViewAuto.setTextSize(16);
        } else {
            if (autoSize) {
                binding.infoViewAuto.setVisibility(VISIBLE);
                binding.infoView.setVisibility(GONE);
            } else {
                binding.infoView.setVisibility(VISIBLE);
                binding.infoViewAuto.setVisibility(GONE);
            }

            binding.nameView.setTextSize(20);
            binding.nameViewAuto.setTextSize(20);
        }
    }

    /**
     * Returns a boxed Boolean to match setValue's parameter type. It is never null because it
     * comes straight from isChecked.
     */
    public Boolean getValue() {
        return binding.valueSwitcher.isChecked();
    }

    public void setValue(Boolean value) {
        // null counts as unchecked. setChecked notifies the forwarding listener from initView only
        // when the state actually changes.
        binding.valueSwitcher.setChecked(null != value ? value : false);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setValueAttrChanged(InverseBindingListener valueAttrChanged) {
        this.valueAttrChanged = valueAttrChanged;
    }

}
