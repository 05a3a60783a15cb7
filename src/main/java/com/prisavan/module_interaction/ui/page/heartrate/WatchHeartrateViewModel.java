/*
 * Reads and writes the watch heart-rate settings: an automatic measurement interval and a low and
 * high alarm limit. loadData emits the cached values, refreshes the device cache, then emits the
 * re-read values, so the fields can be filled from the cache first and then from fresh data. Each
 * loaded value passes through ThresholdUtils.upperLimit with a fixed step list. Each switch method
 * writes one setting to the device and updates the local field only after the write succeeds.
 * Progress is reported through loadState and saveState.
 */
package com.prisavan.module_interaction.ui.page.heartrate;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ThresholdUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 心率
 */
public class WatchHeartrateViewModel extends MyBaseViewModel {
    /**
     * Step lists for the interval, low limit and high limit. In the high list, 255 is used as the
     * "no upper limit" value; in the low list, 0 means "no lower limit".
     */
    private static final int[] AUTO_LIMIT_ARR = new int[]{0, 5, 10, 15, 30, 60};
    private static final int[] MINI_LIMIT_ARR = new int[]{0, 40, 50};
    private static final int[] MAXI_LIMIT_ARR = new int[]{120, 130, 140, 150, 160, 170, 180, 190, 255};

    public final ObservableInt autoValue = new ObservableInt();
    public final ObservableInt miniValue = new ObservableInt();
    public final ObservableInt maxiValue = new ObservableInt();

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    public WatchHeartrateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 数据装载
     */
    public void loadData() {
        // mayFast is computed once and used both for the running state, which decides whether a
        // wait dialog appears, and for speedLimit, so the two agree.
        boolean _mayFast = ProcessSpeedUtil.mayFast();
        loadState.setValue(ProcessUiState.running().withMayFast(_mayFast));

        // The emitter makes blocking calls; subscribeOn(Schedulers.io()) keeps them off the main
        // thread, and results are delivered on the main thread.
        CodeWrapper.speedLimit(_mayFast, Observable.<Pair<Integer, HeartRateAlarm>>create(emitter -> {
            try {
                Pair<Integer, HeartRateAlarm> _value = DeviceManager.getCachedHeartRate().blockingGet();
                // A null cache read is skipped. If both reads are null, nothing is emitted and
                // only success is reported, so the fields keep their current values, which start
                // at 0.
                if (null != _value) {
                    emitter.onNext(_value);
                }
                // If the refresh throws, the catch reports the error, but values from the first
                // cached read may already be on screen.
                DeviceManager.refreshHeartRateCache().blockingAwait();
                _value = DeviceManager.getCachedHeartRate().blockingGet();
                if (null != _value) {
                    emitter.onNext(_value);
                }
                emitter.onComplete();
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            // data.first is the interval and data.second the alarm limits.
            autoValue.set(ThresholdUtils.upperLimit(data.first, AUTO_LIMIT_ARR));
            miniValue.set(ThresholdUtils.upperLimit(data.second.lowerLimit, MINI_LIMIT_ARR));
            // A non-positive upper limit is treated as 255. For example, a stored 0 becomes 255,
            // which is then passed through the step list.
            maxiValue.set(ThresholdUtils.upperLimit(data.second.upperLimit <= 0 ? 255 : data.second.upperLimit, MAXI_LIMIT_ARR));
        }, error -> {
            loadState.setValue(ProcessUiState.fail(error));
        }, () -> {
            loadState.setValue(ProcessUiState.success());
        });
    }

    /**
     * 切换自动监测间隔
     */
    public void switchAutoValue(int value) {
        boolean _mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.running().withMayFast(_mayFast));

        // autoValue changes only in the success branch, so a failed write leaves the previous
        // interval displayed.
        CodeWrapper.speedLimit(_mayFast, DeviceManager.setHeartRateMonitorInterval(value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            saveState.setValue(ProcessUiState.success());
            autoValue.set(value);
        }, error -> {
            saveState.setValue(ProcessUiState.fail(error));
        });
    }

    /**
     * 切换Mini极限值
     */
    public void switchMiniValue(int value) {
        boolean _mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.running().withMayFast(_mayFast));

        // The alarm is sent enabled if the new low limit is above 0 or the current high limit is
        // below 255. For example, value 0 with maxiValue 255 sends a disabled alarm with both
        // limits. The current high limit is sent unchanged.
        CodeWrapper.speedLimit(_mayFast, DeviceManager.setHeartRateAlarm(new HeartRateAlarm(value > 0 || maxiValue.get() < 255, value, maxiValue.get()))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            saveState.setValue(ProcessUiState.success());
            miniValue.set(value);
        }, error -> {
            saveState.setValue(ProcessUiState.fail(error));
        });
    }

    /**
     * 切换Maxi极限值
     */
    public void switchMaxiValue(int value) {
        boolean _mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.running().withMayFast(_mayFast));

        // Mirror of switchMiniValue. The new high limit is sent with the current low limit,
        // enabled unless the high is 255 and the low is 0.
        CodeWrapper.speedLimit(_mayFast, DeviceManager.setHeartRateAlarm(new HeartRateAlarm(value < 255 || miniValue.get() > 0, miniValue.get(), value))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            saveState.setValue(ProcessUiState.success());
            maxiValue.set(value);
        }, error -> {
            saveState.setValue(ProcessUiState.fail(error));
        });
    }
}
