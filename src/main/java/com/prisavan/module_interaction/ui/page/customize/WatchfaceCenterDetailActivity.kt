/*
 * Shows watch faces in a pager with one page per LocalCenter from the view model, and a tab strip
 * titled with each center's name. The activity mostly reacts to events: it observes three LiveData
 * streams on WatchfaceCenterDetailViewModel (state, proLiveData, localState) plus the
 * connected-device stream. It turns each posted step into dialogs, navigation or a pager rebuild,
 * and most handled values are set back to null. Loading starts with updateWatchface in onCreate,
 * and the pager is filled only in the loadSuccess branch. An EventBus string reloads system faces,
 * and onDestroy posts that string when the view model's updateTag is set.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterDetailBinding
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.WatchfaceDialogUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.dialog.TipDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchfaceCenterDetailActivity : MyBaseActivity<BMAC<ActivityWatchfaceCenterDetailBinding, WatchfaceCenterDetailViewModel>>() {

    /**
     * Tab titles for the strip, rebuilt on each loadSuccess from the LocalCenter names in pager
     * order, so title i names page i.
     */
    val mTitles = ArrayList<String>()

    /**
     * Builds the BMAC from the activity layout, this activity and a factory lambda that gets the
     * view model through ViewModelProvider(this), which returns the same instance across
     * configuration changes; BR.vm is the layout variable passed with it.
     */
    override fun newAC(): BMAC<ActivityWatchfaceCenterDetailBinding, WatchfaceCenterDetailViewModel> {
        return BMAC(
            this, R.layout.activity_watchface_center_detail, null, this, {
                ViewModelProvider(this).get(WatchfaceCenterDetailViewModel::class.java)
            }, BR.vm
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without it onUpdateWatchfaceData never receives
        // events.
        EventBus.getDefault().register(this)
        ac.binding.appBar.setOnBackClickListener {
            finish()
        }
        // The extra names the center the user opened; it sets the title and picks the first page
        // shown once data loads.
        val watchFaceName = intent.getStringExtra(WatchfaceRes.WATCH_FACE_CENTER)
        ac.viewModel.apply {
            // The extra is required here, since the non-null assertion throws when it is absent.
            intentName = watchFaceName!!
            // Only the "my watch faces" center keeps its own name as title; any other name shows
            // the online watch faces title instead.
            if (watchFaceName== ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)) {
                title.set(watchFaceName)
            } else {
                title.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_online_watch_faces))
            }
        }
        ac.viewModel.updateWatchface()
        // Generic busy state: running shows the wait dialog, success and fail close it, and each
        // value is cleared so a LiveData replay to a new observer does not reopen the dialog.
        ac.viewModel.state.observe(this) {
            if (it == null) {
                return@observe
            }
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
                }
                else -> {}
            }
        }
        // While running, a non-null progress moves the view model's progress bar; a null progress
        // shows the tip dialog instead.
        ac.viewModel.proLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            when (it.step) {
                ProcessUiState.Step.running -> {
                    if (it.progress != null) {
                        ac.viewModel.progressBar?.setProgress(it.progress!!)
                    } else {
                        defaultTipDialog.resetMetadata().show()
                    }
                }
                ProcessUiState.Step.success -> {
                    // Cleared before the dialog is shown so a replayed value cannot show the
                    // success dialog a second time.
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.resetMetadata()
                        .setIconResource(TipDialog.ICON_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                        .show()

                }
                ProcessUiState.Step.fail -> {
                    ac.viewModel.proLiveData.value = null
                    // Both the tip dialog and the view model's dialog close first, so the error
                    // message replaces them.
                    defaultTipDialog.dismiss()
                    ac.viewModel.dialog?.dismiss()
                    // Download failures get a fixed message, and an SDKInvokeException with code
                    // 37 goes to WatchfaceDialogUtil.showErrorDialog. Every other error, SDK or
                    // not, shows GlobalTaskManager's message in the tip dialog.
                    if (it.error is CollectsWatchFaceViewModel.DownloaderException) {
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_customize_download_msg)
                            .show()
                    } else {
                        if (it.error is SDKInvokeException) {
                            if ((it.error as SDKInvokeException).code == 37) {
                                WatchfaceDialogUtil.showErrorDialog(this,
                                    GlobalTaskManager.getErrorMessage(it.error))
                            }else {
                                defaultTipDialog.resetMetadata()
                                    .setMessageResource(
                                        GlobalTaskManager.getErrorMessage(
                                            it.error)).show()
                            }
                        } else {
                            defaultTipDialog.resetMetadata()
                                .setMessageResource(
                                    GlobalTaskManager.getErrorMessage(
                                        it.error)).show()
                        }
                    }

                    // The progress bar is hidden only on failure; success leaves its visibility
                    // unchanged.
                    ac.viewModel.progressBar?.visibility = View.GONE
                }
                else -> ""
            }
        }
        // Page-level events from the view model; each branch clears the value on entry so the
        // event is handled once.
        ac.viewModel.localState.observe(this) {
            when (it) {
                WatchfaceCenterDetailViewModel.CenterState.loadSuccess -> {
                    ac.viewModel.localState.value = null
                    mTitles.clear()
                    // Page of the opened center. With no matching name it stays 0, and with
                    // duplicate names the last match wins, e.g. names [A, B, A] opened as A give
                    // page 2.
                    var initPosition = 0
                    ac.viewModel.myWatchfaceCenter.onEachIndexed { index, localCenter ->
                        if (watchFaceName == localCenter.name) {
                            initPosition = index
                        }
                        mTitles.add(localCenter.name)
                    }
                    // The adapter copies this list, so later additions or removals in
                    // myWatchfaceCenter show only after the next loadSuccess builds a new adapter.
                    ac.binding.actWatchfaceViewPage.adapter = CenterDetailAdapter(ac.viewModel.myWatchfaceCenter as ArrayList<WatchfaceCenterDetailViewModel.LocalCenter>)
                    // Tabs are bound only when there is at least one title; an empty list leaves
                    // the pager with an empty adapter and no tabs.
                    if (mTitles.size > 0)
                        ac.binding.actWatchfaceStl.setViewPager(ac.binding.actWatchfaceViewPage,
                            mTitles.toTypedArray()
                        )
                    // Passing false jumps to the page without a scroll animation.
                    ac.binding.actWatchfaceViewPage.setCurrentItem(initPosition, false)
                }
                WatchfaceCenterDetailViewModel.CenterState.del -> {
                    ac.viewModel.localState.value = null
                    // Asks for confirmation; delWatchface runs only from the positive button,
                    // after the dialog is dismissed.
                    DialogSupport.alertDialog(
                        this,
                        DialogSupport.AlertDialogType.DANGEROUS
                    ).setMessageResource(R.string.device_ui_module_watch_face_delete_msg)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_system_unbind_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(
                            R.string.device_ui_module_system_clear_data_btn
                        ) {
                            it.dismiss()
                            ac.viewModel.delWatchface()
                        }.show()
                }
                WatchfaceCenterDetailViewModel.CenterState.editClick -> {
                    ac.viewModel.localState.value = null
                    // An empty iconId means there is nothing to edit, so the event ends here.
                    var iconId = ac.viewModel.selectItem.iconId
                    if (iconId.isEmpty()) {
                        return@observe
                    }else {
                        val onlineWatchface = ac.viewModel.onMyWatchface
                        // Every occurrence of onMyWatchface is removed. A result longer than 5
                        // characters goes to install, and a shorter one is parsed as a page index,
                        // e.g. a leftover "3" becomes position 3.
                        iconId = iconId.replace(onlineWatchface, "")
                        DeviceInterceptor.interceptIfNotConnect(this@WatchfaceCenterDetailActivity){
                            if (iconId.length>5) {

                                ac.viewModel.install(this)
                            } else {
                                val position = iconId.toInt()
                                // The editor is chosen in order: custom data by the HR04 feature,
                                // then the QJS rectangular feature, then a rectangular screen,
                                // else the HR system editor. For example, a system face on a
                                // rectangular screen without the QJS feature opens
                                // WatchfaceEditActivity with the systemWatchface extra.
                                val intent = if (ac.viewModel.selectItem.bin == "customizeData")
                                    if (DeviceDifferenceManager.hasHR04WatchfaceFeature())
                                        Intent(this, WatchfaceEditHR04Activity::class.java).run {
                                            putExtra("customizeData", position);this
                                        }
                                    else
                                        Intent(this, WatchfaceEditActivity::class.java).run {
                                            putExtra("customizeData", position);this
                                        }
                                else if (DeviceDifferenceManager.hasQJSFeatureRectangular()) {
                                    // The same newSysIntent call is used for QJS rectangular
                                    // devices and for the final fallback, passing the selection's
                                    // size, name, md5 name, bin and icon.
                                    WatchfaceEditHRActivity.newSysIntent(
                                        this,
                                        position,
                                        ac.viewModel.selectItem.byteSize.toString(),
                                        ac.viewModel.selectItem.name,
                                        ac.viewModel.selectItem.md5Name,
                                        ac.viewModel.selectItem.bin,
                                        ac.viewModel.selectItem.iconUri
                                    )
                                } else if (DeviceDifferenceManager.isRectangularScreen()) {
                                    Intent(this, WatchfaceEditActivity::class.java).run {
                                        putExtra("systemWatchface", position);this
                                    }
                                } else {
                                    WatchfaceEditHRActivity.newSysIntent(
                                        this,
                                        position,
                                        ac.viewModel.selectItem.byteSize.toString(),
                                        ac.viewModel.selectItem.name,
                                        ac.viewModel.selectItem.md5Name,
                                        ac.viewModel.selectItem.bin,
                                        ac.viewModel.selectItem.iconUri
                                    )
                                }
                                startActivity(intent)
                            }
                            // Clears each item's edit marker, but the view model's own showEdit
                            // flag keeps its value, so the next app-bar toggle flips from that
                            // flag.
                            ac.viewModel.myWatchfaceCenter.forEach { center-> center.centerList.forEach { item-> item.showEdit.set(false) } }
                        }
                    }
                }
                WatchfaceCenterDetailViewModel.CenterState.noDel -> {
                    ac.viewModel.localState.value = null
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.ICON_RESOURCE_WARNING)
                        .setMessageResource(R.string.device_ui_module_watch_face_system_delete_msg).show()
                }
                null -> Unit    // each handled state is reset to null, and that reset comes here too
            }
        }
        // Toggles edit mode and copies the new flag onto every item of every center, so each page
        // shows or hides its edit controls.
        ac.binding.appBar.setOnAction1ClickListeners {
            ac.viewModel.showEdit.set(!ac.viewModel.showEdit.get())
            ac.viewModel.myWatchfaceCenter.forEach { center-> center.centerList.forEach { item-> item.showEdit.set(ac.viewModel.showEdit.get()) } }
        }
        // When the device stream reports a connected device, the view model's dialog is closed;
        // updates with no device are ignored.
        DeviceConnectManager.getConnectDeviceLiveData().observe(this) {
            if (DeviceConnectManager.getConnectDevice() == null) {
                return@observe
            } else {
                ac.viewModel.dialog?.dismiss()
            }
        }

        // Keeps one page on each side of the current page attached.
        ac.binding.actWatchfaceViewPage.offscreenPageLimit = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered before the post below, so this activity does not receive its own update
        // event.
        EventBus.getDefault().unregister(this)
        if (ac.viewModel.updateTag){
            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA")
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread; any String event other than the update marker is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWatchfaceData(event: String) {
        if ("UPDATE_WATCH_FACE_DATA" == event) {
            ac.viewModel.onUpdateSystemWatchface()
        }
    }

    /** A word under a face (android:onClick in the layout): a tap on it is a tap on the face shown above it. */
    fun onFaceWordClick(word: View) {
        WatchfaceActivity.tapShown(word.parent as View, word)
    }

    /**
     * Keeps the page binding so onBindViewHolder can set its vm.
     */
    class CenterDetailViewHolder(itemView: ViewWatchfacePagerCcenterBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    /**
     * One page per LocalCenter; the page layout renders it through its vm variable.
     */
    class CenterDetailAdapter(data: ArrayList<WatchfaceCenterDetailViewModel.LocalCenter>) : RecyclerView.Adapter<CenterDetailViewHolder>() {
        /**
         * Copies the list passed in, so the item count stays fixed for this adapter's lifetime.
         */
        private val data = ArrayList<WatchfaceCenterDetailViewModel.LocalCenter>(data)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterDetailViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ViewWatchfacePagerCcenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CenterDetailViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: CenterDetailViewHolder, position: Int) {
            holder.binding.vm = data[position]
        }
    }

}
