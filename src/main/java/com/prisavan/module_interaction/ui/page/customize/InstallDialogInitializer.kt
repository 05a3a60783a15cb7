/*
 * Fills in the watchface install dialog's content view and wires its buttons to the install flow
 * in WatchfaceCenterViewModel. When invoked with the dialog and its root view, it stores the
 * dialog on the view model and shows the file size. It then shows either a two-page banner of the
 * normal and AOD previews or a single preview, choosing one of three image slots by device type.
 * Confirm either calls the view model's downloadInstall at once or, on devices with the QJS
 * feature, first checks canOtaNow and queries the installed watchface names, switching to a face
 * already on the device instead of downloading it. A local flag shared by both button listeners
 * stops cancel and repeat confirms once the first confirm has run.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.MyProgressBar
import com.prisavan.module_interaction.util.FormatUtils
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.device_social.music.MusicCenter
import com.prisavan.module_service.util.CodeWrapper
import com.prisavan.module_service.util.DeviceLogger
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Implements the function type (CustomDialog, View) -> Unit, so an instance can be passed wherever
 * a dialog setup callback of that shape is taken. loadUrl is used twice: it is handed to
 * downloadInstall, and its last path segment gives the watchface name that is compared on the QJS
 * path.
 */
internal class InstallDialogInitializer(
    private val viewModel: WatchfaceCenterViewModel,
    private val activity: FragmentActivity,
    private val loadUrl: String
) : (CustomDialog, View) -> Unit {
    override fun invoke(dialog: CustomDialog, view: View) {
        // Set before any listener is attached, so the view model already holds this dialog when
        // any later callback in this method runs.
        viewModel.dialog = dialog

//文件大小
        val byteSize = viewModel.selectItem.byteSize
        // A null, zero or negative byteSize leaves the size label at its layout default
        // visibility.
        if (byteSize != null && byteSize > 0) {
            val tv_bytesize = view.findViewById<TextView>(R.id.tv_bytesize)
            tv_bytesize.visibility = View.VISIBLE
            tv_bytesize.text = FormatUtils.formatFileSize(byteSize)
        }
        // The collect control is hidden every time this dialog is set up.
        view.findViewById<View>(R.id.device_ui_module_dialog_collect)
            .visibility = View.GONE

        // Strips the server's base file URL from the AOD address. The safe call yields null when
        // aodUri is null, which the check below treats as absent.
        val aodUrl= viewModel.selectItem.aodUri?.replace(
            Environment.server().base_file_url,
            ""
        )
        // The banner path is taken only when something is left after stripping and it is not the
        // literal text "null". For example, an aodUri equal to the base URL alone becomes "" and
        // falls to the single-preview branch.
        if (aodUrl != "null" && !aodUrl.isNullOrEmpty()){
            view.findViewById<View>(R.id.riv_watchface_icon)
                .visibility = View.VISIBLE
            view.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon)
                .visibility = View.GONE
            view.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon_bg)
                .visibility = View.GONE
            view.findViewById<View>(R.id.dialog_watchface_install_iv_icon_bg)
                .visibility = View.GONE
            view.findViewById<View>(R.id.dialog_watchface_install_iv_kw311_icon_bg)
                .visibility = View.GONE

            // Banner pages in display order: the normal preview first, then the AOD preview.
            val imageViews = ArrayList<View>()
            val iconView = View.inflate(activity,
                R.layout.layout_watchface_install_dialog_img, null)
            val iv_icon: ImageView
            // Three-way slot choice. The is317 case uses the kw311 slot and hides the hr and plain
            // backgrounds, rectangular screens use the plain icon slot, and all other devices use
            // the hr slot. The AOD page below repeats the same choice with its own view ids.
            if(DeviceDifferenceManager.is317()) {
                iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon)
                    .visibility = View.GONE
                iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg)
                    .visibility = View.GONE
                iv_icon = iconView.findViewById(R.id.dialog_watchface_install_img_iv_kw311_icon)
            }else if(DeviceDifferenceManager.isRectangularScreen()) {
                iv_icon = iconView.findViewById(R.id.dialog_watchface_install_img_iv_icon)
                iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon)
                    .visibility = View.GONE
                iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg)
                    .visibility = View.GONE
            }else{
                iv_icon = iconView.findViewById(R.id.dialog_watchface_install_img_iv_hr_icon)
                iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg)
                    .visibility = View.GONE
                iconView.findViewById<View>(R.id.dialog_watchface_install_img_iv_kw311_icon_bg)
                    .visibility = View.GONE
            }
            // Memory and disk caching are both skipped, so each time the dialog opens the preview
            // is loaded again from its source.
            Glide
                .with(activity)
                .load(
                  viewModel.selectItem.iconUri
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_icon)

            imageViews.add(iconView)

            val aodView = View.inflate(activity,
                R.layout.layout_watchface_install_dialog_img_aod, null)
            val iv_icon_aod: ImageView
            if(DeviceDifferenceManager.is317()) {
                aodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon)
                    .visibility = View.GONE
                aodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg)
                    .visibility = View.GONE
                iv_icon_aod = aodView.findViewById(R.id.dialog_watchface_install_aod_iv_kw311_icon)
            }else if(DeviceDifferenceManager.isRectangularScreen()) {
                iv_icon_aod = aodView.findViewById(R.id.dialog_watchface_install_aod_iv_icon)
                aodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon)
                    .visibility = View.GONE
                aodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg)
                    .visibility = View.GONE
            }else{
                iv_icon_aod = aodView.findViewById(R.id.dialog_watchface_install_aod_iv_hr_icon)
                aodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg)
                    .visibility = View.GONE
                aodView.findViewById<View>(R.id.dialog_watchface_install_aod_iv_kw311_icon_bg)
                    .visibility = View.GONE
            }
            Glide
                .with(activity)
                .load(
                    viewModel.selectItem.aodUri
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_icon_aod)

            imageViews.add(aodView)

            // The banner gets exactly the two inflated pages built above.
            view.findViewById<BGABanner>(R.id.riv_watchface_icon).setData(imageViews)

        }else {
            // Without an AOD image, the preview goes straight into the dialog layout's own image
            // slots. This branch reads the view model's is317 and isRectangularScreen flags rather
            // than calling DeviceDifferenceManager.
            val iv_icon: ImageView
            if (viewModel.is317.get()) {
                view.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon)
                    .visibility = View.GONE
                view.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon_bg)
                    .visibility = View.GONE
                view.findViewById<View>(R.id.dialog_watchface_install_iv_icon_bg)
                    .visibility = View.GONE
                iv_icon = view.findViewById(R.id.dialog_watchface_install_iv_kw311_icon)
            } else if (viewModel.isRectangularScreen.get()) {
                iv_icon = view.findViewById(R.id.dialog_watchface_install_iv_icon)
                view.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon)
                    .visibility = View.GONE
                view.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon_bg)
                    .visibility = View.GONE
                view.findViewById<View>(R.id.dialog_watchface_install_iv_kw311_icon_bg)
                    .visibility = View.GONE
            } else {
                iv_icon = view.findViewById(R.id.dialog_watchface_install_iv_hr_icon)
                view.findViewById<View>(R.id.dialog_watchface_install_iv_icon_bg)
                    .visibility = View.GONE
                view.findViewById<View>(R.id.dialog_watchface_install_iv_kw311_icon_bg)
                    .visibility = View.GONE
            }
            // This preview is center-cropped and uses Glide's default caching, unlike the banner
            // pages.
            Glide
                .with(activity)
                .load(
                    viewModel.selectItem.iconUri
                )
                .centerCrop()
                .into(iv_icon)
        }


        val tvProgress = PopupWindow()
        tvProgress.height = WindowManager.LayoutParams.WRAP_CONTENT
        tvProgress.width = WindowManager.LayoutParams.WRAP_CONTENT
        tvProgress.isFocusable = false

        // The progress bar is handed to the view model here; it is not among the arguments passed
        // to downloadInstall.
        viewModel.progressBar = view.findViewById<MyProgressBar>(R.id.dialog_watchface_install_progress)
        val tvSync = view.findViewById<View>(R.id.dialog_watchface_install_tv_sync)

        val llInstall = view.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)

        // Captured by both button listeners. It is false until the first confirm tap and is set to
        // true right after that tap's music-pause step. Nothing in this method sets it back to
        // false, so after confirm the cancel button no longer dismisses and later confirms return
        // early.
        var temp_sync: Boolean = false

        val mvCancel = view.findViewById<View>(R.id.dialog_watchface_install_mv_cancel)
        // Cancel only dismisses while no confirm has started.
        mvCancel.setOnClickListener {
            if (!temp_sync) {
                dialog.dismiss()
            }
        }


        val mvConfirm = view.findViewById<View>(R.id.dialog_watchface_install_mv_confirm)
        mvConfirm.setOnClickListener {
            // The pause event is posted before the temp_sync check, so every confirm tap on a
            // device with telephone support pauses music, repeated taps included.
            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE)
                DeviceLogger.info("【WatchfaceCenter】 install collects music PAUSE")
            }
            if (temp_sync) {
                return@setOnClickListener
            }
            temp_sync = true

            // Only devices with the QJS feature go through the OTA check and the installed-name
            // lookup; all others download directly in the else branch.
            if (DeviceDifferenceManager.hasQJSFeature()) {
                // The result is observed on the main thread because both callbacks change views,
                // dismiss the dialog or set the state value.
                DeviceSDKProxy.canOtaNow()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ canOtaNow ->
                        if (canOtaNow) {
                            // The state is set to running, with withMayFast(false), while the
                            // installed watchface names are queried.
                            viewModel.state.value = ProcessUiState.running<Any>().withMayFast(false)
                            // The name query runs on the io scheduler, and its result comes back
                            // on the main thread.
                            CodeWrapper.speedLimit(
                                false,
                                DeviceSDKProxy.getSifliWatchfaceNames()
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ watchFaceList ->
                                    DeviceLogger.info(
                                        "【WatchfaceCenter】 install download getSifliWatchfaceNames " +
                                                "查询当前设备已经安装的表盘 size:$watchFaceList"
                                    )

                                    // Takes the last path segment and removes ".zip". For example,
                                    // "files/faces/sunrise.zip" gives "sunrise". The replace
                                    // removes every ".zip", not only a trailing one.
                                    val watchfaceName = loadUrl.split("/").last().replace(".zip", "")
                                    // true when the watchface is not yet installed on the device
                                    val notInstalled = watchFaceList.none {
                                        // Each installed name is trimmed of characters at or below
                                        // a space on both ends before an exact, case-sensitive
                                        // comparison.
                                        it.trim { c -> c <= ' ' } == watchfaceName
                                    }
                                    // The running state is replaced with success before branching,
                                    // so it ends whichever path follows.
                                    viewModel.state.value = ProcessUiState.success()
                                    if (notInstalled) {
                                        // A byteSize above 1024 first shows the qjs_confirm panel
                                        // and waits for a second confirmation; 1024 or less, or
                                        // no byteSize, installs straight away.
                                        if (viewModel.selectItem.byteSize?.let { it > 1024 } == true) {
                                            // The second-confirmation panel replaces the main
                                            // content until the user picks an option.
                                            view.findViewById<View>(R.id.qjs_confirm)
                                                .visibility = View.VISIBLE
                                            view.findViewById<View>(R.id.content_ll)
                                                .visibility = View.GONE
                                            view.findViewById<TextView>(R.id.confirm_install_mv_cancel)
                                                .setOnClickListener {
                                                    dialog.dismiss()
                                                }
                                            // The second confirm restores the main content and
                                            // then starts the same downloadInstall call used on
                                            // the other paths.
                                            view.findViewById<TextView>(R.id.confirm_install_mv_confirm)
                                                .setOnClickListener {
                                                    view.findViewById<View>(R.id.qjs_confirm)
                                                        .visibility = View.GONE
                                                    view.findViewById<View>(R.id.content_ll)
                                                        .visibility = View.VISIBLE
                                                    viewModel.downloadInstall(
                                                        llInstall,
                                                        tvSync as TextView,
                                                        activity,
                                                        dialog,
                                                        loadUrl
                                                    )
                                                }
                                        } else {
                                            viewModel.downloadInstall(
                                                llInstall,
                                                tvSync as TextView,
                                                activity,
                                                dialog,
                                                loadUrl
                                            )
                                        }
                                    } else {
                                        DeviceLogger.info(
                                            "【WatchfaceCenter】 install download switchSilfiWatchfaceBy " +
                                                    "已经下载了，直接切换表盘:$watchfaceName"
                                        )
                                        // The face is already on the device, so it is switched to
                                        // by name instead of being downloaded. On success the view
                                        // model's installSuccess gets the dialog; on error the
                                        // flow falls back to a full downloadInstall.
                                        DeviceSDKProxy.switchSilfiWatchfaceBy(watchfaceName)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({
                                                viewModel.installSuccess(dialog)
                                            }, { throwable: Throwable? ->
                                                Logger.error(
                                                    "【WatchfaceCenter】 install download switchSilfiWatchfaceBy " +
                                                            "直接切换表盘错误error:",
                                                    throwable
                                                )
                                                viewModel.downloadInstall(
                                                    llInstall,
                                                    tvSync as TextView,
                                                    activity,
                                                    dialog,
                                                    loadUrl
                                                )
                                            })
                                    }
                                }, { throwable: Throwable? ->
                                    viewModel.state.value = ProcessUiState.fail(throwable)
                                    // A failed name lookup sets the state to fail and logs the
                                    // error. The download is still attempted afterwards, so the
                                    // state can move on after this fail.
                                    DeviceLogger.error(
                                        "【WatchfaceCenter】 install download getSifliWatchfaceNames " +
                                                "查询当前设备已经安装的表盘错误 error:",
                                        throwable
                                    )
                                    viewModel.downloadInstall(
                                        llInstall,
                                        tvSync as TextView,
                                        activity,
                                        dialog,
                                        loadUrl
                                    )
                                })

                        } else {
                            // When canOtaNow reports false, the dialog is closed and the state is
                            // set to fail with SDKInvokeException(999), and no download starts.
                            DeviceLogger.info("是否处于OTA状态==canOtaNow===false")
                            dialog.dismiss()
                            viewModel.state.value = ProcessUiState.fail(SDKInvokeException(999))
                        }
                    }, { throwable: Throwable? ->
                        DeviceLogger.info("是否处于OTA状态==canOtaNow===error")
                        // An error from the canOtaNow check is handled like a false result, except
                        // that the state carries the received throwable.
                        dialog.dismiss()
                        viewModel.state.value = ProcessUiState.fail(throwable)
                    })
            } else {
                // For devices without the QJS feature, the download starts at once; temp_sync is
                // already true, so further confirm taps do nothing beyond the music pause.
                viewModel.downloadInstall(
                    llInstall,
                    tvSync as TextView,
                    activity,
                    dialog,
                    loadUrl
                )
            }
        }
    }
}
