/*
 * Runs over-the-air firmware updates for the connected device: it asks the upgrade server for a
 * newer firmware, keeps the answer and the last check time in one cached JSON object per user and
 * device, and publishes the current offer through LiveData. checkUpgradeInfo fills that cache,
 * downloading every firmware blob up front, and always ends by revalidating the cache through
 * loadCacheDeviceUpgradeInfo. upgrade then takes one of two paths. Devices with the QJS feature
 * ask the server again, download and unzip one package, sort the extracted .bin files into a
 * DFUImagePath list and hand it off through an EventBus OtaEvent. Other devices stream the cached
 * blobs through DeviceSDKProxy.ota and report progress. Failures and results are reported to the
 * server through uploadOTAData, using the shared otaLogRequest that the QJS steps fill in along
 * the way.
 */
package com.prisavan.module_service.device_manager;

import android.accounts.NetworkErrorException;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.bean.OtaLogRequest;
import com.prisavan.module_service.core.http.NodataException;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RequestFailException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.OtaEvent;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.SingleLiveEvent;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.sifli.siflidfu.DFUImagePath;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.helper.PackageHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.FilesKt;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds only static state, so every caller shares one upgrade offer, one log request and one set
 * of LiveData holders for the whole process.
 */
public class DeviceUpgradeManager {

    /**
     * Key inside the cached JSON object under which the serialized DeviceUpgradeInfo is stored;
     * removeDeviceUpgradeInfo deletes only this key.
     */
    private static final String JSON_KEY_DEVICE_UPGRADE_INFO = "deviceUpgradeInfo";
    /**
     * Key inside the same cached JSON object that holds the millisecond time of the last server
     * check; checkUpgradeInfo uses it to throttle, and upgrade also refreshes it.
     */
    private static final String JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME = "lastCheckUpgradeInfoTime";
    /**
     * Cache key whose value joins the name with getUserId() and getConnectDeviceId(), so each user
     * and device pair gets its own cached offer and check time.
     */
    private static final DeviceCacheUtils.CacheKey CK_NEW_FIRMWARE = new DeviceCacheUtils.DefaultCacheKey("NEW_FIRMWARE") {
        @Override
        public String value() {
            return name + getUserId() + getConnectDeviceId();
        }
    };
    /**
     * Posted true just before the QJS package is downloaded and unzipped, and false after it
     * finishes or when upgrade fails with an exception, so observers can show a download state.
     */
    public static final MutableLiveData<Boolean> qjsDownZipState = new MutableLiveData<>();

    /**
     * Current upgrade offer. setDeviceUpgradeInfo writes it and mirrors it to LiveData, but the
     * QJS branch of upgrade also assigns it directly without a LiveData post, and the diff branch
     * can clear it.
     */
    private static DeviceUpgradeInfo deviceUpgradeInfo;

    public static DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    /**
     * Mirror of deviceUpgradeInfo for observers. It is written with postValue, so it can be
     * updated from the io threads the Rx chains below run on.
     */
    private static final MutableLiveData<DeviceUpgradeInfo> deviceUpgradeInfoMutableLiveData = new MutableLiveData<>();

    public static LiveData<DeviceUpgradeInfo> getDeviceUpgradeInfoLiveData() {
        return deviceUpgradeInfoMutableLiveData;
    }


    /**
     * Posted true only when checkAutoUpgradeInfo finds the bound device asks for automatic
     * upgrade; false is never posted by this class except through setAutoUpgradeMutableLiveData.
     */
    private static final SingleLiveEvent<Boolean> autoUpgradeMutableLiveData = new SingleLiveEvent<>();

    public static LiveData<Boolean> getAutoUpgradeLiveData() {
        return autoUpgradeMutableLiveData;
    }

    /**
     * Uses postValue, so any thread may call this; observers get the value on the main thread.
     */
    public static void setAutoUpgradeMutableLiveData(Boolean autoUpgrade) {
        autoUpgradeMutableLiveData.postValue(autoUpgrade);
    }

    /**
     * Updates the static field first and then posts to LiveData, so a reader of
     * getDeviceUpgradeInfo sees the new value before observers are notified. Errors are logged and
     * rethrown.
     */
    public static void setDeviceUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) {
        try {
            DeviceLogger.info("【OTA - 检查更新】设置更新状态：" + deviceUpgradeInfo);
            DeviceUpgradeManager.deviceUpgradeInfo = deviceUpgradeInfo;
            deviceUpgradeInfoMutableLiveData.postValue(deviceUpgradeInfo);
            DeviceLogger.info("【OTA - 检查更新】设置更新状态 -> 成功");
        } catch (Exception ex) {
            DeviceLogger.error("【OTA - 检查更新】设置更新状态 -> 失败", ex);
            throw ex;
        }
    }

    /**
     * 检查是否需要自动更新
     */
    public static Completable checkAutoUpgradeInfo() {
        // One-shot check. With no connected device it completes at once; otherwise it completes
        // only after the SDK query answers, posting true to the auto-upgrade LiveData when the
        // answer is true. A query slower than 30 seconds, or one that fails, ends in onError.
        return Completable.create((emitter) -> {
            try {
                ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                if (connectDevice != null) {
                    DeviceLogger.info("【OTA - 检查自动更新】 开始");
                    // The inner subscription drives the outer emitter, so the Completable stays
                    // pending until this callback or the error callback runs.
                    DeviceSDKProxy.getBindStateAutoUpgrade().timeout(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                        DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 " + b);
                        if (b) {
                            // 需要自动更新
                            setAutoUpgradeMutableLiveData(true);
                            DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 需要自动更新");

                        } else {
                            DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 不用自动更新");
                        }
                        emitter.onComplete();

                    }, emitter::onError);


                } else {
                    DeviceLogger.info("【OTA - 检查自动更新】 设备未连接");
                    emitter.onComplete();

                }
            } catch (Exception ex) {
                DeviceLogger.info("【OTA - 检查自动更新】 失败", ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Polling form: it queries immediately and then every 30 seconds. It emits false while no
     * device is connected, and the query result otherwise. distinctUntilChanged drops repeats, so
     * the ticks false, false, true, true come out as false, true. An error from any tick ends the
     * whole stream through flatMap.
     */
    public static Observable<Boolean> checkAutoUpgradeInfo_new() {
        return Observable.interval(0, 30, TimeUnit.SECONDS).flatMap(aLong -> {
            try {
                ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                if (connectDevice != null) {
                    DeviceLogger.info("【OTA - 检查自动更新】 开始");
                    return DeviceSDKProxy.getBindStateAutoUpgrade().observeOn(AndroidSchedulers.mainThread()).doOnSuccess(b -> {
                        if (b) {
                            // 需要自动更新
                            DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 需要自动更新");

                        } else {
                            DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 不用自动更新");
                        }

                    }).toObservable();

                } else {
                    DeviceLogger.info("【OTA - 检查自动更新】 设备未连接");
                    return Observable.just(false);
                }
            } catch (Exception ex) {
                DeviceLogger.info("【OTA - 检查自动更新】 失败", ex);
                return Observable.error(ex);
            }
        }).distinctUntilChanged().subscribeOn(Schedulers.io());
    }

    /**
     * 检查设备固件升级，结果通过{@link #getDeviceUpgradeInfoLiveData()}进行通知
     */
    public static Completable checkUpgradeInfo() {
        // Asks the server for a newer firmware for the connected device, at most once every 5
        // seconds. It downloads and caches the offer, and then always reloads and validates the
        // cache, so LiveData ends up holding either a usable offer or null. Server errors and QJS
        // offline mode end in onError.
        return Completable.create((emitter) -> {
            try {
                try {
                    // For QJS devices without a network, the cached offer is dropped and the call
                    // fails. The return still runs the finally block below, which reloads the
                    // now-empty cache and posts null.
                    if(DeviceDifferenceManager.hasQJSFeature() && !NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                        DeviceLogger.info("【OTA - 检查更新】==no network reset deviceUpgradeInfoJson==");
                        removeDeviceUpgradeInfo();
                        emitter.onError(new NetworkErrorException());
                        return;
                    }

                    ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                    if (connectDevice != null) {


                        long now = System.currentTimeMillis();
                        // A missing cache entry or a missing time yields 0, so the first check for
                        // a user and device always passes the throttle.
                        long lastCheckTime = DeviceCacheUtils.getOnJSONObject(CK_NEW_FIRMWARE, (jsonObject) -> {
                            if (jsonObject != null && jsonObject.has(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME)) {
                                return jsonObject.optLong(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME);

                            } else {
                                return 0L;
                            }
                        });
                        DeviceLogger.info("【OTA - 检查更新】当前时间：" + now + ", 上次检查时间：" + lastCheckTime);

                        // Throttle of 5000 ms. If the last check was at 10000 and now is 14000,
                        // the difference of 4000 skips the request and only the cache reload runs.
                        if (now - lastCheckTime > 1000 * 5) {


                            // The timestamp is stored before the request is made, so a request
                            // that fails or throws still counts toward the 5-second throttle.
                            DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, (jsonObject) -> {

                                jsonObject.put(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME, now);

                                return jsonObject.toString();

                            });
                            DeviceLogger.info("【OTA - 检查更新】开始...");

                            String nowVersionNumber = FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion); //当前版本号
                            Long nowBuild = FirmwareVersionUtils.extractBuild(connectDevice.firmwareVersion);   // 当前build_code
                            // If the firmware string gives no version, no request is made.
                            // Instead, after 2 seconds the connected device is fetched again, with
                            // a 30-second timeout, and stored. This Completable does not wait for
                            // that and completes right away.
                            if (nowVersionNumber != null) {


                                Map<String, Object> params = DeviceRemote.upgradesRequestBody(nowVersionNumber, connectDevice.deviceType, nowBuild);
                                DeviceLogger.info("【OTA - 检查更新】服务器接口请求参数：" + params);
                                // Blocks the io thread until the server answers. A transport error
                                // is thrown here and reaches the outer catch, after the finally
                                // block has reloaded the cache.
                                RemoteResponse<DeviceUpgradeInfo> remoteResponse = RetrofitClient.retrofit().create(DeviceRemote.class).upgrades(params).blockingGet();
                                DeviceLogger.info("【OTA - 检查更新】服务器接口响应：" + remoteResponse);

                                if (remoteResponse.isOk()) {
                                    DeviceUpgradeInfo deviceUpgradeInfo = remoteResponse.getData();

                                    // 版本新为null
                                    if (deviceUpgradeInfo == null) {
                                        DeviceLogger.info("【OTA - 检查更新】null=removeDeviceUpgradeInfo==");

                                        removeDeviceUpgradeInfo();
                                    } else {
                                        DeviceLogger.info("【OTA - 检查更新】服务器接口响应解析结果：" + deviceUpgradeInfo);

                                        // Remembers the diff resource of the latest offer; the QJS
                                        // diff branch of upgrade reads it back.
                                        localResource = deviceUpgradeInfo.resource;

                                        // Saving first downloads and checks every firmware file. A
                                        // failure throws before the JSON is written, so the cache
                                        // does not record an offer whose files could not be
                                        // fetched.
                                        saveDeviceUpgradeInfo(deviceUpgradeInfo);

                                    }
                                } else {
                                    // A non-OK response clears the cached offer and then throws,
                                    // which the outer catch turns into onError.
                                    DeviceLogger.info("【OTA - 检查更新】null=!remoteResponse.isOk()==");
                                    removeDeviceUpgradeInfo();

                                    throw new RemoteResponseException(remoteResponse);
                                }


                            } else {

                                DeviceLogger.info("【OTA - 检查更新】version error=retry=DeviceUpgradeManager");

                                Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).flatMapSingle(f -> DeviceManager.getConnectDevice().timeout(30, TimeUnit.SECONDS, Schedulers.io())).observeOn(AndroidSchedulers.mainThread()).subscribe(newConnectDevice -> {
                                    DeviceLogger.info("【OTA - 检查更新】DeviceUpgradeManager=reset=ConnectDevice ==" + newConnectDevice);
                                    DeviceConnectManager.setConnectDevice(newConnectDevice);


                                }, failThrowable -> {

                                    DeviceLogger.info("【OTA - 检查更新】reset ConnectDevice error");

                                });

                            }

                        } else {
                            DeviceLogger.info("【OTA - 检查更新】检查过于频繁忽略操作");
                        }
                    } else {
                        DeviceLogger.info("【OTA - 检查更新】设备未连接");

                    }
                } finally {
                    // Runs on every path, including throttled, disconnected and failed checks. It
                    // revalidates the stored offer against the device's current firmware and
                    // publishes the result, or null.
                    DeviceLogger.info("【OTA - 检查更新】载入缓存数据...");
                    loadCacheDeviceUpgradeInfo();
                }
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.info("【OTA - 检查更新】失败", ex);
                emitter.onError(ex);
            } finally {
                DeviceLogger.info("【OTA - 检查更新】结束");
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Report shared across one QJS upgrade attempt. upgrade recreates it, readQJSOtaData and the
     * diff branch add MD5s, names and the new version to it, and uploadOTAData fills in the device
     * fields and sends it.
     */
    public static OtaLogRequest otaLogRequest;

    /**
     * OTA 数据上报
     *
     * @param result 0、失败 1、成功
     */
    public static void uploadOTAData(int result, String resultMessage) {

        // Creates the report lazily, so a failure reported before any upgrade attempt still has an
        // object to send.
        if (otaLogRequest == null) {

            otaLogRequest = new OtaLogRequest();
        }

        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        // With no connected device nothing is sent; the report object is kept as it is.
        if (connectDevice != null) {

            String nowVersionNumber = FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion); //当前版本号
            Long nowBuild = FirmwareVersionUtils.extractBuild(connectDevice.firmwareVersion);   // 当前build_code

            BindDevice bindDevice = DeviceBindManager.getBindDevice();

            otaLogRequest.setDeviceId(connectDevice.deviceId);
            otaLogRequest.setDeviceName(connectDevice.deviceName);
            otaLogRequest.setDeviceType(connectDevice.deviceType);
            /**
             *  日志需要上传显示旧版本
             */
            otaLogRequest.setOldFirmwareVersion(nowVersionNumber + "(" + nowBuild + ")");

            // Falls back to an empty MAC when no bound device is known.
            otaLogRequest.setDeviceMacAdress(bindDevice != null ? bindDevice.deviceMac : "");
            otaLogRequest.setPhoneOs("Android");
            otaLogRequest.setAppName("HaWoFit");
            otaLogRequest.setPhoneOsVersion(Build.VERSION.RELEASE);
            otaLogRequest.setAppVersion(PackageHelper.INSTANCE.getMyPackageInfo().versionName);

            otaLogRequest.setSuccess(result);
            otaLogRequest.setFailedReason(resultMessage);

            DeviceLogger.info("【OTA - 更新】otaLogRequest=" + otaLogRequest, null);

            // Sent without waiting: the caller returns at once, and a failed post is only logged.
            RetrofitClient
                    .retrofit()
                    .create(DeviceRemote.class)
                    .postOtaInfo(otaLogRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, throwable -> DeviceLogger.info("【OTA - 更新】otaLogRequest post error", throwable));

        } else {
            DeviceLogger.info("【OTA - 更新】connectDevice==null", null);

        }

    }

    /**
     * 如果dfu升级包的话，先下载并释放升级资源，然后发出DFU指令，否则直接升级
     */
    public static Observable<Float> upgrade() {
        // Starts the upgrade. QJS devices download a fresh package and complete once the DFU image
        // list is posted as an OtaEvent, without emitting progress. Other devices stream the
        // cached firmware to the SDK and emit its progress floats. Every exception is logged and
        // passed to onError.
        return Observable.<Float>create((emitter) -> {

            try {

                // QJS upgrades need the network, so going offline fails before any state changes.
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                        DeviceLogger.info("【OTA - 更新】失败 无网络",null);
                        throw new RequestFailException();

                    }
                }
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    DeviceLogger.info("【OTA - 检查更新】...OTA开始，重新请求接口");


                    // Each QJS attempt starts a fresh report, so MD5s and names from an earlier
                    // attempt are not sent again.
                    otaLogRequest = new OtaLogRequest();

                    ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                    // Without a connected device the server refresh is skipped, and the steps
                    // below use whatever offer the static field already holds.
                    if (connectDevice != null) {
                        long now = System.currentTimeMillis();
                        // Refreshing the check time here means a checkUpgradeInfo call within the
                        // next 5 seconds is throttled.
                        DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, (jsonObject) -> {

                            jsonObject.put(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME, now);
                            return jsonObject.toString();

                        });
                        DeviceLogger.info("【OTA - 检查更新】开始...");

                        String nowVersionNumber = FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion); //当前版本号
                        Long nowBuild = FirmwareVersionUtils.extractBuild(connectDevice.firmwareVersion);   // 当前build_code

                        Map<String, Object> params = DeviceRemote.upgradesRequestBody(nowVersionNumber, connectDevice.deviceType, nowBuild);
                        DeviceLogger.info("【OTA - 检查更新】服务器接口请求参数：" + params);
                        // The server is asked again, not the cache, so the QJS package and
                        // resource come from the latest offer.
                        RemoteResponse<DeviceUpgradeInfo> remoteResponse = RetrofitClient.retrofit().create(DeviceRemote.class).upgrades(params).blockingGet();
                        DeviceLogger.info("【OTA - 检查更新】服务器接口响应：" + remoteResponse);

                        if (remoteResponse.isOk()) {
                            DeviceUpgradeInfo deviceUpgradeInfo = remoteResponse.getData();

                            DeviceLogger.info("【OTA - 更新】====接口返回数据成功====", null);
                            // A missing offer or a missing diff resource both raise
                            // NodataException, so the QJS path needs a resource even when the
                            // package turns out to be a full update.
                            if (deviceUpgradeInfo == null) {
                                DeviceLogger.info("【OTA - 更新】====接口返回数据====deviceUpgradeInfo====null", null);

                                throw new NodataException();
                            } else {
                                DeviceLogger.info("【OTA - 检查更新】服务器接口响应解析结果：" + deviceUpgradeInfo);

                                if (deviceUpgradeInfo.resource == null) {
                                    DeviceLogger.info("【OTA - 更新】====接口返回数据====deviceUpgradeInfo.resource====null", null);

                                    throw new NodataException();
                                } else {
                                    // Stores the fresh offer in both static fields directly.
                                    // Unlike setDeviceUpgradeInfo, this does not post to LiveData.
                                    localResource = deviceUpgradeInfo.resource;
                                    DeviceUpgradeManager.deviceUpgradeInfo = deviceUpgradeInfo;
                                    DeviceLogger.info("【OTA - 检查更新】重走接口===重新赋值");
                                    if (otaLogRequest != null) {
                                        otaLogRequest.setNewFirmwareVersion(deviceUpgradeInfo.version + "(" + deviceUpgradeInfo.build + ")");
                                    }
                                }
                            }


                        } else {
                            DeviceLogger.info("==throw new RequestFailException()==");

                            throw new RequestFailException();
                        }
                    }

                    // Only the first firmware entry is used as the QJS zip package; an empty or
                    // missing list fails.
                    if (deviceUpgradeInfo.firmwares != null && deviceUpgradeInfo.firmwares.size() > 0) {
                        DeviceUpgradeInfo.Firmware firmwarequjclass = deviceUpgradeInfo.firmwares.get(0);
                        qjsDownZipState.postValue(true);

                        // Downloads, checks the MD5 and unzips the package, returning the absolute
                        // paths of the extracted files; any failure throws to the catch below.
                        ArrayList<String> qjsOTADatazip = readQJSOtaData(firmwarequjclass);
                        qjsDownZipState.postValue(false);

                        DeviceLogger.info("【OTA - 更新】==== 下载解压zip完成; === ", null);
                        ArrayList<DFUImagePath> imagePaths = new ArrayList<DFUImagePath>();
                        String diff_ctrlpath = null;
                        String ctrlpath = null;
                        String qjsotadatapathOutdyn = null;
                        String qjsotadatapathOutroot = null;
                        // Each file is tested against every prefix, and a later match replaces an
                        // earlier one for the single ctrl, diff_ctrl, outdyn and outroot slots.
                        // For example, files ctrl_a.bin, hcpu_hp.bin and lcpu_all.bin give
                        // ctrlpath set and two image entries with types 0 and 1. A diff_ctrl name
                        // does not start with ctrl, so the two slots stay apart.
                        for (int i = 0; i < qjsOTADatazip.size(); i++) {//其中的文件存放在OTA文件夹中，包含，ctrl*.bin,hcpu_hp.bin,hcpu_lp.bin,lcpu_all.bin,patch.bin

                            String file = qjsOTADatazip.get(i);
                            File nowFile = new File(file);
                            String filename = nowFile.getName();
                            if (filename.startsWith("ctrl") && filename.endsWith(".bin")) {//判断是否为全量更新：包含ctrl.bin
                                ctrlpath = file;
                            }
                            if (filename.startsWith("diff_ctrl") && filename.endsWith(".bin")) {//判断是否为差分更新：diff_ctrl.bin
                                diff_ctrlpath = file;
                            }
                            if (filename.startsWith("hcpu") && filename.endsWith(".bin")) { // hcpu_lp or hcpu_hp
                                imagePaths.add(new DFUImagePath(file, null, 0));
                            }
                            if (filename.startsWith("lcpu") && filename.endsWith(".bin")) { // 规则：lcpu*.b
                                imagePaths.add(new DFUImagePath(file, null, 1));
                            }

                            if (filename.startsWith("patch") && filename.endsWith(".bin")) {
                                imagePaths.add(new DFUImagePath(file, null, 4));
                            }
                            if (filename.startsWith("outdyn") && filename.endsWith(".bin")) {
                                qjsotadatapathOutdyn = file;
                            }
                            if (filename.startsWith("outroot") && filename.endsWith(".bin")) {
                                qjsotadatapathOutroot = file;
                            }
                        }
                        DeviceLogger.info("【OTA - 更新】判断OTA哪种模式更新开始", null);
                        // Diff mode is chosen whenever a diff_ctrl file was found, even if a full
                        // ctrl file is present too. Full mode only runs when no diff_ctrl file
                        // exists.
                        if (diff_ctrlpath != null) {//差分更新
                            imagePaths.add(new DFUImagePath(diff_ctrlpath, null, -1));
                            DeviceLogger.info("【OTA - 更新】OTA业务逻辑开始===diffCtrlpath != null==差分", null);
                            //开始差分更新
                            DeviceUpgradeInfo.Resource resource = localResource;//这里为了保险，加了判空处理
                            // The resource comes from the offer stored above or by the last
                            // successful check. Without it, the offer is cleared so the next
                            // attempt asks the server again.
                            if (resource != null && resource.url != null) {
                                if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                                    DeviceLogger.info("【OTA - 更新】失败 无网络",null);
                                    throw new RequestFailException();

                                }
                                File ctrlDir = new File(Scaffold.getContext().getCacheDir(), "device/qjs_diff");
                                File ctrlFile = new File(ctrlDir, resource.name);
                                DeviceLogger.info("【OTA - 更新】OTA业务逻辑开始===diffCtrlpath != 下载resource==", null);
                                // Downloads the whole diff resource into memory and hashes it
                                // before anything is written, so a bad download leaves no file in
                                // the qjs_diff folder.
                                byte[] md5File = UploadFileUtils.downloadFile(UploadFileUtils.parsePath(resource.url)).blockingGet().array();
                                String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(md5File);
                                DeviceLogger.info("【QJS - OTA - 读取更新包】文件下载完成：Size = " + md5File.length + ", MD5 = " + md5);
                                if (otaLogRequest != null) {
                                    otaLogRequest.setDiffMd5(md5);
                                    otaLogRequest.setDiffName(resource.name);
                                }
                                // The computed MD5 must match the server's value
                                // case-insensitively, and the server's value must be non-empty,
                                // before the file is saved and added with type -2.
                                if (md5.equalsIgnoreCase(resource.md5)) {
                                    if (!TextUtils.isEmpty(resource.md5)) {
                                        ctrlDir.mkdirs();
                                        FilesKt.writeBytes(ctrlFile, md5File);
                                        String ctrlFilePath = ctrlFile.getPath();
                                        DeviceLogger.info("【OTA - 更新】差分更新】zipFilePath === " + ctrlFilePath, null);
                                        imagePaths.add(new DFUImagePath(ctrlFilePath, null, -2));
                                        DeviceLogger.info("【OTA - 更新】OTA业务逻辑开始=== start ===startActionDFUNand", null);

                                        // Completion is emitted before the finish flag is stored
                                        // and the event is posted. The DFU transfer itself is left
                                        // to whoever handles OtaEvent, so this Observable reports
                                        // no progress.
                                        emitter.onComplete();
                                        // Saves HAS_FINISH_UPGRADE as true in preferences once an
                                        // image list has been handed off; the full-update branch
                                        // does the same.
                                        SM.spSaveBoolean(Scaffold.getContext(), HAS_FINISH_UPGRADE, true);
                                        DeviceLogger.info("【OTA - 更新】=====SM.spSaveBoolean===true", null);
                                        EventBus.getDefault().post(new OtaEvent(imagePaths));
                                    } else {
                                        DeviceLogger.info("【OTA - 更新】失败 读取更新包】拆分，MD5为空", null);
                                        emitter.onError(null);
                                    }
                                } else {
                                    DeviceLogger.info("【OTA - 更新】失败 读取更新包】数据检验未通过", null);
                                    emitter.onError(null);
                                    // An MD5 mismatch on the diff resource is reported to the
                                    // server as a failed upgrade.
                                    uploadOTAData(0, "resource md5 check error");
                                }
                            } else {
                                deviceUpgradeInfo = null;
                                DeviceLogger.info("【OTA - 更新】差分更新】resource === null==置空缓存，下次进来重新走网络请求", null);
                                emitter.onError(null);
                            }

                        } else {//全量更新
                            // Full mode needs a ctrl file; outdyn and outroot images are added
                            // only when the package contains them.
                            if (ctrlpath != null) {
                                imagePaths.add(new DFUImagePath(ctrlpath, null, -1));

                                if (qjsotadatapathOutdyn != null) {//这里包含可更新 outdyn包时，升级
                                    imagePaths.add(new DFUImagePath(qjsotadatapathOutdyn, null, 5));
                                }
                                if (qjsotadatapathOutroot != null) {//这里包含可更新 outroot包时，升级
                                    imagePaths.add(new DFUImagePath(qjsotadatapathOutroot, null, 3));
                                }
                                emitter.onComplete();
                                SM.spSaveBoolean(Scaffold.getContext(), HAS_FINISH_UPGRADE, true);
                                DeviceLogger.info("【OTA - 更新】=====SM.spSaveBoolean===true", null);
                                EventBus.getDefault().post(new OtaEvent(imagePaths));
                            } else {
                                DeviceLogger.info("【OTA - 更新】失败= diffCtrlpath == null", null);
                                emitter.onError(null);
                            }
                        }
                    } else {
                        DeviceLogger.info("【OTA - 更新】失败", null);
                        emitter.onError(null);
                    }


                    // The QJS path always ends here, so it never falls through to the SDK path
                    // below.
                    return;
                }


                DeviceLogger.info("【OTA - 更新】开始...");
                // The SDK path uses only the cached offer, which loadCacheDeviceUpgradeInfo
                // returns only when it has firmwares and is newer than the device. So
                // checkUpgradeInfo must have cached an offer first.
                DeviceUpgradeInfo deviceUpgradeInfo = loadCacheDeviceUpgradeInfo();


                if (deviceUpgradeInfo != null) {
                    DeviceLogger.info("【OTA - 更新】将用于更新的版本信息：" + deviceUpgradeInfo);


                    List<OtaData> otaDatas = new ArrayList<>();

                    // Each firmware is read from the MD5-named cache file or downloaded again and
                    // checked. Its numeric type is mapped with OtaDataType.valueOf, and the blobs
                    // are sent in list order.
                    for (DeviceUpgradeInfo.Firmware firmware : deviceUpgradeInfo.firmwares) {
                        OtaDataType otaDataType = OtaDataType.valueOf(firmware.type.intValue());
                        byte[] data = readOtaData(firmware.url, firmware.md5);
                        otaDatas.add(new OtaData(otaDataType, data));
                    }

                    DeviceLogger.info("【OTA - 更新】数据准备完成：Size = " + otaDatas.size());

                    // SDK progress values are forwarded as they arrive. On success the cached
                    // offer is removed, so the same version is not offered again.
                    DeviceSDKProxy.ota(otaDatas).subscribe((progress) -> {
                        emitter.onNext(progress);
                    }, (throwable) -> {
                        DeviceLogger.info("【OTA - 更新】SDK处理失败", throwable);
                        emitter.onError(throwable);
                    }, () -> {
                        DeviceLogger.info("【OTA - 更新】SDK处理完成");
                        removeDeviceUpgradeInfo();
                        emitter.onComplete();
                    });
                } else {
                    DeviceLogger.info("【OTA - 更新】未标记将用于更新的版本或标记的版本无效");
                    emitter.onError(new IllegalStateException("Invalid DeviceUpgradeInfo"));
                }


            } catch (Exception ex) {
                qjsDownZipState.postValue(false);
                DeviceLogger.info("【OTA - 更新】失败", ex);
                emitter.onError(ex);
            }
        }).doOnComplete(() -> {
            DeviceLogger.info("【OTA - 更新】结束");
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Always downloads the package, with no cache lookup as readOtaData has. It records the MD5
     * and file name in the report, and saves the zip under its expected MD5 as the file name in
     * device/qjs. It then unzips into that same folder. A mismatch is reported as a failure and
     * throws.
     */
    private static ArrayList<String> readQJSOtaData(DeviceUpgradeInfo.Firmware firmware) throws Exception {
        DeviceLogger.info("【QJS - OTA - 读取更新包】开始读取更新包：url = " + firmware.url + ", md5 = " + firmware.md5);
        File cacheDir = new File(Scaffold.getContext().getCacheDir(), "device/qjs");
        File cacheFile = new File(cacheDir, firmware.md5);
        byte[] bytesZip = UploadFileUtils.downloadFile(UploadFileUtils.parsePath(firmware.url)).blockingGet().array();//从网址下载
        String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytesZip);
        DeviceLogger.info("【QJS - OTA - 读取更新包】文件下载完成：Size = " + bytesZip.length + ", MD5 = " + md5);
        if (otaLogRequest != null) {
            otaLogRequest.setBinMd5(md5);
            otaLogRequest.setBinName(cacheFile.getName());
        }
        if (md5.equalsIgnoreCase(firmware.md5)) {
            cacheDir.mkdirs();
            FilesKt.writeBytes(cacheFile, bytesZip);

            return unzip(cacheFile.getPath(), cacheDir.getPath());
        } else {
            DeviceLogger.info("【QJS - OTA - 读取更新包】数据检验未通过");
            uploadOTAData(0, "bin md5 check error");
            throw new IllegalStateException("Invalid Data");
        }
    }


    /**
     * 解压方法
     */
    public static ArrayList<String> unzip(String zipFilePath, String destDir) throws Exception {
        // Extracts every entry under destDir and returns the absolute paths of the extracted files
        // only, not of directories. Any error is reported to the server and rethrown, and both
        // streams are closed in finally.
        ArrayList<String> unzip = new ArrayList<String>();
        ZipInputStream zipInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            File destFile = new File(destDir);

            // 如果目标目录不存在，则创建它
            if (!destFile.exists()) {
                destFile.mkdirs();
            }

            fileInputStream = new FileInputStream(zipFilePath);
            zipInputStream = new ZipInputStream(fileInputStream);

            byte[] buffer = new byte[1024];
            ZipEntry entry = zipInputStream.getNextEntry();

            while (entry != null) {
                String entryName = entry.getName();
                File entryFile = new File(destDir + File.separator + entryName);

                // 不允许条目解压到目标目录之外
                if (!entryFile.getCanonicalPath().startsWith(destFile.getCanonicalPath() + File.separator)) {
                    throw new SecurityException("Invalid zip entry: " + entryName);
                }

                if (entry.isDirectory()) {
                    // 如果是目录，则创建对应的目录
                    entryFile.mkdirs();
                } else {
                    // 如果是文件，则解压缩到目标文件
                    try (FileOutputStream fileOutputStream = new FileOutputStream(entryFile)) {
                        int len;
                        // Copies the current entry in 1024-byte chunks; read returns -1 at the end
                        // of the entry, which stops the loop.
                        while ((len = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                    } catch (Exception ex) {
                        // A write failure is reported here and again by the outer catch, so it
                        // produces two failure reports.
                        DeviceLogger.info("【QJS - OTA - unzip--catch1");
                        uploadOTAData(0, "unzip file error1");
                        throw ex;
                    }
                    unzip.add(entryFile.getAbsolutePath());
                }
                entry = zipInputStream.getNextEntry();
            }
        } catch (Exception ex) {
            DeviceLogger.info("【QJS - OTA - unzip--catch2");
            uploadOTAData(0, "unzip file error2");
            throw ex;
        } finally {
            if (zipInputStream != null) {
                // closeEntry runs before close; both are reached only if the zip stream was
                // opened.
                zipInputStream.closeEntry();
                zipInputStream.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
        return unzip;
    }

    /**
     * An offer is usable only if it exists and lists at least one firmware.
     */
    private static boolean verifyDeviceUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) {
        return (deviceUpgradeInfo != null && deviceUpgradeInfo.firmwares != null && (!deviceUpgradeInfo.firmwares.isEmpty()));
    }

    /**
     * Returns true only when the target is newer. Equal version strings compare build codes, for
     * example 45 < 46 is true. Otherwise the dot-separated parts are compared numerically at the
     * first difference: 1.2.3 against 1.10.0 gives 2 < 10, true. Versions with different part
     * counts, such as 1.2 and 1.2.1, return false. Any exception, including unequal strings that
     * are numerically equal (1.02 and 1.2) or a null build, returns false.
     */
    public static boolean canUpgrade(String currentFirmwareVersion, Long currentBuildCode, String destFirmwareVersion, Long destBuildCode) {
        try {
            if (Objects.equals(currentFirmwareVersion, destFirmwareVersion)) {
                return currentBuildCode < destBuildCode;

            } else {
                String[] currentFirmwareVersionParts = currentFirmwareVersion.split("\\.");
                String[] destFirmwareVersionParts = destFirmwareVersion.split("\\.");
                if (currentFirmwareVersionParts.length == destFirmwareVersionParts.length) {
                    for (int i = 0; i < currentFirmwareVersionParts.length; ++i) {
                        if (!Objects.equals(currentFirmwareVersionParts[i], destFirmwareVersionParts[i])) {
                            int currentFirmwareVersionIV = Integer.parseInt(currentFirmwareVersionParts[i]);
                            int destFirmwareVersionIV = Integer.parseInt(destFirmwareVersionParts[i]);
                            return currentFirmwareVersionIV < destFirmwareVersionIV;

                        }
                    }
                    throw new IllegalStateException("[" + currentFirmwareVersion + "," + currentBuildCode + "," + destFirmwareVersion + "," + destBuildCode + "]");
                } else {
                    return false;
                }
            }
        } catch (Exception ex) {
            DeviceLogger.info("【OTA - 版本比较】异常", ex);
            return false;
        }
    }


    /**
     * Looks for a cache file named by the expected MD5 and returns an existing file without
     * recomputing its hash. Otherwise it downloads the data, and stores and returns it only if the
     * computed MD5 matches case-insensitively; a mismatch throws.
     */
    private static byte[] readOtaData(String url, String md5) throws Exception {
        DeviceLogger.info("【OTA - 读取更新包】开始读取更新包：url = " + url + ", md5 = " + md5);
        File cacheDir = new File(Scaffold.getContext().getCacheDir(), "device/firmwares");
        File cacheFile = new File(cacheDir, md5);
        if (cacheFile.exists()) {
            byte[] data = FilesKt.readBytes(cacheFile);
            DeviceLogger.info("【OTA - 读取更新包】缓存文件可用：[Size = " + data.length + "]" + cacheFile);
            return data;

        } else {
            byte[] data = UploadFileUtils.downloadFile(UploadFileUtils.parsePath(url)).blockingGet().array();
            String calculatedMD5 = DigestHelper.INSTANCE.md5().digestAsHexString(data);

            DeviceLogger.info("【OTA - 读取更新包】文件下载完成：Size = " + data.length + ", MD5 = " + calculatedMD5);

            if (calculatedMD5.equalsIgnoreCase(md5)) {
                cacheDir.mkdirs();
                FilesKt.writeBytes(cacheFile, data);

                DeviceLogger.info("【OTA - 读取更新包】数据缓存成功：[Size = " + cacheFile.length() + "]" + cacheFile);

                return data;
            } else {
                DeviceLogger.info("【OTA - 读取更新包】数据检验未通过");
                throw new IllegalStateException("Invalid Data");
            }
        }
    }

    /**
     * Reads the cached offer for the connected device. If it has firmwares and canUpgrade says it
     * is newer than the device's firmware, the offer is published and returned. A present but
     * unusable offer is deleted from the cache. In every other case null is published and
     * returned.
     */
    private static DeviceUpgradeInfo loadCacheDeviceUpgradeInfo() throws Exception {

        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            DeviceUpgradeInfo deviceUpgradeInfo = DeviceCacheUtils.getOnJSONObject(CK_NEW_FIRMWARE, (jsonObject) -> {

                // A missing object, a missing key or a non-object value all give null, so a broken
                // cache entry counts as no offer.
                if (jsonObject != null && jsonObject.has(JSON_KEY_DEVICE_UPGRADE_INFO)) {
                    JSONObject json = jsonObject.optJSONObject(JSON_KEY_DEVICE_UPGRADE_INFO);
                    if (json != null) {
                        return DeviceUpgradeInfo.fromJsonObject(json);

                    } else {
                        return null;
                    }

                } else {
                    return null;
                }

            });
            DeviceLogger.info("【OTA - 读取缓存】缓存数据为：" + deviceUpgradeInfo);
            if (deviceUpgradeInfo != null) {
                if (verifyDeviceUpgradeInfo(deviceUpgradeInfo)) {
                    if (canUpgrade(FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion), FirmwareVersionUtils.extractBuild(connectDevice.firmwareVersion), deviceUpgradeInfo.version, deviceUpgradeInfo.build)) {
                        DeviceLogger.info("【OTA - 读取缓存】标记此版本将用于更新");
                        setDeviceUpgradeInfo(deviceUpgradeInfo);
                        return deviceUpgradeInfo;

                    } else {
                        DeviceLogger.info("【OTA - 读取缓存】判定为不需要更新");
                    }


                } else {
                    DeviceLogger.info("【OTA - 读取缓存】数据检验未通过");
                }

                DeviceLogger.info("【OTA - 读取缓存】缓存无效删除");
                removeDeviceUpgradeInfo();


            }
        } else {
            DeviceLogger.info("【OTA - 读取缓存】设备未连接");
        }

        setDeviceUpgradeInfo(null);
        return null;


    }

    /**
     * Downloads and verifies every firmware file before the offer is written, so the SDK path can
     * later read each one from the MD5-named cache.
     */
    private static void saveDeviceUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) throws Exception {
        for (DeviceUpgradeInfo.Firmware firmware : deviceUpgradeInfo.firmwares) {
            readOtaData(firmware.url, firmware.md5);
        }


        DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, (jsonObject) -> {

            // Replaces only the offer key, so the last check time stored under the other key is
            // kept.
            jsonObject.put(JSON_KEY_DEVICE_UPGRADE_INFO, DeviceUpgradeInfo.toJsonObject(deviceUpgradeInfo));

            return jsonObject.toString();

        });
    }

    /**
     * Publishes null and deletes only the offer key, keeping the check time, so the throttle still
     * applies. Errors are logged and not rethrown, so callers on failure paths keep going.
     */
    private static void removeDeviceUpgradeInfo() {
        try {
            setDeviceUpgradeInfo(null);
            DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, (jsonObject) -> {

                jsonObject.remove(JSON_KEY_DEVICE_UPGRADE_INFO);

                return jsonObject.toString();

            });
        } catch (Exception ex) {
            DeviceLogger.info("【OTA - 删除缓存】catch error", ex);
        }
    }

    public static final String HAS_WAITING_UPGRADE = "has_waiting_upgrade";
    /**
     * Preference key that the QJS branch of upgrade writes as true once the DFU image list has
     * been posted.
     */
    public static final String HAS_FINISH_UPGRADE = "has_finish_upgrade";
    /**
     * Diff resource of the latest offer, written by checkUpgradeInfo and the QJS refresh in
     * upgrade, and read by the diff branch.
     */
    public static DeviceUpgradeInfo.Resource localResource = null;

}
