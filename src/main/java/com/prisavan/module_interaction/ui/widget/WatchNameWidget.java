/*
 * A text view showing the bound device's name, with "--" when nothing is bound. The name is kept
 * current through the bind-device LiveData while the view is attached.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;

public class WatchNameWidget extends AppCompatTextView {

    private static final String DEFAULT_TEXT = "--";

    public WatchNameWidget(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public WatchNameWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        // The placeholder is shown until the first LiveData delivery after attach.
        setText(DEFAULT_TEXT);
    }

    private final Observer<BindDevice> observer = (value) -> {
        if (value != null) {
            // Shows the device name as delivered; a null name sets null text instead of the
            // placeholder.
            setText(value.deviceName);
        } else {
            setText(DEFAULT_TEXT);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so updates only reach the view while it is
        // in a window.
        DeviceBindManager.getBindDeviceLiveData().observeForever(observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        DeviceBindManager.getBindDeviceLiveData().removeObserver(observer);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isFocused() {
        // Always reports focus. TextView only scrolls a marquee ellipsize when it is focused or
        // selected, so this lets a marquee run without real focus.
        return true;
    }
}
