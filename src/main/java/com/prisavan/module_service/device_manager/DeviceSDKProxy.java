/*
 * Wraps the callback-based BluetoothSDK watch API in RxJava Single, Maybe, Completable and
 * Observable streams, plus a few plain synchronous passthroughs. Each stream is built lazily with
 * create, so nothing reaches the device until subscription. Most streams first run
 * requiredBluetoothEnabled, make one SDK call, map the success callback to an emission and turn a
 * failure code into an SDKInvokeException. Failure paths feed correctConnectState, the one piece
 * of shared state handling: on a Bluetooth-off or disconnected code it clears
 * DeviceConnectManager's device and drops the SDK link. Download methods turn SDK models into app
 * beans stamped with the current user id and the bound device's id.
 */
package com.prisavan.module_service.device_manager;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_bean.MySedentaryReminder;
import com.prisavan.module_service.device_bean.MyWashHandReminder;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.device_sdk.DeviceActivityDataCallback;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ReminderUtils;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.DisconnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AlarmsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BloodPressuresCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartrateAlarmCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.QuickRepliesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemindersCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemoveBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SedentaryReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetCustomWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetSocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SportsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TypedBaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UpgradeStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WashHandReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Goal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UpgradeStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutSuspendedSection;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.io.FilesKt;

/**
 * Holds no instance state. Every member is static, and the private constructor near the end stops
 * anyone creating an instance. Streams subscribe on Schedulers.io by default. The exceptions are
 * enterCameraControl, exitCameraControl and setCustomWatchface(int), which subscribe on the
 * Android main thread, so their SDK calls are made there. Only getBloodPressures and
 * delBloodPressures add a timeout; every other stream waits for as long as the SDK takes to call
 * back.
 */
public class DeviceSDKProxy {

    /**
     * Timeout in seconds, used only by getBloodPressures and delBloodPressures. If 30 seconds pass
     * with no SDK callback, RxJava's timeout operator ends the wait and signals a
     * TimeoutException. That error is not an SDKInvokeException and does not pass through the
     * create block's catch, so it never reaches correctConnectState.
     */
    private static final long CMD_TIMEOUT = 30;

    /**
     * 调用前检查蓝牙开关
     * */
    private static void requiredBluetoothEnabled() throws SDKInvokeException {
        // The thrown code is CODE_BLUETOOTH_OFF, one of the two codes correctConnectState acts on.
        // Every caller that catches it and passes it on therefore also clears an app-level
        // connection that is no longer real. When the check fails, the SDK call after it in the
        // caller is never made.
        if (!BluetoothSDK.isBluetoothEnabled()) throw new SDKInvokeException(SDKInvokeException.CODE_BLUETOOTH_OFF, "The bluetooth service is disabled");
    }

    /**
     * Brings the app's connection record back in line with the SDK after a failure. Only
     * CODE_BLUETOOTH_OFF and CODE_DISCONNECTED act; any other code leaves the connection record as
     * it is. The app device is cleared before the SDK link is dropped. The check reads
     * getConnectDevice first, so when several queued commands fail in a row, the first one clears
     * the device and the rest find null and do nothing.
     */
    private static void correctConnectState(int errorCode) {
        if (SDKInvokeException.CODE_BLUETOOTH_OFF == errorCode || SDKInvokeException.CODE_DISCONNECTED == errorCode) {
            if (DeviceConnectManager.getConnectDevice() != null) {
                DeviceLogger.warn("【连接状态校正】SDK出现断连错误，但应用还处于连接状态 -> 更新应用状态为未连接");
                //更新应用连接状态为未连接
                DeviceConnectManager.setConnectDevice(null);
                // Called directly rather than through disconnect(). disconnect() starts with
                // requiredBluetoothEnabled and would fail again when the trigger was Bluetooth
                // being off. This call makes no Bluetooth check and runs synchronously on the
                // thread that reported the failure.
                disconnectWithoutClean();
            }
        }
    }

    private static void correctConnectState(Exception e) {
        // Only SDKInvokeException carries a code. Any other exception, for example a
        // NullPointerException thrown while mapping data, leaves the connection state untouched.
        if (e instanceof SDKInvokeException) correctConnectState(((SDKInvokeException) e).code);
    }

    /**
     * 获取SDK任务数量
     */
    public static int getTaskCount() {
        // Synchronous passthrough with no Bluetooth check, so the count can be read even while
        // Bluetooth is off.
        return BluetoothSDK.getTaskCount();
    }

    /**
     * 扫描设备，默认扫描时长10秒
     * 开始扫描 --> onStarted(success = false) : Scan cannot start
     * 扫描到新设备 --> onResult(Device bleDevice)
     * 扫描结束 --> onFinished()
     *
     */
    public static Observable<Device> scan() {
        // Each subscription starts its own 10-second scan and emits devices as onResult reports
        // them, then completes when the scan finishes. No filtering is done here, so any repeated
        // reports of one device are passed on. No cancel action is set on the emitter, so
        // disposing the subscription does not call stopScan; to end a scan early, call stopScan.
        return Observable.<Device>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // The duration is in milliseconds: 10 * 1000 = 10000, which is ten seconds.
                BluetoothSDK.scan(10 * 1000, new ScanCallback() {

                    @Override
                    public void onStarted(boolean success) {
                        // A successful start emits nothing. A failed start ends the stream with
                        // CODE_UNKNOWN, because this callback carries no SDK code, and that code
                        // does not trigger correctConnectState.
                        if (!success) emitter.onError(new SDKInvokeException(SDKInvokeException.CODE_UNKNOWN, "Scan cannot start"));
                    }

                    @Override
                    public void onResult(Device bleDevice) {
                        emitter.onNext(bleDevice);
                    }

                    @Override
                    public void onFinished(List<Device> resultList) {
                        // The list passed here is not emitted; subscribers see only the devices
                        // delivered one by one through onResult.
                        emitter.onComplete();
                    }

                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * 停止扫描
     */
    public static void stopScan() throws SDKInvokeException {
        // Synchronous, unlike scan(): it runs on the caller's thread and throws instead of
        // signalling an error. An SDKInvokeException, including the Bluetooth-off one, is rethrown
        // unchanged after the state correction. Any other exception is wrapped with CODE_UNKNOWN,
        // and the original is kept as the cause.
        try {
            requiredBluetoothEnabled();
            BluetoothSDK.stopScan();
        }catch (SDKInvokeException e){
            correctConnectState(e);
            throw e;
        } catch (Exception e) {
            correctConnectState(e);
            throw new SDKInvokeException(SDKInvokeException.CODE_UNKNOWN, "Stop scan error", e);
        }
    }

    /**
     * 连接设备
     */
    public static Single<Device> connect(String macAddress) {
        // Emits the Device object that the SDK's success callback delivers. A failure code goes to
        // correctConnectState first, so a CODE_DISCONNECTED failure here also clears any device
        // the app still treats as connected. The code is then wrapped in the SDKInvokeException
        // error. No retry is added here.
        return Single.<Device>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.connect(macAddress, new ConnectCallback() {

                    @Override
                    public void onSuccess(Device device) {
                        emitter.onSuccess(device);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }

                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
    * 重连设备
    */
    public static Single<Device> reconnect(String macAddress) {
        // Same contract as connect(String), but the request goes through BluetoothSDK.reconnect.
        // This class adds no backoff, retry count or delay of its own; any repeated reconnecting
        // belongs to the caller.
        return Single.<Device>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.reconnect(macAddress, new ConnectCallback() {

                    @Override
                    public void onSuccess(Device device) {
                        emitter.onSuccess(device);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }

                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 连接设备
     */
    public static Single<Device> connect(Device device) {
        return Single.<Device>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // The callback's parameter shadows the method argument, so the Single emits the
                // Device the SDK returns. That object need not be the instance that was passed in.
                BluetoothSDK.connect(device, new ConnectCallback() {

                    @Override
                    public void onSuccess(Device device) {
                        emitter.onSuccess(device);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }

                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 取消连接
     */
    public static Completable cancelConnect() {
        // Acts only while BluetoothSDK.isConnecting reports an attempt in progress. Otherwise it
        // completes at once without sending anything, so an established connection is left alone.
        // Only onSuccess is overridden on the disconnect callback, so this Completable's errors
        // come only from the Bluetooth check or an exception thrown during the call.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if (BluetoothSDK.isConnecting()) {
                    BluetoothSDK.disconnect(new DisconnectCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }
                    });
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 断开连接
     */
    public static Completable disconnect() {
        // Unlike cancelConnect, this disconnects whatever the current state. Bluetooth must be on:
        // when it is off, the Completable errors with CODE_BLUETOOTH_OFF, and correctConnectState
        // clears the app side instead. Only onSuccess is overridden, so completion depends on that
        // one callback.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.disconnect(new DisconnectCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     *  断开连接，不做清理
     */
    public static void disconnectWithoutClean(){
        // Synchronous, with no Bluetooth check and no callback. This is what lets
        // correctConnectState use it even after Bluetooth has been switched off.
        BluetoothSDK.disconnectWithoutClean();
    }

    /**
     * 仅断开BT连接
     * */
    public static Completable disconnectOnlyBt() {
        // Goes through BluetoothSDK.disconnectOnlyBt with a BoolCallback. Unlike disconnect(), it
        // therefore has a failure path, and a failure code from it reaches correctConnectState
        // before the error is emitted.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.disconnectOnlyBt(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the SDK's current device directly, with no Bluetooth check. Callers must be ready
     * for null when nothing is connected; getNativeConnectDevice below handles that case.
     */
    public static Device getSDKConnectDevice() {
        return BluetoothSDK.getConnectedDevice();
    }

    public static BluetoothDevice getNativeConnectDevice() {
        Device connectedDevice = BluetoothSDK.getConnectedDevice();
        // Unwraps the platform BluetoothDevice and gives null when the SDK has no connected
        // device, instead of throwing.
        return connectedDevice != null ? connectedDevice.getDevice() : null;
    }

    /**
     * 获取已连接设备
     */
    public static Single<ConnectDevice> getConnectDevice() {
        // Builds a ConnectDevice by querying device ID, device type and firmware version in that
        // order. All three queries are repeated for up to three rounds until the values pass the
        // acceptance check. The queries block this io thread through blockingGet, with no timeout.
        // The SDK device is read once, before the loop; if nothing is connected it is null, and
        // device.getName() then throws into the outer catch.
        return Single.<ConnectDevice>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                Device device = BluetoothSDK.getConnectedDevice();
                String deviceType = null;
                String firmwareVersion = null;
                String deviceId = null;
                boolean isOK = false;
                int tryCount = 0;
                // tryCount starts at 0 and goes up after each round, so rounds run with tryCount
                // 0, 1 and 2. That caps the work at three rounds of three queries, nine SDK calls
                // at most.
                while (tryCount < 3) {
                    DeviceLogger.info("【设备连接流程】获取基本信息 ...tryCount=" + tryCount);
                    // Only reads that succeed but hold unusable values are retried. If any query's
                    // callback fails, the error comes out of blockingGet and ends all rounds
                    // through the outer catch. By then the inner onFail has already passed the
                    // code to correctConnectState.
                    deviceId = Single.<String>create(innerEmitter -> {
                        BluetoothSDK.getDeviceID(new StringValueCallback() {
                            @Override
                            public void onSuccess(String value) {
                                innerEmitter.onSuccess(value);
                            }

                            @Override
                            public void onFail(int errorCode) {
                                correctConnectState(errorCode);
                                innerEmitter.onError(new SDKInvokeException(errorCode));
                            }
                        });
                    }).blockingGet();

                    // Queried on every round together with the other two values, so the type and
                    // firmware strings compared below always come from the same round.
                    deviceType = Single.<String>create(innerEmitter -> {
                        BluetoothSDK.getDeviceType(new StringValueCallback() {
                            @Override
                            public void onSuccess(String value) {
                                innerEmitter.onSuccess(value);
                            }

                            @Override
                            public void onFail(int errorCode) {
                                correctConnectState(errorCode);
                                innerEmitter.onError(new SDKInvokeException(errorCode));
                            }
                        });
                    }).blockingGet();

                    // This firmware string is later the input to
                    // FirmwareVersionUtils.extractVersion. If extraction gives an empty string,
                    // the round counts as failed even though the query itself succeeded.
                    firmwareVersion = Single.<String>create(innerEmitter -> {
                        BluetoothSDK.getFirmwareVersion(new StringValueCallback() {
                            @Override
                            public void onSuccess(String value) {
                                innerEmitter.onSuccess(value);
                            }

                            @Override
                            public void onFail(int errorCode) {
                                correctConnectState(errorCode);
                                innerEmitter.onError(new SDKInvokeException(errorCode));
                            }
                        });
                    }).blockingGet();

                    // A round is accepted only if all of these hold: firmware version and device
                    // type are non-empty, FirmwareVersionUtils.extractVersion finds a non-empty version
                    // in the firmware string, and the firmware string differs from the device
                    // type. Equal type and version strings count as a bad read and trigger another
                    // round. The device ID is not validated and may be empty.
                    isOK = !TextUtils.isEmpty(firmwareVersion) && !TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(FirmwareVersionUtils.extractVersion(firmwareVersion)) && !firmwareVersion.equals(deviceType);

                    tryCount++;

                    // Success leaves the loop early. After three failed rounds the loop ends by
                    // count with isOK still false, and the values from the last round are logged
                    // but not used.
                    if (isOK) {
                        DeviceLogger.info("【设备连接流程】获取基本信息成功...");
                        break;
                    } else {
                        DeviceLogger.info("【设备连接流程】获取基本信息失败...deviceType==" + deviceType + "==firmwareVersion==" + firmwareVersion + "==deviceId==" + deviceId);
                    }
                }

                if (isOK) {
                    // Uses the values from the accepted round, the name from the SDK device object
                    // read before the loop, and System.currentTimeMillis() taken at the moment of
                    // emission.
                    emitter.onSuccess(new ConnectDevice(device, deviceId, deviceType, device.getName(), firmwareVersion, System.currentTimeMillis()));
                } else {
                    // A plain Exception rather than SDKInvokeException, so three bad rounds alone
                    // do not mark the device as disconnected.
                    emitter.onError(new Exception("获取设备基本信息失败"));
                }

            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 开关蓝牙
     */
    public static Completable setBTSwitch(boolean isOn) {
        // Passes isOn straight to BluetoothSDK.setBTSwitch. requiredBluetoothEnabled still runs
        // first, so while the phone's Bluetooth is off, neither value reaches the SDK.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setBTSwitch(isOn, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same shape as setBTSwitch but calls turnOnBTSwitchWithOption, forwarding complete unchanged.
     * There is no matching off variant in this class.
     */
    public static Completable turnOnBTSwitchWithOption(boolean complete) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.turnOnBTSwitchWithOption(complete, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 开始绑定
     */
    public static Completable startBind(boolean isSifli) {
        // isSifli selects the SDK entry point: startSifliBind or startBind. Both branches handle
        // success and failure the same way, so callers get one contract whichever path runs.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if (isSifli) {
                    BluetoothSDK.startSifliBind(new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else {
                    BluetoothSDK.startBind(new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                }
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 结束绑定
     */
    public static Completable endBind() {
        // Has no isSifli variant, unlike startBind: one SDK endBind call is made whichever start
        // method was used.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.endBind(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置绑定
     */
    public static void setBind(boolean value) {
        // Synchronous, with no Bluetooth check and no result callback; the flag goes straight to
        // the SDK.
        BluetoothSDK.setBind(value);
    }

    /**
     * 获取绑定状态
     */
    public static Single<Boolean> getBindState() {
        // Any positive state maps to true and zero or a negative state to false. For example, 0
        // gives false and 0x81 (129) gives true. getBindStateAutoUpgrade and canOtaNow read the
        // same SDK state but test it for equality with 0x81 instead.
        return Single.<Boolean>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBindState(new IntValueCallback() {
                    @Override
                    public void onSuccess(int state) {
                        emitter.onSuccess(state > 0);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Three outcomes. Without the QJS feature it emits false, and the Bluetooth check is skipped.
     * While the QJS OTA service runs it emits false without querying the device. Otherwise it
     * emits true only when the bind state equals 0x81. So a state of 1, which getBindState reports
     * as true, gives false here.
     */
    public static Single<Boolean> getBindStateAutoUpgrade() {
        return Single.<Boolean>create(emitter -> {
            try {
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    requiredBluetoothEnabled();
                    if (ServiceManager.isQJSOTAServiceRunning()) {
                        DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不检查是否需要自动升级");
                        emitter.onSuccess(false);
                    } else {
                        BluetoothSDK.getBindState(new IntValueCallback() {
                            @Override
                            public void onSuccess(int state) {
                                emitter.onSuccess(state == 0x81);
                            }

                            @Override
                            public void onFail(int errorCode) {
                                correctConnectState(errorCode);
                                emitter.onError(new SDKInvokeException(errorCode));
                            }
                        });
                    }
                } else {
                    emitter.onSuccess(false);
                }
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronous bond query with no Bluetooth check; the result comes straight from the SDK.
     */
    public static boolean isBonded() {
        return BluetoothSDK.isBonded();
    }

    /**
     * Same query, but for the given MAC address rather than the current device.
     */
    public static boolean isBonded(String mac) {
        return BluetoothSDK.isBonded(mac);
    }

    /**
     * 配对设备
     */
    public static Completable createBond() {
        // Takes no device argument, unlike the two removeBond overloads below. Failures are
        // handled as in the other commands.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.createBond(new CreateBondCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 取消配对设备
     */
    public static Completable removeBond(BluetoothDevice device) {
        // Removes the bond for a platform BluetoothDevice, such as the one getNativeConnectDevice
        // returns. Passing null to that method gives null, which this method forwards to the SDK
        // unchecked.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.removeBond(device, new RemoveBondCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 取消配对设备
     */
    public static Completable removeBond(String mac) {
        // Same contract as the BluetoothDevice overload, with the device given by its MAC string.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.removeBond(mac, new RemoveBondCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取蓝牙连接状态
     */
    public static Single<Boolean> getBTConnectState() {
        // Reports the SDK's BT connection flag. Its failure callback wraps the code without
        // calling correctConnectState, so a disconnected code from this query leaves the app state
        // alone. Here only the Bluetooth check, through the outer catch, can trigger the cleanup.
        return Single.<Boolean>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBTConnectionState(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean connected) {
                        emitter.onSuccess(connected);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronous, with no Bluetooth check and no result callback, so its outcome is not visible
     * to the caller.
     */
    public static void connectProfiles() {
        BluetoothSDK.connectProfiles();
    }

    /**
     * 设置用户信息
     */
    public static Completable setUserInfo(UserInfo userInfo) {
        // Sends the UserInfo the caller built; nothing is validated here, and completion follows
        // the SDK's success callback.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setUserInfo(userInfo, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置设备时间
     */
    public static Completable setDeviceTime(Date date) {
        // The Date is captured when the Completable is built, so a subscription made later, or a
        // retry, still sends that earlier moment. Build a new Completable to send the current
        // time.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setDeviceTime(date, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置设备时间
     */
    public static Completable setDeviceTimeStyle(Date date) {
        // Differs from setDeviceTime only in calling setDeviceTimeAndStyle with -1 as its second
        // argument. The date is likewise fixed when the Completable is built.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setDeviceTimeAndStyle(date, -1, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置测量单位
     */
    public static Completable setUnit(Unit unit) {
        // Passes the Unit value unchanged and completes on the SDK's acknowledgement.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setUnit(unit, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置语言
     */
    public static Completable setLanguage(String language) {
        // Sends the language string as given. No format check is done here, so accepted values are
        // whatever the SDK takes.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setLanguage(language, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * OTA
     */
    public static Observable<Float> ota(List<OtaData> otaDataList) {
        // Emits each upload progress value in the order the SDK reports it, then completes on
        // success; onReady emits nothing. The list is handed to the SDK only at subscription, so
        // any change made to it before then is what gets sent. No cancel action is registered, so
        // unsubscribing does not stop an upload that has started.
        return Observable.<Float>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.ota(otaDataList, new OtaCallback() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onUpload(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取设备电量
     */
    public static Single<Integer> getBattery() {
        // Emits the SDK's int unchanged, with no range check or conversion.
        return Single.<Integer>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBattery(new IntValueCallback() {
                    @Override
                    public void onSuccess(int battery) {
                        emitter.onSuccess(battery);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 清除设备数据
     */
    public static Completable clearDeviceData() {
        // Destructive command: one SDK call that completes on its success callback, with no retry
        // or confirmation step here.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.clearDeviceData(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 重启设备
     */
    public static Completable rebootDevice() {
        // One SDK call that completes on its success callback. Any link loss that follows shows up
        // on later commands through correctConnectState.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.rebootDevice(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 恢复出厂设置
     */
    public static Completable resetDevice() {
        // Destructive, like clearDeviceData: one call, completing on the SDK's success callback,
        // with no confirmation step here.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.resetDevice(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 从设备下载目标
     */
    public static Completable downloadGoal() {
        // Reads the device goals and writes all five into DeviceGoalPreferences before completing.
        // Subscribers therefore see the stored values rather than the Goal object. The preference
        // writes happen inside the SDK callback, on whatever thread the SDK uses.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getGoals(new GoalCallback() {
                    @Override
                    public void onSuccess(Goal goal) {
                        // The device holds the step goal in hundreds: 80 becomes 8000. Any field
                        // that is zero or negative falls back to its default, so a device
                        // reporting 0 steps stores DEFAULT_STEP_GOAL, not 0.
                        int step = goal.getStep() > 0 ? goal.getStep() * 100 : DeviceGoalPreferences.DEFAULT_STEP_GOAL;
                        int calorie = goal.getCalorie() > 0 ? goal.getCalorie() : DeviceGoalPreferences.DEFAULT_CALORIE_GOAL;
                        int distance = goal.getDistance() > 0 ? goal.getDistance() : DeviceGoalPreferences.DEFAULT_DISTANCE_GOAL;
                        int sleep = goal.getSleep() > 0 ? goal.getSleep() : DeviceGoalPreferences.DEFAULT_SLEEP_GOAL;
                        int duration = goal.getDuration() > 0 ? goal.getDuration() : DeviceGoalPreferences.DEFAULT_ACTIVE_TIME_GOAL;

                        DeviceGoalPreferences.setStepGoal(step);
                        DeviceGoalPreferences.setCalorieGoal(calorie);
                        DeviceGoalPreferences.setDistanceGoal(distance);
                        DeviceGoalPreferences.setSleepGoal(sleep);
                        DeviceGoalPreferences.setActiveTimeGoal(duration);

                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 上传目标到设备
     */
    public static Completable uploadGoal(String goalType) {
        // Sends one goal, chosen by key, from the value already stored in DeviceGoalPreferences,
        // so the new value must be saved there before subscribing. The value is read when the
        // subscription runs, not when the Completable is built.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if ("step".equals(goalType)) {
                    // Integer division by 100 reverses the scaling in downloadGoal and drops the
                    // remainder. For example, 8050 is sent as 80, and a later downloadGoal stores
                    // 8000.
                    BluetoothSDK.setGoal(GoalType.Step, DeviceGoalPreferences.getStepGoal() / 100, new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else if ("active_time".equals(goalType)) {
                    // The app key "active_time" maps to GoalType.Duration and to the preference
                    // stored as ActiveTimeGoal; downloadGoal reads the same value from
                    // goal.getDuration().
                    BluetoothSDK.setGoal(GoalType.Duration, DeviceGoalPreferences.getActiveTimeGoal(), new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else if ("distance".equals(goalType)) {
                    // Distance, calorie and sleep goals are sent exactly as stored. Only the step
                    // goal is scaled.
                    BluetoothSDK.setGoal(GoalType.Distance, DeviceGoalPreferences.getDistanceGoal(), new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else if ("calorie".equals(goalType)) {
                    BluetoothSDK.setGoal(GoalType.Calorie, DeviceGoalPreferences.getCalorieGoal(), new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else if ("sleep".equals(goalType)) {
                    BluetoothSDK.setGoal(GoalType.Sleep, DeviceGoalPreferences.getSleepGoal(), new BoolCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else {
                    // An unknown or null key fails with IllegalArgumentException without
                    // contacting the device. equals is called on the string literals, so a null
                    // key reaches this branch instead of throwing NullPointerException.
                    emitter.onError(new IllegalArgumentException("[type = " + goalType + "]"));
                }
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置社交应用开关
     */
    public static Completable setSocialAppSwitch(SocialAppSwitch socialAppSwitch) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends one SocialAppSwitch as given; reading the device's current switches is
                // done by getSocialAppSwitches.
                BluetoothSDK.setSocialAppSwitch(socialAppSwitch, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取社交应用开关
     */
    public static Single<List<SocialAppSwitch>> getSocialAppSwitches() {
        return Single.<List<SocialAppSwitch>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSocialAppSwitches(new SocialAppSwitchesCallback() {
                    @Override
                    public void onSuccess(List<SocialAppSwitch> list) {
                        // A null list from the SDK becomes an empty list, so subscribers never
                        // receive null.
                        emitter.onSuccess(list == null ? Collections.emptyList() : list);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取喝水提醒
     */
    public static Single<MyDrinkWaterReminder> getDrinkWaterReminder() {
        // Converts the SDK reminder into a MyDrinkWaterReminder. A null SDK object gives a fresh
        // MyDrinkWaterReminder with that class's own defaults. A null start or end time leaves
        // those hour and minute fields at their defaults.
        return Single.<MyDrinkWaterReminder>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDrinkWaterReminder(new DrinkWaterReminderCallback() {
                    @Override
                    public void onSuccess(DrinkWaterReminder drinkWaterReminder) {
                        // This inner try is needed because an exception thrown inside the SDK
                        // callback happens after the outer try has finished, and so would never
                        // reach the emitter. Errors caught here skip correctConnectState.
                        try {
                            MyDrinkWaterReminder myDrinkWaterReminder = new MyDrinkWaterReminder();
                            if (drinkWaterReminder != null) {
                                myDrinkWaterReminder.on = drinkWaterReminder.isOn();

                                if (drinkWaterReminder.getStartTime() != null) {
                                    myDrinkWaterReminder.startHour = drinkWaterReminder.getStartTime().getHour();
                                    myDrinkWaterReminder.startMinute = drinkWaterReminder.getStartTime().getMinute();
                                }
                                if (drinkWaterReminder.getEndTime() != null) {
                                    myDrinkWaterReminder.endHour = drinkWaterReminder.getEndTime().getHour();
                                    myDrinkWaterReminder.endMinute = drinkWaterReminder.getEndTime().getMinute();
                                }

                                myDrinkWaterReminder.interval = drinkWaterReminder.getInterval();
                                myDrinkWaterReminder.duration = drinkWaterReminder.getDuration();

                                // Days become indices 0 for Monday through 6 for Sunday. A
                                // reminder set for Monday and Friday gives week [0, 4], and
                                // setDrinkWaterReminder reads the same numbering back.
                                if (drinkWaterReminder.hasMonday()) {
                                    myDrinkWaterReminder.week.add(0);
                                }
                                if (drinkWaterReminder.hasTuesday()) {
                                    myDrinkWaterReminder.week.add(1);
                                }
                                if (drinkWaterReminder.hasWednesday()) {
                                    myDrinkWaterReminder.week.add(2);
                                }
                                if (drinkWaterReminder.hasThursday()) {
                                    myDrinkWaterReminder.week.add(3);
                                }
                                if (drinkWaterReminder.hasFriday()) {
                                    myDrinkWaterReminder.week.add(4);
                                }
                                if (drinkWaterReminder.hasSaturday()) {
                                    myDrinkWaterReminder.week.add(5);
                                }
                                if (drinkWaterReminder.hasSunday()) {
                                    myDrinkWaterReminder.week.add(6);
                                }
                            }
                            // Emitted only after every field is filled in, so subscribers never
                            // see a partly mapped object.
                            emitter.onSuccess(myDrinkWaterReminder);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置喝水提醒
     */
    public static Completable setDrinkWaterReminder(MyDrinkWaterReminder myDrinkWaterReminder) {
        // Builds the SDK object from every field, defaults included. A null argument throws
        // NullPointerException at the first field read, and that error goes out through the catch.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                DrinkWaterReminder drinkWaterReminder = new DrinkWaterReminder();
                drinkWaterReminder.setOn(myDrinkWaterReminder.on);
                drinkWaterReminder.setStartTime(new TimePoint(myDrinkWaterReminder.startHour, myDrinkWaterReminder.startMinute));
                drinkWaterReminder.setEndTime(new TimePoint(myDrinkWaterReminder.endHour, myDrinkWaterReminder.endMinute));
                drinkWaterReminder.setInterval(myDrinkWaterReminder.interval);
                drinkWaterReminder.setDuration(myDrinkWaterReminder.duration);
                // Only contains is tested, so indices outside 0 to 6 are ignored and repeated
                // indices count once; for example, week [2, 2, 9] enables Wednesday only.
                drinkWaterReminder.setMonday(myDrinkWaterReminder.week.contains(0));
                drinkWaterReminder.setTuesday(myDrinkWaterReminder.week.contains(1));
                drinkWaterReminder.setWednesday(myDrinkWaterReminder.week.contains(2));
                drinkWaterReminder.setThursday(myDrinkWaterReminder.week.contains(3));
                drinkWaterReminder.setFriday(myDrinkWaterReminder.week.contains(4));
                drinkWaterReminder.setSaturday(myDrinkWaterReminder.week.contains(5));
                drinkWaterReminder.setSunday(myDrinkWaterReminder.week.contains(6));
                BluetoothSDK.setDrinkWaterReminder(drinkWaterReminder, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取洗手提醒
     */
    public static Single<MyWashHandReminder> getWashHandReminder() {
        // Same field-for-field mapping as getDrinkWaterReminder, into MyWashHandReminder. It
        // includes interval and duration and uses the same week indices, 0 for Monday to 6 for
        // Sunday.
        return Single.<MyWashHandReminder>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWashHandReminder(new WashHandReminderCallback() {
                    @Override
                    public void onSuccess(WashHandReminder washHandReminder) {
                        // Catches mapping failures inside the callback for the same reason as in
                        // getDrinkWaterReminder: the outer try has already returned when this
                        // runs.
                        try {
                            MyWashHandReminder myWashHandReminder = new MyWashHandReminder();
                            if (washHandReminder != null) {
                                myWashHandReminder.on = washHandReminder.isOn();

                                if (washHandReminder.getStartTime() != null) {
                                    myWashHandReminder.startHour = washHandReminder.getStartTime().getHour();
                                    myWashHandReminder.startMinute = washHandReminder.getStartTime().getMinute();
                                }
                                if (washHandReminder.getEndTime() != null) {
                                    myWashHandReminder.endHour = washHandReminder.getEndTime().getHour();
                                    myWashHandReminder.endMinute = washHandReminder.getEndTime().getMinute();
                                }

                                myWashHandReminder.interval = washHandReminder.getInterval();
                                myWashHandReminder.duration = washHandReminder.getDuration();

                                if (washHandReminder.hasMonday()) {
                                    myWashHandReminder.week.add(0);
                                }
                                if (washHandReminder.hasTuesday()) {
                                    myWashHandReminder.week.add(1);
                                }
                                if (washHandReminder.hasWednesday()) {
                                    myWashHandReminder.week.add(2);
                                }
                                if (washHandReminder.hasThursday()) {
                                    myWashHandReminder.week.add(3);
                                }
                                if (washHandReminder.hasFriday()) {
                                    myWashHandReminder.week.add(4);
                                }
                                if (washHandReminder.hasSaturday()) {
                                    myWashHandReminder.week.add(5);
                                }
                                if (washHandReminder.hasSunday()) {
                                    myWashHandReminder.week.add(6);
                                }
                            }
                            emitter.onSuccess(myWashHandReminder);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置洗手提醒
     */
    public static Completable setWashHandReminder(MyWashHandReminder myWashHandReminder) {
        // Inverse of getWashHandReminder. Week days are set by membership tests on indices 0 to 6,
        // and a null argument fails through the catch.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                WashHandReminder washHandReminder = new WashHandReminder();
                washHandReminder.setOn(myWashHandReminder.on);
                washHandReminder.setStartTime(new TimePoint(myWashHandReminder.startHour, myWashHandReminder.startMinute));
                washHandReminder.setEndTime(new TimePoint(myWashHandReminder.endHour, myWashHandReminder.endMinute));
                washHandReminder.setInterval(myWashHandReminder.interval);
                washHandReminder.setDuration(myWashHandReminder.duration);
                washHandReminder.setMonday(myWashHandReminder.week.contains(0));
                washHandReminder.setTuesday(myWashHandReminder.week.contains(1));
                washHandReminder.setWednesday(myWashHandReminder.week.contains(2));
                washHandReminder.setThursday(myWashHandReminder.week.contains(3));
                washHandReminder.setFriday(myWashHandReminder.week.contains(4));
                washHandReminder.setSaturday(myWashHandReminder.week.contains(5));
                washHandReminder.setSunday(myWashHandReminder.week.contains(6));
                BluetoothSDK.setWashHandReminder(washHandReminder, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取久坐提醒
     */
    public static Single<MySedentaryReminder> getSedentaryReminder() {
        // Like the drink-water mapping, but no duration is read from the SDK object. Only on,
        // start and end time, interval and week days are copied.
        return Single.<MySedentaryReminder>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSedentaryReminder(new SedentaryReminderCallback() {
                    @Override
                    public void onSuccess(SedentaryReminder sedentaryReminder) {
                        try {
                            MySedentaryReminder mySedentaryReminder = new MySedentaryReminder();
                            if (sedentaryReminder != null) {
                                mySedentaryReminder.on = sedentaryReminder.isOn();

                                if (sedentaryReminder.getStartTime() != null) {
                                    mySedentaryReminder.startHour = sedentaryReminder.getStartTime().getHour();
                                    mySedentaryReminder.startMinute = sedentaryReminder.getStartTime().getMinute();
                                }
                                if (sedentaryReminder.getEndTime() != null) {
                                    mySedentaryReminder.endHour = sedentaryReminder.getEndTime().getHour();
                                    mySedentaryReminder.endMinute = sedentaryReminder.getEndTime().getMinute();
                                }

                                mySedentaryReminder.interval = sedentaryReminder.getInterval();

                                if (sedentaryReminder.hasMonday()) {
                                    mySedentaryReminder.week.add(0);
                                }
                                if (sedentaryReminder.hasTuesday()) {
                                    mySedentaryReminder.week.add(1);
                                }
                                if (sedentaryReminder.hasWednesday()) {
                                    mySedentaryReminder.week.add(2);
                                }
                                if (sedentaryReminder.hasThursday()) {
                                    mySedentaryReminder.week.add(3);
                                }
                                if (sedentaryReminder.hasFriday()) {
                                    mySedentaryReminder.week.add(4);
                                }
                                if (sedentaryReminder.hasSaturday()) {
                                    mySedentaryReminder.week.add(5);
                                }
                                if (sedentaryReminder.hasSunday()) {
                                    mySedentaryReminder.week.add(6);
                                }
                            }
                            emitter.onSuccess(mySedentaryReminder);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置久坐提醒
     */
    public static Completable setSedentaryReminder(MySedentaryReminder mySedentaryReminder) {
        // Sends on, both times, interval and week days with no duration, matching what
        // getSedentaryReminder reads.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                SedentaryReminder sedentaryReminder = new SedentaryReminder();
                sedentaryReminder.setOn(mySedentaryReminder.on);
                sedentaryReminder.setStartTime(new TimePoint(mySedentaryReminder.startHour, mySedentaryReminder.startMinute));
                sedentaryReminder.setEndTime(new TimePoint(mySedentaryReminder.endHour, mySedentaryReminder.endMinute));
                sedentaryReminder.setInterval(mySedentaryReminder.interval);
                sedentaryReminder.setMonday(mySedentaryReminder.week.contains(0));
                sedentaryReminder.setTuesday(mySedentaryReminder.week.contains(1));
                sedentaryReminder.setWednesday(mySedentaryReminder.week.contains(2));
                sedentaryReminder.setThursday(mySedentaryReminder.week.contains(3));
                sedentaryReminder.setFriday(mySedentaryReminder.week.contains(4));
                sedentaryReminder.setSaturday(mySedentaryReminder.week.contains(5));
                sedentaryReminder.setSunday(mySedentaryReminder.week.contains(6));
                BluetoothSDK.setSedentaryReminder(sedentaryReminder, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取压力监测开关
     */
    public static Single<Boolean> getStressMonitorEnable() {
        // The monitor switches below follow one pattern: a get emits the SDK's boolean as it is,
        // and a set completes on its success callback. Both pass failure codes to
        // correctConnectState.
        return Single.<Boolean>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getStressMonitorEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean enable) {
                        emitter.onSuccess(enable);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置压力监测开关
     */
    public static Completable setStressMonitorEnable(boolean enable) {
        // Sends the flag unchanged. The device state is not read back afterwards; use
        // getStressMonitorEnable to see what the device holds.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setStressMonitorEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取血氧监测开关
     */
    public static Single<Boolean> getSpO2MonitorEnable() {
        // Same get pattern as the stress switch, for the SpO2 monitor flag.
        return Single.<Boolean>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSpO2MonitorEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean enable) {
                        emitter.onSuccess(enable);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置血氧监测开关
     */
    public static Completable setSpO2MonitorEnable(boolean enable) {
        // Sends the SpO2 flag unchanged and completes on acknowledgement.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setSpO2MonitorEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取翻开点亮开关
     */
    public static Single<Boolean> getFlipLightUpEnable() {
        // Same boolean get pattern, for the flip-to-light-up setting.
        return Single.<Boolean>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getFlipLightUpEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean enable) {
                        emitter.onSuccess(enable);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置翻开点亮开关
     */
    public static Completable setFlipLightUpEnable(boolean enable) {
        // Sends the flip-to-light-up flag unchanged.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setFlipLightUpEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取熄屏显示开关
     */
    public static Single<Boolean> getOffScreenDisplayEnable() {
        // Same boolean get pattern, for the off-screen display flag.
        return Single.<Boolean>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getOffScreenDisplayEnable(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean enable) {
                        emitter.onSuccess(enable);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置熄屏显示开关
     */
    public static Completable setOffScreenDisplayEnable(boolean enable) {
        // Sends the off-screen display flag unchanged.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setOffScreenDisplayEnable(enable, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取屏幕亮度
     */
    public static Single<Integer> getBrightness() {
        // Emits the SDK's int unchanged. Its scale is whatever the device uses, and setBrightness
        // sends values on that same scale.
        return Single.<Integer>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBrightness(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置屏幕亮度
     */
    public static Completable setBrightness(int brightness) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // No clamping or range check is done here; the int goes to the SDK as given.
                BluetoothSDK.setBrightness(brightness, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取显示停留时间
     */
    public static Single<Integer> getDisplayDuration() {
        // Emits the SDK's int unchanged. No unit conversion happens in either this method or
        // setDisplayDuration.
        return Single.<Integer>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDisplayDuration(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置显示停留时间
     */
    public static Completable setDisplayDuration(int duration) {
        // Sends duration as given, in the same units getDisplayDuration returns.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setDisplayDuration(duration, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取心率测量间隔
     */
    public static Single<Integer> getHeartrateMonitorInterval() {
        // Emits the interval exactly as the SDK reports it.
        return Single.<Integer>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHeartrateMonitorInterval(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置心率测量间隔
     */
    public static Completable setHeartrateMonitorInterval(int monitorInterval) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the interval as given, with no check against any set of allowed values.
                BluetoothSDK.setHeartrateMonitorInterval(monitorInterval, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取心率闹钟
     */
    public static Single<HeartRateAlarm> getHeartrateAlarm() {
        return Single.<HeartRateAlarm>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHeartrateAlarm(new HeartrateAlarmCallback() {
                    @Override
                    public void onSuccess(boolean alarm, int lowerLimit, int upperLimit) {
                        // Packs the three callback values, in argument order (the on flag, then
                        // the lower and upper limits), into one HeartRateAlarm.
                        emitter.onSuccess(new HeartRateAlarm(alarm, lowerLimit, upperLimit));
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置心率闹钟
     */
    public static Completable setHeartrateAlarm(boolean alarm, int lowerLimit, int upperLimit) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the limits as given. This method does not check that lowerLimit is below
                // upperLimit.
                BluetoothSDK.setHeartrateAlarm(alarm, lowerLimit, upperLimit, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取设备锁密码
     */
    public static Maybe<String> getDevicePasscode() {
        // A Maybe, so that having no passcode is kept apart from a failure. A null or empty string
        // completes with no value, any other string is emitted unchanged, and SDK failures still
        // signal an error.
        return Maybe.<String>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDevicePasscode(new StringValueCallback() {
                    @Override
                    public void onSuccess(String passcode) {
                        if (!TextUtils.isEmpty(passcode)) emitter.onSuccess(passcode);
                        else emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置设备锁密码
     */
    public static Completable setDevicePasscode(String passcode) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // The string is sent unchecked. Removing a passcode has its own command,
                // delDevicePasscode.
                BluetoothSDK.setDevicePasscode(passcode, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除设备锁密码
     */
    public static Completable delDevicePasscode() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delDevicePasscode(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 查找设备
     */
    public static Completable findDevice() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Completes on the SDK's success callback for this command; nothing here waits for
                // any later event from the device.
                BluetoothSDK.findDevice(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 已找到手机
     */
    public static Completable phoneFound() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Same single-call pattern: completes on the SDK's success callback.
                BluetoothSDK.phoneFound(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 进入拍照控制
     */
    public static Completable enterCameraControl() {
        // Subscribes on the Android main thread, unlike most commands, so this SDK call is made on
        // that thread. The scheduler only affects where the call starts; whatever thread the SDK
        // uses for its callback is left unchanged.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.enterCameraControl(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出拍照控制
     */
    public static Completable exitCameraControl() {
        // Counterpart of enterCameraControl; it also subscribes on the main thread, so both calls
        // start on the same thread.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.exitCameraControl(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置世界时钟城市
     */
    public static Completable setWorldClockCity(MyWorldClockCity myWorldClockCity) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Only id, name and timeZone are copied into the SDK model and sent.
                WorldClockCity worldClockCity = new WorldClockCity();
                worldClockCity.setId(myWorldClockCity.id);
                worldClockCity.setName(myWorldClockCity.name);
                worldClockCity.setTimeZone(myWorldClockCity.timeZone);
                BluetoothSDK.setWorldClockCity(worldClockCity, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 编辑世界时钟城市
     */
    public static Completable editWorldClockCities(List<MyWorldClockCity> myWorldClockCities) {
        // Converts the whole list in order and sends it in one call. The new list is sized to the
        // input up front. An empty list is still sent, and a null list throws at size() and fails
        // through the catch.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                List<WorldClockCity> worldClockCities = new ArrayList<>(myWorldClockCities.size());
                for (MyWorldClockCity myWorldClockCity : myWorldClockCities) {
                    WorldClockCity worldClockCity = new WorldClockCity();
                    worldClockCity.setId(myWorldClockCity.id);
                    worldClockCity.setName(myWorldClockCity.name);
                    worldClockCity.setTimeZone(myWorldClockCity.timeZone);
                    worldClockCities.add(worldClockCity);
                }
                BluetoothSDK.editWorldClockCities(worldClockCities, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取世界时钟城市ID列表
     */
    public static Single<List<Integer>> getWorldClockCities() {
        // Failure here is not an error. onFail emits an empty list and skips correctConnectState,
        // so subscribers cannot tell a failed read from a device with no cities. A null list also
        // becomes empty.
        return Single.<List<Integer>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWorldClockCityIDs(new IntArrayCallback() {
                    @Override
                    public void onSuccess(List<Integer> ids) {
                        emitter.onSuccess(ids == null ? Collections.emptyList() : ids);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        emitter.onSuccess(Collections.emptyList());
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除世界时钟城市
     */
    public static Completable delWorldClockCityBy(int id) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes by the numeric city id, the same kind of id getWorldClockCities returns.
                BluetoothSDK.delWorldClockCityBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取提醒列表
     */
    public static Single<List<MyReminder>> getReminders() {
        // Maps each SDK Reminder to a MyReminder. Only the first time point is read, week days use
        // 0 for Monday to 6 for Sunday, and the raw list is logged before mapping.
        return Single.<List<MyReminder>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getReminders(new RemindersCallback() {
                    @Override
                    public void onSuccess(List<Reminder> list) {
                        Logger.Companion.info(list);
                        // As in the other mapping callbacks, a failure while converting any one
                        // reminder fails the whole list rather than skipping that entry.
                        try {
                            List<MyReminder> myReminders = new ArrayList<>();
                            if (list != null) {
                                for (Reminder reminder : list) {
                                    MyReminder myReminder = new MyReminder();
                                    myReminder.id = reminder.getId();
                                    myReminder.on = reminder.isOn();
                                    myReminder.type = reminder.getType();
                                    myReminder.content = reminder.getContent();
                                    // Only Custom reminders keep the device's text. For other
                                    // types, the content is replaced with
                                    // ReminderUtils.getTypeName for the type. This matches
                                    // addReminder and editReminder, which send empty content for
                                    // those types.
                                    if (myReminder.type != ReminderType.Custom) {
                                        myReminder.content = ReminderUtils.getTypeName(myReminder.type);
                                    }

                                    // A reminder with no time point keeps hour and minute at
                                    // MyReminder's defaults instead of failing.
                                    TimePoint timePoint = reminder.getFirstTimePoint();
                                    if (timePoint != null) {
                                        myReminder.hour = timePoint.getHour();
                                        myReminder.minute = timePoint.getMinute();
                                    }

                                    if (reminder.hasMonday()) {
                                        myReminder.week.add(0);
                                    }
                                    if (reminder.hasTuesday()) {
                                        myReminder.week.add(1);
                                    }
                                    if (reminder.hasWednesday()) {
                                        myReminder.week.add(2);
                                    }
                                    if (reminder.hasThursday()) {
                                        myReminder.week.add(3);
                                    }
                                    if (reminder.hasFriday()) {
                                        myReminder.week.add(4);
                                    }
                                    if (reminder.hasSaturday()) {
                                        myReminder.week.add(5);
                                    }
                                    if (reminder.hasSunday()) {
                                        myReminder.week.add(6);
                                    }

                                    myReminders.add(myReminder);
                                }
                            }
                            emitter.onSuccess(myReminders);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 添加提醒
     * <p>
     * 注意：添加成功请注意回写id至本地数据
     */
    public static Completable addReminder(MyReminder myReminder) {
        // Changes the argument twice. First, on is forced to true before sending. Second, after
        // success, myReminder.id is set from reminder.getId(), read from the same Reminder
        // instance after the SDK call. Any id the caller saves must be read after completion.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                myReminder.on = true;

                Reminder reminder = new Reminder();
                reminder.setOn(myReminder.on);
                reminder.setType(myReminder.type);
                reminder.setContent(myReminder.content);
                // Types other than Custom send empty content. getReminders rebuilds their text
                // from the type when reading back.
                if (reminder.getType() != ReminderType.Custom) {
                    reminder.setContent("");
                }
                reminder.setTimePoint(new TimePoint(myReminder.hour, myReminder.minute));
                reminder.setMonday(myReminder.week.contains(0));
                reminder.setTuesday(myReminder.week.contains(1));
                reminder.setWednesday(myReminder.week.contains(2));
                reminder.setThursday(myReminder.week.contains(3));
                reminder.setFriday(myReminder.week.contains(4));
                reminder.setSaturday(myReminder.week.contains(5));
                reminder.setSunday(myReminder.week.contains(6));

                BluetoothSDK.addReminder(reminder, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.Companion.info(reminder);
                        myReminder.id = reminder.getId();
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 编辑提醒
     */
    public static Completable editReminder(MyReminder myReminder) {
        // Needs myReminder.id from getReminders or from a completed addReminder. Unlike
        // addReminder, on is sent as the caller set it, so this is the path for switching a
        // reminder off.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                Reminder reminder = new Reminder();
                reminder.setId(myReminder.id);
                reminder.setOn(myReminder.on);
                reminder.setType(myReminder.type);
                reminder.setContent(myReminder.content);
                if (reminder.getType() != ReminderType.Custom) {
                    reminder.setContent("");
                }
                reminder.setTimePoint(new TimePoint(myReminder.hour, myReminder.minute));
                reminder.setMonday(myReminder.week.contains(0));
                reminder.setTuesday(myReminder.week.contains(1));
                reminder.setWednesday(myReminder.week.contains(2));
                reminder.setThursday(myReminder.week.contains(3));
                reminder.setFriday(myReminder.week.contains(4));
                reminder.setSaturday(myReminder.week.contains(5));
                reminder.setSunday(myReminder.week.contains(6));

                BluetoothSDK.editReminder(reminder, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除特定ID提醒
     */
    public static Completable delReminderBy(int id) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes by the device-side id held in MyReminder.id; a stale or unset id is sent
                // as it is.
                BluetoothSDK.delReminderBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 添加闹钟
     * <p>
     * 注意：添加成功请注意回写id至本地数据
     */
    public static Completable addAlarm(MyAlarm myAlarm) {
        // Same pattern as addReminder: on is forced to true, and the id is read back from the sent
        // Alarm after success. Alarms have no type, so content is always sent as given, and snooze
        // is copied through.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                myAlarm.on = true;

                Alarm alarm = new Alarm();
                alarm.setOn(myAlarm.on);
                alarm.setContent(myAlarm.content);
                alarm.setTimePoint(new TimePoint(myAlarm.hour, myAlarm.minute));
                alarm.setSnooze(myAlarm.snooze);
                alarm.setMonday(myAlarm.week.contains(0));
                alarm.setTuesday(myAlarm.week.contains(1));
                alarm.setWednesday(myAlarm.week.contains(2));
                alarm.setThursday(myAlarm.week.contains(3));
                alarm.setFriday(myAlarm.week.contains(4));
                alarm.setSaturday(myAlarm.week.contains(5));
                alarm.setSunday(myAlarm.week.contains(6));

                BluetoothSDK.addAlarm(alarm, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        myAlarm.id = alarm.getId();
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 编辑闹钟
     */
    public static Completable editAlarm(MyAlarm myAlarm) {
        // Sends id, on, content, time, snooze and week days. The id must come from getAlarms or a
        // completed addAlarm, and on is sent as the caller set it.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                Alarm alarm = new Alarm();
                alarm.setId(myAlarm.id);
                alarm.setOn(myAlarm.on);
                alarm.setContent(myAlarm.content);
                alarm.setTimePoint(new TimePoint(myAlarm.hour, myAlarm.minute));
                alarm.setSnooze(myAlarm.snooze);
                alarm.setMonday(myAlarm.week.contains(0));
                alarm.setTuesday(myAlarm.week.contains(1));
                alarm.setWednesday(myAlarm.week.contains(2));
                alarm.setThursday(myAlarm.week.contains(3));
                alarm.setFriday(myAlarm.week.contains(4));
                alarm.setSaturday(myAlarm.week.contains(5));
                alarm.setSunday(myAlarm.week.contains(6));

                BluetoothSDK.editAlarm(alarm, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取闹钟列表
     */
    public static Single<List<MyAlarm>> getAlarms() {
        // Mirrors getReminders for alarms. Content is kept exactly as the device sent it, only the
        // first time point is read, snooze is copied, and week days are indices 0 to 6 starting
        // from Monday.
        return Single.<List<MyAlarm>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getAlarms(new AlarmsCallback() {
                    @Override
                    public void onSuccess(List<Alarm> list) {
                        try {
                            List<MyAlarm> myAlarms = new ArrayList<>();
                            if (list != null) {
                                for (Alarm alarm : list) {
                                    MyAlarm myAlarm = new MyAlarm();
                                    myAlarm.id = alarm.getId();
                                    myAlarm.on = alarm.isOn();
                                    myAlarm.content = alarm.getContent();

                                    TimePoint timePoint = alarm.getFirstTimePoint();
                                    if (timePoint != null) {
                                        myAlarm.hour = timePoint.getHour();
                                        myAlarm.minute = timePoint.getMinute();
                                    }

                                    myAlarm.snooze = alarm.getSnooze();

                                    if (alarm.hasMonday()) {
                                        myAlarm.week.add(0);
                                    }
                                    if (alarm.hasTuesday()) {
                                        myAlarm.week.add(1);
                                    }
                                    if (alarm.hasWednesday()) {
                                        myAlarm.week.add(2);
                                    }
                                    if (alarm.hasThursday()) {
                                        myAlarm.week.add(3);
                                    }
                                    if (alarm.hasFriday()) {
                                        myAlarm.week.add(4);
                                    }
                                    if (alarm.hasSaturday()) {
                                        myAlarm.week.add(5);
                                    }
                                    if (alarm.hasSunday()) {
                                        myAlarm.week.add(6);
                                    }

                                    myAlarms.add(myAlarm);
                                }
                            }
                            emitter.onSuccess(myAlarms);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除特定ID闹钟
     */
    public static Completable delAlarmBy(int id) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes by the device-side id held in MyAlarm.id.
                BluetoothSDK.delAlarmBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置天气单位
     */
    public static Completable setWeatherUnit(WeatherUnit weatherUnit) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Passes the WeatherUnit unchanged; the weather values sent by setWeather are not
                // converted here.
                BluetoothSDK.setWeatherUnit(weatherUnit, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置天气
     */
    public static Completable setWeather(String city, List<Weather> weathers) {
        // Splits the list into its first item and the rest. With three entries it sends get(0) and
        // a two-item subList; with one entry the rest list is empty. The subList is a view over
        // the caller's list, so that list must not be changed in structure while the call runs.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Null or empty input completes without contacting the device, so sending no
                // weather is not treated as an error.
                if (weathers == null || weathers.isEmpty()) {
                    emitter.onComplete();
                    return;
                }

                BluetoothSDK.setWeather(city, weathers.get(0), weathers.subList(1, weathers.size()), new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载运动数据
     */
    public static Single<List<DeviceWorkoutWithPoint>> getWorkouts() {
        // Downloads workouts and turns each into a DeviceWorkoutWithPoint carrying its points and
        // suspended sections. A null list gives an empty result.
        return Single.<List<DeviceWorkoutWithPoint>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWorkouts(new WorkoutsCallback() {
                    @Override
                    public void onSuccess(List<Workout> list) {
                        try {
                            List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = new ArrayList<>();
                            if (list != null) {
                                // userId and deviceId are read once per batch, inside the callback
                                // when the data arrives, and only when the list is not null. If
                                // either lookup throws, the whole batch fails.
                                long userId = SecurityContextHolder.getUser().id;
                                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                                for (Workout workout : list) {
                                    DeviceWorkout deviceWorkout = new DeviceWorkout();
                                    // The workout id is deviceId joined with the end time, so
                                    // downloading the same workout again gives the same id. Two
                                    // workouts from one device that end at the same time would
                                    // also get the same id.
                                    deviceWorkout.id = StringUtils.joinWith_(deviceId, workout.getEndTime());
                                    deviceWorkout.userId = userId;
                                    deviceWorkout.deviceId = deviceId;
                                    deviceWorkout.startTime = workout.getStartTime();
                                    deviceWorkout.endTime = workout.getEndTime();
                                    // Stores the numeric value of the WorkoutType rather than the
                                    // enum itself.
                                    deviceWorkout.type = workout.getType().getValue();
                                    deviceWorkout.step = workout.getStep();
                                    deviceWorkout.calories = workout.getCalories();
                                    deviceWorkout.distance = workout.getDistance();
                                    deviceWorkout.duration = workout.getDuration();
                                    deviceWorkout.pace = workout.getPace();
                                    deviceWorkout.speed = workout.getSpeed();
                                    deviceWorkout.lapDuration = workout.getLapDuration();
                                    deviceWorkout.bpm = workout.getBpm();
                                    deviceWorkout.warmupDuration = workout.getWarmupDuration();
                                    deviceWorkout.burningDuration = workout.getBurningDuration();
                                    deviceWorkout.aerobicDuration = workout.getAerobicDuration();
                                    deviceWorkout.anaerobicDuration = workout.getAnaerobicDuration();
                                    deviceWorkout.limitDuration = workout.getLimitDuration();
                                    // Every newly downloaded record starts with both flags false.
                                    deviceWorkout.uploaded = false;
                                    deviceWorkout.has_sync_google = false;

                                    List<DeviceWorkoutPoint> deviceWorkoutPoints = new ArrayList<>();
                                    List<WorkoutPoint> workoutPoints = workout.getWorkoutPointList();
                                    if (workoutPoints != null) {
                                        for (WorkoutPoint workoutPoint : workoutPoints) {
                                            DeviceWorkoutPoint deviceWorkoutPoint = new DeviceWorkoutPoint();
                                            // Point and section ids are random UUIDs, so unlike
                                            // the workout id they change on every download of the
                                            // same workout. They stay linked to their workout
                                            // through workoutId.
                                            deviceWorkoutPoint.id = UUID.randomUUID().toString();
                                            deviceWorkoutPoint.userId = userId;
                                            deviceWorkoutPoint.workoutId = deviceWorkout.id;
                                            deviceWorkoutPoint.deviceId = deviceId;
                                            deviceWorkoutPoint.time = workoutPoint.getTime();
                                            deviceWorkoutPoint.step = workoutPoint.getStep();
                                            deviceWorkoutPoint.calories = workoutPoint.getCalories();
                                            deviceWorkoutPoint.distance = workoutPoint.getDistance();
                                            deviceWorkoutPoint.duration = workoutPoint.getDuration();
                                            deviceWorkoutPoint.bpm = workoutPoint.getBpm();
                                            deviceWorkoutPoints.add(deviceWorkoutPoint);
                                        }
                                    }

                                    List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSections = new ArrayList<>();
                                    List<WorkoutSuspendedSection> workoutSuspendedSections = workout.getSuspendedSections();
                                    // A null list of points or sections becomes an empty list,
                                    // never null, in the result.
                                    if (workoutSuspendedSections != null) {
                                        for (WorkoutSuspendedSection workoutSuspendedSection : workoutSuspendedSections) {
                                            DeviceWorkoutSuspendedSection deviceWorkoutSuspendedSection = new DeviceWorkoutSuspendedSection();
                                            deviceWorkoutSuspendedSection.id = UUID.randomUUID().toString();
                                            deviceWorkoutSuspendedSection.userId = userId;
                                            deviceWorkoutSuspendedSection.workoutId = deviceWorkout.id;
                                            deviceWorkoutSuspendedSection.deviceId = deviceId;
                                            deviceWorkoutSuspendedSection.startTime = workoutSuspendedSection.getStartTime();
                                            deviceWorkoutSuspendedSection.endTime = workoutSuspendedSection.getEndTime();
                                            deviceWorkoutSuspendedSections.add(deviceWorkoutSuspendedSection);
                                        }
                                    }

                                    // Groups the workout with its own points and sections, so each
                                    // child list stays with its parent in the result.
                                    DeviceWorkoutWithPoint deviceWorkoutWithPoint = new DeviceWorkoutWithPoint();
                                    deviceWorkoutWithPoint.workout = deviceWorkout;
                                    deviceWorkoutWithPoint.workoutPoints = deviceWorkoutPoints;
                                    deviceWorkoutWithPoint.suspendedSections = deviceWorkoutSuspendedSections;
                                    deviceWorkoutWithPoints.add(deviceWorkoutWithPoint);
                                }
                            }
                            emitter.onSuccess(deviceWorkoutWithPoints);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除运动数据
     */
    public static Completable delWorkouts() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes workout data on the device. Nothing here orders it after getWorkouts, so
                // a caller that wants the data saved first must sequence the two itself.
                BluetoothSDK.delWorkouts(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 批量下载活动数据（运动、睡眠、心率、hrv）
     */
    public static void getActivityData(DeviceActivityDataCallback callback) {
        // Callback-based rather than Rx. The SDK call is made on the caller's thread, and results
        // arrive per category through DeviceActivityDataCallback. Each category is mapped on its
        // own. A mapping failure in one category is logged and reported to that category as an
        // empty list, so the other categories are unaffected.
        try {
            requiredBluetoothEnabled();
            BluetoothSDK.getActivityData(new ActivityDataCallback() {
                @Override
                public void onSports(List<Sport> sportList) {
                    try {
                        DeviceLogger.info("【批量获取活动数据】接收到SDK运动数据：" + sportList);
                        List<DeviceSport> deviceSports = new ArrayList<>();
                        if (sportList != null) {
                            long userId = SecurityContextHolder.getUser().id;
                            // userId and deviceId are looked up separately in each category
                            // callback, so a lookup failure empties only the category being
                            // mapped.
                            String deviceId = DeviceBindManager.getBindDevice().deviceId;
                            for (Sport sport : sportList) {
                                DeviceSport deviceSport = new DeviceSport();
                                // The sport id is deviceId joined with the record time, the same
                                // scheme getSports uses, so both download paths give matching ids
                                // for one record.
                                deviceSport.id = StringUtils.joinWith_(deviceId, sport.getTime());
                                deviceSport.userId = userId;
                                deviceSport.deviceId = deviceId;
                                deviceSport.time = sport.getTime();
                                deviceSport.step = sport.getStep();
                                deviceSport.calorie = sport.getCalorie();
                                deviceSport.staticCalorie = sport.getStaticCalorie();
                                deviceSport.distance = sport.getDistance();
                                deviceSport.duration = sport.getDuration();
                                deviceSport.uploaded = false;
                                deviceSport.has_sync_google = false;
                                deviceSports.add(deviceSport);
                            }
                        }
                        // Called with an empty list when sportList is null, so the callback still
                        // hears from this category.
                        callback.onSports(deviceSports);
                    } catch (Exception e) {
                        DeviceLogger.warn("【批量获取活动数据】解析运动数据失败", e);
                        callback.onSports(Collections.emptyList());
                    }
                }

                @Override
                public void onSleeps(List<Sleep> sleepList) {
                    try {
                        DeviceLogger.info("【批量获取活动数据】接收到SDK睡眠数据：" + sleepList);
                        List<DeviceSleepWithPoint> deviceSleepWithPoints = new ArrayList<>();
                        if (sleepList != null) {
                            long userId = SecurityContextHolder.getUser().id;
                            String deviceId = DeviceBindManager.getBindDevice().deviceId;
                            for (Sleep sleep : sleepList) {
                                DeviceSleep deviceSleep = new DeviceSleep();
                                // Sleep ids use the start time, whereas workout ids use the end
                                // time.
                                deviceSleep.id = StringUtils.joinWith_(deviceId, sleep.getStartTime());
                                deviceSleep.userId = userId;
                                deviceSleep.deviceId = deviceId;
                                deviceSleep.startTime = sleep.getStartTime();
                                deviceSleep.endTime = sleep.getEndTime();
                                deviceSleep.awakeDuration = sleep.getAwakeDuration();
                                deviceSleep.lightDuration = sleep.getLightDuration();
                                deviceSleep.deepDuration = sleep.getDeepDuration();
                                deviceSleep.remDuration = sleep.getRemDuration();
                                deviceSleep.totalDuration = sleep.getTotalDuration();
                                deviceSleep.awakeCount = sleep.getAwakeCount();
                                deviceSleep.uploaded = false;
                                deviceSleep.has_sync_google = false;

                                List<DeviceSleepPoint> deviceSleepPoints = new ArrayList<>();
                                List<SleepPoint> sleepPoints = sleep.getSleepPointList();
                                if (sleepPoints != null) {
                                    for (SleepPoint sleepPoint : sleepPoints) {
                                        DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                                        // Point ids join the state value to the time, so two
                                        // points at one time with different states get different
                                        // ids. getSleeps uses the same scheme.
                                        deviceSleepPoint.id = StringUtils.joinWith_(deviceId, sleepPoint.getTime(), sleepPoint.getState().getValue());
                                        deviceSleepPoint.userId = userId;
                                        deviceSleepPoint.sleepId = deviceSleep.id;
                                        deviceSleepPoint.deviceId = deviceId;
                                        deviceSleepPoint.time = sleepPoint.getTime();
                                        deviceSleepPoint.index = sleepPoint.getIndex();
                                        deviceSleepPoint.state = sleepPoint.getState().getValue();
                                        deviceSleepPoints.add(deviceSleepPoint);
                                    }
                                }

                                DeviceSleepWithPoint deviceSleepWithPoint = new DeviceSleepWithPoint();
                                deviceSleepWithPoint.sleep = deviceSleep;
                                deviceSleepWithPoint.sleepPoints = deviceSleepPoints;
                                deviceSleepWithPoints.add(deviceSleepWithPoint);
                            }
                        }
                        callback.onSleeps(deviceSleepWithPoints);
                    } catch (Exception e) {
                        DeviceLogger.warn("【批量获取活动数据】解析睡眠数据失败", e);
                        callback.onSleeps(Collections.emptyList());
                    }
                }

                @Override
                public void onHeartrates(List<Heartrate> heartrateList) {
                    try {
                        DeviceLogger.info("【批量获取活动数据】接收到SDK心率数据：" + heartrateList);
                        List<DeviceHeartRate> deviceHeartRates = new ArrayList<>();
                        if (heartrateList != null) {
                            long userId = SecurityContextHolder.getUser().id;
                            String deviceId = DeviceBindManager.getBindDevice().deviceId;
                            for (Heartrate heartrate : heartrateList) {
                                DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
                                // Heart-rate ids are deviceId joined with the time, so a
                                // re-download of the same reading gives the same id.
                                deviceHeartRate.id = StringUtils.joinWith_(deviceId, heartrate.getTime());
                                deviceHeartRate.userId = userId;
                                deviceHeartRate.deviceId = deviceId;
                                deviceHeartRate.time = heartrate.getTime();
                                deviceHeartRate.index = heartrate.getIndex();
                                deviceHeartRate.bpm = heartrate.getBpm();
                                deviceHeartRate.uploaded = false;
                                deviceHeartRate.has_sync_google = false;
                                deviceHeartRates.add(deviceHeartRate);
                            }
                        }
                        callback.onHeartrates(deviceHeartRates);
                    } catch (Exception e) {
                        DeviceLogger.warn("【批量获取活动数据】解析心率数据失败", e);
                        callback.onHeartrates(Collections.emptyList());
                    }
                }

                @Override
                public void onHrvs(List<Hrv> hrvList) {
                    try {
                        DeviceLogger.info("【批量获取活动数据】接收到SDK HRV数据：" + hrvList);
                        List<DeviceHRV> deviceHRVS = new ArrayList<>();
                        if (hrvList != null) {
                            long userId = SecurityContextHolder.getUser().id;
                            String deviceId = DeviceBindManager.getBindDevice().deviceId;
                            for (Hrv hrv : hrvList) {
                                DeviceHRV deviceHRV = new DeviceHRV();
                                // HRV records use the same deviceId-and-time id scheme; fatigue,
                                // stress and spo2 are copied along with the index.
                                deviceHRV.id = StringUtils.joinWith_(deviceId, hrv.getTime());
                                deviceHRV.userId = userId;
                                deviceHRV.deviceId = deviceId;
                                deviceHRV.time = hrv.getTime();
                                deviceHRV.index = hrv.getIndex();
                                deviceHRV.fatigue = hrv.getFatigue();
                                deviceHRV.stress = hrv.getStress();
                                deviceHRV.spo2 = hrv.getSpo2();
                                deviceHRV.uploaded = false;
                                deviceHRV.has_sync_google = false;
                                deviceHRVS.add(deviceHRV);
                            }
                        }
                        callback.onHrvs(deviceHRVS);
                    } catch (Exception e) {
                        DeviceLogger.warn("【批量获取活动数据】解析HRV数据失败", e);
                        callback.onHrvs(Collections.emptyList());
                    }
                }

                @Override
                public void onFail(int errorCode) {
                    // An SDK failure goes to onError only; this path calls none of the category
                    // callbacks.
                    correctConnectState(errorCode);
                    callback.onError(new SDKInvokeException(errorCode));
                }

            });
        } catch (Exception e) {
            correctConnectState(e);
            // Also reached when the Bluetooth check fails, before any SDK call is made.
            callback.onError(e);
        }
    }

    /**
     * 下载运动数据
     */
    public static Single<List<DeviceSport>> getSports() {
        // Same mapping as onSports in getActivityData. Here, though, a mapping failure fails the
        // Single instead of becoming an empty list.
        return Single.<List<DeviceSport>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSports(new SportsCallback() {
                    @Override
                    public void onSuccess(List<Sport> list) {
                        try {
                            List<DeviceSport> deviceSports = new ArrayList<>();
                            if (list != null) {
                                long userId = SecurityContextHolder.getUser().id;
                                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                                for (Sport sport : list) {
                                    DeviceSport deviceSport = new DeviceSport();
                                    deviceSport.id = StringUtils.joinWith_(deviceId, sport.getTime());
                                    deviceSport.userId = userId;
                                    deviceSport.deviceId = deviceId;
                                    deviceSport.time = sport.getTime();
                                    deviceSport.step = sport.getStep();
                                    deviceSport.calorie = sport.getCalorie();
                                    deviceSport.staticCalorie = sport.getStaticCalorie();
                                    deviceSport.distance = sport.getDistance();
                                    deviceSport.duration = sport.getDuration();
                                    deviceSport.uploaded = false;
                                    deviceSport.has_sync_google = false;
                                    deviceSports.add(deviceSport);
                                }
                            }
                            emitter.onSuccess(deviceSports);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除运动数据
     */
    public static Completable delSports() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes sport records on the device; it is not tied to any earlier getSports.
                BluetoothSDK.delSports(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载睡眠数据
     */
    public static Single<List<DeviceSleepWithPoint>> getSleeps() {
        // Same sleep mapping as getActivityData's onSleeps, including the point id scheme.
        // Failures are signalled as errors rather than turned into an empty list.
        return Single.<List<DeviceSleepWithPoint>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSleeps(new SleepsCallback() {
                    @Override
                    public void onSuccess(List<Sleep> list) {
                        try {
                            List<DeviceSleepWithPoint> deviceSleepWithPoints = new ArrayList<>();
                            if (list != null) {
                                long userId = SecurityContextHolder.getUser().id;
                                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                                for (Sleep sleep : list) {
                                    DeviceSleep deviceSleep = new DeviceSleep();
                                    deviceSleep.id = StringUtils.joinWith_(deviceId, sleep.getStartTime());
                                    deviceSleep.userId = userId;
                                    deviceSleep.deviceId = deviceId;
                                    deviceSleep.startTime = sleep.getStartTime();
                                    deviceSleep.endTime = sleep.getEndTime();
                                    deviceSleep.awakeDuration = sleep.getAwakeDuration();
                                    deviceSleep.lightDuration = sleep.getLightDuration();
                                    deviceSleep.deepDuration = sleep.getDeepDuration();
                                    deviceSleep.remDuration = sleep.getRemDuration();
                                    deviceSleep.totalDuration = sleep.getTotalDuration();
                                    deviceSleep.awakeCount = sleep.getAwakeCount();
                                    deviceSleep.uploaded = false;
                                    deviceSleep.has_sync_google = false;

                                    List<DeviceSleepPoint> deviceSleepPoints = new ArrayList<>();
                                    List<SleepPoint> sleepPoints = sleep.getSleepPointList();
                                    if (sleepPoints != null) {
                                        for (SleepPoint sleepPoint : sleepPoints) {
                                            DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                                            deviceSleepPoint.id = StringUtils.joinWith_(deviceId, sleepPoint.getTime(), sleepPoint.getState().getValue());
                                            deviceSleepPoint.userId = userId;
                                            deviceSleepPoint.sleepId = deviceSleep.id;
                                            deviceSleepPoint.deviceId = deviceId;
                                            deviceSleepPoint.time = sleepPoint.getTime();
                                            deviceSleepPoint.index = sleepPoint.getIndex();
                                            deviceSleepPoint.state = sleepPoint.getState().getValue();
                                            deviceSleepPoints.add(deviceSleepPoint);
                                        }
                                    }

                                    DeviceSleepWithPoint deviceSleepWithPoint = new DeviceSleepWithPoint();
                                    deviceSleepWithPoint.sleep = deviceSleep;
                                    deviceSleepWithPoint.sleepPoints = deviceSleepPoints;
                                    deviceSleepWithPoints.add(deviceSleepWithPoint);
                                }
                            }
                            emitter.onSuccess(deviceSleepWithPoints);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除睡眠数据
     */
    public static Completable delSleeps() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes sleep data on the device with one call and no confirmation step.
                BluetoothSDK.delSleeps(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载心率数据
     */
    public static Single<List<DeviceHeartRate>> getHeartrates() {
        // Same heart-rate mapping as getActivityData, with errors signalled instead of swallowed.
        return Single.<List<DeviceHeartRate>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHeartrates(new HeartratesCallback() {
                    @Override
                    public void onSuccess(List<Heartrate> list) {
                        try {
                            List<DeviceHeartRate> deviceHeartRates = new ArrayList<>();
                            if (list != null) {
                                long userId = SecurityContextHolder.getUser().id;
                                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                                for (Heartrate heartrate : list) {
                                    DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
                                    deviceHeartRate.id = StringUtils.joinWith_(deviceId, heartrate.getTime());
                                    deviceHeartRate.userId = userId;
                                    deviceHeartRate.deviceId = deviceId;
                                    deviceHeartRate.time = heartrate.getTime();
                                    deviceHeartRate.index = heartrate.getIndex();
                                    deviceHeartRate.bpm = heartrate.getBpm();
                                    deviceHeartRate.uploaded = false;
                                    deviceHeartRate.has_sync_google = false;
                                    deviceHeartRates.add(deviceHeartRate);
                                }
                            }
                            emitter.onSuccess(deviceHeartRates);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除心率数据
     */
    public static Completable delHeartrates() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes heart-rate data on the device.
                BluetoothSDK.delHeartrates(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载心率变异数据
     */
    public static Single<List<DeviceHRV>> getHrvs() {
        // Same HRV mapping as getActivityData, with errors signalled instead of swallowed.
        return Single.<List<DeviceHRV>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getHrvs(new HrvsCallback() {
                    @Override
                    public void onSuccess(List<Hrv> list) {
                        try {
                            List<DeviceHRV> deviceHRVS = new ArrayList<>();
                            if (list != null) {
                                long userId = SecurityContextHolder.getUser().id;
                                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                                for (Hrv hrv : list) {
                                    DeviceHRV deviceHRV = new DeviceHRV();
                                    deviceHRV.id = StringUtils.joinWith_(deviceId, hrv.getTime());
                                    deviceHRV.userId = userId;
                                    deviceHRV.deviceId = deviceId;
                                    deviceHRV.time = hrv.getTime();
                                    deviceHRV.index = hrv.getIndex();
                                    deviceHRV.fatigue = hrv.getFatigue();
                                    deviceHRV.stress = hrv.getStress();
                                    deviceHRV.spo2 = hrv.getSpo2();
                                    deviceHRV.uploaded = false;
                                    deviceHRV.has_sync_google = false;
                                    deviceHRVS.add(deviceHRV);
                                }
                            }
                            emitter.onSuccess(deviceHRVS);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除心率变异数据
     */
    public static Completable delHrv() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Deletes HRV data on the device.
                BluetoothSDK.delHrv(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载血压数据
     */
    public static Single<List<DeviceBloodPressure>> getBloodPressures() {
        // Calls the SDK's getBPs and builds ids from deviceId joined with the time. This is one of
        // the two streams limited by CMD_TIMEOUT: after 30 seconds without a callback it fails
        // with TimeoutException.
        return Single.<List<DeviceBloodPressure>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getBPs(new BloodPressuresCallback() {
                    @Override
                    public void onSuccess(List<BloodPressure> list) {
                        try {
                            List<DeviceBloodPressure> deviceBloodPressures = new ArrayList<>();
                            if (list != null) {
                                long userId = SecurityContextHolder.getUser().id;
                                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                                for (BloodPressure bloodPressure : list) {
                                    DeviceBloodPressure deviceBloodPressure = new DeviceBloodPressure();
                                    deviceBloodPressure.id = StringUtils.joinWith_(deviceId, bloodPressure.getTime());
                                    deviceBloodPressure.userId = userId;
                                    deviceBloodPressure.deviceId = deviceId;
                                    deviceBloodPressure.time = bloodPressure.getTime();
                                    deviceBloodPressure.index = bloodPressure.getIndex();
                                    deviceBloodPressure.systolic = bloodPressure.getSystolic();
                                    deviceBloodPressure.diastolic = bloodPressure.getDiastolic();
                                    deviceBloodPressure.uploaded = false;
                                    deviceBloodPressure.has_sync_google = false;
                                    deviceBloodPressures.add(deviceBloodPressure);
                                }
                            }
                            emitter.onSuccess(deviceBloodPressures);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).timeout(CMD_TIMEOUT, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }

    /**
     * 删除血压数据
     */
    public static Completable delBloodPressures() {
        // Also limited by CMD_TIMEOUT. If the SDK does not answer within 30 seconds, the
        // Completable fails with TimeoutException, and a callback arriving later no longer reaches
        // the subscriber.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.delBPs(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).timeout(CMD_TIMEOUT, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }

    /**
     * 获取快速回复
     */
    public static Single<List<QuickReply>> getQuickReplies() {
        return Single.<List<QuickReply>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getQuickReplies(new QuickRepliesCallback() {
                    @Override
                    public void onSuccess(List<QuickReply> replies) {
                        // A null list becomes an empty list, so subscribers never receive null.
                        emitter.onSuccess(replies == null ? Collections.emptyList() : replies);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 编辑快速回复
     */
    public static Completable editQuickReply(QuickReply reply) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends one QuickReply as given; the list is read back through getQuickReplies.
                BluetoothSDK.editQuickReply(reply, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取社交应用信息
     */
    public static Single<List<SocialApp>> getSocialApps() {
        return Single.<List<SocialApp>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSocialApps(new SocialAppsCallback() {
                    @Override
                    public void onSuccess(List<SocialApp> list) {
                        // A null list becomes an empty list.
                        emitter.onSuccess(list == null ? Collections.emptyList() : list);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置社交应用提醒
     */
    public static Observable<Float> setSocialApps(List<SocialApp> apps) {
        // A progress stream like ota: each upload value is emitted in order and completion follows
        // onSuccess, while onReady emits nothing. Unsubscribing does not cancel the upload.
        return Observable.<Float>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setSocialApps(apps, new SetSocialAppsCallback() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onUpload(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置经期配置
     */
    public static Completable physiologicalPeriodSetting(PhysiologicalPeriodSetting periodSetting) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the period settings object unchanged.
                BluetoothSDK.setPhysiologicalPeriodSetting(periodSetting, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置经期时间
     */
    public static Completable setPhysiologicalPeriods(List<PhysiologicalPeriod> periods) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the whole period list in one call, as given.
                BluetoothSDK.setPhysiologicalPeriods(periods, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置自定义表盘
     */
    public static Observable<Float> setCustomWatchface(CustomWatchface watchface) {
        // Only the image upload stage emits progress. Widget success and the start of the image
        // upload emit nothing, and the stream completes on onSuccess. A subscriber can therefore
        // see completion with no progress values before it.
        return Observable.<Float>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setCustomWatchface(watchface, new SetCustomWatchfaceCallback() {
                    @Override
                    public void onSetWidgetsSuccess() {

                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onWatchfaceImageOtaStart() {

                    }

                    @Override
                    public void onWatchfaceImageOtaProgress(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置自定义表盘
     */
    public static Observable<Float> setNewCustomWatchface(CustomWatchface watchface) {
        // Same contract as setCustomWatchface(CustomWatchface), but routed through
        // BluetoothSDK.setNewCustomWatchface.
        return Observable.<Float>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.setNewCustomWatchface(watchface, new SetCustomWatchfaceCallback() {
                    @Override
                    public void onSetWidgetsSuccess() {

                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onWatchfaceImageOtaStart() {

                    }

                    @Override
                    public void onWatchfaceImageOtaProgress(float progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 切换表盘
     */
    public static Completable setCustomWatchface(int id) {
        // This overload switches by numeric id through switchWatchfaceBy instead of uploading, and
        // it subscribes on the main thread. getCurrentWatchface reads the same kind of id.
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.switchWatchfaceBy(id, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置在线表盘
     */
    public static Observable<Float> setOnlineWatchface(byte[] bytes, String fileName) {
        // Two upload paths, chosen by the QJS feature flag. QJS devices receive the bytes through
        // a cache file that QjsWatchface syncs; other devices receive the raw bytes through
        // BluetoothSDK.setOnlineWatchface. Both paths emit Float progress and complete on success.
        return Observable.<Float>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    // The file takes its name from fileName inside the app cache directory, so an
                    // existing file with that name is overwritten.
                    File file = new File(Scaffold.getContext().getCacheDir(), fileName);
                    FilesKt.writeBytes(file, bytes);
                    QjsWatchface qjsWatchface = new QjsWatchface(file.getPath(), Scaffold.getContext());
                    // Targets the bound device's MAC from DeviceBindManager, not the device the
                    // SDK reports as connected.
                    qjsWatchface.syncOnlineZip(DeviceBindManager.getBindDevice().deviceMac, new QjsWatchfaceCallback() {
                        @Override
                        public void onReady() {

                        }

                        @Override
                        public void onProccess(int progress) {
                            // Integer progress is divided by 100, so 45 becomes 0.45. The other
                            // path forwards the SDK's float without scaling.
                            emitter.onNext(progress / 100.f);
                        }

                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                            // The cache file is deleted only after success, once completion has
                            // been signalled. A failed sync leaves the file in the cache until a
                            // later write with the same name replaces it.
                            file.delete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                } else {
                    BluetoothSDK.setOnlineWatchface(bytes, new OtaCallback() {
                        @Override
                        public void onReady() {

                        }

                        @Override
                        public void onUpload(float progress) {
                            emitter.onNext(progress);
                        }

                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            correctConnectState(errorCode);
                            emitter.onError(new SDKInvokeException(errorCode));
                        }
                    });
                }
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 上传联系人
     */
    public static Completable uploadContacts(List<Contact> contacts) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the whole contact list in one call through setContacts.
                BluetoothSDK.setContacts(contacts, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置紧急联系人
     */
    public static Completable setEmergencyContact(EmergencyContact emergencyContact) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the EmergencyContact object unchanged.
                BluetoothSDK.setEmergencyContact(emergencyContact, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置运动动作
     */
    public static Completable setWorkoutAction(SetWorkoutAction.SetWorkoutActionParam setWorkoutActionParam) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Forwards the caller's action parameter unchanged.
                BluetoothSDK.setWorkoutAction(setWorkoutActionParam, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 开始运动
     */
    public static Completable startWorkout(WorkoutType workoutType) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // The second argument is fixed at 1 on every call; only the workout type changes.
                BluetoothSDK.startWorkout(workoutType, 1, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 暂停运动
     */
    public static Completable suspendWorkout() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Single SDK command with no local workout state kept here; resumeWorkout and
                // stopWorkout follow the same pattern.
                BluetoothSDK.suspendWorkout(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 恢复运动
     */
    public static Completable resumeWorkout() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Completes on the SDK's success callback; this class does not check whether a
                // workout is currently suspended.
                BluetoothSDK.resumeWorkout(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 停止运动
     */
    public static Completable stopWorkout() {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Ends the workout on the device. Any saved workout is fetched separately through
                // getWorkouts.
                BluetoothSDK.stopWorkout(new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置运动实时数据
     */
    public static Completable setWorkoutRealtimeData(WorkoutRealtimeData workoutRealtimeData) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Sends the realtime data object unchanged.
                BluetoothSDK.setWorkoutRealtimeData(workoutRealtimeData, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取运动实时数据
     */
    public static Single<WorkoutRealtimeData> getWorkoutRealtimeData() {
        return Single.<WorkoutRealtimeData>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getWorkoutRealtimeData(new WorkoutRealtimeDataCallback() {
                    @Override
                    public void onSuccess(WorkoutRealtimeData workoutRealtimeData) {
                        // Emits the SDK object as received. In RxJava 2, calling onSuccess with
                        // null produces a NullPointerException error instead.
                        emitter.onSuccess(workoutRealtimeData);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取电子卡列表
     */
    public static Single<List<ElectronicCard>> getAllElectronicCard() {
        return Single.<List<ElectronicCard>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getAllElectronicCard(new TypedBaseInterfaceCallback<List<ElectronicCard>>() {
                    @Override
                    public void onSuccess(List<ElectronicCard> value) {
                        // Passed through with no null guard; a null list would become a
                        // NullPointerException error, as described above.
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取电子卡内容
     */
    public static Single<String> getElectronicCardValue(int id) {
        return Single.<String>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Reads one card's content by id; ids come from getAllElectronicCard's results.
                BluetoothSDK.getElectronicCardValue(id, new TypedBaseInterfaceCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置电子卡内容
     */
    public static Completable setElectronicCard(SetElectronicCard.SetElectronicCardParam setElectronicCardParam) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Forwards the caller's parameter unchanged.
                BluetoothSDK.setElectronicCard(setElectronicCardParam, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取当前表盘
     */
    public static Single<Integer> getCurrentWatchface() {
        return Single.<Integer>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Emits the numeric watchface id, the same kind of id setCustomWatchface(int)
                // takes.
                BluetoothSDK.getCurrentWatchface(new IntValueCallback() {
                    @Override
                    public void onSuccess(int value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        correctConnectState(errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取当前表盘
     */
    public static Single<String> getSilfiCurrentWatchface() {
        return Single.<String>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Emits an empty string for null or empty input and the trimmed string otherwise;
                // for example " face " becomes "face". Failures here skip correctConnectState.
                BluetoothSDK.getSifliCurrentWatchface(new StringValueCallback() {
                    @Override
                    public void onSuccess(String value) {
                        emitter.onSuccess(TextUtils.isEmpty(value) ? "" : value.trim());
                    }

                    @Override
                    public void onFail(int errorCode) {
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有表盘
     */
    public static Single<List<String>> getSifliWatchfaceNames() {
        // Returns the list of watchface names from getSifliWatchfaces. The
        // list is passed through without a null check, and failures skip correctConnectState.
        return Single.<List<String>>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getSifliWatchfaces(new StringListCallback() {
                    @Override
                    public void onSuccess(List<String> value) {
                        emitter.onSuccess(value);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 切换表盘
     */
    public static Completable switchSilfiWatchfaceBy(String name) {
        return Completable.create(emitter -> {
            try {
                requiredBluetoothEnabled();
                // Switches by watchface name rather than numeric id. SDK failures skip
                // correctConnectState, while a failed Bluetooth check still triggers it through
                // the catch.
                BluetoothSDK.switchSifliWatchfaceBy(name, new BoolCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            } catch (Exception e) {
                correctConnectState(e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Blocks instantiation, so everything is reached through the static members.
     */
    private DeviceSDKProxy() {

    }

    /**
     * Never signals an error. It emits the hex string from HexUtil.encodeHexStr, or an empty
     * string when the bytes are null, the SDK fails, Bluetooth is off or any exception is thrown.
     * An empty result therefore means no feature data for whatever reason, and correctConnectState
     * is never called here.
     */
    public static Single<String> isSupportFunction() {
        return Single.<String>create(emitter -> {
            try {
                requiredBluetoothEnabled();
                BluetoothSDK.getDeviceFeatures(new BytesCallback() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        if (bytes != null) {
                            String ss = HexUtil.encodeHexStr(bytes);
                            DeviceLogger.info("onSuccess===isSupportFunction==bytes==" + ss);
                            emitter.onSuccess(ss);
                        } else {
                            DeviceLogger.info("isSupportFunction===onSuccess==null");
                            emitter.onSuccess("");
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        DeviceLogger.info("isSupportFunction===onFail==" + errorCode);
                        emitter.onSuccess("");
                    }
                });
            } catch (Exception e) {
                DeviceLogger.info("isSupportFunction===Exception==" + e);
                emitter.onSuccess("");
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Single<Boolean> canOtaNow() {
        return Single.<Boolean>create(emitter -> {
            // Devices without the QJS feature get true at once, and the Bluetooth check is skipped
            // for them; only QJS devices go through the version test below.
            if (DeviceDifferenceManager.hasQJSFeature()) {
                try {
                    requiredBluetoothEnabled();

                    // fetchDeviceFirmwareVersion supplies the full string and extractVersion pulls
                    // out its dotted version. A null result throws at split, and a part that is
                    // not a number throws at parseInt; the catch turns both into false.
                    String deviceFulltiveVersion = DeviceConnectManager.fetchDeviceFirmwareVersion();
                    String deviceVersion = FirmwareVersionUtils.extractVersion(deviceFulltiveVersion);
                    String[] parts = deviceVersion.split("\\.");
                    boolean firmInt = false;
                    // Decides whether the firmware is new enough to ask the device for its upgrade
                    // status. For example, 2.0.0 passes at the first part and 1.2.0 at the second,
                    // 1.0.31 passes at the third, and 1.0.25 fails. Parts after the third match no
                    // branch, so they never change the result.
                    for (int i = 0; i < parts.length; i++) {
                        String first = parts[i];
                        int stringInt = Integer.parseInt(first);
                        DeviceLogger.info("【是否处于OTA状态=】==i==" + i + "==first==" + first + "==stringInt==" + stringInt);
                        // Parts are checked in order, and a part that does not pass just moves the
                        // test on to the next one. So 0.5.0 passes at the second part even though
                        // its first part is 0.
                        if (i == 0) {
                            if (stringInt > 1) {
                                firmInt = true;
                                break;
                            }
                        } else if (i == 1) {
                            if (stringInt > 0) {
                                firmInt = true;
                                break;
                            }
                        } else if (i == 2) {
                            // 第三段按位数比较：3、30、300 及以上
                            if (first.length() == 1) {
                                if (stringInt >= 3) {
                                    firmInt = true;
                                    break;
                                }
                            } else if (first.length() == 2) {
                                if (stringInt >= 30) {
                                    firmInt = true;
                                    break;
                                }
                            } else if (first.length() == 3) {
                                if (stringInt >= 300) {
                                    firmInt = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (firmInt) { // 固件版本支持查询升级状态
                        // The newer path asks the device directly. Status Normal gives true; any
                        // other status, or a failed query, gives false.
                        BluetoothSDK.getDeviceUpgradeStatus(new UpgradeStatusCallback() {
                            @Override
                            public void onSuccess(UpgradeStatus upgradeStatus) {
                                DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==onSuccess==upgradeStatus==" + upgradeStatus);
                                if (upgradeStatus.getValue() == UpgradeStatus.Normal.getValue()) {
                                    emitter.onSuccess(true);
                                } else {
                                    emitter.onSuccess(false);
                                }
                            }

                            @Override
                            public void onFail(int errorCode) {
                                DeviceLogger.info("【是否处于OTA状态=】==getDeviceUpgradeStatus==fail==code==" + errorCode);
                                emitter.onSuccess(false);
                            }
                        });
                    } else {
                        // Older firmware: emits false while the QJS OTA service runs. Otherwise
                        // the bind state decides, and any state except 0x81 gives true. This is
                        // the opposite of the test in getBindStateAutoUpgrade.
                        if (ServiceManager.isQJSOTAServiceRunning()) { // 针对QJS的OTA
                            DeviceLogger.info("【是否处于OTA状态=】==当前QJS,OTA中，不检查是否需要自动升级");
                            emitter.onSuccess(false);
                        } else {
                            BluetoothSDK.getBindState(new IntValueCallback() {
                                @Override
                                public void onSuccess(int state) {
                                    emitter.onSuccess(!(state == 0x81));
                                    // Logs whether the state equalled 0x81, which is the opposite
                                    // of the value just emitted.
                                    DeviceLogger.info("【是否处于OTA状态=】==getBindState==onSuccess==" + (state == 0x81));
                                }

                                @Override
                                public void onFail(int errorCode) {
                                    // A failed bind-state read counts as not ready, and
                                    // correctConnectState is not called.
                                    emitter.onSuccess(false);
                                    DeviceLogger.info("【是否处于OTA状态=】==getBindState==onFail");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    DeviceLogger.info("【是否处于OTA状态=】==Exception==");
                    // Every exception in the QJS branch, including the failed Bluetooth check,
                    // becomes false without reaching correctConnectState.
                    emitter.onSuccess(false);
                }
            } else {
                DeviceLogger.info("【是否处于OTA状态=】==hasQJSFeature==false");
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io());
    }

}
