/*
 * Shows and changes the watch display timeout. When it is bound to a container view model of type
 * DISPLAY_TIMEOUT, it loads the cached value and then the refreshed device value. Each value is
 * snapped onto a fixed list of durations through ThresholdUtils.upperLimit before it is bound, and
 * loadState tracks this load. Changes from the layout arrive through onChangeValueCommand, which
 * sets the shown value at once and saves it to the device, reporting through saveState.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.databinding.ViewWidgetWatchDisplayTimeoutBinding;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ThresholdUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WatchDisplayTimeoutWidget extends FrameLayout {

    /**
     * An ascending list of allowed timeout values that loaded device values are mapped onto. It is
     * static, so every instance shares it.
     */
    private static int[] DURATION_LIMIT_ARR = new int[]{5, 10, 15, 30, 45, 60};

    private ViewWidgetWatchDisplayTimeoutBinding binding;

    private WatchWidgetContainerViewModel viewModel;

    private ObservableInt currentValue = new ObservableInt();

    /**
     * The value from the layout is saved as received, without snapping it onto DURATION_LIMIT_ARR.
     * currentValue changes before the save, so after a failure the UI keeps the new value and only
     * saveState reports the error. viewModel must already be set when this command runs.
     */
    private BindingCommand<Integer> onChangeValueCommand = new BindingCommand<>(value -> {
        currentValue.set(value);
        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast,
                DeviceManager.saveDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT, value))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> viewModel.saveState.setValue(ProcessUiState.success()),
                        e -> viewModel.saveState.setValue(ProcessUiState.fail(e))
                );
    });

    public WatchDisplayTimeoutWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchDisplayTimeoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewWidgetWatchDisplayTimeoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setCurrentValue(currentValue);
        binding.setOnChangeValueCommand(onChangeValueCommand);
    }

    public void setWatchWidgetContainerViewModel(WatchWidgetContainerViewModel viewModel) {
        this.viewModel = viewModel;
        // For any other widget type the view model is stored but no load starts.
        if (WatchWidgetType.DISPLAY_TIMEOUT != viewModel.watchWidgetType) {
            return;
        }
        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast,
                Observable.<Integer>create(emitter -> {
                    try {
                        Integer cacheValue = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).blockingGet();
                        if (cacheValue != null) emitter.onNext(cacheValue);
                        DeviceManager.refreshDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).blockingAwait();
                        Integer refreshValue = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).blockingGet();
                        if (refreshValue != null) emitter.onNext(refreshValue);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(timeout -> currentValue.set(ThresholdUtils.upperLimit(timeout, DURATION_LIMIT_ARR)),
                        e -> viewModel.loadState.setValue(ProcessUiState.fail(e)),
                        () -> viewModel.loadState.setValue(ProcessUiState.success())
                );
    }

}
