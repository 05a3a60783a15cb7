/*
 * Shows a map and the workout controls on the main workouts tab, and starts a phone-side GPS
 * workout that is mirrored to the bound device. A tap on the go button runs
 * checkExercisePermission, which either shows a permission bottom sheet or calls
 * startWorkoutActivity directly. startWorkoutActivity checks the device connection and, for
 * distance-based types, location permission, then calls doStartWorkoutAcitivity. That method
 * creates the PhoneWorkoutManager session, sends a START action to the device and posts the launch
 * Intent into startWorkoutLiveData, whose observer starts the activity. Device connect, bind and
 * body-index changes feed autoRefresh, which throttles view-model refreshes using the time since
 * boot, while onMapReady stores the controller used to centre the map on the user.
 */
package com.prisavan.ufit.ui.page.main.workouts

import android.animation.ObjectAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.prisavan.module_interaction.core.PermissionWarnManager
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.prisavan.module_interaction.ui.page.permission.PermissionGotoEvent
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsActivity
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsActivity
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsActivity
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_interaction.util.PermissionUtils
import com.prisavan.module_interaction.util.WorkoutsGpsPlaySetting
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceSyncManager
import com.prisavan.module_service.map.MapController
import com.prisavan.module_service.map.MapFragment
import com.prisavan.module_service.map.OnMapReadyCallback
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.MapLogger
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.prisavan.ufit.R
import com.prisavan.ufit.databinding.FragmentMainWorkoutsGpsBinding
import com.prisavan.ufit.ui.page.main.MainActivity
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.ui.dialog.CustomBottomSheetDialog
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.goldze.mvvmhabit.utils.SPUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 底部导航栏 - 健身 - 运动
 */
class MainWorkoutsGpsFragment : MyBaseFragment<BMFC<FragmentMainWorkoutsGpsBinding, MainWorkoutsGpsViewModel>>(), OnMapReadyCallback {
    /**
     * Child map fragment hosted in map_container; onStart replaces it with a fresh instance
     * whenever its mapLoaded flag is still false.
     */
    private var mapFragment: MapFragment? = null;
    /**
     * Assigned only in onMapReady, so it stays null until the map reports ready, and every use
     * goes through a safe call.
     */
    private var mapController: MapController? = null;

    // 地图是否就绪,如果地图就绪将地图移动到当前位置
    private var isMapReady: Boolean = false;

    /**
     * 上次刷新时间(必须与开机时间同源)
     */
    private var lastRefreshTime: Long = 0;

    /**
     * 上次同步时间(必须与开机时间同源)
     */
    private var lastSyncTime: Long = 0;


    /**
     * ViewModelProvider(this) scopes MainWorkoutsGpsViewModel to this fragment, so the view model
     * survives view recreation within the same fragment instance.
     */
    override fun newFC(): BMFC<FragmentMainWorkoutsGpsBinding, MainWorkoutsGpsViewModel> {
        // 引入当前 Fragment 的 ViewModel
        return BMFC(this, R.layout.fragment_main_workouts_gps, null, this, viewModel = {
            ViewModelProvider(this).get(MainWorkoutsGpsViewModel::class.java)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 创建并加载地图片段
        if (isAdded) {
            // A new MapFragment is created each time the view is created; commitAllowingStateLoss
            // lets the transaction go through even if state has already been saved.
            mapFragment = MapFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.map_container, mapFragment!!)
                .commitAllowingStateLoss()
        }

        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because EventBus throws when the same subscriber
            // registers twice, which can happen when the view is recreated for a fragment instance
            // that is still registered.
            EventBus.getDefault().register(this)
        }

        // 监听数据同步点击事件
        fc.binding.appBar.setOnAction2ClickListener {
            // The sync request runs only inside the callback passed to
            // DeviceInterceptor.interceptIfNotConnect.
            DeviceInterceptor.interceptIfNotConnect(activity) {
                fc.viewModel.syncData()
            }
        }

        // 打开锻炼记录列表
        fc.binding.statisticsContainer.setOnClickListener(ThrottledClickListener {
            startActivity(Intent(activity, WorkoutsListGpsActivity::class.java))
        })

        // 设置运动目标
        fc.binding.goalBtn.setOnClickListener(ThrottledClickListener {
            // Passes the currently selected workout type, which may be null if the view model has
            // not chosen one.
            WorkoutsGpsPlaySetting.setSportTarget(activity, fc.viewModel.selectedWorkoutType.value)
        })

        // 打开当前类型的锻炼玩法和配置页
        fc.binding.settingsBtn.setOnClickListener(ThrottledClickListener {
            startActivity(WorkoutsGpsSettingsActivity.newIntent(requireContext(), fc.viewModel.selectedWorkoutType.value))
        })

        // 选择了运动类型后，点击按钮开始锻炼
        fc.binding.goBtn.setOnClickListener(ThrottledClickListener {
            checkExercisePermission()
        })

        // 数据同步中，旋转标题栏的同步按钮
        appBarAction2Animator = ObjectAnimator.ofFloat(fc.binding.appBar.binding.action2, "rotation", 360f)
        appBarAction2Animator.duration = 500
        appBarAction2Animator.interpolator = null
        appBarAction2Animator.repeatCount = ObjectAnimator.INFINITE

        // Handles each launch only once: the value is cleared before starting the activity, so
        // re-observing after view recreation does not launch again; the null write re-triggers
        // this observer, which then returns early.
        startWorkoutLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            startWorkoutLiveData.value = null
            startActivity(it.first)
        })

        DeviceSyncManager.getWorkoutDataSyncingLiveData().observe(viewLifecycleOwner, Observer {
            try {
                // Comparing with true treats a null value as not syncing, so the animator is
                // ended.
                if (true == it) {
                    appBarAction2Animator.start()
                } else {
                    appBarAction2Animator.end()
                }
            } catch (e: Exception) {
                MapLogger.error(null, e)
            }
        })

        // 蓝牙连接状态监听
        DeviceConnectManager.getConnectDeviceLiveData().observe(viewLifecycleOwner, Observer {
            // Connection emissions include disconnects, so a forced refresh happens only while a
            // device is actually connected.
            if (DeviceConnectManager.getConnectDevice() != null) {
                autoRefresh(true)
            }
        })

        // 蓝牙绑定状态监听
        DeviceBindManager.getBindDeviceLiveData().observe(viewLifecycleOwner, Observer {
            // Any bind change, whether a device is bound or unbound, forces a refresh.
            autoRefresh(true)
        })

        (requireActivity() as MainActivity).observeBodyIndex(this) {
            autoRefresh(false)
        }

    }


    /**
     * 运动权限提示：权限提醒被关闭时仅首次点击弹出提示，否则每次都弹出提示
     */
    private fun checkExercisePermission() {
        // With reminders disabled, only the first tap shows the dialog and later taps start
        // directly; with reminders enabled, every tap shows the dialog.
        var permissionWarnManager = PermissionWarnManager.instance()
        if (permissionWarnManager.disabledLiveData.value == true) {
            if (SPUtils.getInstance().getBoolean("FIRST_TIME_TO_CLICK_GOTO_EXERISE", true)) {
                showExercisePermissionDialog(requireActivity())
            } else {
                startWorkoutActivity()
            }
        } else {
            showExercisePermissionDialog(requireActivity())
        }
    }

    private fun showExercisePermissionDialog(activity: FragmentActivity) {
        // The flag is cleared as soon as the dialog is built, so the first-tap check in
        // checkExercisePermission fails from now on.
        SPUtils.getInstance().put("FIRST_TIME_TO_CLICK_GOTO_EXERISE", false)
        val bottomSheetDialog = CustomBottomSheetDialog(activity)
        // Not cancelable, so the user must leave through one of the two buttons.
        bottomSheetDialog.resetMetadata().setCancelable(false).setViewLayoutResId(R.layout.layout_permission_exercise_setting_dialog)
            .setViewBinder { _, view ->

                    var tvNoticeContent: TextView = view.findViewById(R.id.tv_notice_content)
                    tvNoticeContent.text = ResourceUtils.getString(
                        R.string.prevent_abnormal_exit_during_exercise_resson,
                        ResourceUtils.getString(R.string.app_name)
                    )

                    var tv_no_todo: TextView = view.findViewById(R.id.tv_no_todo)
                    tv_no_todo.setOnClickListener {
                        // When the user declines, a second alert offers two choices: open the
                        // settings help or continue anyway. Both choices also dismiss the bottom
                        // sheet so it does not stay behind the next screen.
                        DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable(false)
                            .setMessage(
                                ResourceUtils.getString(
                                    R.string.prevent_abnormal_exit_during_exercise_after_rejection,
                                    ResourceUtils.getString(R.string.app_name)
                                )
                            )
                            .setPositiveButtonTextResource(R.string.app_main_device_settings) {
                                it.dismiss()
                                bottomSheetDialog.dismiss()
                                goPermissionSettingHelpActivity()
                            }
                            .setNegativeButtonTextResource(R.string.app_main_workouts_gps_save_limit_continue) {
                                it.dismiss()
                                bottomSheetDialog.dismiss()
                                startWorkoutActivity()
                            }
                            .show()
                    }


                    var goto_set: TextView = view.findViewById(R.id.goto_set)
                    goto_set.setOnClickListener(View.OnClickListener() {
                        bottomSheetDialog.dismiss()
                        goPermissionSettingHelpActivity()
                    })

            }
        bottomSheetDialog.show()
    }

    /**
     * 去权限设置帮助页面
     */
    private fun goPermissionSettingHelpActivity() {
        // The extra marks where the help page was opened from; a PermissionGotoEvent delivered to
        // onSendAuthRespEvent then resumes the start flow.
        var intent = Intent(requireActivity(), PermissionSettingHelpActivity::class.java)
        intent.putExtra("COME_FROM_MAINWORKOUT", true)
        startActivity(intent)
    }

    /**
     * 用户同意通知、后台运行权限,启动锻炼。
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAuthRespEvent(event: PermissionGotoEvent) {
        // Delivered on the main thread, this goes through the same connection and
        // location-permission checks as a normal tap.
        startWorkoutActivity()
    }

    override fun onDestroy() {
        // 反注册 EventBus
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * 自动刷新
     *
     * @param forcedSync 强制同步数据
     */
    private fun autoRefresh(forcedSync: Boolean) {
        // requireActivity throws once the fragment is detached; such exceptions, like any others
        // here, are only logged.
        try {
            // Returns immediately whenever MainActivity's isBodyVisible(1) is false, so neither
            // the map nor the data changes.
            if (!(requireActivity() as MainActivity).isBodyVisible(1)) return  //当前页面不可见，不刷新

            // The map is re-centred on every visible call, even when the data refresh below is
            // throttled.
            mapController?.moveToMyLocation()

            // elapsedRealtime counts time since boot and is unaffected by wall-clock changes. For
            // example, with lastRefreshTime = 10000 and now = 14000 the gap is 4000, so a
            // non-forced call is skipped; at 15001 it refreshes and stores 15001.
            val currentRealtime = SystemClock.elapsedRealtime();
            // 非强制时最多 5 秒钟刷新一次
            if (forcedSync || (currentRealtime - lastRefreshTime) > 5000) {
                lastRefreshTime = currentRealtime
                fc.viewModel.refresh(true);
            }
        } catch (e: Exception) {
            MapLogger.error(null, e)
        }
    }

    /**
     * Created in onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var appBarAction2Animator: ObjectAnimator

    /**
     * Holds the pending launch Intent and transition Bundle. LiveData delivers only to active
     * observers, so a launch posted while the view is stopped waits until it starts again.
     */
    internal val startWorkoutLiveData = MutableLiveData<Pair<Intent, Bundle>?>();

    /**
     * 启动锻炼页面
     */
    internal fun startWorkoutActivity() {
        DeviceInterceptor.interceptIfNotConnect(requireActivity()) {
            // If the selection was lost, the method only logs a warning and no workout starts.
            val workoutType = fc.viewModel.selectedWorkoutType.value
            if (workoutType == null) {
                MapLogger.warn("【MainWorkoutsGpsFragment】 已丢失当前选中的锻炼类型")
                return@interceptIfNotConnect
            }

            // Distance-based types first request location permissions through an Rx stream; a
            // failed request is logged and the workout is not started.
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
                PermissionUtils.requestForWorkoutsWithDistance(requireActivity(), permissionRequester)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        doStartWorkoutAcitivity(workoutType)
                    }) {
                        MapLogger.error("【MainWorkoutsGpsFragment】 请求定位权限出错，无法启动锻炼", it)
                    }

            } else {
                doStartWorkoutAcitivity(workoutType)
            }
        }
    }

    /**
     * 启动锻炼页面
     */
    private fun doStartWorkoutAcitivity(workoutType: WorkoutType) = lifecycleScope.launch {
        val userId = SecurityContextHolder.getUser()?.id
        val deviceId = DeviceBindManager.getBindDevice()?.deviceId
        // Without a known type, logged-in user and bound device there is nothing to start; the
        // state is logged and the method returns.
        if (WorkoutType.Unknown == workoutType || userId == null || deviceId == null) {
            MapLogger.error("【MainWorkoutsGpsFragment】 状态异常：workoutType = $workoutType, userId = $userId, deviceId = $deviceId")
            return@launch
        }

        // A non-null state means a phone workout session already exists, so a second one is never
        // created.
        if (PhoneWorkoutManager.state != null) {
            MapLogger.warn("【MainWorkoutsGpsFragment】 状态异常：PhoneWorkoutState = ${PhoneWorkoutManager.state}")
            return@launch
        }

        try {
            // The session is created before the device command. If the command or any later step
            // throws, the catch below destroys the session, so state returns to null and the user
            // can try again.
            PhoneWorkoutManager.create(requireContext(), userId, deviceId, workoutType)

            // blockingAwait waits for the Bluetooth completable on the IO dispatcher and rethrows
            // its error, which reaches the outer catch.
            withContext(Dispatchers.IO) {
                val param = SetWorkoutAction.SetWorkoutActionParam()
                param.setAction(WorkoutAction.START)
                param.setType(workoutType)
                param.setDataUpdateInterval(1)
                try {
                    // At most one goal is set, chosen by the cached goal type; any other goal type
                    // sends no goal. If reading the goals throws, START is still sent without
                    // them.
                    val goalType = WorkoutsGpsPlaySettingCache.getGoalType(workoutType)
                    if (WorkoutsGpsPlaySettingCache.goalType.distanceGoal == goalType) {
                        param.setDistanceGoal(WorkoutsGpsPlaySettingCache.getGoalDistance(workoutType))
                    } else if (WorkoutsGpsPlaySettingCache.goalType.durationGoal == goalType) {
                        param.setDurationGoal(WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType))
                    } else if (WorkoutsGpsPlaySettingCache.goalType.calorieGoal == goalType) {
                        param.setCaloriesGoal(WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType))
                    }
                    // The heart-rate value is sent only when the warning switch for this type is
                    // on.
                    if (WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(workoutType)) {// 心率警告开启后再设置警告值
                        param.setHeartRateGoal(WorkoutsGpsPlaySettingCache.getHeartRate(workoutType))
                    }

                } catch (e: Exception) {
                    MapLogger.warn("【MainWorkoutsGpsFragment】 无法在启动锻炼时设置目标值", e)
                }
                DeviceSDKProxy.setWorkoutAction(param)
                    .blockingAwait()
            }

            val intent = WorkoutsDoingGpsActivity.newIntent(requireContext(), workoutType)
            // Builds a shared-element transition from the go button, using the transition name
            // transition_share_go.
            val bundle = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), fc.binding.goBtn, "transition_share_go").toBundle()

            // The launch goes through LiveData instead of a direct startActivity, so it is
            // delivered by the observer registered in onViewCreated.
            startWorkoutLiveData.value = Pair(intent, bundle);
        } catch (e: Exception) {
            MapLogger.error("【MainWorkoutsGpsFragment】 启动锻炼失败", e)

            // The error dialog's message comes from GlobalTaskManager.getErrorMessage, based on
            // the caught exception.
            PhoneWorkoutManager.destroy()
            defaultTipDialog.resetMetadata()
                .setIconResource(TipDialog.ICON_RESOURCE_ERROR)
                .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                .show()
        }
    }

    /**
     * Each start forces a refresh. The map is re-centred once it is ready, and the map fragment is
     * rebuilt with commit when it never finished loading.
     */
    override fun onStart() {
        super.onStart()
        autoRefresh(true)
        if (isMapReady) {
            moveMapToMyLocation()
        }
        if (!mapFragment!!.mapLoaded.get()) {
            MapLogger.error("mapController==null【MapController】 onStart()")
            mapFragment = MapFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.map_container, mapFragment!!)
                .commit()
        }
    }

    /**
     * isMapReady is set only after the controller is stored, so later onStart calls can re-centre
     * the map safely.
     */
    override fun onMapReady(mapController: MapController) {
        this.mapController = mapController
        mapController.setAllGesturesEnabled(true)
        // 将地图移动到当前位置
        moveMapToMyLocation()
        isMapReady = true;
    }

    /**
     * 移动到我的位置
     */
    private fun moveMapToMyLocation() {
        // The location is fetched on the IO scheduler and delivered on the main thread. A failure
        // is only logged, and the map is not moved if the controller is still null.
        LocationUtils.requestCurrentLocation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mapController?.addMyLocationMarkerAndMoveTo(it)
                },
                {
                    MapLogger.error("【MainWorkoutsGpsFragment】 moveMapToMyLocation()定位失败")
                }
            )
    }

}
