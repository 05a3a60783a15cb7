/*
 * Runs a phone-side workout alongside a workout on a connected watch. It records GPS fixes through
 * an AMap location client and runs a one-second timer that updates duration, distance, speed and
 * pace and pushes them to the watch. Watch realtime data flows back into observable fields for the
 * UI. create() must run first while state is null; start() and stop() then move between STARTED
 * and STOPPED, and destroy(), which save() always ends with, tears everything down and sets state
 * back to null. The watch callback and the connection observer can also call start, stop, save and
 * destroy, so both the UI and the watch drive the same state machine.
 */
package com.prisavan.module_interaction.device

import android.content.Context
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.prisavan.module_interaction.core.MainNotificationComponent
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.CactusUtils
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceWorkoutManager
import com.prisavan.module_service.util.MapLogger
import com.prisavan.module_service.util.PhoneType
import com.prisavan.module_service.util.ProcessSpeedUtil
import com.prisavan.module_service.util.VibratorUtil
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.app.Scaffold
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PhoneWorkoutManager {

    /**
     * Set to running, then success or fail by save(), and reset to null by create().
     */
    val saveProcessUiState: MutableLiveData<ProcessUiState<DeviceWorkoutWithPoint>> = MutableLiveData<ProcessUiState<DeviceWorkoutWithPoint>>()

    /**
     * Seconds of phone-side activity, increased by one per tick of the start() loop; stop() does
     * not reset it, so it keeps adding up across pauses until the next create().
     */
    val durationObservable: ObservableLong = ObservableLong(0)
    /**
     * Distance, speed and pace are refreshed from the incubator on each tick; calories, steps and
     * bpm come only from watch realtime data.
     */
    val distanceObservable: ObservableLong = ObservableLong(0)
    val speedObservable: ObservableDouble = ObservableDouble(0.0)
    val paceObservable: ObservableLong = ObservableLong(0)
    val caloriesObservable: ObservableLong = ObservableLong(0)
    val stepObservable: ObservableLong = ObservableLong(0)
    val bpmObservable: ObservableInt = ObservableInt(0)

    /**
     * Only setWorkoutType() writes this; it is separate from the incubator's workoutType that
     * currWorkoutType() returns.
     */
    val workoutType = MutableLiveData<WorkoutType>()

    /**
     * Exists only between create() and destroy(); while it is null, the location listener, the
     * tick loop and canSave() skip their work.
     */
    internal var deviceWorkoutWithPointIncubator: DeviceWorkoutWithPointIncubator? = null

    /**
     * Null means no workout exists, which is the only state in which create() is allowed.
     */
    var state: PhoneWorkoutState? = null
        private set

    /**
     * Usually mirrors state, but a DATAUPDATED packet from the watch posts WORKOUT here without
     * changing state, so the two can differ.
     */
    private val stateMutableLiveData: MutableLiveData<PhoneWorkoutState> = MutableLiveData<PhoneWorkoutState>()

    val stateLiveData: LiveData<PhoneWorkoutState> get() = stateMutableLiveData

    private var phoneWorkoutJob: Job? = null

    /**
     * Set when a disconnect stopped a STARTED workout; the reconnect check reads it to decide
     * whether to resume, then always clears it.
     */
    private var stopForDisconnected: Boolean = false

    /**
     * Set by halfStart(), so that a workout still in CREATED is started once the watch reconnects
     * and reports an active workout.
     */
    private var notStartBecauseDisconnected: Boolean = false

    /**
     * A new MainScope per workout; the tick loop, reconnect checks and save all run in it, and
     * destroy() cancels it.
     */
    private var coroutineScope: CoroutineScope? = null
    private var locationClient: AMapLocationClient? = null

    /**
     * Receives watch realtime data, copies it into the incubator and UI fields, and brings the
     * phone state in line with the watch state.
     */
    private val workoutRealtimeDataUpdatedCallback: WorkoutRealtimeDataUpdatedCallback = object : WorkoutRealtimeDataUpdatedCallback() {
        override fun onUpdate(realtimeData: WorkoutRealtimeData?) {
            // NONE, Unknown and null packets are logged and otherwise ignored.
            if (null != realtimeData && WorkoutState.NONE != realtimeData.state && WorkoutState.Unknown != realtimeData.state) {
                MapLogger.info("【PhoneWorkoutManager】 手表端==>app锻炼实时数据更新：$realtimeData")

                // 添加实时数据
                deviceWorkoutWithPointIncubator?.addWorkoutRealtimeData(realtimeData)

                caloriesObservable.set(realtimeData.calories.toLong())
                stepObservable.set(realtimeData.step.toLong())
                bpmObservable.set(realtimeData.bpm)

                if (WorkoutState.DATAUPDATED == realtimeData.state) {
                    stateMutableLiveData.value = PhoneWorkoutState.WORKOUT
                }
                // If the phone is CREATED or STARTED and the watch reports anything other than
                // STARTED, RESUMED or DATAUPDATED (for example SUSPENDED), the phone stops; if the
                // phone is STOPPED and the watch reports STARTED or RESUMED, it starts again.
                if (PhoneWorkoutState.CREATED == state || PhoneWorkoutState.STARTED == state) {
                    if (WorkoutState.STARTED != realtimeData.state && WorkoutState.RESUMED != realtimeData.state && WorkoutState.DATAUPDATED != realtimeData.state) {
                        stop()
                    }
                } else if (PhoneWorkoutState.STOPPED == state) {
                    if (WorkoutState.STARTED == realtimeData.state || WorkoutState.RESUMED == realtimeData.state) {
                        start()
                    }
                }
                // Runs after the state sync above, so a STOPPED packet stops the phone first and
                // then saves, or destroys when checkData() rejects the collected data.
                if (WorkoutState.STOPPED == realtimeData.state) {
                    if (canSave()) {
                        save()
                    } else {
                        destroy()
                    }
                }

                // Realme：每230秒震动一次
                if (PhoneType.getPhoneType() === PhoneType.Realme && realtimeData.duration > 0) {
                    // The duration > 0 check above keeps second 0 from matching, since 0 % 230 is
                    // 0; at durations 230 and 460 the phone vibrates.
                    if (realtimeData.duration % 230 == 0) {
                        VibratorUtil.vibrateOnce()
                    }
                }
            } else {
                MapLogger.warn("【PhoneWorkoutManager】 手表端==>app锻炼实时数据更新：数据无效：$realtimeData")
            }

        }
    }


    private val locationListenerList = ArrayList<PhoneLocationListener>()

    /**
     * Each fix is added to the incubator, and every registered listener then receives the full
     * location list and suspended sections. Fixes that arrive after destroy() are dropped.
     */
    private val locationListener: RouteLocationListener = object : RouteLocationListener() {
        override fun onRouteLocationChanged(location: AMapLocation) {
            val deviceWorkoutWithPointIncubator = deviceWorkoutWithPointIncubator
            if (null != deviceWorkoutWithPointIncubator) {
                // 添加位置
                deviceWorkoutWithPointIncubator.addWorkoutLocation(location)
                for (locationListener in locationListenerList) {
                    locationListener.onListen(
                        deviceWorkoutWithPointIncubator.workoutLocations, deviceWorkoutWithPointIncubator.suspendedSections
                    )
                }
            }
        }
    }

    /**
     * Replays the current route at once when a workout exists, so a listener added mid-workout can
     * draw the path without waiting for the next fix. The same listener added twice is called
     * twice.
     */
    fun addLocationListener(listener: PhoneLocationListener) {
        locationListenerList.add(listener)
        val deviceWorkoutWithPointIncubator = deviceWorkoutWithPointIncubator
        if (null != deviceWorkoutWithPointIncubator) {
            listener.onListen(
                deviceWorkoutWithPointIncubator.workoutLocations, deviceWorkoutWithPointIncubator.suspendedSections
            )
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry.
     */
    fun removeLocationListener(listener: PhoneLocationListener) {
        locationListenerList.remove(listener)
    }

    /**
     * 手表断开时停止手机端锻炼；重新连接后按手表端锻炼状态恢复或结束
     */
    private val connectDeviceObserver: Observer<ConnectDevice> = Observer { connectDevice: ConnectDevice? ->
        MapLogger.debug("【PhoneWorkoutManager】 手表连接状态更新：$connectDevice")
        // A null device means the watch disconnected; only a STARTED workout is stopped, and the
        // flag is set after stop() has run.
        if (null == connectDevice) {
            if (PhoneWorkoutState.STARTED == state) {
                MapLogger.info("【PhoneWorkoutManager】 手表连接状态更新：手表断开连接，停止手机端锻炼")
                stop()
                stopForDisconnected = true
            }
        } else {
            // On reconnect, the watch's current workout is read on the IO dispatcher. Nothing runs
            // when there is no workout scope.
            coroutineScope?.launch {
                try {
                    if (PhoneWorkoutState.STARTED == state || PhoneWorkoutState.STOPPED == state) {
                        val workoutRealtimeData = withContext(Dispatchers.IO) {
                            DeviceSDKProxy.getWorkoutRealtimeData().blockingGet()
                        }
                        // A missing workout, or one that is NONE, STOPPED or Unknown, ends the
                        // phone workout without saving.
                        if (workoutRealtimeData == null) {
                            destroy()
                            MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端无锻炼数据退出")
                        } else if (WorkoutState.NONE == workoutRealtimeData.state || WorkoutState.STOPPED == workoutRealtimeData.state || WorkoutState.Unknown == workoutRealtimeData.state) {
                            destroy()
                            MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端已退出锻炼：" + workoutRealtimeData.state)
                        } else if (WorkoutState.SUSPENDED == workoutRealtimeData.state) {
                            MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表锻炼状态为暂停")
                        } else {
                            // The watch is active again; the phone resumes only if the disconnect
                            // caused the stop, so a pause the user made stays paused.
                            if (stopForDisconnected) {
                                start()
                                MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机端恢复锻炼")
                            } else {
                                MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机锻炼状态为暂停")
                            }
                        }
                    } else if (PhoneWorkoutState.CREATED == state && notStartBecauseDisconnected) {
                        val workoutRealtimeData = withContext(Dispatchers.IO) {
                            DeviceSDKProxy.getWorkoutRealtimeData().blockingGet()
                        }
                        if (workoutRealtimeData == null) {
                            destroy()
                            MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端无锻炼数据退出")
                        } else if (WorkoutState.NONE == workoutRealtimeData.state || WorkoutState.STOPPED == workoutRealtimeData.state || WorkoutState.Unknown == workoutRealtimeData.state) {
                            destroy()
                            MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端已退出锻炼：" + workoutRealtimeData.state)
                        } else {
                            start()
                            MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机端恢复锻炼(create后因断连未start)")
                        }
                    } else {
                        MapLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 跳过强制加入：$state")
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    destroy()
                    MapLogger.error("【PhoneWorkoutManager - forceJoinWorkout】 代码出错", e)
                } finally {
                    // Cleared on every outcome so that a later reconnect cannot resume a pause the
                    // user made.
                    stopForDisconnected = false
                }
            }
        }
    }

    fun create(context: Context, userId: Long, deviceId: String, workoutType: WorkoutType) {
        // A second create() without destroy() throws.
        if (null != state) {
            throw IllegalStateException()
        } else {
            state = PhoneWorkoutState.CREATED
            // LiveData.setValue must be called on the main thread, so create, start, stop and
            // destroy have to run there.
            stateMutableLiveData.value = PhoneWorkoutState.CREATED
            durationObservable.set(0)
            distanceObservable.set(0)
            speedObservable.set(0.0)
            paceObservable.set(0)
            caloriesObservable.set(0)
            stepObservable.set(0)
            bpmObservable.set(0)
            saveProcessUiState.value = null
            coroutineScope = MainScope()
            deviceWorkoutWithPointIncubator = DeviceWorkoutWithPointIncubator(userId, deviceId, workoutType)
            locationClient = AMapLocationClient(context)
            // One fix per 1000 ms from device sensors, without address lookup or cached positions.
            val locationOption = AMapLocationClientOption().apply {
                setInterval(1000)
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors)
                setSensorEnable(false)
                setNeedAddress(false)
                setLocationCacheEnable(false)
            }
            locationClient?.setLocationOption(locationOption)
            locationClient?.enableBackgroundLocation(28256, MainNotificationComponent.createNotification(context))
            locationClient?.setLocationListener(locationListener)

            MapLogger.info("【PhoneWorkoutManager】 BluetoothSDK.addWorkoutRealtimeDataUpdatedListener===DeviceConnectManager.getConnectDeviceLiveData()===")
            BluetoothSDK.addWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedCallback)
            // observeForever delivers the LiveData's current value right away if it has one, so
            // the connection observer can fire during create().
            DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectDeviceObserver)
        }

        MapLogger.info("【PhoneWorkoutManager】 Create锻炼成功")
        CactusUtils.getInstance().cactusRestart(Scaffold.getContext())
    }

    fun start() {
        // Allowed only from CREATED or STOPPED; otherwise it logs and returns, so repeated calls
        // from the watch callback and the reconnect check do nothing.
        if (PhoneWorkoutState.CREATED != state && PhoneWorkoutState.STOPPED != state) {
            MapLogger.warn("【PhoneWorkoutManager】 当前状态不支持Start操作：" + state)
            return
        }
        state = PhoneWorkoutState.STARTED
        stateMutableLiveData.value = PhoneWorkoutState.STARTED
        // The first delay means duration becomes 1 one second after start. Each tick then reads
        // distance, speed and pace from the incubator at the current time and sends them to the
        // watch.
        phoneWorkoutJob = coroutineScope?.launch {
            if (!isActive) {
                return@launch
            }
            delay(1000)
            while (true) {
                durationObservable.set(durationObservable.get() + 1)
                deviceWorkoutWithPointIncubator?.let {
                    distanceObservable.set(it.fetchDistance())
                    speedObservable.set(it.fetchCurrSpeed(System.currentTimeMillis()))
                    paceObservable.set(it.fetchCurrPace(System.currentTimeMillis()))
                }
                val workoutRealtimeData = WorkoutRealtimeData()
                workoutRealtimeData.setDuration(durationObservable.get().toInt())
                workoutRealtimeData.setDistance(distanceObservable.get().toInt())
                // Speed goes to the watch as an integer of hundredths, for example 2.57 becomes
                // 257.
                workoutRealtimeData.setSpeed((speedObservable.get() * 100).toInt())
                workoutRealtimeData.setPace(paceObservable.get().toInt())
                // The send is not awaited; success and failure are only logged, and the loop
                // continues either way.
                DeviceSDKProxy.setWorkoutRealtimeData(workoutRealtimeData).subscribe(
                    {
                        MapLogger.error("【PhoneWorkoutManager】 手机端==设备端锻炼数据同步成功:$workoutRealtimeData")
                    },
                    { e ->
                        MapLogger.error("【PhoneWorkoutManager】 手机端==设备端锻炼数据同步失败", e)
                    })
                // Cancelling from stop() or destroy() ends the loop here or inside delay(), which
                // throws on cancellation.
                if (!isActive) {
                    return@launch
                }
                delay(1000)
            }
        }
        val deviceWorkoutWithPointIncubator = deviceWorkoutWithPointIncubator
        // Location updates begin only when the incubator has a workout type.
        if (null != deviceWorkoutWithPointIncubator && null != deviceWorkoutWithPointIncubator.workoutType) {
            locationClient?.enableBackgroundLocation(28256, MainNotificationComponent.createNotification(Scaffold.getContext()))
            locationClient?.startLocation()
        }
        VibratorUtil.vibrateOnce()
        MapLogger.info("【PhoneWorkoutManager】 Start锻炼成功")
    }

    /**
     * Re-enables background location only while the workout is STARTED.
     */
    fun wakeLocationClient() {
        if (PhoneWorkoutState.STARTED == state) {
            locationClient?.enableBackgroundLocation(28256, MainNotificationComponent.createNotification(Scaffold.getContext()))
        }
    }

    /**
     * Only sets the flag; state stays CREATED until a reconnect starts it.
     */
    fun halfStart() {
        notStartBecauseDisconnected = true
    }

    fun stop() {
        // Allowed from CREATED or STARTED, so a CREATED workout can move straight to STOPPED
        // without ever starting.
        if (PhoneWorkoutState.CREATED != state && PhoneWorkoutState.STARTED != state) {
            MapLogger.warn("【PhoneWorkoutManager】 当前状态不支持Stop操作：" + state)
            return
        }
        // The finally block still marks the workout STOPPED if stopping location updates throws.
        try {
            locationClient?.stopLocation()
            phoneWorkoutJob?.cancel()
            phoneWorkoutJob = null
        } finally {
            state = PhoneWorkoutState.STOPPED
            stateMutableLiveData.value = PhoneWorkoutState.STOPPED
        }
        VibratorUtil.vibrateOnce()
        MapLogger.info("【PhoneWorkoutManager】 Stop锻炼成功")
    }

    /**
     * Can be called in any state, including when no workout exists. It unregisters both watch
     * listeners, releases the location client, cancels the scope (ending the tick loop and any
     * pending reconnect check or save), and clears listeners and flags.
     */
    fun destroy() {
        try {
            BluetoothSDK.removeWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedCallback)
            DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectDeviceObserver)
            locationClient?.disableBackgroundLocation(false)
            locationClient?.stopLocation()
            locationClient?.onDestroy()
            coroutineScope?.cancel()
            deviceWorkoutWithPointIncubator = null
            locationClient = null
            coroutineScope = null
            phoneWorkoutJob = null
            locationListenerList.clear()
            stopForDisconnected = false
            notStartBecauseDisconnected = false
            // The vibration happens only when a stopped workout is torn down.
            if (state === PhoneWorkoutState.STOPPED) {
                VibratorUtil.vibrateOnce()
            }
            CactusUtils.getInstance().cactusUnregister(Scaffold.getContext())
        } finally {
            // Reset in finally so that create() works again even if part of the teardown throws.
            state = null
            stateMutableLiveData.value = null
        }
        MapLogger.info("【PhoneWorkoutManager】 Destroy锻炼成功")
    }

    fun currWorkoutType(): WorkoutType? {
        return deviceWorkoutWithPointIncubator?.workoutType
    }

    fun canSave(): Boolean {
        // False when no workout exists.
        return deviceWorkoutWithPointIncubator?.checkData() ?: false
    }

    /**
     * Saves the collected locations, runs a workout sync, and then loads the latest workout, one
     * after another on IO. The result or error is posted to saveProcessUiState. Returns null when
     * no scope exists.
     */
    private fun save(): Job? {
        return coroutineScope?.launch {
            try {
                val mayFast = ProcessSpeedUtil.mayFast()
                saveProcessUiState.value = ProcessUiState.running<DeviceWorkoutWithPoint>().withMayFast(mayFast)
                val deviceWorkoutWithPoint = withContext(Dispatchers.IO) {
                    DeviceWorkoutManager.saveLocationToDatabase(deviceWorkoutWithPointIncubator?.incubateLocation()).blockingAwait()
                    DeviceWorkoutManager.workoutSync().blockingGet()
                    DeviceWorkoutManager.findMyLastWorkout().blockingGet()
                }
                saveProcessUiState.value = ProcessUiState.success(deviceWorkoutWithPoint)
            } catch (e: Exception) {
                MapLogger.error("【PhoneWorkoutManager】 保存锻炼出错", e)
                saveProcessUiState.value = ProcessUiState.fail(e)
            } finally {
                // destroy() cancels the scope this coroutine runs in, so it comes last, after the
                // result has been posted.
                destroy()
            }
        }
    }

    /**
     * Changes only the LiveData, not the type held by the incubator.
     */
    fun setWorkoutType(workoutType: WorkoutType?) {
        PhoneWorkoutManager.workoutType.value = workoutType
    }
}
