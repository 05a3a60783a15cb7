/*
 * Connection indicator built in code: a small coloured bar, a 2 dp gap and a white label. All
 * three children are rebuilt whenever the connected-device LiveData changes while the view is
 * attached. The view starts in the disconnected state.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceConnectManager;

public class WatchConnectionStatusWidget extends LinearLayout {

    public WatchConnectionStatusWidget(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public WatchConnectionStatusWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        // Vertically centres the bar, gap and label within the horizontal row.
        setGravity(Gravity.CENTER_VERTICAL);
        loadChild(false);
    }

    private void loadChild(boolean isConnect) {
        // Clears the old trio so each update leaves exactly three children.
        removeAllViews();
        View view = new View(getContext());
        // Green when connected, red otherwise.
        view.setBackgroundColor(isConnect ? 0xFF19FF00 : 0xFFFF0000);
        // A 3 dp by 7 dp bar, converted to pixels and truncated to int.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, getResources().getDisplayMetrics());
        addView(view, width, height);

        Space space = new Space(getContext());
        // Reuses width for the 2 dp spacer between the bar and the label.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        addView(space, width, LayoutParams.WRAP_CONTENT);

        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setText(isConnect ? R.string.device_ui_widget_connectionstatuswidget_connected : R.string.device_ui_widget_connectionstatuswidget_disconnected);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        textView.setTextColor(Color.WHITE);
        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Any non-null device counts as connected, and null counts as disconnected.
     */
    private final Observer<ConnectDevice> connectDeviceObserver = (device) -> loadChild(device != null);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal in onDetachedFromWindow. LiveData delivers any current value
        // immediately, replacing the initial disconnected state.
        DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectDeviceObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectDeviceObserver);
        super.onDetachedFromWindow();
    }
}
