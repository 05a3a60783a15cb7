// Stand-in for the watch (no device can be had here): the facade of the watch SDK over a simulated
// watch (Watch, reached with BluetoothSDK.watch()). A scan finds it, it connects, binds and pairs,
// keeps what it is set and answers reads from that state, hands over the records it holds, and
// raises its events when a run asks. Results come on the main looper, as from the real SDK; where
// the SDK has a task class (interfaces/ops), the call runs that task against the watch's reply
// frames. Error codes: 9 Bluetooth off, 13 not connected, 14 bind declined on the watch, -1 no
// such item, 403 no reply.
package com.prisavan.sdk.bluetoothsdk;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.DisconnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AlarmsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BloodPressuresCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CameraOpCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartrateAlarmCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LookingForPhoneCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.QuickRepliesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemindersCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemoveBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffWithMessageCallback;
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
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBattery;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBindState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBrightness;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceFeatures;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDisplayDuration;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetElectronicCardValue;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceMusicInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UpgradeStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaControl;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;
import java.util.function.ToIntFunction;

public class BluetoothSDK {

    /** Decides whether an event the watch raises reaches the DeviceEvent listeners. */
    public interface DeviceEventFilter {
        boolean accept(DeviceEvent event);
    }

    private static volatile Watch watch = new Watch();
    private static Context context;
    private static int mtu = 20;
    private static volatile boolean connecting;
    private static Device connectedDevice;
    private static Handler handler;
    private static Runnable scanEnd;

    static final List<ConnectionStateCallback> connectionStateListeners = new CopyOnWriteArrayList<>();
    static final List<BindStateCallback> bindStateListeners = new CopyOnWriteArrayList<>();
    static final List<DeviceEventCallback> deviceEventListeners = new CopyOnWriteArrayList<>();
    static final List<LookingForPhoneCallback> lookingForPhoneListeners = new CopyOnWriteArrayList<>();
    static final List<CameraOpCallback> cameraOpListeners = new CopyOnWriteArrayList<>();
    static final List<RingOffCallback> ringOffListeners = new CopyOnWriteArrayList<>();
    static final List<RingOffWithMessageCallback> ringOffWithMessageListeners = new CopyOnWriteArrayList<>();
    static final List<MusicEventCallback> musicEventListeners = new CopyOnWriteArrayList<>();
    static final List<WorkoutRealtimeDataUpdatedCallback> workoutRealtimeDataUpdatedListeners = new CopyOnWriteArrayList<>();
    static volatile DeviceEventFilter deviceEventFilter;

    // ---- the run's handle on the simulated watch ----

    public static Watch watch() {
        return watch;
    }

    /** A fresh watch (not connected, nothing stored); listeners stay registered. */
    public static void resetWatch() {
        watch = new Watch();
        connectedDevice = null;
    }

    // ---- plumbing ----

    static synchronized Handler main() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    /** 0 when the watch can take a command, else the error code. */
    private static int refusal() {
        // Bluetooth state here is the watch's phoneBluetoothOn flag, not the phone's adapter; a
        // nonzero failCode makes every command of a connected watch fail with that code.
        if (!watch.phoneBluetoothOn) return 9;
        if (!watch.connected) return 13;
        return watch.failCode;
    }

    /** Runs the command on the watch (main looper) or reports why it cannot. */
    private static void call(IntConsumer fail, Runnable onWatch) {
        // The refusal is decided when the posted block runs, not when the call is made, so a
        // disconnect posted earlier still makes this command fail. No data goes over Bluetooth and
        // no reply timeout applies.
        main().post(() -> {
            int code = refusal();
            if (code != 0) {
                fail.accept(code);
            } else {
                onWatch.run();
            }
        });
    }

    private static void done(BoolCallback callback, Runnable onWatch) {
        call(callback::onFail, () -> {
            onWatch.run();
            callback.onSuccess();
        });
    }

    /** Index of the item with the given id, or -1. */
    private static <T> int indexById(List<T> items, ToIntFunction<T> idOf, int id) {
        for (int i = 0; i < items.size(); i++) {
            if (idOf.applyAsInt(items.get(i)) == id) return i;
        }
        return -1;
    }

    public static void addDataTask(Task task) {
        // Unlike call, the refusal is checked at once on the calling thread, before anything is
        // posted.
        int code = refusal();
        if (code != 0) {
            TaskQueue.fail(task, code);
        } else {
            TaskQueue.run(task, watch::reply);
        }
    }

    public static int getTaskCount() {
        return TaskQueue.count();
    }

    // ---- lifecycle and connection ----

    public static void init(Application application, int mtuSize) {
        // A new application (a new run in the same JVM) starts with no listeners of the last one.
        if (context != application.getApplicationContext()) {
            for (List<?> listeners : Arrays.asList(connectionStateListeners, bindStateListeners, deviceEventListeners,
                    lookingForPhoneListeners, cameraOpListeners, ringOffListeners, ringOffWithMessageListeners,
                    musicEventListeners, workoutRealtimeDataUpdatedListeners)) {
                listeners.clear();
            }
        }
        context = application.getApplicationContext();
        // The size is only stored and given back by getMTU; no MTU is requested from a Bluetooth
        // link in this stub.
        mtu = mtuSize;
    }

    public static void destroy() {
        // Only the watch link is dropped; listeners and the context stay as they are.
        disconnectWithoutClean();
    }

    public static Context getContext() {
        return context;
    }

    public static BleManager getManager() {
        return BleManager.getInstance();
    }

    public static boolean isBluetoothEnabled() {
        // Reads the watch's flag, not the phone's Bluetooth adapter.
        return watch.phoneBluetoothOn;
    }

    public static int getMTU() {
        return mtu;
    }

    public static void scan(int timeoutMillis, ScanCallback callback) {
        main().post(() -> {
            if (!watch.phoneBluetoothOn) {
                callback.onStarted(false);
                return;
            }
            callback.onStarted(true);
            List<Device> found = new ArrayList<>();
            // Only the one watch can be found: once per scan, and only while it is in range and
            // not connected. The list given to onFinished holds it as well.
            if (watch.inRange && !watch.connected) {
                Device device = watch.device();
                found.add(device);
                callback.onResult(device);
            }
            main().removeCallbacks(scanEnd);
            scanEnd = () -> {
                scanEnd = null;
                callback.onFinished(found);
            };
            main().postDelayed(scanEnd, timeoutMillis);
        });
    }

    public static void stopScan() {
        main().post(() -> {
            Runnable end = scanEnd;
            if (end != null) {
                main().removeCallbacks(end);
                end.run();
            }
        });
    }

    /**
     * The outcome comes on the next main-looper turn from the watch's flags, with no GATT
     * connection and no connection timeout. A mac other than the watch's fails with 13.
     */
    public static void connect(String mac, ConnectCallback callback) {
        connecting = true;
        main().post(() -> {
            connecting = false;
            if (!watch.phoneBluetoothOn) {
                callback.onFail(9);
            } else if (!watch.inRange || !watch.mac.equalsIgnoreCase(mac)) {
                callback.onFail(13);
            } else {
                if (!watch.connected) connectedDevice = watch.device();
                watch.setConnected(true);
                callback.onSuccess(connectedDevice);
            }
        });
    }

    public static void connect(Device device, ConnectCallback callback) {
        connect(device.getMac(), callback);
    }

    public static void reconnect(String mac, ConnectCallback callback) {
        connect(mac, callback);
    }

    public static boolean isConnecting() {
        return connecting;
    }

    public static boolean isConnected() {
        return watch.connected;
    }

    public static Device getConnectedDevice() {
        return watch.connected ? connectedDevice : null;
    }

    public static void disconnect(DisconnectCallback callback) {
        main().post(() -> {
            connecting = false;
            watch.setConnected(false);
            callback.onSuccess();
        });
    }

    public static void disconnectWithoutClean() {
        main().post(() -> watch.setConnected(false));
    }

    public static void addConnectionStateListener(ConnectionStateCallback callback) {
        connectionStateListeners.add(callback);
    }

    public static void removeConnectionStateListener(ConnectionStateCallback callback) {
        connectionStateListeners.remove(callback);
    }

    // ---- bind, pairing, classic Bluetooth ----

    public static void startBind(BoolCallback callback) {
        // No prompt shows on any watch here: the acceptBind flag decides, and acceptance sets the
        // watch's bind state to 1.
        call(callback::onFail, () -> {
            if (!watch.acceptBind) {
                callback.onFail(14);
                return;
            }
            watch.bindState = 1;
            callback.onSuccess();
        });
    }

    public static void startSifliBind(BoolCallback callback) {
        // Same as startBind in this stub.
        startBind(callback);
    }

    public static void endBind(BoolCallback callback) {
        // Changes nothing; it only confirms when the watch can take a command.
        done(callback, () -> { });
    }

    /** The phone side of the binding; listeners hear of each change. */
    public static void setBind(boolean value) {
        main().post(() -> watch.setBound(value));   // the watch's own bind state stays as it is
    }

    public static void getBindState(IntValueCallback callback) {
        addDataTask(new GetBindState(callback));
    }

    public static void addBindStateListener(BindStateCallback callback) {
        bindStateListeners.add(callback);
    }

    public static void removeBindStateListener(BindStateCallback callback) {
        bindStateListeners.remove(callback);
    }

    public static boolean isBonded() {
        return watch.bonded;
    }

    public static boolean isBonded(String mac) {
        return watch.bonded && watch.mac.equalsIgnoreCase(mac);
    }

    public static void createBond(CreateBondCallback callback) {
        // No system pairing or Android bond is made here; only the watch's bonded and classic-link
        // flags are set.
        call(callback::onFail, () -> {
            watch.bonded = true;
            watch.btConnected = true;
            callback.onSuccess();
        });
    }

    public static void removeBond(String mac, RemoveBondCallback callback) {
        // Always reports success, whatever the Bluetooth and connection state; a mac other than
        // the watch's leaves the bond as it is.
        main().post(() -> {
            if (watch.mac.equalsIgnoreCase(mac)) {
                watch.bonded = false;
                watch.btConnected = false;
            }
            callback.onSuccess();
        });
    }

    public static void removeBond(BluetoothDevice device, RemoveBondCallback callback) {
        removeBond(device.getAddress(), callback);
    }

    public static void connectProfiles() {
        // No system profiles are connected; the classic-link flag just follows connection, bond
        // and the watch's BT switch.
        main().post(() -> watch.btConnected = watch.connected && watch.bonded && watch.btSwitch);
    }

    public static void setBTSwitch(boolean on, BoolCallback callback) {
        done(callback, () -> {
            watch.btSwitch = on;
            if (!on) watch.btConnected = false;
        });
    }

    public static void turnOnBTSwitchWithOption(boolean connect, BoolCallback callback) {
        done(callback, () -> {
            watch.btSwitch = true;
            if (connect && watch.bonded) watch.btConnected = true;
        });
    }

    public static void getBTConnectionState(BoolValueCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.btConnected));
    }

    public static void disconnectOnlyBt(BoolCallback callback) {
        done(callback, () -> watch.btConnected = false);
    }

    // ---- device info and control ----

    public static void getDeviceID(StringValueCallback callback) {
        addDataTask(new GetDeviceID(callback));
    }

    public static void getDeviceType(StringValueCallback callback) {
        addDataTask(new GetDeviceType(callback));
    }

    public static void getFirmwareVersion(StringValueCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.firmwareVersion));
    }

    public static void getDeviceFeatures(BytesCallback callback) {
        addDataTask(new GetDeviceFeatures(callback));
    }

    public static void getBattery(IntValueCallback callback) {
        addDataTask(new GetBattery(callback));
    }

    public static void getDeviceUpgradeStatus(UpgradeStatusCallback callback) {
        // Always Normal in this stub, whatever the watch is doing.
        call(callback::onFail, () -> callback.onSuccess(UpgradeStatus.Normal));
    }

    public static void setUserInfo(UserInfo userInfo, BoolCallback callback) {
        done(callback, () -> watch.userInfo = userInfo);
    }

    public static void setDeviceTime(Date date, BoolCallback callback) {
        done(callback, () -> watch.time = date);
    }

    public static void setDeviceTimeAndStyle(Date date, int style, BoolCallback callback) {
        // The style is ignored in this stub; only the date is kept.
        done(callback, () -> watch.time = date);
    }

    public static void setUnit(Unit unit, BoolCallback callback) {
        done(callback, () -> watch.unit = unit);
    }

    public static void setLanguage(String language, BoolCallback callback) {
        done(callback, () -> watch.language = language);
    }

    public static void rebootDevice(BoolCallback callback) {
        // Only a counter moves: the link stays up here, while a rebooting watch drops it.
        done(callback, () -> watch.rebootCount++);
    }

    /** Factory reset: the watch forgets its binding, settings stay as the defaults of a new watch. */
    public static void resetDevice(BoolCallback callback) {
        done(callback, () -> {
            // Only the fields copied below carry over. Everything else returns to a new Watch's
            // values, among them phoneBluetoothOn, inRange, acceptBind, failCode and bindState.
            // Note that bound and bonded are kept, so the phone-side binding survives the reset.
            Watch fresh = new Watch();
            fresh.name = watch.name;
            fresh.mac = watch.mac;
            fresh.deviceId = watch.deviceId;
            fresh.deviceType = watch.deviceType;
            fresh.firmwareVersion = watch.firmwareVersion;
            fresh.features = watch.features;
            fresh.connected = watch.connected;
            fresh.bound = watch.bound;
            fresh.bonded = watch.bonded;
            fresh.resetCount = watch.resetCount + 1;
            watch = fresh;
        });
    }

    /** Deletes the records the watch holds. */
    public static void clearDeviceData(BoolCallback callback) {
        done(callback, () -> {
            watch.sports.clear();
            watch.sleeps.clear();
            watch.heartrates.clear();
            watch.hrvs.clear();
            watch.bloodPressures.clear();
            watch.workouts.clear();
        });
    }

    public static void findDevice(BoolCallback callback) {
        done(callback, () -> watch.findDeviceCount++);
    }

    public static void phoneFound(BoolCallback callback) {
        done(callback, () -> watch.phoneFoundCount++);
    }

    public static void enterCameraControl(BoolCallback callback) {
        done(callback, () -> watch.cameraMode = true);
    }

    public static void exitCameraControl(BoolCallback callback) {
        done(callback, () -> watch.cameraMode = false);
    }

    // ---- upgrade ----

    public static void ota(List<OtaData> otaDataList, OtaCallback callback) {
        OtaControl.getInstance().start(otaDataList, false, callback);
    }

    /** The watch waits in OTA mode (bind state 0x81) for the images. */
    public static void enterOTA(byte[] address, BoolCallback callback) {
        done(callback, () -> {
            // The address is ignored in this stub.
            watch.waitingOta = true;
            watch.bindState = 0x81;
        });
    }

    /** Leaves OTA mode without an upgrade. The callback may be null. */
    public static void rebootDeviceWhenWaitingOTA(BoolCallback callback) {
        main().post(() -> {
            if (watch.waitingOta) watch.leaveOta();
            if (callback != null) callback.onSuccess();
        });
    }

    /** Raw write to a characteristic of the OTA service. */
    public static void writeData(byte[] data, String serviceUuid, String characteristicUuid, WriteCallback callback) {
        call(callback::onFail, () -> {
            // The service UUID is ignored; only the characteristic UUID and the bytes reach the
            // watch.
            watch.receive(characteristicUuid, data);
            callback.onSuccess();
        });
    }

    // ---- health records ----

    public static void getActivityData(ActivityDataCallback callback) {
        call(callback::onFail, () -> {
            // Copies are handed over, so a caller changing a list leaves the watch's records as
            // they are. Blood pressures and workouts are not part of this call.
            callback.onSports(new ArrayList<>(watch.sports));
            callback.onSleeps(new ArrayList<>(watch.sleeps));
            callback.onHeartrates(new ArrayList<>(watch.heartrates));
            callback.onHrvs(new ArrayList<>(watch.hrvs));
        });
    }

    public static void getSports(SportsCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.sports)));
    }

    public static void delSports(BoolCallback callback) {
        done(callback, watch.sports::clear);
    }

    public static void getSleeps(SleepsCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.sleeps)));
    }

    public static void delSleeps(BoolCallback callback) {
        done(callback, watch.sleeps::clear);
    }

    public static void getHeartrates(HeartratesCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.heartrates)));
    }

    public static void delHeartrates(BoolCallback callback) {
        done(callback, watch.heartrates::clear);
    }

    public static void getHrvs(HrvsCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.hrvs)));
    }

    public static void delHrv(BoolCallback callback) {
        done(callback, watch.hrvs::clear);
    }

    public static void getBPs(BloodPressuresCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.bloodPressures)));
    }

    public static void delBPs(BoolCallback callback) {
        done(callback, watch.bloodPressures::clear);
    }

    public static void getWorkouts(WorkoutsCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.workouts)));
    }

    public static void delWorkouts(BoolCallback callback) {
        done(callback, watch.workouts::clear);
    }

    public static void getGoals(GoalCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.goal));
    }

    public static void setGoal(GoalType type, int value, BoolCallback callback) {
        done(callback, () -> {
            switch (type) {
                case Step: watch.goal.setStep(value); break;
                case Calorie: watch.goal.setCalorie(value); break;
                case Distance: watch.goal.setDistance(value); break;
                case Sleep: watch.goal.setSleep(value); break;
                case Duration: watch.goal.setDuration(value); break;
            }
        });
    }

    // ---- settings ----

    public static void getDrinkWaterReminder(DrinkWaterReminderCallback callback) {
        addDataTask(new GetDrinkWaterReminder(callback));
    }

    public static void setDrinkWaterReminder(DrinkWaterReminder reminder, BoolCallback callback) {
        done(callback, () -> watch.drinkWaterReminder = reminder);
    }

    public static void getWashHandReminder(WashHandReminderCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.washHandReminder));
    }

    public static void setWashHandReminder(WashHandReminder reminder, BoolCallback callback) {
        done(callback, () -> watch.washHandReminder = reminder);
    }

    public static void getSedentaryReminder(SedentaryReminderCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.sedentaryReminder));
    }

    public static void setSedentaryReminder(SedentaryReminder reminder, BoolCallback callback) {
        done(callback, () -> watch.sedentaryReminder = reminder);
    }

    private static void getSwitch(FeatureSwitchType type, BoolValueCallback callback) {
        addDataTask(new GetFeatureSwitch(new FeatureSwitchCallback() {
            @Override
            public void onSuccess(FeatureSwitch featureSwitch) {
                callback.onSuccess(featureSwitch.isOpen());
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        }, type));
    }

    public static void getStressMonitorEnable(BoolValueCallback callback) {
        getSwitch(FeatureSwitchType.StressMonitor, callback);
    }

    public static void setStressMonitorEnable(boolean enable, BoolCallback callback) {
        done(callback, () -> watch.setSwitch(FeatureSwitchType.StressMonitor, enable));
    }

    public static void getSpO2MonitorEnable(BoolValueCallback callback) {
        getSwitch(FeatureSwitchType.Spo2Monitor, callback);
    }

    public static void setSpO2MonitorEnable(boolean enable, BoolCallback callback) {
        done(callback, () -> watch.setSwitch(FeatureSwitchType.Spo2Monitor, enable));
    }

    public static void getFlipLightUpEnable(BoolValueCallback callback) {
        getSwitch(FeatureSwitchType.RaiseHandToActive, callback);
    }

    public static void setFlipLightUpEnable(boolean enable, BoolCallback callback) {
        done(callback, () -> watch.setSwitch(FeatureSwitchType.RaiseHandToActive, enable));
    }

    public static void getOffScreenDisplayEnable(BoolValueCallback callback) {
        getSwitch(FeatureSwitchType.OffScreenDisplay, callback);
    }

    public static void setOffScreenDisplayEnable(boolean enable, BoolCallback callback) {
        done(callback, () -> watch.setSwitch(FeatureSwitchType.OffScreenDisplay, enable));
    }

    public static void getBrightness(IntValueCallback callback) {
        addDataTask(new GetBrightness(callback));
    }

    public static void setBrightness(int brightness, BoolCallback callback) {
        done(callback, () -> watch.brightness = brightness);
    }

    public static void getDisplayDuration(IntValueCallback callback) {
        addDataTask(new GetDisplayDuration(callback));
    }

    public static void setDisplayDuration(int seconds, BoolCallback callback) {
        done(callback, () -> watch.displayDuration = seconds);
    }

    public static void getHeartrateMonitorInterval(IntValueCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.heartrateMonitorInterval));
    }

    public static void setHeartrateMonitorInterval(int interval, BoolCallback callback) {
        done(callback, () -> watch.heartrateMonitorInterval = interval);
    }

    public static void getHeartrateAlarm(HeartrateAlarmCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.heartrateAlarm, watch.heartrateLowerLimit, watch.heartrateUpperLimit));
    }

    public static void setHeartrateAlarm(boolean alarm, int lowerLimit, int upperLimit, BoolCallback callback) {
        done(callback, () -> {
            watch.heartrateAlarm = alarm;
            watch.heartrateLowerLimit = lowerLimit;
            watch.heartrateUpperLimit = upperLimit;
        });
    }

    public static void getDevicePasscode(StringValueCallback callback) {
        addDataTask(new GetDevicePasscode(callback));
    }

    public static void setDevicePasscode(String passcode, BoolCallback callback) {
        done(callback, () -> watch.passcode = passcode);
    }

    public static void delDevicePasscode(BoolCallback callback) {
        done(callback, () -> watch.passcode = "");
    }

    public static void getReminders(RemindersCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.reminders)));
    }

    /** The watch gives the reminder its id. */
    public static void addReminder(Reminder reminder, BoolCallback callback) {
        done(callback, () -> {
            // The caller's object itself is stored, so changes the caller makes to it later show
            // on the watch, while the SDK sends a copy of the data over Bluetooth. editReminder
            // and the alarm methods store the caller's object in the same way.
            reminder.setId(Reminder.generateId(watch.reminders));
            watch.reminders.add(reminder);
        });
    }

    public static void editReminder(Reminder reminder, BoolCallback callback) {
        call(callback::onFail, () -> {
            int i = indexById(watch.reminders, Reminder::getId, reminder.getId());
            if (i < 0) {
                callback.onFail(-1);
                return;
            }
            watch.reminders.set(i, reminder);
            callback.onSuccess();
        });
    }

    public static void delReminderBy(int id, BoolCallback callback) {
        // Reports success even when no reminder has that id.
        done(callback, () -> watch.reminders.removeIf(r -> r.getId() == id));
    }

    public static void getAlarms(AlarmsCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.alarms)));
    }

    /** The watch gives the alarm the first free id from 1. */
    public static void addAlarm(Alarm alarm, BoolCallback callback) {
        done(callback, () -> {
            // Counts up from 1 until no stored alarm has the candidate id. For example, stored ids
            // 1, 2 and 4 give 3; with no alarms the id is 1.
            int id = 1;
            while (true) {
                final int candidate = id;
                if (watch.alarms.stream().noneMatch(a -> a.getId() == candidate)) break;
                id++;
            }
            alarm.setId(id);
            watch.alarms.add(alarm);
        });
    }

    public static void editAlarm(Alarm alarm, BoolCallback callback) {
        call(callback::onFail, () -> {
            int i = indexById(watch.alarms, Alarm::getId, alarm.getId());
            if (i < 0) {
                callback.onFail(-1);
                return;
            }
            watch.alarms.set(i, alarm);
            callback.onSuccess();
        });
    }

    public static void delAlarmBy(int id, BoolCallback callback) {
        done(callback, () -> watch.alarms.removeIf(a -> a.getId() == id));
    }

    /** Adds the city, or replaces the one with the same id. */
    public static void setWorldClockCity(WorldClockCity city, BoolCallback callback) {
        done(callback, () -> {
            // Removing before adding moves a replaced city to the end of the list.
            watch.worldClockCities.removeIf(c -> c.getId() == city.getId());
            watch.worldClockCities.add(city);
        });
    }

    public static void editWorldClockCities(List<WorldClockCity> cities, BoolCallback callback) {
        done(callback, () -> {
            watch.worldClockCities.clear();
            watch.worldClockCities.addAll(cities);
        });
    }

    public static void getWorldClockCityIDs(IntArrayCallback callback) {
        call(callback::onFail, () -> {
            List<Integer> ids = new ArrayList<>();
            for (WorldClockCity city : watch.worldClockCities) ids.add(city.getId());
            callback.onSuccess(ids);
        });
    }

    public static void delWorldClockCityBy(int id, BoolCallback callback) {
        done(callback, () -> watch.worldClockCities.removeIf(c -> c.getId() == id));
    }

    public static void setWeather(String city, Weather today, List<Weather> forecast, BoolCallback callback) {
        done(callback, () -> {
            watch.weatherCity = city;
            watch.weatherToday = today;
            watch.weatherForecast = new ArrayList<>(forecast);
        });
    }

    public static void setWeatherUnit(WeatherUnit unit, BoolCallback callback) {
        done(callback, () -> watch.weatherUnit = unit);
    }

    public static void getQuickReplies(QuickRepliesCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.quickReplies)));
    }

    /** Replaces the reply with the same id in its place, or adds it. */
    public static void editQuickReply(QuickReply reply, BoolCallback callback) {
        done(callback, () -> {
            int i = indexById(watch.quickReplies, QuickReply::getId, reply.getId());
            if (i < 0) {
                watch.quickReplies.add(reply);
            } else {
                watch.quickReplies.set(i, reply);
            }
        });
    }

    public static void getSocialApps(SocialAppsCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.socialApps)));
    }

    /** The list replaces the apps on the watch; progress is reported per app installed. */
    public static void setSocialApps(List<SocialApp> apps, SetSocialAppsCallback callback) {
        call(callback::onFail, () -> {
            callback.onReady();
            watch.socialApps.clear();
            for (SocialApp app : apps) {
                watch.socialApps.add(app);
                // Progress is the share of apps stored so far. For example, three apps give 1/3,
                // 2/3 and then 1. An empty list clears the apps with no onUpload call.
                callback.onUpload((float) watch.socialApps.size() / apps.size());
            }
            callback.onSuccess();
        });
    }

    public static void getSocialAppSwitches(SocialAppSwitchesCallback callback) {
        call(callback::onFail, () -> {
            List<SocialAppSwitch> list = new ArrayList<>();
            for (Map.Entry<Integer, Boolean> entry : watch.socialAppSwitches.entrySet()) {
                list.add(new SocialAppSwitch(entry.getKey(), entry.getValue()));
            }
            callback.onSuccess(list);
        });
    }

    public static void setSocialAppSwitch(SocialAppSwitch socialAppSwitch, BoolCallback callback) {
        done(callback, () -> watch.socialAppSwitches.put(socialAppSwitch.getType(), socialAppSwitch.isOn()));
    }

    public static void setPhysiologicalPeriodSetting(PhysiologicalPeriodSetting setting, BoolCallback callback) {
        done(callback, () -> watch.physiologicalPeriodSetting = setting);
    }

    public static void setPhysiologicalPeriods(List<PhysiologicalPeriod> periods, BoolCallback callback) {
        done(callback, () -> watch.physiologicalPeriods = new ArrayList<>(periods));
    }

    public static void setContacts(List<Contact> contacts, BoolCallback callback) {
        done(callback, () -> watch.contacts = new ArrayList<>(contacts));
    }

    public static void setEmergencyContact(EmergencyContact contact, BoolCallback callback) {
        done(callback, () -> watch.emergencyContact = contact);
    }

    public static void getAllElectronicCard(TypedBaseInterfaceCallback<List<ElectronicCard>> callback) {
        call(callback::onFail, () -> {
            List<ElectronicCard> cards = new ArrayList<>();
            for (Map.Entry<Integer, String[]> entry : watch.electronicCards.entrySet()) {
                ElectronicCard card = new ElectronicCard();
                card.setId(entry.getKey());
                // The first element of each stored array is used as the card's name; the card
                // value is read only through GetElectronicCardValue.
                card.setName(entry.getValue()[0]);
                cards.add(card);
            }
            callback.onSuccess(cards);
        });
    }

    public static void getElectronicCardValue(int id, TypedBaseInterfaceCallback<String> callback) {
        addDataTask(new GetElectronicCardValue(id, callback));
    }

    public static void setElectronicCard(SetElectronicCard.SetElectronicCardParam param, BoolCallback callback) {
        addDataTask(new SetElectronicCard(param, callback));
    }

    // ---- workouts ----

    /** A new object with the running workout's values: the app keeps the ones it was sent. */
    private static WorkoutRealtimeData workoutCopy() {
        // A Gson round trip gives a deep copy, so the data the app was sent keeps its values.
        // Callers check that watch.workout is not null first, because a null workout would give
        // null here.
        return new Gson().fromJson(new Gson().toJson(watch.workout), WorkoutRealtimeData.class);
    }

    private static void workoutState(WorkoutState state, BoolCallback callback) {
        call(callback::onFail, () -> {
            if (watch.workout == null) {
                callback.onFail(-1);
                return;
            }
            WorkoutRealtimeData data = workoutCopy();
            data.setState(state);
            data.setTime(System.currentTimeMillis());
            // Success is reported before watch.workoutUpdate runs with the new state.
            // watch.workout itself is not replaced here.
            callback.onSuccess();
            watch.workoutUpdate(data);
        });
    }

    public static void startWorkout(WorkoutType type, int dataUpdateInterval, BoolCallback callback) {
        // dataUpdateInterval is ignored in this stub, and any workout already running is replaced.
        done(callback, () -> {
            WorkoutRealtimeData data = new WorkoutRealtimeData();
            data.setType(type);
            data.setState(WorkoutState.STARTED);
            data.setTime(System.currentTimeMillis());
            watch.workout = data;
            watch.workoutUpdate(data);
        });
    }

    public static void suspendWorkout(BoolCallback callback) {
        workoutState(WorkoutState.SUSPENDED, callback);
    }

    public static void resumeWorkout(BoolCallback callback) {
        workoutState(WorkoutState.RESUMED, callback);
    }

    public static void stopWorkout(BoolCallback callback) {
        workoutState(WorkoutState.STOPPED, callback);
    }

    public static void setWorkoutAction(SetWorkoutAction.SetWorkoutActionParam param, BoolCallback callback) {
        addDataTask(new SetWorkoutAction(param, callback));
    }

    /** State NONE when no workout runs on the watch. */
    public static void getWorkoutRealtimeData(WorkoutRealtimeDataCallback callback) {
        call(callback::onFail, () -> {
            WorkoutRealtimeData data = watch.workout;
            if (data == null) {
                data = new WorkoutRealtimeData();
                data.setState(WorkoutState.NONE);
            }
            callback.onSuccess(data);
        });
    }

    /** The phone's GPS values (duration, distance, speed, pace) for the workout on the watch. */
    public static void setWorkoutRealtimeData(WorkoutRealtimeData data, BoolCallback callback) {
        done(callback, () -> {
            // With no workout running, nothing changes, yet the callback still reports success.
            if (watch.workout == null) return;
            WorkoutRealtimeData workout = workoutCopy();
            workout.setDuration(data.getDuration());
            workout.setDistance(data.getDistance());
            workout.setSpeed(data.getSpeed());
            workout.setPace(data.getPace());
            watch.workout = workout;
        });
    }

    public static void addWorkoutRealtimeDataUpdatedListener(WorkoutRealtimeDataUpdatedCallback callback) {
        workoutRealtimeDataUpdatedListeners.add(callback);
    }

    public static void removeWorkoutRealtimeDataUpdatedListener(WorkoutRealtimeDataUpdatedCallback callback) {
        workoutRealtimeDataUpdatedListeners.remove(callback);
    }

    // ---- watchfaces ----

    public static void setCustomWatchface(CustomWatchface watchface, SetCustomWatchfaceCallback callback) {
        call(callback::onFail, () -> {
            // The progress steps are fixed at 0.5 and 1, and no image is sent, while the SDK
            // uploads the face image to the watch.
            callback.onSetWidgetsSuccess();
            callback.onWatchfaceImageOtaStart();
            callback.onWatchfaceImageOtaProgress(0.5f);
            callback.onWatchfaceImageOtaProgress(1f);
            watch.customWatchface = watchface;
            callback.onSuccess();
        });
    }

    public static void setNewCustomWatchface(CustomWatchface watchface, SetCustomWatchfaceCallback callback) {
        setCustomWatchface(watchface, callback);
    }

    public static void setOnlineWatchface(byte[] bytes, OtaCallback callback) {
        call(callback::onFail, () -> {
            // The progress steps are fixed and the bytes are only stored; nothing is uploaded.
            callback.onReady();
            callback.onUpload(0.5f);
            callback.onUpload(1f);
            watch.onlineWatchface = bytes;
            callback.onSuccess();
        });
    }

    /** The id of the face shown, read as the background style of the face screen. */
    public static void getCurrentWatchface(IntValueCallback callback) {
        addDataTask(new GetFaceScreen(callback));
    }

    public static void switchWatchfaceBy(int id, BoolCallback callback) {
        done(callback, () -> watch.currentWatchface = id);
    }

    public static void getSifliWatchfaces(StringListCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(new ArrayList<>(watch.sifliWatchfaces)));
    }

    public static void getSifliCurrentWatchface(StringValueCallback callback) {
        call(callback::onFail, () -> callback.onSuccess(watch.currentSifliWatchface));
    }

    public static void switchSifliWatchfaceBy(String name, BoolCallback callback) {
        call(callback::onFail, () -> {
            if (!watch.sifliWatchfaces.contains(name)) {
                callback.onFail(-1);
                return;
            }
            watch.currentSifliWatchface = name;
            callback.onSuccess();
        });
    }

    // ---- phone to watch ----

    public static void pushMessage(SocialMessage message, BoolCallback callback) {
        done(callback, () -> watch.messages.add(message));
    }

    public static void setMusicState(MusicState state, String title) {
        // A refused command is dropped without any report, because this method has no callback.
        call(code -> { }, () -> {
            watch.musicState = state;
            watch.musicTitle = title;
        });
    }

    public static void setDeviceMusicInfo(DeviceMusicInfo info) {
        call(code -> { }, () -> watch.musicInfo = info);
    }

    public static void setMusicVolumn(int volumn) {
        call(code -> { }, () -> watch.musicVolume = volumn);
    }

    // ---- listeners for what the watch raises ----

    public static void setDeviceEventFilter(DeviceEventFilter filter) {
        deviceEventFilter = filter;
    }

    public static void addDeviceEventListener(DeviceEventCallback callback) {
        deviceEventListeners.add(callback);
    }

    public static void removeDeviceEventListener(DeviceEventCallback callback) {
        deviceEventListeners.remove(callback);
    }

    public static void addLookingForPhoneListener(LookingForPhoneCallback callback) {
        lookingForPhoneListeners.add(callback);
    }

    public static void removeLookingForPhoneListener(LookingForPhoneCallback callback) {
        lookingForPhoneListeners.remove(callback);
    }

    public static void addCameraOpListener(CameraOpCallback callback) {
        cameraOpListeners.add(callback);
    }

    public static void removeCameraOpListener(CameraOpCallback callback) {
        cameraOpListeners.remove(callback);
    }

    public static void addRingOffListener(RingOffCallback callback) {
        ringOffListeners.add(callback);
    }

    public static void removeRingOffListener(RingOffCallback callback) {
        ringOffListeners.remove(callback);
    }

    public static void addRingOffWithMessageListener(RingOffWithMessageCallback callback) {
        ringOffWithMessageListeners.add(callback);
    }

    public static void removeRingOffWithMessageListener(RingOffWithMessageCallback callback) {
        ringOffWithMessageListeners.remove(callback);
    }

    public static void addMusicEventListener(MusicEventCallback callback) {
        musicEventListeners.add(callback);
    }

    public static void removeMusicEventListener(MusicEventCallback callback) {
        musicEventListeners.remove(callback);
    }
}
