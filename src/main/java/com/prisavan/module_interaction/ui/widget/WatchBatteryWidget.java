/*
 * Shows the watch's battery as an icon, or "--" when the level is unknown or no device is both
 * bound and connected. While attached, it observes three LiveData sources: battery level,
 * connected device and bound device. A bind or connect change with both present triggers a one-off
 * battery request, and any error from it is swallowed. The icon itself changes only when the
 * battery LiveData emits. Every update replaces the single child view wholesale.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;

public class WatchBatteryWidget extends FrameLayout {

    public WatchBatteryWidget(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public WatchBatteryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Starts with the "--" placeholder until an observer delivers a value.
     */
    private void initView(final Context context, AttributeSet attrs) {
        loadDefaultChild();
    }

    private void loadDefaultChild() {
        // Clears first, so the frame only ever holds one child, either the text or the icon.
        removeAllViews();
        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setText("--");
        textView.setTextColor(Color.WHITE);
        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void loadImageChild(int resId) {
        // Replaces the placeholder or previous icon with the new drawable.
        removeAllViews();
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(resId);
        addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 当前电量（0~100）
     */

    private int getBatteryIcon(int value) {
        // Buckets are 20 wide: below 20 gives icon 1, 20–39 gives 2, 40–59 gives 3, 60–79 gives 4,
        // and 80 or more gives full. For example, 45 selects battery_3. Values below 0 fall into
        // the first bucket and values above 100 into full.
        if (value < 20) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_1;
        } else if (value < 40) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_2;
        } else if (value < 60) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_3;
        } else if (value < 80) {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_4;
        } else {
            return R.drawable.device_ui_widget_watchbatterywidget_battery_full;
        }
    }

    /*更新连接状态*/
    private final Observer<ConnectDevice> connectDeviceObserver = (value) -> {
        // Both a connected device and a bound device are needed. If either is missing the
        // placeholder is shown, otherwise a fresh battery read is requested and its result is
        // expected through deviceBatteryLiveData.
        if (value == null || DeviceBindManager.getBindDevice() == null) {
            loadDefaultChild();
        } else {
            /*主动刷新一次电量*/
            DeviceManager.getBattery(false).ignoreElement().onErrorComplete().subscribe();
        }
    };

    private final Observer<BindDevice> bindDeviceObserver = (value) -> {
        // Mirrors the connect observer with the roles swapped, so whichever of the two changes
        // last triggers the refresh.
        if (value == null || DeviceConnectManager.getConnectDevice() == null) {
            loadDefaultChild();
        } else {
            /*主动刷新一次电量*/
            DeviceManager.getBattery(false).ignoreElement().onErrorComplete().subscribe();
        }
    };

    /*更新电量*/
    private final Observer<Integer> batteryObserver = (value) -> {
        // A null level resets to "--" instead of choosing an icon.
        if (value != null) {
            loadImageChild(getBatteryIcon(value));
        } else {
            loadDefaultChild();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is used because the view has no lifecycle owner. LiveData delivers any
        // current value right away, so the widget updates as soon as it is attached.
        DeviceManager.deviceBatteryLiveData.observeForever(batteryObserver);
        DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectDeviceObserver);
        DeviceBindManager.getBindDeviceLiveData().observeForever(bindDeviceObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Every observer added on attach is removed here. Without this, the static LiveData would
        // keep this view alive after it leaves the window.
        DeviceManager.deviceBatteryLiveData.removeObserver(batteryObserver);
        DeviceBindManager.getBindDeviceLiveData().removeObserver(bindDeviceObserver);
        DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectDeviceObserver);
        super.onDetachedFromWindow();
    }
}
