/*
 * Builds the lists for a watch-face detail page and runs installing and deleting of faces on the
 * bound device. When the title is the "my watch faces" string, it makes one section from several
 * sources: online or built-in system faces, customized faces stored in the database, logged online
 * faces and a final "add" tile. Otherwise it loads a remote catalog split into named sections.
 * Sections go into myWatchfaceCenter, and outcomes are reported through state, proLiveData and
 * localState. editClick must set selectItem before install, and delClick must set delItem before
 * delWatchface.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.MyProgressBar
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.bean.WatchfaceCenter
import com.prisavan.module_service.bean.WatchfaceCollects
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.db.DatabaseManager
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager
import com.prisavan.module_service.util.CheckDoubleClick
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.UploadFileUtils
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.helper.DigestHelper
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.SocketException
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.http.NetworkUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The Disposables returned by the many subscribe calls are not kept, and this annotation silences
 * lint about that for the whole class.
 */
@SuppressLint("CheckResult")
class WatchfaceCenterDetailViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * Compared with the localized "my watch faces" string in updateWatchface and installSuccess to
     * choose between the personal list and the remote catalog.
     */
    var title = ObservableField<String>()
    var dialog: CustomDialog? = null
    /**
     * Page-level load result: set to running at the start of updateWatchface, then to success or
     * fail by the loaders and by delete errors.
     */
    var state = MutableLiveData<ProcessUiState<Any>>()
    /**
     * Install progress for the dialog. Running values are the download or sync progress multiplied
     * by 100, and the last value is success or fail.
     */
    val proLiveData = MutableLiveData<ProcessUiState<Any>>()
    /**
     * Taken from the install dialog's layout in install and made visible by downloadInstall, so it
     * refers to the most recently shown dialog.
     */
    var progressBar: MyProgressBar? = null
    /**
     * One-shot UI events for the page: list loaded, an item tapped for install, a blank area
     * tapped, or a delete requested.
     */
    var localState = MutableLiveData<CenterState>()
    /**
     * Sections shown by the page. onUpdateSystemWatchface and loadLog(update = true) write into
     * index 0, so a section must already exist there.
     */
    var myWatchfaceCenter = MyObservableArrayList<LocalCenter>()
    /**
     * Set to true after an install or a delete request.
     */
    var updateTag = false

    /**
     * The same ObservableBoolean instance is passed to every item, so one toggle updates the
     * delete badges of all items at once. editClick ignores taps while it is true.
     */
    var showEdit = ObservableBoolean(false)
    /**
     * False for the personal list and true for the catalog, as set by updateWatchface.
     */
    var showStl = ObservableBoolean(true)
    var intentName = ""

    private var onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER
    /**
     * Used as a separator inside stored strings (decal, thumbnail, bin, name) and as a prefix for
     * item ids and for the userId of collects rows, so splitting on it recovers the parts.
     */
    var onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE
    /**
     * Resource ids of the built-in faces. They are used as iconUrl when the online system list is
     * not used.
     */
    var systemWatchfaceArr = intArrayOf()

    /**
     * selectItem and delItem start as placeholders with iconId "" until editClick or delClick
     * replaces them. install, downloadInstall and installSuccess read selectItem.
     */
    @SuppressLint("StaticFieldLeak")
    var selectItem = LocalCenterItem(0, "", -1, "", "", "", "", showEdit)
    var delItem = LocalCenterItem(0, "", -1, "", "", "", "", showEdit)
    var item = LocalCenter("", MyObservableArrayList())
    var userId = ""
    var bindDevice: BindDevice? = null

    /**
     * Read once when the view model is created: userId falls back to "", and a missing bound
     * device makes every query pass a null device id.
     */
    init {
        systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
        userId = SecurityContextHolder.getUser()?.userInfoId ?: ""
        bindDevice = DeviceBindManager.getBindDevice()
    }

    /**
     * running is posted before loading starts. Both loaders then report success or fail through
     * state.
     */
    fun updateWatchface() {
        state.value = ProcessUiState.running()
        if (title.get() == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)) {
            onLoadSystemWatchface()
            showStl.set(false)
        } else {
            onInitNetWatchface()
            showStl.set(true)
        }
    }


    // 重新加载表盘列表并刷新界面
    @SuppressLint("CheckResult")
    fun onUpdateSystemWatchface() {
        // Rebuilds the personal list like onLoadSystemWatchface, but replaces the contents of
        // myWatchfaceCenter[0].centerList instead of rebuilding the sections. It is called after
        // an install or a delete while the page is showing.
        try {
            val centerList = MyObservableArrayList<LocalCenterItem>()
            // Counts online entries. time = Long.MAX_VALUE - index, so with a descending sort the
            // first server entry stays on top: index 0 gets MAX and index 2 gets MAX - 2.
            var index: Int = 0
            // Devices with this feature take their system faces from the server. Others use the
            // built-in resource array.
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        try {
                            this.systemWatchfaceArr = IntArray(it.size)
                            // A null byteSize or the literal text "null" becomes 0. Any other
                            // non-numeric text throws from toLong, and the catch below logs it and
                            // drops the rest of this batch.
                            it.forEach { onLine: WatchFaceSystemOnLine.ProductFaceItem ->
                                val byteSize: Long = if (onLine.byteSize == null
                                    || onLine.byteSize == "null"
                                ) {
                                    0L
                                } else {
                                    onLine.byteSize.toLong()
                                }
                                // iconId is the index as text, such as "0". Online entries have no
                                // resource image, so iconUrl is -1 and the preview comes from
                                // base_file_url + previewUrl.
                                centerList.add(
                                    LocalCenterItem(
                                        Long.MAX_VALUE - index, index.toString(),
                                        -1,
                                        Environment.server().base_file_url + onLine.previewUrl,
                                        onLine.packageUrl,
                                        onLine.packageMd5,
                                        "", showEdit,
                                        byteSize, onLine.name
                                    )
                                )
                                index++

                            }
                            // Sorted by time, largest first, so lower indices come first.
                            if (centerList.size > 1) {
                                centerList.sortWith { o1, o2 -> compareValues(o2.time, o1.time) }
                            }
                            // distinct() uses equals, which compares only iconId, so a second
                            // entry with the same iconId is dropped.
                            centerList.clearAndAddAll(centerList.distinct())

                            // This success path writes straight into the visible first section,
                            // separately from the loadLog refresh started below.
                            myWatchfaceCenter[0].centerList.clearAndAddAll(centerList)
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success " + it.size)
                        } catch (e: Exception) {
                            DeviceLogger.error(
                                "DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch",
                                e
                            )
                        }
                    }, {
                        // Built-in faces are added only when the network is unavailable. A server
                        // error while online adds nothing.
                        DeviceLogger.error(
                            "DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace",
                            it
                        )

                        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {

                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            systemWatchfaceArr.forEachIndexed { index, i ->
                                centerList.add(
                                    LocalCenterItem(
                                        Long.MAX_VALUE - index, index.toString(),
                                        systemWatchfaceArr[index],
                                        "", "", "", "", showEdit
                                    )
                                )
                            }

                        }
                    })
            } else {
                // Built-in faces use the same time and id scheme as the online ones, with the
                // resource id as iconUrl.
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                systemWatchfaceArr.forEachIndexed { index, i ->
                    centerList.add(
                        LocalCenterItem(
                            Long.MAX_VALUE - index, index.toString(),
                            systemWatchfaceArr[index],
                            "", "", "", "", showEdit
                        )
                    )
                }
            }


            // Customized faces saved in the local database for this user and device. This request
            // and the online request above complete independently of each other.
            DatabaseManager.database().watchfaceLocal().selectAll(userId, bindDevice?.deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ daoWatchface ->
                    for (watchface in daoWatchface) {
                        // decal holds "path + marker + time". For "p<marker>12345", split[0] is
                        // the image path and 12345 is the sort time. Without the marker the time
                        // is 0.
                        val split = watchface.decal.split(onMyWatchface)
                        // A non-numeric suffix throws inside onNext, and RxJava's lambda observer
                        // passes it to the error callback, which still calls loadLog.
                        val timeIndex = if (split.size > 1) split[1].toLong() else 0L
                        // iconId is the marker followed by the row id, and bin "customizeData" is
                        // what delWatchface checks to pick the database-row deletion path.
                        centerList.add(
                            LocalCenterItem(
                                timeIndex,
                                onMyWatchface + watchface.id, -1, split[0],
                                "customizeData", "", watchface.gif, showEdit
                            )
                        )
                    }
                    // update = true makes loadLog copy the finished list into the first visible
                    // section.
                    loadLog(centerList, true)

                }, { err ->
                    Logger.error(null, err)
                    loadLog(centerList, true)
                })

        } catch (err: Exception) {
            // Only synchronous failures reach this point. Asynchronous errors are handled in each
            // subscribe.
            Logger.error(null, err)
        }
    }

    @SuppressLint("CheckResult")
    private fun onLoadSystemWatchface() {
        // Clears the sections first, so the page is empty until the single personal section is
        // added below.
        myWatchfaceCenter.clear()
        val list = ArrayList<LocalCenter>()
        try {

            // This same list instance goes into the LocalCenter below, so the later asynchronous
            // clearAndAddAll calls on it update the bound list in place.
            val centerList = MyObservableArrayList<LocalCenterItem>()
            // Built-in and system entries get times counting down from Long.MAX_VALUE, which keeps
            // them above customized faces when the list is sorted newest first.
            val beginX = Long.MAX_VALUE
            var index: Int = 0
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        try {
                            // In this path the online results are sorted and deduplicated only in
                            // centerList. They appear on screen through the shared list instance.
                            this.systemWatchfaceArr = IntArray(it.size)
                            it.forEach { onLine: WatchFaceSystemOnLine.ProductFaceItem ->
                                val byteSize: Long = if (onLine.byteSize == null
                                    || onLine.byteSize == "null"
                                ) {
                                    0L
                                } else {
                                    onLine.byteSize.toLong()
                                }
                                centerList.add(
                                    LocalCenterItem(
                                        Long.MAX_VALUE - index, index.toString(),
                                        -1,
                                        Environment.server().base_file_url + onLine.previewUrl,
                                        onLine.packageUrl,
                                        onLine.packageMd5,
                                        "", showEdit,
                                        byteSize, onLine.name
                                    )
                                )
                                index++
                            }
                            if (centerList.size > 1) {
                                centerList.sortWith { o1, o2 -> compareValues(o2.time, o1.time) }
                            }
                            centerList.clearAndAddAll(centerList.distinct())
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success " + it.size)
                        } catch (e: Exception) {
                            DeviceLogger.error(
                                "DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch",
                                e
                            )
                        }
                    }, {
                        DeviceLogger.error(
                            "DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace",
                            it
                        )
                        // Built-in faces are used as a fallback only when offline, the same as in
                        // onUpdateSystemWatchface.
                        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            systemWatchfaceArr.forEachIndexed { index, i ->
                                centerList.add(
                                    LocalCenterItem(
                                        beginX - index, index.toString(),
                                        systemWatchfaceArr[index],
                                        "", "", "", "", showEdit
                                    )
                                )
                            }
                        }
                    })

            } else {
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                systemWatchfaceArr.forEachIndexed { index, i ->
                    centerList.add(
                        LocalCenterItem(
                            beginX - index, index.toString(),
                            systemWatchfaceArr[index],
                            "", "", "", "", showEdit
                        )
                    )
                }
            }

            DatabaseManager.database().watchfaceLocal().selectAll(userId, bindDevice?.deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ daoWatchface ->
                    for (watchface in daoWatchface) {
                        // Same decal layout as in onUpdateSystemWatchface: image path, then
                        // marker, then a numeric time.
                        val split = watchface.decal.split(onMyWatchface)
                        var timeIndex = if (split.size > 1) split[1].toLong() else 0L
                        centerList.add(
                            LocalCenterItem(
                                timeIndex,
                                onMyWatchface + watchface.id, -1, split[0],
                                "customizeData", "", watchface.gif, showEdit
                            )
                        )
                    }
                    if (centerList.size > 1) {
                        centerList.sortWith { o1, o2 -> compareValues(o2.time, o1.time) }
                    }
                    // No update flag is passed, because centerList is already the list shown in
                    // the section.
                    loadLog(centerList)

                }, { err ->
                    loadLog(centerList)
                    Logger.error(null, err)
                })


            // state.value needs the main thread, and results are observed on the main thread, so
            // the callbacks above run after this method returns. Here the list holds only built-in
            // faces or nothing.
            if (centerList.size > 1) {
                centerList.sortWith(compareByDescending { it.time })
            }
            val name = ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)
            // The section name is the localized "my watch faces" string, the same one that
            // updateWatchface compares title with.
            list.add(LocalCenter(name, centerList))
            myWatchfaceCenter.addAll(list)
            // Load success is signalled right away. The asynchronous entries arrive later through
            // the observable list.
            localState.value = CenterState.loadSuccess
            state.value = ProcessUiState.success()
        } catch (err: Exception) {
            Logger.error(null, err)
        }
    }

    /**
     * Adds the logged online faces, appends the "add" tile, then dedupes and sorts. The result
     * replaces the contents of centerList, and when update is true it is also copied into the
     * first visible section.
     */
    private fun loadLog(
        centerList: MyObservableArrayList<LocalCenterItem>,
        update: Boolean = false,
    ) {
        DeviceWatchFaceManager.getOnLineLog(onMyWatchface).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                try {
                    DeviceLogger.info("【WatchfaceCenterDetail】 onCreate local size:" + it.size)
                    it.forEach {
                        // The log entry's name is parsed as the sort time and byteSize as a Long.
                        // Non-numeric values throw into the catch below, which skips the add tile
                        // and the refresh.
                        centerList.add(
                            LocalCenterItem(
                                it.name.toLong(), it.id, -1,
                                it.previewUrl, it.packageUrl, it.packageMd5,
                                "", showEdit, it.byteSize.toLong(), "",
                                it.aodThumbnail
                            )
                        )
                    }
                    if (centerList.size > 1) {
                        centerList.sortWith { o1, o2 -> compareValues(o2.time, o1.time) }
                    }
                    // The "add" tile has time -1, so it sorts after every non-negative time, and
                    // iconId "-1" hides both delete badges.
                    centerList.add(
                        LocalCenterItem(
                            -1, "-1",
                            R.drawable.bg_watch_add_logo,
                            "",
                            "customizeData",
                            "",
                            "",
                            showEdit
                        )
                    )
                    // The list is already sorted newest first, so distinct() keeps the newest
                    // entry for each iconId. With two "x" items at times 9 and 5, the one at 9
                    // stays.
                    val distinct = centerList.distinct()
                    val newMyLocalCenterItemList = distinct.toMutableList()
                    if (newMyLocalCenterItemList.size > 1) {
                        newMyLocalCenterItemList.sortWith { o1, o2 ->
                            compareValues(
                                o2.time,
                                o1.time
                            )
                        }
                    }
                    // The subList covers the whole list, so this replaces all contents of the
                    // shown list with the deduplicated, sorted copy.
                    centerList.clearAndAddAll(
                        newMyLocalCenterItemList.subList(0, newMyLocalCenterItemList.size)
                    )
                    if (update) {
                        myWatchfaceCenter[0].centerList.clearAndAddAll(centerList)
                    }
                } catch (e: Exception) {
                    DeviceLogger.error(
                        "WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch",
                        e
                    )
                }
            }, {
                // Even when the log request fails, the "add" tile is still appended, so the
                // personal list always offers it.
                DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", it)
                centerList.add(
                    LocalCenterItem(
                        -1, "-1",
                        R.drawable.bg_watch_add_logo,
                        "",
                        "customizeData",
                        "",
                        "",
                        showEdit
                    )
                )
                val distinct = centerList.distinct()
                val newMyLocalCenterItemList = distinct.toMutableList()

                newMyLocalCenterItemList.let { item ->
                    if (item.size > 1) {
                        item.sortWith { o1, o2 -> compareValues(o2.time, o1.time) }
                    }
                    centerList.clearAndAddAll(item.subList(0, item.size))
                    if (update) {
                        myWatchfaceCenter[0].centerList.clearAndAddAll(centerList)
                    }
                }
            })
    }

    /**
     * Loads the catalog: each WatchfaceCenter becomes a section named after it, and its items take
     * their position as time. Thumbnail, package and AOD paths are prefixed with base_file_url.
     */
    private fun onInitNetWatchface() {
        myWatchfaceCenter.clear()
        val myWatchfaceList = ArrayList<LocalCenter>()
        DeviceWatchFaceManager.getMyWatchfaceList(onWatchfaceCenter).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ data: List<WatchfaceCenter?> ->
                try {
                    // An empty response still ends with loadSuccess and success, but with no
                    // sections.
                    if (data.isNotEmpty()) {
                        for (center in data) {

                            val list = MyObservableArrayList<LocalCenterItem>()
                            // A null id or binMd5 becomes "", and a null byteSize becomes 0.
                            center?.watchfaceCollectsList?.forEachIndexed { index, dto ->
                                list.add(
                                    LocalCenterItem(
                                        index.toLong(),
                                        dto?.id ?: "",
                                        -1,
                                        Environment.server().base_file_url + dto?.thumbnail,
                                        Environment.server().base_file_url + dto?.bin,
                                        dto?.binMd5 ?: "",
                                        "",
                                        showEdit,
                                        dto?.byteSize ?: 0,
                                        "",
                                        Environment.server().base_file_url + dto?.aodThumbnail
                                    )
                                )
                            }
                            myWatchfaceList.add(LocalCenter(center?.name ?: "", list))

                        }
                    }
                    myWatchfaceCenter.addAll(myWatchfaceList)

                    localState.value = CenterState.loadSuccess
                    state.value = ProcessUiState.success()
                } catch (e: Exception) {
                    Logger.error(null, e)
                    // An exception while mapping reports fail, and the sections already added to
                    // myWatchfaceList are not shown.
                    state.value = ProcessUiState.fail(e)
                }
            }, {
                state.value = ProcessUiState.fail(it)
            })
    }

    /**
     * Shows a confirm dialog whose Confirm button starts downloadInstall. The block is passed to
     * interceptIfNotConnect, which decides whether it runs.
     */
    fun install(activity: FragmentActivity) {
        try {
            DeviceInterceptor.interceptIfNotConnect(activity) {
                // The package URL is taken when the dialog opens. downloadInstall later reads
                // selectItem again for the MD5.
                val data = selectItem.bin
                DeviceLogger.info("【WatchfaceCenterDetail】 install data $data")
                DialogSupport.customDialog(activity).setViewLayoutResId(R.layout.layout_watchface_install_dialog).setViewBinder { viewHolder, dialog ->
                    val tvCancel = viewHolder.findViewById<View>(R.id.dialog_watchface_install_mv_cancel)
                    val linearLayout = viewHolder.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)
                    val tvSync = viewHolder.findViewById<TextView>(R.id.dialog_watchface_install_tv_sync)
                    viewHolder.findViewById<View>(R.id.dialog_watchface_install_mv_confirm)?.setOnClickListener {
                        downloadInstall(linearLayout, tvSync, activity, dialog, data)
                    }
                    tvCancel?.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Stored in the field so that downloadInstall can show this dialog's progress
                    // bar.
                    viewHolder.findViewById<MyProgressBar>(R.id.pro_bar)?.apply {
                        progressBar = this
                    }
                }.setCancelable(false).show()
            }
        } catch (err: Exception) {
            state.value = ProcessUiState.fail(err)
            DeviceLogger.error("【WatchfaceCenterDetail】 install", err)
        }
    }

    /**
     * Download phase, then MD5 check, then sync to the device, each reporting through proLiveData.
     * installSuccess runs only when the device sync completes.
     */
    fun downloadInstall(
        linearLayout: LinearLayout,
        tvSync: TextView,
        activity: FragmentActivity,
        dialog: CustomDialog,
        loadUrl: String,
    ) {
        linearLayout.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        tvSync?.visibility = View.VISIBLE
        // Offline: fail is reported with a SocketException and the dialog is closed without
        // trying.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            proLiveData.value = ProcessUiState.fail(SocketException())
            dialog.dismiss()
        } else {
            val startTime = System.currentTimeMillis()
            // The temp file is named after the last URL segment. For ".../files/face.bin" it is
            // cacheDir/face.bintemp.zip, and that name is also sent to the device.
            val split = loadUrl.split("/")
            val name = split.last()
            val zipPath = File(Scaffold.getContext().cacheDir, name + "temp.zip")
            tvSync.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading)
            // The download stops with an error after 60 seconds. Each progress value is scaled to
            // a percentage.
            UploadFileUtils.downloadFile(loadUrl, zipPath.path).timeout(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    proLiveData.value = ProcessUiState.running(it * 100)
                }, { err ->
                    DeviceLogger.error("【WatchfaceCenterDetail】 install download error", err)

                    proLiveData.value =
                        ProcessUiState.fail(WatchfaceCenterViewModel.DownloaderException())
                }, {
                    DeviceLogger.info("【WatchfaceCenterDetail】 install download time:" + (System.currentTimeMillis() - startTime))
                    // The whole package is read into memory, because it is both hashed and sent as
                    // bytes.
                    val readFile = UploadFileUtils.readFile(zipPath)
                    DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface bytes" + readFile.size)
                    val md5Name = DigestHelper.md5().digestAsHexString(readFile)
                    val netMd5 = selectItem.md5Name
                    // Compares the hex MD5 with the expected value from selectItem. A mismatch
                    // aborts only when an expected value exists, so an empty md5Name skips the
                    // check.
                    if (md5Name != netMd5) {
                        DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface md5 error localMd5:$md5Name")
                        DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface md5 error netMd5: $netMd5")
                        if (netMd5.isNotEmpty()) {
                            proLiveData.value =
                                ProcessUiState.fail(WatchfaceCenterViewModel.DownloaderException())
                            dialog.dismiss()
                            return@subscribe
                        }
                    }
                    // Progress goes back to 0 for the second phase, the sync to the device.
                    proLiveData.value = ProcessUiState.running(0f)
                    tvSync.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_sync)

                    DeviceSDKProxy.setOnlineWatchface(readFile, name).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        proLiveData.value = ProcessUiState.running(it * 100)
                    }, { err ->
                        DeviceLogger.error("【WatchfaceCenterDetail】 setOnlineWatchface", err)

                        // running(0f) is posted before fail, so observers see the bar reset and
                        // then the failure.
                        proLiveData.value = ProcessUiState.running(0f)
                        proLiveData.value = ProcessUiState.fail(err)

                        dialog.dismiss()
                    }, {
                        // The temp zip is deleted only after a successful sync. A failed delete is
                        // only logged.
                        installSuccess(dialog)
                        try {
                            if (zipPath.exists()) {
                                zipPath.delete()
                            }
                        } catch (e: Exception) {
                            Logger.error("zipPath.delete() error", e)
                        }
                    })
                })
        }
    }

    /**
     * Saves the installed face as a collects row, using the marker to join several values in each
     * field. For byteSize 2048, thumbnail is iconUri + marker + "2048", and name ends with the
     * current time in milliseconds.
     */
    fun installSuccess(dialog: CustomDialog) {
        val collects = WatchfaceCollects()
        collects.id = selectItem.iconId.replace(onWatchfaceCenter, onMyWatchface)
        collects.thumbnail = selectItem.iconUri + onMyWatchface + selectItem.byteSize
        collects.bin =
            selectItem.bin + onMyWatchface + selectItem.aodUri
        collects.name = selectItem.md5Name + onMyWatchface + System.currentTimeMillis()
        // The marker prefix on userId separates these rows. delWatchface reads them back with the
        // same prefixed value.
        collects.userId = onMyWatchface + userId
        collects.deviceType = bindDevice?.deviceId
        // The insert is not awaited. Success is reported and the list refresh starts without
        // waiting for it.
        DatabaseManager.database().watchfaceLocal().insertCollects(collects)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                DeviceLogger.info("【WatchfaceCenterDetail】 collects dao success")
            }, { error ->
                DeviceLogger.error("【WatchfaceCenterDetail】 collects dao$error")
            })
        // Devices without the feature also store a last-log row under ON_MY_WATCH_FACE_LOG with
        // the plain userId.
        if (!DeviceDifferenceManager.hasQJSFeature()) {
            val lastLog = WatchfaceCollects()
            lastLog.id = WatchfaceRes.ON_MY_WATCH_FACE_LOG
            lastLog.thumbnail = selectItem.iconUri
            lastLog.userId = userId
            lastLog.deviceType = bindDevice?.deviceId
            DatabaseManager.database().watchfaceLocal().insertCollects(lastLog)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    DeviceLogger.info("【WatchfaceCenterDetail】 lastLog dao success")
                }, { error ->
                    proLiveData.value = ProcessUiState.fail(error)
                    DeviceLogger.error("【WatchfaceCenterDetail】 lastLog dao$error")
                })
        }
        DeviceLogger.info("【WatchfaceCenterDetail】 setOnlineWatchface success")
        proLiveData.value = ProcessUiState.success()
        updateTag = true
        dialog.dismiss()
        // Only the personal list is refreshed, because the catalog does not show installed faces.
        if (title.get() == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)) {
            onUpdateSystemWatchface()
        }
    }

    /**
     * Deletes delItem. Customized faces, marked by "customizeData" in bin, are database rows with
     * image files. Other items are installed-face collects rows. Each successful delete refreshes
     * the first section.
     */
    fun delWatchface() {
        try {
            Logger.info("delWatchface id :  " + delItem.iconId)
            val bin = delItem.bin
            if (bin.contains("customizeData")) {
                // Removing the marker leaves the numeric row id: marker + "42" gives 42.
                // Non-numeric text throws here synchronously and is reported by the outer catch.
                val id = delItem.iconId.replace(onMyWatchface, "").toInt()
                DatabaseManager.database().watchfaceLocal().select(id, userId, bindDevice?.deviceId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ daoWatchface ->
                        Logger.info("delWatchface daoWatchface :  $daoWatchface")
                        // The row deletion and the file removal run independently. The files are
                        // the background at bg and the image path before the marker in decal.
                        DatabaseManager.database().watchfaceLocal().delete(daoWatchface)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                onUpdateSystemWatchface()
                                Logger.info("delWatchface daoWatchface success ")
                            }, {
                                state.value = ProcessUiState.fail(it)
                                Logger.error(null, it)
                            })
                        try {
                            val file = File(daoWatchface.bg)
                            file.delete()
                            val realPath = daoWatchface.decal.split(onMyWatchface)
                            val realFile = File(realPath[0])
                            realFile.delete()
                        } catch (err: Exception) {
                            Logger.error(null, err)
                        }
                    }, { err ->
                        Logger.error(null, err)
                    })
            } else {
                // Loads all collects under the marker-prefixed userId and deletes each row whose
                // id contains delItem.iconId, which is a substring match and not equality.
                DatabaseManager.database()
                    .watchfaceLocal().selectAllCollects(onMyWatchface + userId, bindDevice?.deviceId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ daoWatchface ->
                        Logger.info("delWatchface daoWatchface :  " + daoWatchface.size)
                        for (item in daoWatchface) {
                            val id = item.id
                            if (id.contains(delItem.iconId)) {
                                DatabaseManager.database().watchfaceLocal()
                                    .deleteCollects(item).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        onUpdateSystemWatchface()
                                        Logger.info("delWatchface daoWatchface success ")
                                    }, { err ->
                                        state.value = ProcessUiState.fail(err)
                                        Logger.error(null, err)
                                    })
                            }
                        }
                    }, {
                        DeviceLogger.error("【WatchfaceCenterDetail】 logLast dao$it")
                    })
            }
        } catch (e: Exception) {
            state.value = ProcessUiState.fail(e)
            DeviceLogger.error("【WatchfaceCenterDetail】 delWatchface", e)
        }
    }

    /**
     * Declared inner so that its click handlers can set the outer localState, selectItem, delItem
     * and updateTag. time is the descending sort key, and iconId alone defines identity.
     */
    inner class LocalCenterItem(
        var time: Long,
        var iconId: String,
        var iconUrl: Int,
        var iconUri: String,
        var bin: String,
        var md5Name: String,
        var iconGif: String? = "",
        var showEdit: ObservableBoolean,
        var byteSize: Long? = null,
        var name: String? = "",
        var aodUri: String? = ""
    ) {
        /**
         * Hidden outside edit mode, for the add tile, for ids shorter than two characters, and for
         * system entries. At index 3, time is MAX - 3, so MAX - time gives "3", which equals
         * iconId.
         */
        fun showDel(showEdit: Boolean): Boolean {
            if (!showEdit)
                return false
            return if (iconId == "-1") {
                false
            } else iconId.length >= 2 && iconId != (Long.MAX_VALUE - time).toString()
        }

        /**
         * Outside edit mode the badge is hidden. Otherwise every item except the "add" tile shows
         * it.
         */
        fun showSysDel(showEdit: Boolean): Boolean {
            if (!showEdit)
                return false
            return iconId != "-1"
        }

        /**
         * Sends noDel unless it is a fast double click.
         */
        fun onDelClick() {
            if (CheckDoubleClick.isFastDoubleClick()) return
            //点击了空白区域，不触发删除操作

            localState.value = CenterState.noDel
        }

        /**
         * Only records the target and signals del. The actual removal happens when delWatchface
         * runs.
         */
        fun delClick(item: LocalCenterItem) {
            if (CheckDoubleClick.isFastDoubleClick()) return

            localState.value = CenterState.del
            delItem = item
            updateTag = true
        }

        /**
         * Equality uses only iconId, which is what distinct() relies on when merging sources.
         */
        override fun equals(other: Any?): Boolean {

            if (this === other)
                return true
            if (this.javaClass != other?.javaClass)
                return false
            val that = other as LocalCenterItem

            if (this.iconId != that.iconId)
                return false

            return true
        }

        /**
         * Matches equals, so items with the same iconId hash alike.
         */
        override fun hashCode(): Int {
            return this.iconId.hashCode()
        }

        /**
         * Ignored in edit mode, so tapping while deleting never sets selectItem for install.
         */
        fun editClick(item: LocalCenterItem) {
            if (CheckDoubleClick.isFastDoubleClick()) return
            if (showEdit.get()) return
            selectItem = item
            localState.value = CenterState.editClick
        }
    }

    /**
     * One titled section of the page, holding its own observable item list.
     */
    class LocalCenter(
        var name: String,
        val centerList: MyObservableArrayList<LocalCenterItem> = MyObservableArrayList(),
    ) {
        /**
         * Each item is bound to BR.item with the detail item layout, and the section itself is
         * passed as the BR.vm extra. The binding is created once per section.
         */
        val myWatchfaceCenterDetailBinding: ItemBinding<LocalCenterItem> =
            ItemBinding.of<LocalCenterItem>(
                BR.item,
                R.layout.rv_local_watchface_cente_detail_item
            ).bindExtra(
                BR.vm, this
            )
    }

    /**
     * Values posted to localState. loadSuccess comes from the loaders and the others from item
     * clicks.
     */
    enum class CenterState {
        loadSuccess,
        editClick,
        noDel,
        del
    }


}
