/*
 * Runs the watch face centre screen: it wires the layout's refresh, custom-edit and back controls
 * to WatchfaceCenterViewModel and reacts to that view model's LiveData streams. Three observers
 * (state, proLiveData, localState) drive the wait dialog, the download progress and tip dialogs,
 * and navigation to the edit or detail screens; most handled values are set back to null so they
 * are acted on once. Connection and binding LiveData are compared with the last device seen, so
 * only real changes reload or rebuild the face lists. An EventBus subscriber, registered in
 * onCreate and removed in onDestroy, lets other code request a system face refresh.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_interaction.util.WatchfaceDialogUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.util.DeviceLogger
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 表盘中心
 */
class WatchfaceCenterActivity : MyBaseActivity<BMAC<ActivityWatchfaceCenterBinding, WatchfaceCenterViewModel>>() {

    /**
     * The view model comes from ViewModelProvider(this), so it is scoped to this activity and the
     * same instance is returned across configuration changes; BR.vm names the layout variable it
     * is bound to.
     */
    override fun newAC(): BMAC<ActivityWatchfaceCenterBinding, WatchfaceCenterViewModel> = BMAC(this, R.layout.activity_watchface_center, null, this,
        { ViewModelProvider(this).get(WatchfaceCenterViewModel::class.java) }, BR.vm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for onUpdateWatchfaceData to receive posts; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        ac.binding.appBar.setOnBackClickListener { finish() }

        ac.binding.swiperefresh.setColorSchemeResources(R.color.primary_color)
        ac.binding.swiperefresh.isRefreshing = true  // 刚进来展示刷新加载

        // 下拉刷新网络表盘
        ac.binding.swiperefresh.setOnRefreshListener {
            // The first callback starts a network face reload and keeps the spinner on; the second
            // turns the spinner off so the pull gesture does not leave it spinning.
            DeviceInterceptor.interceptIfNotConnect(this,{
                ac.viewModel.onNetWatchface()
                ac.binding.swiperefresh.isRefreshing = true
            },{
                ac.binding.swiperefresh.isRefreshing = false
            })
        }

        ac.binding.editCustom.setOnClickListener(ThrottledClickListener {
            DeviceInterceptor.interceptIfNotConnect(this,{
                val intent: Intent
                if (DeviceDifferenceManager.hasHR04WatchfaceFeature()) {
                    intent=Intent(this, WatchfaceEditHR04Activity::class.java)
                    // -1 is passed here where the EDIT_CLICK branch passes a slot index parsed
                    // from the selected face id.
                    intent.putExtra("customizeData", -1)
                }else{
                     intent= Intent(this, WatchfaceEditActivity::class.java)
                    intent.putExtra("customizeData", -1)
                }
                startActivity(intent)
            })
        })
       
        /**
         * 当前处理流程状态
         */
        ac.viewModel.state.observe(this) {
            // Clearing the value to null below re-notifies this observer with null, which this
            // guard then ignores.
            if (it == null) return@observe
            when (it.step) {
                ProcessUiState.Step.running -> {
                    defaultWaitDialog.resetMetadata().show()
                    ac.viewModel.state.value = null
                }
                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                }
                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                    // Within this observer only a failure stops the pull-to-refresh spinner.
                    ac.binding.swiperefresh.isRefreshing = false
                }
                else -> Unit
            }
        }

        /**
         * 下载表盘bin文件
         */
        ac.viewModel.proLiveData.observe(this) {
            if (it == null) return@observe
            when (it.step) {
                ProcessUiState.Step.running -> {
                    // A running step with a progress value moves the view model's progress bar;
                    // without one, the tip dialog is shown instead. The value is not cleared here,
                    // so later progress updates keep arriving.
                    if (it.progress != null) {
                        ac.viewModel.progressBar?.setProgress(it.progress)
                    } else {
                        defaultTipDialog.resetMetadata().show()
                    }
                }
                ProcessUiState.Step.success -> {
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.ICON_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success).show()

                }
                ProcessUiState.Step.fail -> {
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.dismiss()
                    ac.viewModel.dialog?.dismiss()
                    when (it.error) {
                        is CollectsWatchFaceViewModel.DownloaderException -> {
                            defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_customize_download_msg)
                                    .show()
                        }
                        is SDKInvokeException -> {
                            // An SDK error with code 37 is shown through WatchfaceDialogUtil's
                            // error dialog; any other code goes to the plain tip dialog with the
                            // mapped message.
                            if ((it.error as SDKInvokeException).code == 37) {
                                WatchfaceDialogUtil.showErrorDialog(this, GlobalTaskManager.getErrorMessage(it.error))
                            } else {
                                defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(it.error)).show()
                            }
                        }
                        else -> {
                            defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(it.error)).show()
                        }
                    }
                    // The progress bar is hidden only on failure; the success branch leaves its
                    // visibility unchanged.
                    ac.viewModel.progressBar?.visibility = View.GONE
                }
                else -> Unit
            }
        }
        /**
         * 点击事件
         */
        ac.viewModel.localState.observe(this) {
            if (it == null) return@observe
            when (it) {
                WatchfaceCenterViewModel.ViewModelState.EDIT_SY_CLICK -> {
                    ac.binding.swiperefresh.isRefreshing = false
                    ac.viewModel.localState.value = null
                }
                WatchfaceCenterViewModel.ViewModelState.EDIT_CLICK -> {
                    ac.viewModel.localState.value = null
                    // Example: if iconId is "abc12" and onMyWatchface is "abc", lastId becomes
                    // "12" and index 12 is sent to the edit screen; a remainder longer than five
                    // characters takes the install path instead.
                    val showId: String = ac.viewModel.selectItem.iconId
                    if (showId.isEmpty()) return@observe
                    val moudle: String = ac.viewModel.onMyWatchface
                    val lastId = showId.replace(moudle, "")
                    if (lastId.length > 5) { // 用户，或者分享的表盘
                        ac.viewModel.install(this)
                    } else {
                        DeviceInterceptor.interceptIfNotConnect(this,{
                            val index: Int = lastId.toInt()
                            val intent: Intent
                            // A bin value of "customizeData" marks a customised face, which opens
                            // an editor with its index under the customizeData extra; any other
                            // value is treated as a system face.
                            if (ac.viewModel.selectItem.bin == "customizeData") {
                                if (DeviceDifferenceManager.hasHR04WatchfaceFeature()) {
                                    intent= Intent(this, WatchfaceEditHR04Activity::class.java)
                                } else {
                                    intent= Intent(this, WatchfaceEditActivity::class.java)
                                }
                                intent.putExtra("customizeData", index)
                            } else  {
                                // hasQJSFeatureRectangular is checked before isRectangularScreen,
                                // so devices that pass the first check use the HR system editor
                                // even on a rectangular screen.
                                if (DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                                    intent = WatchfaceEditHRActivity.newSysIntent(this,
                                        index,
                                        ac.viewModel.selectItem.byteSize.toString(),
                                        ac.viewModel.selectItem.name,
                                        ac.viewModel.selectItem.md5Name,
                                        ac.viewModel.selectItem.bin,
                                        ac.viewModel.selectItem.iconUri)
                                } else if (DeviceDifferenceManager.isRectangularScreen()) {
                                    intent = Intent(this, WatchfaceEditActivity::class.java)
                                    // Only this rectangular-screen path sends the index under the
                                    // systemWatchface extra; the other two paths pass the selected
                                    // item's size, name, md5 name, bin and icon through
                                    // newSysIntent.
                                    intent.putExtra("systemWatchface", index)
                                } else {
                                    intent = WatchfaceEditHRActivity.newSysIntent(this,
                                        index,
                                        ac.viewModel.selectItem.byteSize.toString(),
                                        ac.viewModel.selectItem.name,
                                        ac.viewModel.selectItem.md5Name,
                                        ac.viewModel.selectItem.bin,
                                        ac.viewModel.selectItem.iconUri)
                                }
                            }
                            startActivity(intent)
                        })
                    }
                }
                WatchfaceCenterViewModel.ViewModelState.CUSTOM_CLICK -> {
                    ac.viewModel.localState.value = null
                    DeviceInterceptor.interceptIfNotConnect(this,{
                        val intent = Intent(this, WatchfaceCenterDetailActivity::class.java)
                        // The detail screen receives the name of ac.viewModel.item, not of
                        // selectItem.
                        intent.putExtra(WatchfaceRes.WATCH_FACE_CENTER, ac.viewModel.item.name)
                        startActivity(intent)
                    })
                }
                else -> Unit
            }
        }
        // LiveData hands a new observer its current value right away; seeding the previous device
        // first lets the equality check below skip that first delivery and any repeat of the same
        // device.
        previousConnectDevice = DeviceConnectManager.getConnectDevice()
        //连接设备实时数据
        DeviceConnectManager.getConnectDeviceLiveData().observe(this) { device ->
            if (device == previousConnectDevice) {
                DeviceLogger.info("【WatchfaceCenter】===     " + "connectDevice == previousConnectDevice" + "    ==")
                return@observe
            }
            previousConnectDevice = device
            // 连接上设备之后去同步显示
            if (DeviceConnectManager.getConnectDevice() == null) {
                DeviceLogger.info("【WatchfaceCenter】===   currentConnectDevice == null   ===")
                return@observe
            }
            DeviceLogger.info("【WatchfaceCenter】===========loadWatchface===")
            ac.viewModel.loadWatchface()
            ac.viewModel.dialog?.dismiss()
        }
        // Seeded for the same reason as previousConnectDevice, so the bind observer below fires
        // only on an actual change.
        previousBindDevice = DeviceBindManager.getBindDevice()
        //绑定设备变化实时数据
        DeviceBindManager.getBindDeviceLiveData().observe(this) { device ->
            if (device == previousBindDevice) {
                DeviceLogger.info("【WatchfaceCenter】===    bindDevice == previousBindDevice   ==")
                return@observe
            }
            previousBindDevice = device
            if (device == null) {  //已解绑 在本界面不处理逻辑
                DeviceLogger.info("【WatchfaceCenter】===     bindDevice == null    ==")
                return@observe
            }
            DeviceLogger.info("【WatchfaceCenter】===    onUpdateSystemWatchface  ==")
            // The view model's device-dependent fields are refreshed before
            // onUpdateSystemWatchface runs, so the rebuild uses the new device's face list and
            // screen flags.
            ac.viewModel.bindDevice = DeviceBindManager.getBindDevice()
            ac.viewModel.systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
            ac.viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen())
            ac.viewModel.is317.set(DeviceDifferenceManager.is317())
            ac.viewModel.onUpdateSystemWatchface()
        }
    }
    /** A word under a face (android:onClick in the layout): a tap on it is a tap on the face shown above it. */
    fun onFaceWordClick(word: View) {
        // Passes both the word's parent view and the word itself to WatchfaceActivity.tapShown.
        WatchfaceActivity.tapShown(word.parent as View, word)
    }

    /**
     * Hold the last connect and bind devices seen by the observers in onCreate; each is compared
     * with == and replaced whenever a different value arrives.
     */
    var previousConnectDevice: ConnectDevice? = null
    var previousBindDevice: BindDevice? = null
    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further EventBus deliveries to this activity
        // once it is being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view model can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWatchfaceData(message: String) {
        // Every String posted on the default bus reaches this method; only this exact message
        // triggers a system face refresh, and all others are ignored.
        if ("UPDATE_WATCH_FACE_DATA" == message) {
            ac.viewModel.onUpdateSystemWatchface()
        }
    }
}
