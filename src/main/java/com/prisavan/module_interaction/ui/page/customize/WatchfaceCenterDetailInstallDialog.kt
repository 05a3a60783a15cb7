/*
 * Fills in a watch-face install dialog and wires its buttons, acting as the function that
 * CustomDialog calls with itself and its inflated root view. Preview setup comes first: a two-page
 * banner (icon page, then AOD page) when the item has a usable AOD image, otherwise a single
 * cropped icon placed in whichever view matches the device screen type. The dialog and the
 * progress bar are handed to the view model, which later drives the download and install. On
 * confirm, devices with the QJS feature first check OTA readiness and the watch's installed face
 * names, then either switch to an existing face or download and install it; other devices download
 * and install at once.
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
import com.prisavan.module_service.util.DeviceLogger
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Instances are passed where a (CustomDialog, View) -> Unit callback is expected. The last path
 * segment of loadUrl, with ".zip" removed, is matched against the face names already on the watch.
 */
internal class WatchfaceCenterDetailInstallDialog(
  private val viewModel: WatchfaceCenterDetailViewModel,
  private val activity: FragmentActivity,
  private val loadUrl: String
) : (CustomDialog, View) -> Unit {

  override fun invoke(dialog: CustomDialog, root: View) {
    // Stores the dialog in the view model before any view setup, so the view model holds the same
    // dialog that is later passed to downloadInstall and installSuccess.
    viewModel.dialog = dialog
    // A null or non-positive byteSize skips this block, so tv_bytesize keeps whatever visibility
    // the layout gives it.
    viewModel.selectItem.byteSize?.also {
      if (it > 0) {
        val byteSizeView = root.findViewById<TextView>(R.id.tv_bytesize)
        byteSizeView.visibility = View.VISIBLE
        byteSizeView.text = FormatUtils.formatFileSize(it)
      }
    }
    root.findViewById<View>(R.id.device_ui_module_dialog_collect).visibility = View.GONE
    // Stripping the server base URL is only used to decide whether an AOD image exists. Glide
    // still loads the full aodUri. A null aodUri gives null here, and an aodUri equal to the base
    // URL gives "", so both fall to the single-icon branch.
    val imgStr = viewModel.selectItem.aodUri?.replace(Environment.server(
    ).base_file_url, "")
    // The literal "null" check also sends a URI whose remaining text is "null" to the single-icon
    // branch.
    if (imgStr != "null" && !imgStr.isNullOrEmpty()) {
      root.findViewById<View>(R.id.riv_watchface_icon).visibility = View.VISIBLE
      root.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon).visibility =
        View.GONE
      root.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon_bg).visibility =
        View.GONE
      root.findViewById<View>(
        R.id.dialog_watchface_install_iv_icon_bg
      ).visibility = View.GONE
      root.findViewById<View>(
        R.id.dialog_watchface_install_iv_kw311_icon_bg
      ).visibility = View.GONE
      // Banner pages in display order: the normal icon page, then the AOD page.
      val list = mutableListOf<View>()
      View.inflate(
        activity,
        R.layout.layout_watchface_install_dialog_img,
        null
      ).let {
        val watchfaceImg: ImageView
        // One of three views is chosen per device type: 317 uses the kw311 view, rectangular
        // screens use the plain icon view, and all others use the hr (round) view. The sibling
        // views or backgrounds that do not apply are hidden. The AOD page below repeats the same
        // choice.
        if (DeviceDifferenceManager.is317()) {
          it.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility =
            View.GONE
          it.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility =
            View.GONE
          watchfaceImg = it.findViewById(R.id.dialog_watchface_install_img_iv_kw311_icon)
        } else if (DeviceDifferenceManager.isRectangularScreen()) {
          watchfaceImg = it.findViewById(R.id.dialog_watchface_install_img_iv_icon)
          it.findViewById<View>(R.id.dialog_watchface_install_img_iv_hr_icon).visibility =
            View.GONE
          it.findViewById<View>(
            R.id.dialog_watchface_install_img_iv_kw311_icon_bg
          ).visibility = View.GONE
        } else {
          watchfaceImg = it.findViewById(R.id.dialog_watchface_install_img_iv_hr_icon)
          it.findViewById<View>(R.id.dialog_watchface_install_img_iv_icon_bg).visibility =
            View.GONE
          it.findViewById<View>(
            R.id.dialog_watchface_install_img_iv_kw311_icon_bg
          ).visibility = View.GONE

        }
        // Memory and disk caching are both turned off, so each time the dialog opens the preview
        // is fetched again rather than served from cache.
        Glide.with(activity)
          .load(viewModel.selectItem.iconUri)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(watchfaceImg)
        list.add(it)
      }
      View.inflate(
        activity,
        R.layout.layout_watchface_install_dialog_img_aod,
        null
      ).let {
        val watchfaceimg: ImageView
        if (DeviceDifferenceManager.is317()) {
          it.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility =
            View.GONE
          it.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility =
            View.GONE
          watchfaceimg =
            it.findViewById(R.id.dialog_watchface_install_aod_iv_kw311_icon)
        } else if (DeviceDifferenceManager.isRectangularScreen()) {
          watchfaceimg = it.findViewById(R.id.dialog_watchface_install_aod_iv_icon)
          it.findViewById<View>(R.id.dialog_watchface_install_aod_iv_hr_icon).visibility =
            View.GONE
          it.findViewById<View>(
            R.id.dialog_watchface_install_aod_iv_kw311_icon_bg
          ).visibility = View.GONE
        } else {
          watchfaceimg = it.findViewById(R.id.dialog_watchface_install_aod_iv_hr_icon)
          it.findViewById<View>(R.id.dialog_watchface_install_aod_iv_icon_bg).visibility =
            View.GONE
          it.findViewById<View>(
            R.id.dialog_watchface_install_aod_iv_kw311_icon_bg
          ).visibility = View.GONE
        }
        Glide.with(activity)
          .load(viewModel.selectItem.aodUri)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(watchfaceimg)
        list.add(it)
      }
      // riv_watchface_icon is used as a BGABanner here, and the two inflated views become its
      // pages.
      root.findViewById<BGABanner>(R.id.riv_watchface_icon).setData(list)
    } else {
      // No AOD image, so one cropped icon goes straight into the root layout's view for this
      // device type, with Glide's default caching.
      if (DeviceDifferenceManager.is317()) {
        root.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon).visibility =
          View.GONE
        root.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon_bg).visibility =
          View.GONE
        root.findViewById<View>(R.id.dialog_watchface_install_iv_icon_bg).visibility =
          View.GONE
        Glide.with(activity)
          .load(viewModel.selectItem.iconUri)
          .centerCrop()
          .into(root.findViewById<ImageView>(R.id.dialog_watchface_install_iv_kw311_icon))
      } else if (DeviceDifferenceManager.isRectangularScreen()) {
        Glide.with(activity)
          .load(viewModel.selectItem.iconUri)
          .centerCrop()
          .into(root.findViewById<ImageView>(R.id.dialog_watchface_install_iv_icon))
        root.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon).visibility =
          View.GONE
        root.findViewById<View>(R.id.dialog_watchface_install_iv_hr_icon_bg).visibility =
          View.GONE
        root.findViewById<View>(R.id.dialog_watchface_install_iv_kw311_icon_bg).visibility =
          View.GONE
      } else {
        Glide.with(activity)
          .load(viewModel.selectItem.iconUri)
          .centerCrop()
          .into(root.findViewById<ImageView>(R.id.dialog_watchface_install_iv_hr_icon))
        root.findViewById<View>(R.id.dialog_watchface_install_iv_icon_bg).visibility =
          View.GONE
        root.findViewById<View>(R.id.dialog_watchface_install_iv_kw311_icon_bg).visibility =
          View.GONE
      }

    }

    val pop = PopupWindow()
    pop.height = WindowManager.LayoutParams.WRAP_CONTENT
    pop.width = WindowManager.LayoutParams.WRAP_CONTENT
    pop.isFocusable = false
    // The view model keeps this bar, so download progress can be shown in this dialog.
    viewModel.progressBar = root.findViewById<MyProgressBar>(
      R.id.dialog_watchface_install_progress
    )

    // Set on the first confirm tap and never cleared in this code. From then on, further confirm
    // taps return early and the cancel button no longer dismisses the dialog.
    var tempSync = false
    val tvSync = root.findViewById<View>(R.id.dialog_watchface_install_tv_sync)
    val llSync = root.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)

    //取消安装
    root.findViewById<View>(R.id.dialog_watchface_install_mv_cancel).setOnClickListener {
      if (!tempSync) {
        dialog.dismiss()
      }
    }
    //确认安装
    root.findViewById<View>(R.id.dialog_watchface_install_mv_confirm).setOnClickListener {
      // Music is paused before the tempSync guard, so every confirm tap posts PAUSE, including
      // repeated ones.
      if (DeviceDifferenceManager.hasTelephoneFeature()) {
        EventBus.getDefault()
          .post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE)
        DeviceLogger.info(
          "【WatchfaceCenterDetail】 install collects music PAUSE"
        )
      }
      if (tempSync) return@setOnClickListener
      tempSync = true

      if (DeviceDifferenceManager.hasQJSFeature()) {
        // canOtaNow emits whether an install may start now. Only true proceeds to querying face
        // names; false or an error dismisses the dialog and reports failure through
        // viewModel.state.
        DeviceSDKProxy.canOtaNow().observeOn(
          AndroidSchedulers.mainThread()
        ).subscribe({
          if (it) {
            // 查询当前设备已经安装的表盘
            DeviceSDKProxy.getSifliWatchfaceNames().subscribeOn(Schedulers.io())
              .observeOn(
                AndroidSchedulers.mainThread()
              ).subscribe({
                DeviceLogger.info(
                  "【WatchfaceCenterDetail】 install download getSifliWatchfaceNames 查询当前设备已经安装的表盘 size:$it"
                )

                //判断是否已经下载过, 安装了表盘，无感切换
                val findName = loadUrl.split("/").last().replace(".zip", "")

                // trim { it <= ' ' } drops spaces and control characters at both ends of each
                // installed name before the exact comparison.
                val find =
                  it.any { iterm -> iterm.trim { it <= ' ' } == findName }
                if (!find) {
                  //没有下载
                  if (viewModel.selectItem.byteSize?.let { it > 1024 } == true) {
                    //弹窗
                    root.findViewById<View>(R.id.qjs_confirm).visibility = View.VISIBLE
                    root.findViewById<View>(R.id.content_ll).visibility = View.GONE

                    // This cancel dismisses directly even though tempSync is already true, unlike
                    // the main cancel button.
                    root.findViewById<TextView>(R.id.confirm_install_mv_cancel)
                      .setOnClickListener {
                        dialog.dismiss()
                      }
                    root.findViewById<TextView>(R.id.confirm_install_mv_confirm)
                      .setOnClickListener {
                        // Confirming restores the main content so the sync row and progress bar
                        // are visible during downloadInstall.
                        root.findViewById<View>(R.id.qjs_confirm).visibility = View.GONE
                        root.findViewById<View>(R.id.content_ll).visibility = View.VISIBLE
                        viewModel.downloadInstall(
                          llSync, tvSync as TextView, activity, dialog, loadUrl
                        )
                      }
                  } else viewModel.downloadInstall(
                    llSync, tvSync as TextView, activity, dialog, loadUrl
                  )

                } else {
                  DeviceLogger.info(
                    "【WatchfaceCenterDetail】 install download switchSilfiWatchfaceBy 已经下载了，直接切换表盘:$findName"
                  )
                  // The face is already on the watch, so the code switches to it instead of
                  // downloading. A switch error falls back to a full download and install.
                  DeviceSDKProxy.switchSilfiWatchfaceBy(findName).observeOn(
                    AndroidSchedulers.mainThread()
                  ).subscribe({
                    viewModel.installSuccess(dialog)
                  }, {
                    Logger.error(
                      "【WatchfaceCenterDetail】 install download switchSilfiWatchfaceBy 直接切换表盘错误error:",
                      it
                    )

                    viewModel.downloadInstall(
                      llSync, tvSync as TextView, activity, dialog, loadUrl
                    )
                  })

                }
              }, {
                // If the installed-name query fails, the code does not give up; it downloads and
                // installs as though the face were missing.
                DeviceLogger.error(
                  "【WatchfaceCenterDetail】 install download getSifliWatchfaceNames 查询当前设备已经安装的表盘错误 error:",
                  it
                )
                viewModel.downloadInstall(
                  llSync, tvSync as TextView, activity, dialog, loadUrl
                )
              })
          } else {
            DeviceLogger.info(
              "是否处于OTA状态==canOtaNow===false"
            )
            // The dialog is dismissed before the failure state is set, so the failure is reported
            // after the dialog is closed.
            dialog.dismiss()
            viewModel.state.value = ProcessUiState.fail(
              SDKInvokeException(
                999
              )
            )
          }
        }, {
          DeviceLogger.info(
            "是否处于OTA状态==canOtaNow===error"
          )
          dialog.dismiss()
          // An error from the OTA check is passed on unchanged as the failure cause, unlike the
          // false case, which wraps a fixed SDKInvokeException code.
          viewModel.state.value = ProcessUiState.fail(it)
        })
      } else {
        // Devices without the QJS feature skip the OTA and installed-name checks and always
        // download and install.
        viewModel.downloadInstall(
          llSync, tvSync as TextView, activity, dialog, loadUrl
        )
      }

    }
  }
}
