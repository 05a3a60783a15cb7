/*
 * Runs the phone-GPS workout screen. It shows a ready fragment or a running fragment, draws the
 * live route on a map, and reacts to shared state in PhoneWorkoutManager and DeviceConnectManager.
 * Location updates reach locationListener, are pushed into routeLiveData, and are drawn once
 * onMapReady has supplied a controller; the latest pair is cached and replayed 600 ms after every
 * resume. onCreate registers the listener and starts LocationService, and onDestroy unregisters it
 * and stops the service unless the activity is only being recreated. A null manager state closes
 * the screen, and a successful save opens the workout detail screen.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDoingGpsBinding
import com.prisavan.module_interaction.databinding.ViewDialogWorkoutsDoingDisconnectedBinding
import com.prisavan.module_interaction.device.PhoneLocationListener
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.device.PhoneWorkoutState
import com.prisavan.module_interaction.device.WorkoutRoute
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.map.MapController
import com.prisavan.module_service.map.OnMapReadyCallback
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.MapLogger
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.AlertDialog
import com.cydetro.android.scaffold.ui.dialog.CustomDialog
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.SystemBarUtil
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 运动进行中（GPS）
 */
class WorkoutsDoingGpsActivity : MyBaseActivity<BMAC<ActivityWorkoutsDoingGpsBinding, WorkoutsDoingGpsViewModel>>(), OnMapReadyCallback {

    // 地图控制器
    private var mapController: MapController? = null
    // 路线数据
    private val routeLiveData = MutableLiveData<Pair<List<DeviceWorkoutLocation>, List<DeviceWorkoutSuspendedSection>>>()
    // 最近一次的路线数据，onResume时重新发送
    private var routeLiveDataTemp: Pair<List<DeviceWorkoutLocation>, List<DeviceWorkoutSuspendedSection>> = Pair(emptyList(), emptyList())
    // 结束确认的Dialog
    private var stopDialog: AlertDialog? = null
    // 主线程Handler
    private val handler = Handler(Looper.getMainLooper())
    // 定位数据监听器
    private val locationListener = object : PhoneLocationListener {
        // Receives each route snapshot from PhoneWorkoutManager, with both point and
        // paused-section lists. Because it uses setValue, this callback has to arrive on the main
        // thread, as LiveData requires; the copy in routeLiveDataTemp is what onResume replays.
        override fun onListen(workoutLocationList: List<DeviceWorkoutLocation>, workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>) {
            routeLiveData.value = Pair(workoutLocationList, workoutSuspendedSections)
            routeLiveDataTemp = Pair(workoutLocationList, workoutSuspendedSections)
        }
    }
    // 管理断开的Dialog
    private var disconnectDialog: CustomDialog? = null

    override fun canReCreate(): Boolean {
        return true
    }

    /**
     * The ViewModel comes from a ViewModelProvider scoped to this activity, so the same
     * WorkoutsDoingGpsViewModel instance outlives configuration-change recreation; BR.vm is the
     * layout variable it is bound to.
     */
    override fun newAC(): BMAC<ActivityWorkoutsDoingGpsBinding, WorkoutsDoingGpsViewModel> {
        return BMAC(
            this,
            R.layout.activity_workouts_doing_gps,
            null,
            this,
            { ViewModelProvider(this)[WorkoutsDoingGpsViewModel::class.java]},
            BR.vm
        )
    }

    override fun useDefaultSystemBar(): Boolean {
        return false
    }

    override fun listenBluetoothState(): Boolean {
        return false
    }

    override fun listenCameraState(): Boolean {
        return false
    }
    // 不允许返回
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added to the window, so this
        // call stays ahead of super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // 内容延伸至系统栏
        SystemBarUtil.setDecorFitsSystemWindows(window, false)
        SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT)
        SystemBarUtil.setSystemBarsBehavior(window, window.decorView, WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        SystemBarUtil.hideNavigationBars(window, window.decorView)
        // 进度的UI提示


        ac.viewModel.processUiState.observe(this) {
            // A running step shows the wait dialog unless the step is flagged isMayFast. Both
            // success and fail reset the LiveData to null, so a re-attached observer, for example
            // after recreation, does not replay a finished step.
            when (it?.step) {
                null -> {}
                ProcessUiState.Step.running -> {
                    if (it.isMayFast.not()) {
                        defaultWaitDialog.resetMetadata().show()
                    }
                }
                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.processUiState.value = null
                }
                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    defaultTipDialog.resetMetadata()
                        .setIconResource(TipDialog.ICON_RESOURCE_ERROR)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(it.error))
                        .show()
                    ac.viewModel.processUiState.value = null
                }
                else -> {}
            }
        }

        // Each update clears the map and redraws the route with its paused sections. With more
        // than 10 points the camera fits the bounds of all points with 100 padding; for example,
        // 11 points are framed, while 10 points just recenter on the user. Nothing is drawn until
        // mapController is set, and drawing errors are logged rather than thrown.
        routeLiveData.observe(this) {
            if (it != null) {
                try {
                    mapController?.apply {
                        clear()
                        WorkoutRoute.drawRealRoute(this, it.first, it.second)
                        if (it.first.size > 10) {
                            MapLogger.info("【WorkoutsDoingGpsActivity】 位置更新=>移动到指定区间或者范围")
                            val polyLine = it.first.map { location ->
                                GeoPoint(
                                    location.latitude,
                                    location.longitude
                                )
                            }
                            moveToBounds(GeoPointUtil.buildGeoPointBounds(polyLine), 100)
                        } else {
                            MapLogger.info(("【WorkoutsDoingGpsActivity】 位置更新=>移动到指定位置"))
                            moveToMyLocation()
                        }
                    }
                } catch (ex :Exception) {
                    Logger.error(null, ex)
                }
            }
        }


        // 保存工作状态
        PhoneWorkoutManager.saveProcessUiState.observe(this) {
            // saveProcessUiState lives on the shared PhoneWorkoutManager, so it is cleared after
            // success or failure to keep a later observer from seeing the same result again. On
            // success the result is read as DeviceWorkoutWithPoint, and the detail screen opens
            // only if a workout id is present.
            when(it?.step) {
                null -> {}
                ProcessUiState.Step.running -> {
                    defaultWaitDialog.resetMetadata().show()
                }
                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    PhoneWorkoutManager.saveProcessUiState.value = null
                    (it.result as DeviceWorkoutWithPoint?)?.workout?.id?.let { workoutId ->
                        handler.post {
                            // Posted to the handler so the new activity starts after the current
                            // LiveData dispatch has finished.
                            startActivity(WorkoutsDetailActivity.newIntent(this, workoutId, true))
                        }
                    }
                }
                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    PhoneWorkoutManager.saveProcessUiState.value = null
                }
                else -> {}
            }
        }
        // 监听工作状态
        // eg:
        // 运动开始，更新运动状态
        PhoneWorkoutManager.stateLiveData.observe(this) {
            // Null is the manager's destroyed state, for example after the disconnect dialog ends
            // the workout, so the screen closes with its transition. Reaching WORKOUT means the
            // workout resumed, so any pending stop confirmation is closed.
            if (it == null)
            // 表示已经相当于完全销毁
            {
                handler.post {
                    finishAfterTransition()
                }
            } else if (PhoneWorkoutState.WORKOUT == it) {
                // 已经开始运动那么隐藏掉继续确认窗口
                stopDialog?.dismiss()
            }
        }
        // 监听设备连接变化
        DeviceConnectManager.getConnectDeviceLiveData().observe(this) {
            // A null device means the connection was lost, and showDisconnectDialog ignores
            // repeats while its dialog is open. A reconnect hides the navigation bars again and
            // closes that dialog.
            if (it == null) {
                // 设备已经断开
                showDisconnectDialog()
            } else {
                SystemBarUtil.hideNavigationBars(window, window.decorView)
                dismissDisconnectDialog()
            }
        }
        // The type travels as its int value; a missing extra falls back to
        // WorkoutType.Unknown.value before valueOf maps it back.
        val workoutType = WorkoutType.valueOf(intent.getIntExtra(BUNDLE_KEY_WORKOUT_TYPE, WorkoutType.Unknown.value))

        // 数据初始化
        ac.viewModel.initVM(workoutType)

        // The type is published on the manager, so anything observing
        // PhoneWorkoutManager.workoutType sees the current workout's type.
        PhoneWorkoutManager.workoutType.value = workoutType
        // 判断当前有没有需要复用的UI, 如果有那么直接展现复用UI
        if (savedInstanceState == null) {
            // This runs only on a fresh start, since after recreation the FragmentManager restores
            // the fragment it already had. If a workout is already STARTED or STOPPED, the running
            // UI is shown directly; any other state gets the ready fragment.
            if (PhoneWorkoutState.STARTED == PhoneWorkoutManager.state
                || PhoneWorkoutState.STOPPED == PhoneWorkoutManager.state
            ) {
                startWorkout()
            } else {
                supportFragmentManager.commit { replace<WorkoutsDoingReadyGpsFragment>(R.id.fragment_container) }
            }
        }
        // 添加定位数据的监听
        PhoneWorkoutManager.addLocationListener(locationListener)
        // The service is started on every creation, including recreation, and is paired with the
        // conditional stopService in onDestroy.
        startService(Intent(this, LocationService::class.java))
    }

    override fun onStart() {
        super.onStart()
        // 唤醒定位服务
        PhoneWorkoutManager.wakeLocationClient()
    }

    override fun onDestroy() {
        // 关闭定位监听
        PhoneWorkoutManager.removeLocationListener(locationListener)
        // isChangingConfigurations is true when the activity is being destroyed only to be
        // recreated, so location tracking keeps running across rotation.
        if (!isChangingConfigurations) {
            stopService(Intent(this, LocationService::class.java))
        }

        super.onDestroy()
    }

    fun startWorkout() {
        // Relies on initVM having set workoutType, since the !! throws otherwise. Distance-based
        // types get the map fragment, and all other types get the plain one.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(ac.viewModel.workoutType.get()!!)) {
            supportFragmentManager.commit { replace<WorkoutsDoingMapGpsFragment>(R.id.fragment_container) }
        } else {
            supportFragmentManager.commit { replace<WorkoutsDoingNormalGpsFragment>(R.id.fragment_container) }
        }
    }

    /**
     * If the manager allows saving, the workout stops at once. Otherwise the user can either
     * resume or end without meeting the save limit. The dismiss listener clears stopDialog so the
     * state observer never touches a stale dialog.
     */
    fun stopWorkout() {
        // 确认工作结束
        if (PhoneWorkoutManager.canSave()) {
            ac.viewModel.stopWorkout()
        } else {
            stopDialog = DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                .setTitleResource(R.string.app_main_workouts_gps_save_limit)
                .setPositiveButtonTextResource(R.string.app_main_workouts_gps_save_limit_continue) {
                    it.dismiss()
                    ac.viewModel.resumeWorkout()
                }
                .setNegativeButtonTextResource(R.string.app_main_workouts_gps_save_limit_end) {
                    it.dismiss()
                    ac.viewModel.stopWorkout()
                }
                .setOnDismissListener { stopDialog = null }
            stopDialog?.show()
        }
    }

    /**
     * Does nothing until onMapReady has stored a controller.
     */
    fun locate() {
        mapController?.moveToMyLocation()
    }

    /**
     * Route updates that arrive before this call are dropped by the observer; the delayed replay
     * in onResume can redraw them once the controller exists.
     */
    override fun onMapReady(mapController: MapController) {
        this.mapController = mapController
        mapController.apply {
            setAllGesturesEnabled(true)
            // 移动到我的位置
            moveToMyLocation(false)
        }
    }

    // 显示断开连接的dialog
    private fun showDisconnectDialog() {
        // Repeated null device emissions must not stack dialogs, so the existing dialog is kept.
        if (disconnectDialog != null) {
            return
        }
        val binding = ViewDialogWorkoutsDoingDisconnectedBinding.inflate(layoutInflater)
        binding.vm = ac.viewModel
        // The button only closes the dialog, and the dismiss listener below decides whether the
        // workout ends. ThrottledClickListener is used here to limit rapid repeat taps.
        binding.stopWorkoutBtn.setOnClickListener(ThrottledClickListener {
            // 关闭断开连接的dialog
            dismissDisconnectDialog()
        })
        // The dialog cannot be cancelled by the user and its display duration is set to 5 × 60 ×
        // 1000 = 300000 ms, five minutes.
        disconnectDialog = DialogSupport.customDialog(this)
            .setView(binding.root)
            .setCancelable(false)
            .setShowDuration(5 * 60 * 1000L)
            .setOnDismissListener {
                // The field is cleared first so a later disconnect can open a fresh dialog. If
                // still no device is connected, PhoneWorkoutManager.destroy runs, which the state
                // observer then handles by finishing this activity.
                disconnectDialog = null
                if (DeviceConnectManager.getConnectDevice() == null) {
                    DeviceLogger.info("【WorkoutsDoingGpsActivity】 Dialog消失并且未连接，停止锻炼...")
                    // 消失，真的停止运动
                    PhoneWorkoutManager.destroy()

                } else {
                    DeviceLogger.info("【WorkoutsDoingGpsActivity】 Dialog消失并且已连接，无操作...")
                }

            }
        disconnectDialog?.show()

    }

    /**
     * Nulling here as well keeps the guard in showDisconnectDialog correct even if the dismiss
     * listener has not run yet.
     */
    private fun dismissDisconnectDialog() {
        disconnectDialog?.dismiss()
        disconnectDialog = null
    }

    override fun onResume() {
        super.onResume()
        SystemBarUtil.hideNavigationBars(window, window.decorView)
        // 延迟发送routeLive事件
        Observable.timer(600, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Re-emits the cached route 600 ms after resume. Before any location arrives, the
                // cache holds two empty lists, which clears the map and recenters on the user.
                routeLiveData.postValue(routeLiveDataTemp)
                MapLogger.info("[WorkoutsDoingGpsActivity] onResume 刷新轨迹 DeviceWorkoutLocation List:${routeLiveDataTemp.first.size},DeviceWorkoutSuspendedSection List:${routeLiveDataTemp.second.size}")

            }
    }


    companion object {
        private const val BUNDLE_KEY_WORKOUT_TYPE = "WORKOUT_TYPE"
        /**
         * Stores the type as its int value under BUNDLE_KEY_WORKOUT_TYPE, which onCreate reads
         * back with WorkoutType.valueOf.
         */
        fun newIntent(context: Context, workoutType: WorkoutType): Intent {
            val intent = Intent(context, WorkoutsDoingGpsActivity::class.java)
            intent.putExtra(BUNDLE_KEY_WORKOUT_TYPE, workoutType.value)
            return intent
        }
    }
}
