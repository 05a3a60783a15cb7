/*
 * A labelled switch row whose title and explanation come from XML attributes at inflation. Each
 * switch change first goes to an optional plain listener and then to a data-binding
 * InverseBindingListener. Together with getValue and setValue, this lets a layout bind the checked
 * state two-way.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingMenuViewBinding;

public class PermissionSettingMenuView extends FrameLayout {

    private ViewPermissionSettingMenuViewBinding binding;

    /**
     * Optional external listener, called before the inverse-binding notification on each change.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Set by data binding. Notifying it tells binding to read getValue back into the bound model.
     */
    private InverseBindingListener valueAttrChanged;

    public PermissionSettingMenuView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public PermissionSettingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        binding = ViewPermissionSettingMenuViewBinding.inflate(LayoutInflater.from(context), this, true);

        /*监听数据改变*/
        binding.valueSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The plain listener runs first, so it sees the change before the bound model is
            // updated.
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
            /*通知开关显示状态*/
            if (valueAttrChanged != null) {
                valueAttrChanged.onChange();
            }
        });

        if (attrs != null) {
            // Title and explain are read only when inflated from XML. The TypedArray is recycled
            // in finally even if setting text fails.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PermissionSettingMenuView, 0, 0);
            try {
                binding.psTitle.setText(attributes.getString(R.styleable.PermissionSettingMenuView_titles));
                binding.psExplain.setText(attributes.getString(R.styleable.PermissionSettingMenuView_explain));
            } finally {
                attributes.recycle();
            }
        }
    }

    /**
     * 开关显示状态
     */
    public Boolean getValue() {
        // Reads the switch itself, so it reflects user taps as well as values pushed through
        // setValue.
        return binding.valueSwitcher.isChecked();
    }

    /**
     * 设置开关是否选中状态
     */
    public void setValue(Boolean value) {
        // Writes the binding's value variable instead of calling setChecked on the switch.
        binding.setValue(value);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * 双向绑定
     */
    public void setValueAttrChanged(InverseBindingListener listener) {
        this.valueAttrChanged = listener;
    }
}
