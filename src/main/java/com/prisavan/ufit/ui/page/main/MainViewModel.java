/*
 * Holds the main screen's state: whether a device is bound, the selected bottom tab index, and
 * four one-time guide flags. loadData reads each flag from SPHelper, and each removeOnce method
 * writes false for its key and clears the matching observable, so a dismissed guide stays hidden
 * on later loads.
 */
package com.prisavan.ufit.ui.page.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.cydetro.android.scaffold.helper.SPHelper;

public class MainViewModel extends MyBaseViewModel {

    private static final String KEY_ONCE_GUIDE_ACTIVITY = "ONCE_GUIDE_ACTIVITY";
    private static final String KEY_ONCE_GUIDE_WORKOUTS = "ONCE_GUIDE_WORKOUTS";
    private static final String KEY_ONCE_GUIDE_DEVICE = "ONCE_GUIDE_DEVICE";
    private static final String KEY_ONCE_GUIDE_ME = "ONCE_GUIDE_ME";

    /**
     * Derived from the bind-device LiveData: true while a bound device exists, false when it is
     * null.
     */
    public final LiveData<Boolean> bound;
    /**
     * Starts at 0 and is written by MainActivity on each tab selection.
     */
    public final MutableLiveData<Integer> bodyIndex;
    /**
     * All four flags stay false until loadData runs.
     */
    public final ObservableBoolean showOnceActivity;
    public final ObservableBoolean showOnceWorkouts;
    public final ObservableBoolean showOnceDevice;
    public final ObservableBoolean showOnceMe;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // 绑定数据发生改变
        bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), input -> input != null);
        // 当前的索引
        bodyIndex = new MutableLiveData<>(0);
        // 显示“活动”
        showOnceActivity = new ObservableBoolean();
        // 显示“锻炼”
        showOnceWorkouts = new ObservableBoolean();
        // 显示“设备”
        showOnceDevice = new ObservableBoolean();
        // 显示“我”
        showOnceMe = new ObservableBoolean();
    }

    public void loadData() {
        showOnceActivity.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_ACTIVITY, true));
        // The defaults differ: with nothing stored, the workouts guide starts hidden while the
        // other three start shown.
        showOnceWorkouts.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_WORKOUTS, false));
        showOnceDevice.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_DEVICE, true));
        showOnceMe.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_ME, true));
    }

    public void removeOnceActivity() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_ACTIVITY, false);
        showOnceActivity.set(false);
    }

    public void removeOnceWorkouts() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_WORKOUTS, false);
        showOnceWorkouts.set(false);
    }

    public void removeOnceDevice() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_DEVICE, false);
        showOnceDevice.set(false);
    }

    public void removeOnceMe() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_ME, false);
        showOnceMe.set(false);
    }
}
