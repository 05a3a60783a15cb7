/*
 * Backs the watch face center screen. It builds a list of sections, resolves which face the device
 * currently shows, and installs a chosen face by downloading it, checking its MD5 and pushing it
 * to the device. Section 0 is always the local section, built from system faces, custom faces and
 * online install records; remote collections follow it. Data comes from the device SDK proxy, the
 * local watchface database and the face manager's Rx streams, and is delivered on the main thread.
 * There it is written into observable fields and into the shared myWatchfaceCenterViewModels list
 * that the item bindings render. The init block fixes the order of the first load, editClick and
 * customClick record the tapped item and emit a ViewModelState, and install later reads the
 * recorded selectItem.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.SocketException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.http.NetworkUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Every Rx subscription here observes on the main thread, and viewModelScope.launch starts on the
 * main dispatcher. So the observable fields, the LiveData values and the section lists are written
 * from the main thread, while database, SDK and blocking awaits run on IO threads.
 */
class WatchfaceCenterViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Carries the install flow for observers: download and sync progress (already multiplied by
     * 100), failures (SocketException, DownloaderException, SDK or database errors) and the final
     * success from installSuccess.
     */
    val proLiveData = MutableLiveData<ProcessUiState<Any>>()
    var dialog: CustomDialog? = null
    /**
     * Made visible when downloadInstall starts. The safe call means a null bar is skipped and the
     * rest of the install still runs.
     */
    var progressBar: MyProgressBar? = null
    /**
     * Emits EDIT_CLICK from editClick, CUSTOM_CLICK from customClick and EDIT_SY_CLICK after
     * onNetWatchface has replaced the section list.
     */
    var localState = MutableLiveData<ViewModelState>()

    /**
     * Receives failures from loadWatchface's device query, from onNetWatchface and from install;
     * install progress and outcome go to proLiveData instead.
     */
    var state: MutableLiveData<ProcessUiState<Any>> = MutableLiveData()
    /**
     * Holds the single local section built by onLoadSystemWatchface. onNetWatchface copies it to
     * the front of its own list, which keeps that section at index 0.
     */
    var myWatchfaceCenterLocalSys = arrayListOf<LocalCenter>()
    /**
     * The full section list that onNetWatchface builds (local section first, then remote
     * collections) before copying it into myWatchfaceCenterViewModels.
     */
    var myWatchfaceCenterLocal = arrayListOf<LocalCenter>()
    /**
     * The section last passed to customClick; it is read by whatever observes CUSTOM_CLICK.
     */
    var item = LocalCenter("", MyObservableArrayList())
    /**
     * The built-in face resource id when a built-in face is current on a device without the QJS
     * feature; -1 whenever the current face comes from an image URI instead.
     */
    var systemWatchfaceId = ObservableInt(-1)
    /**
     * Set only when the resolved face has a non-empty iconGif; the branches that resolve a face
     * without one leave the earlier value in place.
     */
    var watchfaceIdGif = ObservableField<String>()
    /**
     * Image URI of the current face. It is set to "" when a built-in resource, held in
     * systemWatchfaceId, is current.
     */
    var watchfaceId = ObservableField<String>()
    /**
     * This flag and the next two are copied once from DeviceDifferenceManager in init.
     */
    var isRectangularScreen = ObservableBoolean(false)
    var is317 = ObservableBoolean(false)
    var isQJSFeatureRectangular = ObservableBoolean(false)
    /**
     * Marker used in remote collection ids; installSuccess replaces it with onMyWatchface when
     * storing an installed face.
     */
    private var onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER
    /**
     * Serves both as the prefix of custom face ids and as the separator inside the packed decal,
     * thumbnail, bin and name fields that are split again when lists are rebuilt.
     */
    var onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE
    /**
     * Fixed id of the single record that holds the last installed face, which installSuccess
     * writes and loadingMyWatchfaceLog reads on devices without the QJS feature.
     */
    private var onMyWatchfaceLog = WatchfaceRes.ON_MY_WATCH_FACE_LOG
    /**
     * Empty when no user is signed in.
     */
    var userId = SecurityContextHolder.getUser()?.userInfoId ?: ""
    /**
     * Placeholder until editClick selects a face; install and installSuccess read from it.
     */
    var selectItem = LocalCenterItem(0, "", -1, "", "", "")
    /**
     * Read once at construction. With no bound device, every database query and insert here
     * receives a null deviceId.
     */
    var bindDevice: BindDevice? = DeviceBindManager.getBindDevice()

    /**
     * Reports both a failed download and an MD5 mismatch to proLiveData observers.
     */
    class DownloaderException : Exception()

    /**
     * The UI event that the screen reacts to; each value is emitted through localState.
     */
    enum class ViewModelState {
        /**
         * 本地编辑
         */
        EDIT_CLICK,

        /**
         * 系统编辑
         */
        EDIT_SY_CLICK,

        /**
         * 自定义
         */
        CUSTOM_CLICK
    }

    fun editClick(item: LocalCenterItem) {
        // Rapid repeat taps are dropped; localState.value must be set on the main thread.
        if (CheckDoubleClick.isFastDoubleClick()) return
        // install and downloadInstall read selectItem again at completion for the MD5 check and
        // the stored record. The value must therefore stay the same from confirm until
        // installSuccess runs.
        selectItem = item
        localState.value = ViewModelState.EDIT_CLICK
    }

    /**
     * Without the QJS feature this holds built-in face resource ids by position; with it, only its
     * length is set.
     */
    var systemWatchfaceArr = IntArray(0)
    /**
     * Records the tapped section and emits CUSTOM_CLICK. Fast repeat taps are dropped as in
     * editClick, and this must also run on the main thread because it sets localState.value.
     */
    fun customClick(item: LocalCenter) {
        if (CheckDoubleClick.isFastDoubleClick()) return
        this.item = item
        localState.value = ViewModelState.CUSTOM_CLICK
    }

    // Waits on the IO dispatcher until the source delivers its value
    private suspend fun <T> await(single: Single<T>): T = withContext(Dispatchers.IO) {
        // Source errors are rethrown into the coroutine; one IO thread is blocked until the value
        // arrives.
        single.blockingGet()
    }

    // Waits on the IO dispatcher until the source emits its first value
    private suspend fun <T> await(observable: Observable<T>): T = withContext(Dispatchers.IO) {
        // blockingFirst throws NoSuchElementException if the source completes without emitting;
        // source errors are rethrown into the coroutine.
        observable.blockingFirst()
    }

    /**
     * Binds each section to its row layout and passes this view model to every row as the vm
     * variable.
     */
    val myWatchfaceCenterBinding = ItemBinding.of<LocalCenter>(BR.item, R.layout.rv_local_watchface_cente)
        .bindExtra(BR.vm, this)
    /**
     * The sections the screen renders. Index 0 is the local section and later entries are remote
     * collections. onLoadSystemWatchface and onNetWatchface replace the whole list, while
     * onUpdateSystemWatchface and loadLog rewrite only section 0's centerList.
     */
    val myWatchfaceCenterViewModels = MyObservableArrayList<LocalCenter>()


    /**
     * Binds each face item inside a section, again with this view model as vm.
     */
    val myWatchfaceCenterItemBinding =
        ItemBinding.of<LocalCenterItem>(BR.item, R.layout.rv_local_watchface_cente_item)
            .bindExtra(BR.vm, this)

    /**
     * Reads the last-install record stored under onMyWatchfaceLog for this user and device. A
     * failure, such as no record yet, resets both fields so no face is shown as current.
     */
    @SuppressLint("CheckResult")
    private fun loadingMyWatchfaceLog() {
        DatabaseManager.database().watchfaceLocal()
            .selectCollects(onMyWatchfaceLog, userId, bindDevice?.deviceId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // -1 marks that no built-in face is current; the face comes from the logged
                // thumbnail instead.
                systemWatchfaceId.set(-1)
                // installSuccess writes the plain iconUri into this record's thumbnail, so it can
                // be set directly without splitting.
                watchfaceId.set(it.thumbnail)
            }, {
                DeviceLogger.error("【WatchfaceCenter】 logLast dao$it")
                systemWatchfaceId.set(-1)
                watchfaceId.set("")
            })

    }

    /**
     * Resolves the face shown as current, in this order: a system face matched by name, then
     * custom faces for JW_diy names, then online records matched by configId, and finally the last
     * system face. viewModelScope runs on the main thread, so the writes to watchfaceId happen
     * there.
     */
    @SuppressLint("SuspiciousIndentation")
    fun loadQjsCurrentWatchface() {
        viewModelScope.launch {
            // getOnlineObj is the system face whose name equals the device-reported one; onLineObj
            // is the last system face, kept as the final fallback.
            var getOnlineObj: WatchFaceSystemOnLine.ProductFaceItem? = null
            var onLineObj: WatchFaceSystemOnLine.ProductFaceItem? = null
            // The face name reported by the device; every branch below chooses its lookup by
            // comparing against it.
            val productId: String
            try {
                // If the device query fails, the coroutine returns and watchfaceId keeps its
                // earlier value.
                productId = await(DeviceSDKProxy.getSilfiCurrentWatchface())
            } catch (e: Exception) {
                DeviceLogger.info("【WatchfaceCenter】 头像获取异常")
                return@launch
            }
            DeviceLogger.info("【WatchfaceCenter】 使用协程获取到表盘的名字 :${productId}")
            try {
                val getOnlineList =
                    await(DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM))
                DeviceLogger.info("【WatchfaceCenter】 使用协程获取到本地的系统表盘 :${getOnlineList.size}")
                // The last system face is kept as the final fallback for when neither a match nor
                // any installed face exists.
                onLineObj = if (getOnlineList.isNotEmpty()) {
                    getOnlineList[getOnlineList.lastIndex]
                } else {
                    null
                }
                var productFaceItem: WatchFaceSystemOnLine.ProductFaceItem? = null
                try {
                    // Names containing JW_diy mark custom faces, which are never looked up among
                    // system faces.
                    if (!productId.contains("JW_diy")) {
                        for (faceItem in getOnlineList) {
                            // Only the stored name is trimmed before comparing; productId is
                            // compared exactly as the device reported it.
                            if (productId == faceItem.name.trim()) {
                                productFaceItem = faceItem
                                break
                            }
                        }
                    }
                } catch (e:Exception){
                    productFaceItem = null
                }
                getOnlineObj = productFaceItem
            } catch (e:Exception){
                getOnlineObj= null
                onLineObj= null
            }

            try{
                if (getOnlineObj != null){
                    // System previews are server-relative and get base_file_url; online and custom
                    // icons below are set without it.
                    watchfaceId.set(Environment.server().base_file_url + getOnlineObj!!.previewUrl)
                    DeviceLogger.info("【WatchfaceCenter】 == 系统表盘做头像 ===" + Environment.server().base_file_url + getOnlineObj!!.previewUrl)
                }else{
                    // Custom faces saved for this user and device; both branches below use them.
                    val getOnMyWatchfaceList = await(DatabaseManager.database().watchfaceLocal().selectAll(userId,bindDevice?.deviceId))
                    DeviceLogger.info("【WatchfaceCenter】 使用协程获取到本地的自定义表盘表盘 :${getOnMyWatchfaceList.size}")
                    // Online install records; their configId is compared with productId, and their
                    // names are parsed as times.
                    var onLineList =  await(DeviceWatchFaceManager.getOnLineLog(onMyWatchface))
                    DeviceLogger.info("【WatchfaceCenter】 使用协程获取到在线表盘 :${onLineList.size}")
                    if (productId.contains("JW_diy")){
                        DeviceLogger.info("【WatchfaceCenter】  == 名字属于自定义 ===")
                        // Used as the time when a decal has no separator. For example, the third
                        // custom face without a separator gets time 2.
                        var nextIndex = 0
                        val list = MyObservableArrayList<LocalCenterItem>()
                        for (item in getOnMyWatchfaceList) {
                            // A decal holding an icon URI, then onMyWatchface, then 1700 splits
                            // into the URI used as iconUri and 1700 used as the time.
                            val decal = item.decal.split(onMyWatchface)
                            DeviceLogger.info("【WatchfaceCenter】  = $productId ===")
                            DeviceLogger.info("【WatchfaceCenter】  = $item.id.toString() ===")
                            // item.name is passed as the item's name, which the JW_diy lookup
                            // below compares with productId.
                            list.add(
                                LocalCenterItem(
                                    if (decal.size > 1) decal[1].toLong() else nextIndex.toLong(),
                                    onMyWatchface + item.id,
                                    -1, decal[0], "customizeData", "",item.gif, null, item.name
                                )
                            )
                            nextIndex++
                        }
                        if (list.isNotEmpty()) {
                            // Starts at the first custom face, which stays the choice when no
                            // custom face's name equals productId.
                            var  lastIndex = list[0]
                            // If the text after JW_diy is not an integer, the name search is
                            // skipped and the first custom face is used.
                            try {
                                val indexNum =  productId.replace("JW_diy", "").toInt()
                                // forEach does not stop at a match, so when several names equal
                                // productId the last one wins.
                                list.forEach{
                                    if (it.name==productId) {lastIndex= it}
                                }
                            } catch (e:Exception){
                                DeviceLogger.info("【WatchfaceCenter】  == 使用自定义解析index异常 ===")
                            }
                            // Custom face URIs come straight from the decal, without
                            // base_file_url.
                            watchfaceId.set(lastIndex.iconUri)
                            if (lastIndex.iconGif!="")watchfaceIdGif.set(lastIndex.iconGif)
                            DeviceLogger.info("【WatchfaceCenter】$lastIndex")
                            DeviceLogger.info("【WatchfaceCenter】  == 使用自定义当头像 ===")
                        } else {
                            val systemList = MyObservableArrayList<LocalCenterItem>()
                            var matchObj: WatchFaceSystemOnLine.ProductFaceItem? = null
                            for (faceItem in onLineList) {
                                // Online names must parse as Long; a non-numeric name throws and
                                // the outer catch only logs, leaving watchfaceId unchanged.
                                systemList.add(
                                    LocalCenterItem(
                                        faceItem.name.toLong(),
                                        faceItem.id,
                                        -1,
                                        faceItem.previewUrl, faceItem.packageUrl, faceItem.packageMd5, "",
                                        faceItem.byteSize.toLong(),"",
                                        faceItem.aodThumbnail
                                    )
                                )
                                // The loop stops at the match, so systemList is complete only when
                                // no match is found, which is the only case that reads it.
                                if (faceItem.configId.trim() == productId) {
                                    matchObj = faceItem
                                    break
                                }
                            }
                            if (matchObj != null) {
                                watchfaceId.set(matchObj!!.previewUrl)
                                DeviceLogger.info("【WatchfaceCenter】 ===无自定义，查到在线===" + Environment.server().base_file_url + matchObj!!.previewUrl)
                            } else {
                                if (systemList.isNotEmpty()) {
                                    DeviceLogger.info("【WatchfaceCenter】 ====无自定义，用最后一个在线 ===")
                                    if (systemList.size > 1) {
                                        // After the descending sort the entry with the largest
                                        // time, parsed from its name, is shown.
                                        systemList.sortByDescending { list -> list.time }
                                    }
                                    watchfaceId.set(systemList[0].iconUri)
                                    if (systemList[0].iconGif!="")watchfaceIdGif.set(systemList[0].iconGif)
                                } else {
                                    DeviceLogger.info("【WatchfaceCenter】 ====无自定义  无在线  === 使用系统表盘最后一个")
                                    onLineObj?.previewUrl?.let {
                                        watchfaceId.set(Environment.server().base_file_url + it)
                                    }
                                }
                            }
                        }
                    }else {
                        // Reached for names without JW_diy that matched no system face.
                        DeviceLogger.info("【WatchfaceCenter】  == 名字属于在线 ===")
                        val systemList = MyObservableArrayList<LocalCenterItem>()
                        var matchObj: WatchFaceSystemOnLine.ProductFaceItem? = null
                        // The matching works as in the JW_diy branch: configId is trimmed and
                        // productId is not, and every name must parse as Long or the outer catch
                        // ends resolution.
                        for (faceItem in onLineList) {
                            systemList.add(
                                LocalCenterItem(
                                    faceItem.name.toLong(),
                                    faceItem.id,
                                    -1,
                                    faceItem.previewUrl, faceItem.packageUrl, faceItem.packageMd5, "",
                                    faceItem.byteSize.toLong(), "",
                                    faceItem.aodThumbnail
                                )
                            )
                            if (faceItem.configId.trim() == productId) {
                                matchObj = faceItem
                                break
                            }
                        }
                        if (matchObj != null) {
                            watchfaceId.set(matchObj!!.previewUrl)
                            DeviceLogger.info("【WatchfaceCenter】 =======查到匹配的在线===" + Environment.server().base_file_url + matchObj!!.previewUrl)
                        } else {
                            if (systemList.isNotEmpty()) {
                                DeviceLogger.info("【WatchfaceCenter】 ====查无匹配，用最后一个在线 ===")
                                if (systemList.size > 1) {
                                    systemList.sortByDescending { list -> list.time }
                                }
                                watchfaceId.set(systemList[0].iconUri)
                                if (systemList[0].iconGif!="")watchfaceIdGif.set(systemList[0].iconGif)
                            } else {
                                // Reached only when no online record exists. Custom faces are
                                // sorted by the time taken from their decal, and the first is
                                // shown.
                                var nextIndex = 0
                                val list = MyObservableArrayList<LocalCenterItem>()
                                getOnMyWatchfaceList.forEach { item->
                                    val decal = item.decal.split(onMyWatchface)
                                    list.add(
                                        LocalCenterItem(
                                            if (decal.size > 1) decal[1].toLong() else nextIndex.toLong(),
                                            onMyWatchface + item.id,
                                            -1, decal[0], "customizeData", "",item.gif
                                        )
                                    )
                                    nextIndex++
                                }
                                if (list.isNotEmpty()) {
                                    if (list.size > 1) {
                                        // As elsewhere, a custom face without a separator gets its
                                        // position as its time, so decal times, which are usually
                                        // far larger, sort ahead of it.
                                        list.sortByDescending { it.time }
                                    }
                                        watchfaceId.set(list[0].iconUri)
                                    if (list[0].iconGif!="")watchfaceIdGif.set(  list[0].iconGif)
                                    DeviceLogger.info("【WatchfaceCenter】  == 无在线，用自定义首个 ===")
                                } else {
                                    DeviceLogger.info("【WatchfaceCenter】  == 无在线，无自定义 ===默认系统最后一个")
                                    // Last resort: the last system face with base_file_url. When
                                    // there is none, watchfaceId keeps its value.
                                    onLineObj?.previewUrl?.let {
                                        watchfaceId.set(Environment.server().base_file_url + it)
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                DeviceLogger.info("【WatchfaceCenter】 头像获取异常")
            }
        }
    }

    /**
     * Devices without the QJS feature report the current face as an index. QJS devices report a
     * name, which loadQjsCurrentWatchface resolves.
     */
    fun loadWatchface() {
        if (!DeviceDifferenceManager.hasQJSFeature()) {
            // The device reports the current face as an index, which is compared against
            // systemWatchfaceArr as filled by onLoadSystemWatchface or onUpdateSystemWatchface.
            DeviceSDKProxy.getCurrentWatchface()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ index ->
                    if (index != null) {
                        // An index inside the system array maps to a built-in face resource. Any
                        // larger index means an installed face, shown from the last install log.
                        if (index < systemWatchfaceArr.size) {
                            // The built-in resource id is shown, and watchfaceId is cleared so
                            // that only systemWatchfaceId describes the current face.
                            systemWatchfaceId.set(systemWatchfaceArr[index])
                            watchfaceId.set("")
                        } else {
                            // For example, with six built-in faces an index of 7 is not built in,
                            // so the face comes from the last-install record.
                            loadingMyWatchfaceLog()
                        }
                    }
                }, {
                    // Device query errors go to state rather than proLiveData, since no install is
                    // running.
                    state.value = ProcessUiState.fail<Any>(it)
                })
        } else {
            loadQjsCurrentWatchface()
        }
    }


    /**
     * onLoadSystemWatchface must run before onNetWatchface. Without the QJS feature it fills
     * systemWatchfaceArr synchronously, and loadWatchface (called from onNetWatchface) checks the
     * current face index against that array. onNetWatchface also copies myWatchfaceCenterLocalSys
     * into its list.
     */
    init {
        onLoadSystemWatchface()
        isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen())
        is317.set(DeviceDifferenceManager.is317())
        isQJSFeatureRectangular.set(DeviceDifferenceManager.hasQJSFeatureRectangular())
        onNetWatchface()
    }


    /**
     * Like onLoadSystemWatchface, but writes the rebuilt items into section 0 of the existing list
     * instead of creating a new section.
     */
    fun onUpdateSystemWatchface() {
        DeviceLogger.info("【WatchfaceCenter】 onUpdateSystemWatchface ===========loadWatchface===")
        // Refreshes the current face first; the rebuild of section 0 below runs independently of
        // it.
        loadWatchface()//最新头像
        try {
            // A fresh list, unlike onLoadSystemWatchface, which publishes its own list instance.
            // Results here reach the screen only by being copied into section 0.
            val items = MyObservableArrayList<LocalCenterItem>()
            // Counts the faces added so far. It limits the built-in faces to six and provides
            // fallback times for custom faces without a decal time.
            var index = 0
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        try {
                            // Only the length is set here and every entry stays 0. loadWatchface
                            // reads the array only when the QJS feature is absent.
                            systemWatchfaceArr = IntArray(it.size)
                            for (item in it) {
                                var byteSize = 0L
                                // byteSize may arrive as null or as the literal text "null"; both
                                // fall back to 0.
                                if (null != item.byteSize && item.byteSize != "null") {
                                    byteSize = item.byteSize.toLong()
                                }
                                // Long.MAX_VALUE minus the position keeps system faces above every
                                // other entry after the descending sort, in device order. Position
                                // 0 gets Long.MAX_VALUE and position 1 gets Long.MAX_VALUE - 1.
                                items.add(
                                    LocalCenterItem(
                                        time = Long.MAX_VALUE - index,
                                        iconId = "" + index,
                                        iconUrl = -1,
                                        iconUri = Environment.server().base_file_url + item.previewUrl,
                                        bin = item.packageUrl,
                                        md5Name = item.packageMd5,
                                        iconGif = "",
                                        byteSize = byteSize,
                                        name = item.name
                                    )
                                )
                                index++
                            }
                            items.sortByDescending { list -> list.time }
                            // System items sort first; distinct() then keeps one item per iconId,
                            // and take(6) caps the section at six.
                            items.clearAndAddAll(items.distinct().take(6))
                            // Index 0 is the section that onLoadSystemWatchface adds first and
                            // onNetWatchface keeps first. An empty list throws here and lands in
                            // the catch below.
                            myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(items)
                            Logger.info("DeviceWatchFaceManager getQJSWatchfaceList  : success " + it.size)
                        } catch (e: Exception) {
                            DeviceLogger.error(
                                "DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace catch",
                                e
                            )
                        }
                    }, {
                        DeviceLogger.error("DeviceWatchFaceManager getQJSWatchfaceList getOnLineWatchFace", it)
                        // Only when offline: the built-in array fills the same items list that the
                        // database and log callbacks below also add to. Those callbacks may run
                        // before or after this one.
                        if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {//无网络
                            systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                            val size = systemWatchfaceArr.size
                            for (i in 0 until size) {
                                // Without a network the built-in array is used instead, capped at
                                // six entries.
                                if (index < 6) {
                                    items.add(
                                        LocalCenterItem(
                                            Long.MAX_VALUE - index,
                                            i.toString(),
                                            systemWatchfaceArr[i],
                                            ""
                                            , "", "",""
                                        )
                                    )
                                    index++
                                }
                            }
                        }
                    })
            } else {
                // Without the QJS feature the built-in array is refreshed synchronously, so
                // loadWatchface can compare indexes against it.
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                val size = systemWatchfaceArr.size
                for (i in 0 until size) {
                    if (index < 6) {
                        items.add(
                            LocalCenterItem(
                                Long.MAX_VALUE - index,
                                i.toString(),
                                systemWatchfaceArr[i],
                                ""
                                , "", "",""
                            )
                        )
                        index++
                    }
                }
            }
            // With the QJS feature the system list arrives asynchronously, so index may still be 0
            // when this check runs.
            if (index < 6) {
                DatabaseManager.database().watchfaceLocal()
                    .selectAll(userId,bindDevice?.deviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ customFaces ->
                        customFaces.forEach {
                            // The stored decal is split on the onMyWatchface separator. The first
                            // part becomes the icon, and the second, if present, is parsed as the
                            // sort time. Without a separator the running index is used. A
                            // non-numeric second part throws NumberFormatException.
                            val decal = it.decal.split(onMyWatchface)
                            items.add(LocalCenterItem(
                                if (decal.size > 1) decal[1].toLong() else index.toLong(),
                                onMyWatchface + it.id,
                                -1, decal[0], "customizeData", "",
                                it.gif
                            ))
                            index++
                        }
                        // update is true because items is not section 0's own list. The merged
                        // result has to be copied there.
                        loadLog(index, items, true)

                    }, {
                        Logger.error(null, it)
                        // A database failure still merges the online records into whatever items
                        // already holds.
                        loadLog(index, items, true)
                    })
            }
        } catch (e: Exception) {
            Logger.error(null, e)
        }

    }

    /**
     * Builds the local section from up to six system faces plus custom faces and online install
     * records. loadLog sorts, deduplicates and caps the merged list at six.
     */
    fun onLoadSystemWatchface() {
        // Cleared first so that the list onNetWatchface copies never holds a stale local section.
        myWatchfaceCenterLocalSys.clear()
        // Collects the local section first and later the remote collections, so the local section
        // stays first.
        val l = arrayListOf<LocalCenter>()
        try {
            var index = 0
            val items = MyObservableArrayList<LocalCenterItem>()
            if (DeviceDifferenceManager.hasQJSFeature()) {
                // On QJS devices the system faces arrive later into items. Their times count down
                // from Long.MAX_VALUE, so they sort above custom and online entries.
                DeviceWatchFaceManager.getQJSWatchfaceDaoList(WatchfaceRes.ON_WATCH_FACE_SYSTEM)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        try {
                            systemWatchfaceArr = IntArray(it.size)
                            for (item in it) {
                                var byteSize = 0L
                                if (null != item.byteSize && item.byteSize != "null") {
                                    byteSize = item.byteSize.toLong()
                                }
                                items.add(
                                    LocalCenterItem(
                                        time = Long.MAX_VALUE - index,
                                        iconId = "" + index,
                                        iconUrl = -1,
                                        iconUri = Environment.server().base_file_url + item.previewUrl,
                                        bin = item.packageUrl,
                                        md5Name = item.packageMd5,
                                        iconGif = "",
                                        byteSize = byteSize,
                                        name = item.name
                                    )
                                )
                                index++
                            }
                            items.sortByDescending { list -> list.time }
                            items.clearAndAddAll(items.distinct().take(6))
                            Logger.info("WatchfaceCenter getQJSWatchfaceList  : success " + it.size)
                        } catch (e: Exception) {
                            DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch", e)
                        }
                    }, {
                        DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", it)
                    })
            } else {
                // Devices without the QJS feature fill systemWatchfaceArr here, before init calls
                // onNetWatchface and loadWatchface reads it.
                systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
                val size = systemWatchfaceArr.size
                for (i in 0 until size) {
                    if (index < 6) {
                        items.add(
                            LocalCenterItem(
                                Long.MAX_VALUE - index,
                                i.toString(),
                                systemWatchfaceArr[i],
                                "",
                                "", "",""
                            )
                        )
                        index++
                    }
                }
            }

            // On QJS devices index is still 0 here, so custom faces and logs are always fetched.
            // Their results and the system faces can arrive in either order.
            if (index < 6) {
                DatabaseManager.database().watchfaceLocal()
                    .selectAll(userId,bindDevice?.deviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ customFaces ->
                        customFaces.forEach {
                            val decal = it.decal.split(onMyWatchface)
                            items.add(LocalCenterItem(
                                if (decal.size > 1) decal[1].toLong() else index.toLong(),
                                onMyWatchface + it.id,
                                -1, decal[0], "customizeData", "",
                                    it.gif
                            ))
                            index++
                        }
                        items.sortByDescending { list -> list.time }
                        // Trimmed to six without deduplication; loadLog deduplicates after
                        // appending online records.
                        items.clearAndAddAll(items.take(6))
                        // update is false because items is the list already published as section
                        // 0, so sorting and trimming show in place.
                        loadLog(index, items)
                    }, {
                        Logger.error(null, it)
                        loadLog(index, items)
                    })
            }
            // The section wraps the same items instance that the callbacks above fill later. It is
            // published now, possibly empty, and its contents change in place when those callbacks
            // finish.
            l.add(
                LocalCenter(
                    ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces),
                    items
                )
            )
            myWatchfaceCenterLocalSys.addAll(l)
            myWatchfaceCenterViewModels.clearAndAddAll(l)
            //远程
            DeviceWatchFaceManager.getMyWatchfaceDaoList(onWatchfaceCenter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ myWatchfaceList ->
                    try {
                        if (myWatchfaceList.isNotEmpty()) {
                            myWatchfaceList.forEach {
                                val list = MyObservableArrayList<LocalCenterItem>()
                                var name = ""
                                it?.watchfaceCollectsList?.let { collectsList ->
                                    for (tts in collectsList.withIndex()) {
                                        // Only the first six faces of each remote collection are
                                        // kept, and each face's list position serves as its sort
                                        // time.
                                        if (tts.index < 6) {
                                            // Each remote face gets base_file_url on its
                                            // thumbnail, package and AOD image. A null face yields
                                            // an empty id and MD5, and byteSize defaults to 0.
                                            list.add(
                                                LocalCenterItem(
                                                    tts.index.toLong(),
                                                    tts.value?.id ?: "",
                                                    -1,
                                                    Environment.server().base_file_url + tts.value?.thumbnail,
                                                    Environment.server().base_file_url + tts.value?.bin,
                                                    tts.value?.binMd5 ?: "",
                                                    "",
                                                    tts.value?.byteSize ?: 0,
                                                    tts.value?.aodThumbnail ?: "",
                                                    Environment.server().base_file_url +tts.value?.aodThumbnail
                                                )
                                            )
                                        }
                                    }
                                }
                                name = it?.name ?: ""
                                l.add(LocalCenter(name, list))
                            }
                        }

                        // l already holds the local section, so remote sections are appended after
                        // it and the local section stays at index 0.
                        myWatchfaceCenterViewModels.clearAndAddAll(l)
                    } catch (e: Exception) {
                        Logger.error(null, e)
                        DeviceLogger.info("【WatchfaceCenter】 626 == ProcessUiState.fail<Any> == ")
                    }
                }, {
                    // A failed remote fetch leaves the list as published above, with only the
                    // local section.
                    DeviceLogger.info("【WatchfaceCenter】 630 == ProcessUiState.fail<Any> == ")
                })
        } catch (e: Exception) {
            Logger.error(null, e)
        }
    }

    /**
     * Appends online install records to centerList, sorts by time descending, removes duplicate
     * iconIds and keeps six. With update set, the result is also copied into section 0. Without
     * it, centerList is that section's own list and changes in place.
     */
    private fun loadLog(
        index: Int,
        centerList: MyObservableArrayList<LocalCenterItem>,
        update: Boolean = false
    ) {
        var nextIndex = index
        // Online install records for onMyWatchface; each becomes an item whose time is parsed from
        // its name.
        DeviceWatchFaceManager.getOnLineLog(onMyWatchface)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onlineLogs ->
                try {
                    DeviceLogger.info("【WatchfaceCenter】 onLine onCreate local size:" + onlineLogs.size)
                    onlineLogs.forEach {
                        // Online names must parse as Long. A failure stops the loop, and the catch
                        // publishes only what was added so far, and only when update is set.
                        centerList.add(
                            LocalCenterItem(
                                it.name.toLong(),
                                it.id,
                                -1,
                                it.previewUrl,
                                it.packageUrl,
                                it.packageMd5,
                                "",
                                it.byteSize.toLong(),
                                "",
                                it.aodThumbnail
                            )
                        )
                        nextIndex++
                    }
                    if (centerList.size > 1) {
                        centerList.sortByDescending { list -> list.time }
                    }
                    // The sort runs before distinct(), so for a duplicated iconId the entry with
                    // the larger time survives. An item at time 5 and one at time 9 with the same
                    // iconId keep the time-9 entry.
                    centerList.clearAndAddAll(centerList.distinct().take(6))
                    if (update) myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(
                        centerList
                    )

                } catch (e: Exception) {
                    DeviceLogger.error(
                        "WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace catch",
                        e
                    )
                    if (update && centerList.size > 0) myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(
                        centerList
                    )
                }
            }, {
                // On failure the items already present are still sorted, deduplicated and capped
                // at six.
                DeviceLogger.error("WatchfaceCenter getQJSWatchfaceList getOnLineWatchFace", it)
                // An empty list is left as it is, and with update set section 0 keeps its current
                // contents.
                if (centerList.size > 0) {
                    if (centerList.size > 1) {
                        centerList.sortByDescending { list -> list.time }
                    }
                    centerList.clearAndAddAll(centerList.distinct().take(6))
                    if (update) myWatchfaceCenterViewModels[0].centerList.clearAndAddAll(
                        centerList
                    )
                }
            })
    }

    /**
     * Rebuilds the section list from the face manager's collections with the local section first,
     * emits EDIT_SY_CLICK, and also refreshes the current face.
     */
    fun onNetWatchface() {
        DeviceLogger.info("【WatchfaceCenter】 onNetWatchface() ===========loadWatchface===")
        loadWatchface()//最新头像
        // Cleared before the asynchronous fetch; it is refilled only in the success callback.
        myWatchfaceCenterLocal.clear()
        DeviceWatchFaceManager.getMyWatchfaceList(onWatchfaceCenter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ myWatchfaceList ->
                try {
                    val l = arrayListOf<LocalCenter>()
                    // Starting from the local section keeps it at index 0, which
                    // onUpdateSystemWatchface and loadLog write into by position.
                    l.addAll(myWatchfaceCenterLocalSys)
                    if (myWatchfaceList.isNotEmpty()) {
                        myWatchfaceList.forEach {
                            val list = MyObservableArrayList<LocalCenterItem>()
                            var name = ""
                            it?.watchfaceCollectsList?.let { collectsList ->
                                for (tts in collectsList.withIndex()) {
                                    // Only the first six faces of each collection are kept, and
                                    // each face's position serves as its sort time.
                                    if (tts.index < 6) {
                                        list.add(
                                            LocalCenterItem(
                                                tts.index.toLong(),
                                                tts.value?.id ?: "",
                                                -1,
                                                Environment.server().base_file_url + tts.value?.thumbnail,
                                                Environment.server().base_file_url + tts.value?.bin,
                                                tts.value?.binMd5 ?: "",
                                                "",
                                                tts.value?.byteSize ?: 0,
                                                "",
                                                Environment.server().base_file_url +tts.value?.aodThumbnail
                                            )
                                        )
                                    }
                                }
                            }
                            name = it?.name ?: ""
                            l.add(LocalCenter(name, list))
                        }
                    }

                    myWatchfaceCenterLocal.addAll(l)
                    myWatchfaceCenterViewModels.clearAndAddAll(myWatchfaceCenterLocal)

                    // Emitted after the list is replaced, so observers reacting to it see the new
                    // sections.
                    localState.value = ViewModelState.EDIT_SY_CLICK

                } catch (e: Exception) {
                    Logger.error(null, e)

                    // Both a failed build and a failed fetch are reported through state, and
                    // localState is not emitted.
                    state.value = ProcessUiState.fail<Any>(e)
                    DeviceLogger.info("【WatchfaceCenter】 728 == ProcessUiState.fail<Any> == ")
                }
            }, {

                state.value = ProcessUiState.fail<Any>(it)
                DeviceLogger.info("【WatchfaceCenter】 732 == ProcessUiState.fail<Any> == ")
            })
    }

    /**
     * Opens a confirm dialog for selectItem from inside the DeviceInterceptor callback. Confirm
     * starts downloadInstall, and cancel only dismisses.
     */
    @SuppressLint("CheckResult")
    fun install(activity: FragmentActivity?) {
        try {
            DeviceInterceptor.interceptIfNotConnect(activity) {
                // The package URL is read from selectItem once, when the dialog opens.
                val data = selectItem.bin
                DeviceLogger.info("【WatchfaceCenter】 install data $data")
                DialogSupport.customDialog(activity!!)
                    .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                    .setViewBinder { v, d: CustomDialog ->
                        val linearLayout = v.findViewById<View>(R.id.dialog_watchface_install_mv_cancel)
                        val llSync = v.findViewById<LinearLayout>(R.id.dialog_watchface_install_ll)
                        val tvSync = v.findViewById<TextView>(R.id.dialog_watchface_install_tv_sync)
                        linearLayout.setOnClickListener {
                            d.dismiss()
                        }
                        v.findViewById<View>(R.id.dialog_watchface_install_mv_confirm).setOnClickListener {
                            downloadInstall(llSync, tvSync, activity, d, data)
                        }
                    }
                    .setCancelable(false)
                    .show()
            }
        } catch (e: Exception) {
            state.value = ProcessUiState.fail<Any>(e)
            DeviceLogger.error("【WatchfaceCenter】collects install", e)
        }
    }

    /**
     * Runs download, MD5 check and device sync in sequence, each reporting through proLiveData.
     * The sync starts only from the download's completion callback, and installSuccess only from
     * the sync's completion callback.
     */
    internal fun downloadInstall(
        linearLayout: LinearLayout,
        tvSync: TextView,
        activity: FragmentActivity,
        dialog: CustomDialog,
        loadUrl: String,
    ) {
        // Hides the button row and shows the progress bar and the status text in its place.
        linearLayout.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        tvSync.visibility = View.VISIBLE
        // Without a network the dialog closes with a SocketException failure before any download
        // starts.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            proLiveData.value =
                ProcessUiState.fail<Any>(SocketException())
            dialog.dismiss()
        } else {
            val s = System.currentTimeMillis()
            // The last URL path segment names both the cache file, as <name>temp.zip, and the
            // package sent to the device.
            val name = loadUrl.split("/").last()
            // For a URL ending in /face.bin, name is face.bin and the cache file is
            // face.bintemp.zip in the app cache directory.
            val zipPath = File(
                Scaffold.getContext().cacheDir,
                "${name}temp.zip"
            )
            tvSync.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading)
            // The timeout limits the gap between download events to 60 seconds, not the whole
            // download.
            UploadFileUtils.downloadFile(loadUrl, zipPath.path)
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each progress value is multiplied by 100 before publishing, so 0.25 is shown
                    // as 25.
                    proLiveData.value =
                        ProcessUiState.running(it.times(100))
                }, {
                    DeviceLogger.error("【WatchfaceCenter】 install download error", it)
                    proLiveData.value =
                        ProcessUiState.fail<Any>(
                            DownloaderException()
                        )
                }, {
                    DeviceLogger.info("【WatchfaceCenter】 install download time:" + (System.currentTimeMillis() - s))
                    // The whole package is read into memory at once and is used both for the MD5
                    // check and as the payload sent to the device.
                    val fileToByteArray = UploadFileUtils.readFile(zipPath)
                    if (fileToByteArray != null) {
                        DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface bytes" + fileToByteArray.size)
                    }
                    // The downloaded bytes must hash to the MD5 hex string held by the selected
                    // item. On mismatch nothing is sent to the device.
                    val part = DigestHelper.md5().digestAsHexString(fileToByteArray)
                    if (part != selectItem.md5Name) {
                        DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface md5 error localMd5:$part")
                        DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface md5 error netMd5: ${selectItem.md5Name}")
                        proLiveData.value =
                            ProcessUiState.fail<Any>(
                                DownloaderException()
                            )
                        dialog.dismiss()
                    } else {
                        // Progress is reset to 0 so the sync phase starts from an empty bar after
                        // the download reached 100.
                        proLiveData.value =
                            ProcessUiState.running(0f)
                        tvSync.text = ResourceUtils.getString(R.string.device_ui_module_watch_face_sync)
                        // The device receives the package bytes under the same name taken from the
                        // URL.
                        DeviceSDKProxy.setOnlineWatchface(
                            fileToByteArray,
                            name
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Sync progress is scaled by 100 in the same way as download
                                // progress.
                                proLiveData.value =
                                    ProcessUiState.running(it.times(100))
                            }, {
                                DeviceLogger.error("【WatchfaceCenter】 setOnlineWatchface", it)
                                // Progress is zeroed first so the failure state follows an empty
                                // bar.
                                proLiveData.value =
                                    ProcessUiState.running(0f)
                                proLiveData.value =
                                    ProcessUiState.fail<Any>(it)
                                dialog.dismiss()
                            }, {
                                // installSuccess runs before the cache file is deleted and closes
                                // the dialog itself.
                                installSuccess(dialog)
                                try {
                                    // The cache file is deleted here, after a successful sync.
                                    if (zipPath.exists()) zipPath.delete()
                                } catch (e: Exception) {
                                    Logger.error("zipPath.delete() error", e)
                                }
                            })
                    }

                })
        }
    }

    /**
     * Records the install locally, shows the new face and refreshes section 0, then reports
     * success and closes the dialog.
     */
    internal fun installSuccess(dialog: CustomDialog) {
        val collects = WatchfaceCollects()
        // The id swaps the onWatchfaceCenter marker for onMyWatchface; an id without that marker
        // is stored unchanged.
        collects.id = selectItem.iconId.replace(onWatchfaceCenter, onMyWatchface)
        // These fields each pack two values joined by onMyWatchface. thumbnail holds iconUri and
        // byteSize, bin holds the package URL and aodUri, and name holds the MD5 and the install
        // time in milliseconds.
        collects.thumbnail = selectItem.iconUri + onMyWatchface + selectItem.byteSize
        collects.bin = selectItem.bin + onMyWatchface + selectItem.aodUri
        collects.name = selectItem.md5Name + onMyWatchface + System.currentTimeMillis()
        // userId carries the onMyWatchface prefix here, unlike the log record below, which stores
        // the plain userId.
        collects.userId = onMyWatchface + userId
        collects.deviceType = bindDevice?.deviceId
        // The insert completes asynchronously, after the success emitted at the end of this
        // method. A database error therefore reaches proLiveData as a fail that follows that
        // success.
        DatabaseManager.database().watchfaceLocal().insertCollects(collects)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DeviceLogger.info("【WatchfaceCenter】 log dao success")
            }, {
                proLiveData.value = ProcessUiState.fail<Any>(it)
                DeviceLogger.error("【WatchfaceCenter】 log dao$it")
            })

        // This record under the fixed id onMyWatchfaceLog is what loadingMyWatchfaceLog reads back
        // as the last installed face. QJS devices skip it because their current face is read from
        // the device.
        if (!DeviceDifferenceManager.hasQJSFeature()) {
            val collects1 = WatchfaceCollects()
            collects1.id = onMyWatchfaceLog
            collects1.thumbnail = selectItem.iconUri
            collects1.userId = userId
            collects1.deviceType = bindDevice?.deviceId
            DatabaseManager.database().watchfaceLocal().insertCollects(collects1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DeviceLogger.info("【WatchfaceCenter】 lastLog dao success")
                }, {
                    proLiveData.value = ProcessUiState.fail<Any>(it)
                    DeviceLogger.error("【WatchfaceCenter】 lastLog dao$it")
                })

        }
        // The new face is shown at once, without waiting for loadWatchface, which
        // onUpdateSystemWatchface triggers, to query the device.
        watchfaceId.set(selectItem.iconUri)
        DeviceLogger.info("【WatchfaceCenter】 setOnlineWatchface success")
        // Both inserts are asynchronous, so this refresh can run before the new rows are written.
        onUpdateSystemWatchface()
        proLiveData.value =
            ProcessUiState.success()
        dialog.dismiss()
    }

    /**
     * Items compare and hash by iconId alone, so distinct() in the list builders keeps the first
     * item for each iconId. Later items with the same iconId are dropped even when their time,
     * icon or package differ.
     */
    class LocalCenterItem constructor(
        var time: Long,
        var iconId: String,
        var iconUrl: Int,//本地
        var iconUri: String,//远程
        var bin: String,
        var md5Name: String,
        var iconGif: String?="",//远程
        var byteSize: Long?=null,//远程
        var name: String?="",//远程
        var aodUri: String?="",//远程
        ) {
        /**
         * Only the class and iconId are compared. Because javaClass must match, an instance of a
         * subclass is never equal to a plain LocalCenterItem.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LocalCenterItem

            if (iconId != other.iconId) return false

            return true
        }

        /**
         * Hashes iconId alone, to match equals, so hash-based operations such as distinct() also
         * treat items with one iconId as duplicates.
         */
        override fun hashCode(): Int {
            return iconId.hashCode()
        }

        /**
         * Lists the main fields for logging; iconGif and aodUri are not included.
         */
        override fun toString(): String {
            return "LocalCenterItem(time=$time, iconId='$iconId', iconUrl=$iconUrl, iconUri='$iconUri', bin='$bin', md5Name='$md5Name', byteSize=$byteSize, name=$name)"
        }

    }

    /**
     * A named section of face items. centerList is never reassigned, so code holding it sees every
     * clearAndAddAll.
     */
    class LocalCenter constructor(
        var name: String,
        val centerList: MyObservableArrayList<LocalCenterItem> = MyObservableArrayList(),
    ) {
    }
}

/**
 * Bridges an Rx Single into a suspend call: a success resumes with the value, and an error is
 * rethrown in the coroutine. Unlike the private member await functions, which the coroutine code
 * calls as await(x), this suspends instead of blocking an IO thread.
 */
suspend fun <T> Single<T>.await(): T = coroutineScope {
    suspendCancellableCoroutine<T> { continuation ->
        subscribe({
            if (it != null) {
                continuation.resume(it)
            }
        }, {
            continuation.resumeWithException(it)
        })
    }
}

/**
 * Resumes with the first emitted item or rethrows the error. Unlike the Single version, it
 * disposes the subscription when the coroutine is cancelled.
 */
suspend fun <T> Observable<T>.await(): T = coroutineScope {
    suspendCancellableCoroutine<T> { continuation ->
        val disposable = subscribe({
            continuation.resume(it)
        }, {
            continuation.resumeWithException(it)
        })

        // Stop the upstream subscription when the coroutine is cancelled
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
