/*
 * Holds the screen state for a GPS workout that is in progress: the workout type, a lock flag, a
 * collapse flag and a "doing" flag derived from PhoneWorkoutManager's state. From init until
 * onCleared it watches the device connection LiveData, running a five-minute countdown while the
 * device is disconnected and clearing it on reconnection. Stop, pause and resume each launch a
 * coroutine that publishes running to processUiState, makes a blocking device SDK call on the IO
 * dispatcher, and then publishes success or fail. The companion's static helpers turn raw numbers
 * into the strings shown on screen.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.device.PhoneWorkoutState
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.util.MapLogger
import com.prisavan.module_service.util.NumberUtils
import com.prisavan.module_service.util.ProcessSpeedUtil
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class WorkoutsDoingGpsViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * Shared by stopWorkout, pauseWorkout and resumeWorkout; each emits running, then success or
     * fail, and sets the value from viewModelScope's main dispatcher, which setValue requires.
     */
    val processUiState: MutableLiveData<ProcessUiState<Any>> = MutableLiveData()

    /// 锻炼类型
    val workoutType = ObservableField<WorkoutType>()

    // 锁屏状态
    val locked = MutableLiveData(false)

    /// 是否正在运动中
    val doing: LiveData<Boolean> = Transformations.map(PhoneWorkoutManager.stateLiveData) { state ->
        PhoneWorkoutState.STARTED == state || PhoneWorkoutState.WORKOUT == state
    }

    /// 是否折叠
    var isCollapsed: ObservableBoolean = ObservableBoolean(true)

    /*
   * 连接丢失时的倒计时（秒），从 5 分钟开始
   *
   */
    val disconnectedCountdownNumber = ObservableInt(0)
    /**
     * Kept so a reconnection can cancel the running countdown loop.
     */
    var disconnectedCountdownJob: Job? = null

    /**
     * A null device means the connection was lost. A non-null device means it was restored.
     */
    private val connectionStateObserver: Observer<ConnectDevice?> = Observer { connectDevice: ConnectDevice? ->
        if (connectDevice == null) {
            // A new countdown starts only when the counter is at zero or below, so repeated null
            // emissions during an active countdown do not reset it to 300.
            if (disconnectedCountdownNumber.get() <= 0) {
                // 300 seconds is five minutes, which formatDisconnectedCountdown shows as "05:00".
                disconnectedCountdownNumber.set(300)
                disconnectedCountdownJob?.cancel()
                disconnectedCountdownJob = viewModelScope.launch {
                    // The first delay keeps 300 on screen for a full second before the first
                    // decrement.
                    delay(1000)
                    // 计数开始
                    while (true) {
                        // This guard stops the counter at zero instead of letting it go negative.
                        if (disconnectedCountdownNumber.get() > 0) {
                            disconnectedCountdownNumber.set(disconnectedCountdownNumber.get() - 1)
                        }
                        delay(1000)
                    }
                }
            }
        } else {
            // On reconnection the counter resets to 0 so the next disconnection starts again from
            // 300.
            disconnectedCountdownNumber.set(0)
            disconnectedCountdownJob?.cancel()
            disconnectedCountdownJob = null
        }
    }

    init {
        // observeForever is used because a ViewModel has no lifecycle owner. onCleared must remove
        // this observer, or the manager's LiveData keeps a reference to this ViewModel.
        DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectionStateObserver)
    }

    fun initVM(workoutType: WorkoutType) {
        this.workoutType.set(workoutType)
    }

    // 锁定运动数据
    fun lockWorkout() {
        locked.value = true
    }

    // 解锁运动数据
    fun unlockWorkout() {
        locked.value = false
    }

    /**
     * A failed read of the realtime data is treated the same as the device not being in a workout,
     * so the phone-side workout is destroyed. The stop command is then sent in every case, and if
     * it throws, the outer catch publishes fail. The Job is returned so the caller can wait on it
     * or cancel it.
     */
    fun stopWorkout(): Job {
        return viewModelScope.launch {
            try {
                val mayFast = ProcessSpeedUtil.mayFast()
                processUiState.setValue(
                    ProcessUiState.running<Any>().withMayFast(mayFast)
                )
                // 发送命令，准备结束锻炼
                withContext(Dispatchers.IO) {
                    // This stays null if blockingGet throws, because that exception is swallowed.
                    var workoutRealtimeData: WorkoutRealtimeData? = null
                    try {
                        workoutRealtimeData =
                            DeviceSDKProxy.getWorkoutRealtimeData().blockingGet()
                    } catch (_: Exception) {
                    }
                    try {
                        // With no data, or with state NONE, STOPPED or Unknown, the phone-side
                        // workout is destroyed on the main thread before the stop command is sent.
                        if (workoutRealtimeData == null || workoutRealtimeData.state == WorkoutState.NONE ||
                            workoutRealtimeData.state == WorkoutState.STOPPED || workoutRealtimeData.state == WorkoutState.Unknown
                        ) {
                            // 手表未在锻炼时，在UI线程销毁手机端锻炼
                            withContext(Dispatchers.Main) {
                                PhoneWorkoutManager.destroy()
                            }
                        }
                    } catch (_: Exception) {
                    }

                    // Unlike the steps above, an exception here is not caught locally, so the code
                    // skips the success state.
                    DeviceSDKProxy.stopWorkout().blockingAwait()
                }
                processUiState.setValue(
                    ProcessUiState.success<Any>()
                )
                MapLogger.info("【WorkoutsDoingGpsViewModel】 通知手表停止锻炼")
            } catch (e: Exception) {
                MapLogger.error("【WorkoutsDoingGpsViewModel】 停止锻炼出错", e)
                processUiState.setValue(
                    ProcessUiState.fail<Any>(e)
                )
            }
        }
    }

    /**
     * Follows the same running, IO call, then success or fail sequence as resumeWorkout.
     */
    fun pauseWorkout(): Job {
        return viewModelScope.launch {
            try {
                val mayFast = ProcessSpeedUtil.mayFast()
                processUiState.setValue(
                    ProcessUiState.running<Any>().withMayFast(mayFast)
                )
                // 发送命令，准备暂停锻炼
                withContext(Dispatchers.IO) {
                    DeviceSDKProxy.suspendWorkout().blockingAwait()
                }
                processUiState.setValue(
                    ProcessUiState.success<Any>()
                )
                MapLogger.info("【WorkoutsDoingGpsViewModel】 通知手表暂停锻炼")
            } catch (e: Exception) {
                MapLogger.error("【WorkoutsDoingGpsViewModel】 暂停锻炼出错", e)
                processUiState.setValue(
                    ProcessUiState.fail<Any>(e)
                )
            }
        }
    }

    fun resumeWorkout(): Job {
        return viewModelScope.launch {
            try {
                val mayFast = ProcessSpeedUtil.mayFast()
                processUiState.setValue(
                    ProcessUiState.running<Any>().withMayFast(mayFast)
                )
                // 发送命令，准备恢复锻炼
                withContext(Dispatchers.IO) {
                    DeviceSDKProxy.resumeWorkout().blockingAwait()
                }
                processUiState.setValue(
                    ProcessUiState.success<Any>()
                )
                MapLogger.info("【WorkoutsDoingGpsViewModel】 通知手表恢复锻炼")
            } catch (e: Exception) {
                MapLogger.error("【WorkoutsDoingGpsViewModel】 恢复锻炼出错", e)
                processUiState.setValue(
                    ProcessUiState.fail<Any>(e)
                )
            }
        }
    }

    /**
     * Removes the observer added in init. The countdown job belongs to viewModelScope, which is
     * cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectionStateObserver)
        Logger.info("【WorkoutsDoingGpsViewModel】 ViewModel cleared")
    }

    companion object {
        @JvmStatic
        fun formatDuration(duration: Long): String {
            // Turns seconds into HH:MM:SS. For example, 3725 gives 1 hour, 125/60 = 2 minutes and
            // 5 seconds, so "01:02:05". Hours are not capped, so 90000 gives "25:00:00".
            val hours = duration / 60 / 60
            val minutes = duration % 3600 / 60
            val seconds = duration % 60
            return String.format(Locale.ENGLISH, "%02d", hours) + ":" + String.format(
                Locale.ENGLISH,
                "%02d",
                minutes
            ) + ":" + String.format(Locale.ENGLISH, "%02d", seconds)
        }

        @JvmStatic
        fun formatDistance(distance: Long): String {
            // The value is divided by 1000 in both branches, so 12345 becomes 12.345 before
            // formatting. The device flag decides which NumberUtils helper formats the result.
            return if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                NumberUtils.formatDivWithDecimalStr(distance.toDouble(), 1000.0, 2)
            } else {
                NumberUtils.formatWithTwoDecimal(distance / 1000.0)
            }
        }

        @JvmStatic
        fun formatSpeed(speed: Double): String {
            // Truncates to two decimals instead of rounding: 3.456 becomes 345 after toInt, which
            // gives "3.45", not "3.46".
            return String.format(
                Locale.ENGLISH, "%1.2f", (speed * 100).toInt() / 100.0
            )
        }

        @JvmStatic
        fun formatPace(pace: Long): String {
            // Turns seconds into minutes'seconds''. For example, 325 gives "5'25''". Minutes are
            // not zero-padded, but seconds are.
            val minutes = pace / 60
            val seconds = pace % 60
            return "$minutes'${String.format(Locale.ENGLISH, "%02d", seconds)}''"
        }

        @JvmStatic
        fun formatDisconnectedCountdown(number: Int): String {
            // Turns a second count into MM:SS. For example, 300 gives "05:00" and 59 gives
            // "00:59".
            return "${String.format(Locale.ENGLISH, "%02d", number / 60)}:${String.format(Locale.ENGLISH, "%02d", number % 60)}"
        }
    }

}
