/*
 * Shows the watch brightness as a level from 1 to 5 and lets the user change it with minus and
 * plus buttons. When it is bound to a container view model of type BRIGHTNESS, it emits the cached
 * device value, refreshes the value from the device and emits again. Each reading is turned into a
 * level by dividing by 20, and loadState tracks this load. Button presses save level times 20 to
 * the device and report through saveState. setWatchWidgetContainerViewModel must run before any
 * button press, because saving reads viewModel.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.databinding.ViewWidgetWatchBrightnessBinding;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchBrightnessWidget extends FrameLayout {

    private ViewWidgetWatchBrightnessBinding binding;

    private WatchWidgetContainerViewModel viewModel;

    /**
     * The level starts at 0 until a reading arrives. At 0 the minus button does nothing, and plus
     * moves the level to 1.
     */
    private ObservableInt level = new ObservableInt();

    public WatchBrightnessWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchBrightnessWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewWidgetWatchBrightnessBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setLevel(level);
        binding.setOnMinusLevelClickListener(v -> minusLevel());
        binding.setOnPlusLevelClickListener(v -> plusLevel());
    }

    public void setWatchWidgetContainerViewModel(WatchWidgetContainerViewModel viewModel) {
        this.viewModel = viewModel;
        // For any other widget type the view model is stored but no load starts, so loadState is
        // left untouched.
        if (WatchWidgetType.BRIGHTNESS != viewModel.watchWidgetType) {
            return;
        }
        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast,
                Observable.<Integer>create(emitter -> {
                    try {
                        Integer cacheValue = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS).blockingGet();
                        if (cacheValue != null) emitter.onNext(cacheValue);
                        DeviceManager.refreshDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS).blockingAwait();
                        Integer refreshValue = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS).blockingGet();
                        if (refreshValue != null) emitter.onNext(refreshValue);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(brightness -> level.set(brightness / 20),
                        e -> viewModel.loadState.setValue(ProcessUiState.fail(e)),
                        () -> viewModel.loadState.setValue(ProcessUiState.success())
                );
    }

    /**
     * Level 1 is the lower bound. A press at 1 is ignored and nothing is saved.
     */
    private void minusLevel() {
        if (level.get() > 1) {
            level.set(level.get() - 1);
            updateDeviceBrightness();
        }
    }

    /**
     * Level 5 is the upper bound. A press at 5 is ignored and nothing is saved.
     */
    private void plusLevel() {
        if (level.get() < 5) {
            level.set(level.get() + 1);
            updateDeviceBrightness();
        }
    }

    /**
     * Saves level times 20, so level 3 sends 60 and the saved values run from 20 to 100 in steps
     * of 20. The level is changed before saving, so after a failure it keeps the new value and
     * only saveState shows the error.
     */
    private void updateDeviceBrightness() {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast,
                DeviceManager.saveDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS, level.get() * 20))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> viewModel.saveState.setValue(ProcessUiState.success()),
                        e -> viewModel.saveState.setValue(ProcessUiState.fail(e))
                );
    }
}
