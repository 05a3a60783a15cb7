/*
 * A menu row holding an icon, a name and an optional value text, inflated from
 * WidgetDeviceMenuBinding into this frame. Each setter writes straight into its bound view.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.prisavan.module_interaction.databinding.WidgetDeviceMenuBinding;

public class DeviceMenuWidget extends FrameLayout {

    private WidgetDeviceMenuBinding binding;

    public DeviceMenuWidget(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DeviceMenuWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The attrs parameter is not read. The layout is inflated with getContext(), which is the
     * context passed to the constructor.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = WidgetDeviceMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setNameResource(@StringRes int id) {
        binding.name.setText(id);
    }

    public void setIconResource(@DrawableRes int id) {
        binding.icon.setImageResource(id);
    }

    public void setName(CharSequence charSequence) {
        binding.name.setText(charSequence);
    }

    public void setValue(final CharSequence charSequence) {
        binding.value.setText(charSequence);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing value sets the
        // value view to GONE instead of leaving an empty slot.
        if (TextUtils.isEmpty(charSequence)) {
            binding.value.setVisibility(GONE);
        } else {
            binding.value.setVisibility(VISIBLE);
        }
    }

}
