/*
 * Runs the device workflows (connect, disconnect, bind, unbind, reset, pairing) as Completables
 * whose bodies call SDK proxies one step at a time and block on each. All lock-taking flows share
 * one static ReentrantLock. Connect gives up at once if the lock is taken, while the others wait
 * for a time limit. Shared state lives in DeviceConnectManager (the connected device) and
 * DeviceBindManager (the bound device). Connect fills the connected device, bind builds the bound
 * device from it, and unbind and reset clear the bound device and then disconnect. Each body runs
 * on the subscribing thread, so nested flows such as connect → connectValidate → unbind →
 * removePair → disconnect re-enter the lock they already hold.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.schedule.UploadBindInfoScheduler;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 定义处理设备复杂工作流的方法。
 */
public class DeviceComplexWorkflow {

    /**
     * 互斥锁，用于强同步操作
     */
    private static final Lock LOCK = new ReentrantLock();

    /**
     * 等待互斥锁，获取互斥锁后执行 run 中的代码，执行完毕后释放互斥锁。
     *
     * @param timeout 最长等待时间，单位是秒
     * @param run     锁住之后执行的代码
     */
    public static Completable waitLockAndRun(long timeout, Runnable run) {
        // The body runs when subscribed, on the subscribing thread, so that thread owns the lock
        // and the finally below unlocks it on the same thread.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】获取锁...");

                // Waits at most timeout seconds, so waitLockAndRun(5, r) fails with
                // DeviceBusyException after 5 s of contention. A zero or negative timeout does not
                // wait at all. An interrupt while waiting throws InterruptedException, which the
                // outer catch passes to onError.
                if (!LOCK.tryLock(timeout, TimeUnit.SECONDS)) {
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }

                // The inner try starts only after the lock is acquired, so unlock never runs on a
                // lock this thread does not hold.
                try {
                    DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】run begin");
                    // If run throws, onComplete is skipped, the finally still releases the lock,
                    // and the outer catch reports the exception.
                    run.run();
                    DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】run end");

                    // Completing while still holding the lock means any downstream code that runs
                    // synchronously on completion runs before unlock.
                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】释放锁...");
                    LOCK.unlock();
                }

            } catch (Exception exception) {
                // Busy, interrupt and run failures all arrive here and go to onError; none is
                // rethrown.
                DeviceLogger.error("【DeviceComplexWorkflow - waitLockAndRun】catch error", exception);
                emitter.onError(exception);
            }
        });
    }

    /**
     * 执行设备连接流程。
     *
     * @param macAddress 获取连接的蓝牙设备的 MAC 地址。
     * @param deviceName 设备名称
     * @param reconnect  是否为重连
     */
    public static Completable connect(final String macAddress, final String deviceName, final boolean reconnect) {
        // Connect does not wait for the lock. If another thread holds it, the flow fails at once
        // with DeviceBusyException. If the calling thread already holds it, tryLock succeeds
        // because the lock is reentrant.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备连接流程】获取锁...");

                if (!LOCK.tryLock()) {
                    // 执行连接、预约连接或恢复连接任务时发现其他流程正在执行绑定、解绑、断连、重置等操作
                    throw new DeviceBusyException("Can not acquires the lock");
                }

                // Assigned exactly once inside the try; the name is rebuilt further down only when
                // needed.
                final ConnectDevice connectDevice;
                try {
                    DeviceLogger.info("【设备连接流程】连接：macAddress = " + macAddress + ", deviceName = " + deviceName + ", reconnect = " + reconnect);

                    // Reconnect is a single attempt with no retry, bounded to 35 s.
                    if (reconnect) { // 重新连接
                        DeviceSDKProxy.reconnect(macAddress)
                                .timeout(35, TimeUnit.SECONDS)
                                .blockingGet();
                    } else { // 普通连接预约连接
                        // Only an SDKInvokeException triggers one more connect; a second failure
                        // is not retried. Any other error passes straight through. The timeout
                        // sits after onErrorResumeNext, so the first attempt and the retry share
                        // one 35 s budget.
                        DeviceSDKProxy.connect(macAddress).onErrorResumeNext(exception -> {
                                    if (exception instanceof SDKInvokeException) {
                                        DeviceLogger.error("【设备连接流程】连接失败，重试一次...", exception);
                                        return DeviceSDKProxy.connect(macAddress);
                                    }
                                    return Single.error(exception);
                                })
                                .timeout(35, TimeUnit.SECONDS)
                                .blockingGet();
                    }

                    // If local bind data exists but the device says it is not bound, this runs
                    // unbind and throws, so connect fails and never publishes the connected
                    // device.
                    connectValidate().blockingAwait();

                    // blockingGet rethrows an error or the 30 s timeout, which lands in the catch
                    // below and triggers a disconnect.
                    final ConnectDevice temp = DeviceManager.getConnectDevice()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingGet();

                    // The caller's name is used only when the SDK gave none. For example,
                    // temp.deviceName == null with deviceName "A1" builds a new ConnectDevice
                    // named "A1" stamped with the current time. If both names are null, temp is
                    // kept unchanged.
                    connectDevice = (temp.deviceName == null && deviceName != null)
                            ? new ConnectDevice(temp.device, temp.deviceId, temp.deviceType, deviceName, temp.firmwareVersion, System.currentTimeMillis())
                            : temp;

                    // The connected device is published before the bound-state steps, so it is
                    // already set if any of them fails. The catch's disconnect then clears it
                    // again.
                    DeviceConnectManager.setConnectDevice(connectDevice);

                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    // This branch runs only when a bound device exists. The environment sync's
                    // errors and its 30 s timeout are turned into completion, so a failed sync
                    // does not fail the connect.
                    if (bindDevice != null) { // 绑定状态下连接，执行同步环境的操作
                        DeviceLogger.info("【设备连接流程】绑定状态下连接，开始同步环境...");

                        DeviceEnvironmentManager.sync(true, false)
                                .timeout(30, TimeUnit.SECONDS)
                                .onErrorComplete()
                                .blockingAwait();
                        // The feature query is optional here. Any failure, including a 10 s
                        // timeout or a ClassCastException from the String cast, is caught and
                        // leaves the features already stored on bindDevice unchanged.
                        if (DeviceDifferenceManager.isSupportGetSupportFunction()) {
                            DeviceLogger.info("【设备绑定流程】isSupportFunction...");
                            try {

                                String result = (String) DeviceSDKProxy.isSupportFunction()
                                        .timeout(10, TimeUnit.SECONDS)
                                        .blockingGet();
                                // Overwrites the stored features only when the query succeeded.
                                bindDevice.setSupportedFeatures(result);
                                DeviceLogger.info("【设备绑定流程】isSupportFunction...result==重连更新" + result);
                            } catch (Exception e) {
                                DeviceLogger.info("【设备绑定流程】isSupportFunction...Exception==重连不更新");
                            }
                        } else {
                            DeviceLogger.info("【设备绑定流程】不支持查询，是否支持的功能..");
                        }
                        // Unlike the sync, a failure saving bind info is not swallowed. It aborts
                        // the connect and triggers the disconnect in the catch.
                        DeviceBindManager.saveBindInfoToLocal(bindDevice, true).blockingAwait();

                        DeviceLogger.info("============杀死app重新进来走这里，断开蓝牙重新打开走这里,设备重启=====");
                        // Reads the bound device from the manager again rather than reusing the
                        // local variable.
                        DeviceBindManager.setBindDeviceCheckOta(DeviceBindManager.getBindDevice());
                    } else {
                        DeviceLogger.info("【设备连接流程】未绑定状态下连接，跳过同步环境...");
                    }

                    DeviceLogger.info("【设备连接流程】连接 -> 成功");

                    // Completion is signalled inside the try, before the finally releases the
                    // lock.
                    emitter.onComplete();
                } catch (Exception e) {
                    // 执行连接流程任务时发现某个步骤失败 或者 因故障执行断连操作
                    disconnect().onErrorComplete().blockingAwait();
                    // The disconnect above re-acquires the lock on this same thread without
                    // waiting, because the lock is reentrant. Its own errors are swallowed, so the
                    // original failure is what gets rethrown and reported.
                    throw e;
                } finally {
                    DeviceLogger.info("【设备连接流程】释放锁...");
                    // Reached only after a successful tryLock, because a busy lock throws before
                    // this try, so unlock always matches an acquire.
                    LOCK.unlock();
                }
            } catch (Exception e) {
                // Reconnect failures are logged as a message only, without the stack trace; plain
                // connects log the full throwable.
                if (reconnect) {
                    DeviceLogger.error("【设备连接流程】连接 -> 失败 : " + e);
                } else {
                    DeviceLogger.error("【设备连接流程】连接 -> 失败", e);
                }
                emitter.onError(e);
            }
        });
    }

    /**
     * 执行设备连接流程。
     *
     * @param device 获取连接的蓝牙设备对象
     */
    public static Completable connect(final Device device) {
        // Same locking and failure handling as the MAC-address overload, but it always does a
        // plain connect. In the bound state it only syncs and requests the OTA check; it neither
        // refreshes supported features nor saves bind info.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备连接流程】获取锁...");

                if (!LOCK.tryLock()) {
                    // 执行连接、预约连接或恢复连接任务时发现其他流程正在执行绑定、解绑、断连、重置等操作
                    throw new DeviceBusyException("Can not acquires the lock");
                }

                try {
                    // A null device throws here after the lock is taken, so the catch still runs
                    // disconnect and the finally unlocks.
                    DeviceLogger.info("【设备连接流程】连接：device = " + device.getMac());

                    // Retries once only on SDKInvokeException; the 35 s timeout covers both
                    // attempts.
                    DeviceSDKProxy.connect(device)
                            .onErrorResumeNext(exception -> {
                                if (exception instanceof SDKInvokeException) {
                                    DeviceLogger.error("【设备连接流程】连接失败，重试一次...", exception);
                                    return DeviceSDKProxy.connect(device);
                                }
                                return Single.error(exception);
                            })
                            .timeout(35, TimeUnit.SECONDS)
                            .blockingGet();

                    // Runs the same bind-state check as the other overload and fails the connect
                    // the same way on a mismatch.
                    connectValidate().blockingAwait();

                    final ConnectDevice temp = DeviceManager.getConnectDevice()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingGet();

                    // The name comes from the SDK Device and is used only when the connected info
                    // has no name.
                    ConnectDevice connectDevice = (temp.deviceName == null && device.getName() != null)
                            ? new ConnectDevice(temp.device, temp.deviceId, temp.deviceType, device.getName(), temp.firmwareVersion, System.currentTimeMillis())
                            : temp;

                    // Published before the bound-state steps, so a failed save or OTA call leaves
                    // it set until the catch's disconnect clears it.
                    DeviceConnectManager.setConnectDevice(connectDevice);

                    // The environment sync here is best-effort as well: errors and its 30 s
                    // timeout become completion.
                    if (DeviceBindManager.getBindDevice() != null) { // 绑定状态下连接，执行同步环境的操作
                        DeviceLogger.info("【设备连接流程】绑定状态下连接，开始同步环境...");

                        DeviceEnvironmentManager.sync(true, false)
                                .timeout(30, TimeUnit.SECONDS)
                                .onErrorComplete()
                                .blockingAwait();
                        // Requests the OTA check for the current bound device.
                        DeviceBindManager.setBindDeviceCheckOta(DeviceBindManager.getBindDevice());
                    } else {
                        DeviceLogger.info("【设备连接流程】未绑定状态下连接，跳过同步环境...");
                    }

                    DeviceLogger.info("【设备连接流程】连接 -> 成功");

                    emitter.onComplete();

                } catch (Exception exception) {
                    // 执行连接流程任务时发现某个步骤失败 或者 因故障执行断连操作
                    disconnect().onErrorComplete().blockingAwait();
                    // The failure is rethrown after the best-effort disconnect, so the outer catch
                    // reports the original error.
                    throw exception;
                } finally {
                    DeviceLogger.info("【设备连接流程】释放锁...");
                    LOCK.unlock();
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备连接流程】连接 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 执行设备断连流程。
     */
    public static Completable disconnect() {
        // Waits up to 30 s for the lock. When called from inside connect, unbind, reset or
        // removePair on the thread that already holds it, it returns at once.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备断连流程】获取锁...");

                if (!LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    // 执行断连任务时发现其他流程正在执行绑定、解绑、断连、重置等操作
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }

                try {
                    DeviceLogger.info("【设备断连流程】断连...");

                    // If the SDK disconnect fails or takes longer than 30 s, the next line is
                    // skipped and the connected device stays set. Callers such as unbind and reset
                    // rely on this when they check getConnectDevice again.
                    DeviceSDKProxy.disconnect()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();

                    // Cleared only after the SDK confirms the disconnect.
                    DeviceConnectManager.setConnectDevice(null);

                    DeviceLogger.info("【设备断连流程】断连 -> 成功");

                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("【设备断连流程】释放锁...");
                    LOCK.unlock();
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备断连流程】断连 -> 失败", e);
                emitter.onError(e);
            }
        });
    }


    /**
     * 执行设备绑定流程。
     */
    public static Completable bind() {
        // Waits up to 30 s for the lock, then fails with DeviceBusyException.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备绑定流程】获取锁...");

                if (!LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    // 执行绑定任务时发现其他流程正在执行解绑、断连、重置等操作
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }

                try {
                    DeviceLogger.info("【设备绑定流程】绑定...");
                    // Bind needs a finished connect; without a connected device it fails before
                    // touching the SDK.
                    ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                    if (connectDevice == null) {
                        throw new IllegalStateException("No connected device was found.");
                    }

                    // The bind record carries the signed-in user's id, so a missing user aborts
                    // the flow.
                    User user = SecurityContextHolder.getUser();
                    if (user == null) {
                        throw new IllegalStateException("No authenticated user was found.");
                    }

                    // Built from the connection info at this moment but not stored anywhere until
                    // every SDK step has succeeded.
                    final BindDevice bindDevice = new BindDevice(user.id, connectDevice.deviceId, connectDevice.deviceName, connectDevice.deviceType, connectDevice.device.getMac(),
                            System.currentTimeMillis(), connectDevice.firmwareVersion, "");

                    DeviceLogger.info("【设备绑定流程】绑定数据准备完成：" + bindDevice);

                    // startBind, the environment sync and endBind each have 30 s, and any failure
                    // aborts the bind. Unlike connect, the sync error is not swallowed here. No
                    // local or in-memory bind state has been written yet at this point.
                    DeviceSDKProxy.startBind(DeviceDifferenceManager.hasQJSFeature())
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();

                    DeviceEnvironmentManager.sync(true, true)
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();

                    DeviceSDKProxy.endBind()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();


                    // 保存设备是否支持某些功能的状态
                    if (DeviceDifferenceManager.isSupportGetSupportFunction()) {
                        DeviceLogger.info("【设备绑定流程】保存是否支持某些功能...");
                        // Defaults to an empty string, so a failed or timed-out query stores "" as
                        // the supported features, unlike connect, which keeps the old value.
                        String result = "";
                        try {
                            result = (String) DeviceSDKProxy.isSupportFunction()
                                    .timeout(10, TimeUnit.SECONDS)
                                    .blockingGet();
                            DeviceLogger.info("【设备绑定流程】保存是否支持某些功能...result==" + result);
                        } catch (Exception e) {
                            DeviceLogger.info("【设备绑定流程】保存是否支持某些功能...Exception==");
                        }
                        bindDevice.setSupportedFeatures(result);
                    } else {
                        DeviceLogger.info("【设备绑定流程】不支持查询，是否支持的功能..");
                    }


                    DeviceLogger.info("【设备绑定流程】保存绑定数据到本地...");
                    // A failed local save aborts the flow before the uploader is scheduled or the
                    // in-memory bound device is set.
                    DeviceBindManager.saveBindInfoToLocal(bindDevice, false).blockingAwait();

                    DeviceLogger.info("【设备绑定流程】启动绑定数据上传任务...");
                    // Scheduled only after the local save has succeeded.
                    UploadBindInfoScheduler.instance().cancelThenSchedule();

                    DeviceLogger.info("【设备绑定流程】加载最新的绑定数据...");
                    // The in-memory bound device is set last, after the save and the upload
                    // scheduling. This is what later connects and connectValidate check.
                    DeviceBindManager.setBindDevice(bindDevice);
                    DeviceBindManager.setBindDeviceCheckOta(bindDevice);
                    DeviceBindManager.doAsyncWorkOnBound();

                    DeviceLogger.info("【设备绑定流程】绑定 -> 成功");

                    // Completes inside the locked section; the finally then releases the lock.
                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("【设备绑定流程】释放锁...");
                    LOCK.unlock();
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备绑定流程】绑定 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 取消配对
     */
    public static Completable cleanPairWhenCanceledOrTimeout() {
        // Takes no lock itself; only the nested disconnect does. With no connected device it
        // completes at once and leaves bind data and bonding untouched.
        return Completable.create(emitter -> {
            try {
                ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                if (connectDevice == null) {
                    DeviceLogger.info("【取消配对流程】connectDevice == null...");
                    emitter.onComplete();
                    return;
                }

                // The MAC is captured now, because the disconnect below clears the connected
                // device.
                final String macAddress = connectDevice.device.getMac();

                DeviceLogger.info("【取消配对流程】取消正在进行的连接...");
                // Cancelling gets 5 s, and its errors are ignored.
                DeviceSDKProxy.cancelConnect()
                        .timeout(5, TimeUnit.SECONDS)
                        .onErrorComplete()
                        .blockingAwait();

                // Deleting local bind data is mandatory: a failure stops the rest of the cleanup
                // and is reported.
                DeviceBindManager.deleteLocalBindData().blockingAwait();
                DeviceBindManager.setBindDevice(null);

                DeviceLogger.info("【取消配对流程】断开设备BT连接...");
                // Best-effort: a failure or the 20 s timeout is only logged.
                DeviceSDKProxy.disconnectOnlyBt()
                        .timeout(20, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【取消配对流程】成功通知设备断开设备BT连接"))
                        .doOnError(e -> DeviceLogger.error("【取消配对流程】通知设备断开BT连接失败", e))
                        .onErrorComplete()
                        .blockingAwait();

                DeviceLogger.info("【取消配对流程】断开应用与设备的连接...");
                // Best-effort. The outer 10 s timeout comes on top of disconnect's own 30 s lock
                // wait and 30 s SDK timeout.
                disconnect()
                        .timeout(10, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【取消配对流程】成功断开应用与设备的连接"))
                        .doOnError(e -> DeviceLogger.error("【取消配对流程】断开应用与设备连接失败", e))
                        .onErrorComplete()
                        .blockingAwait();

                // The bond is removed only if the phone still reports one. A removeBond failure,
                // unlike the earlier steps, fails the whole flow.
                if (DeviceSDKProxy.isBonded(macAddress)) {
                    DeviceLogger.info("【取消配对流程】删除本机配对信息...");
                    DeviceSDKProxy.removeBond(macAddress)
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();
                    DeviceLogger.info("【取消配对流程】删除配对 -> 成功");
                } else {
                    DeviceLogger.info("【取消配对流程】删除配对 -> 跳过");
                }

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【取消配对流程】删除配对 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 执行设备解绑流程。
     */
    public static Completable unbind() {
        // Cancelling runs before the lock is requested, so it is not held up by a connect that
        // currently holds the lock. Its errors are ignored.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备解绑流程】取消正在进行的连接...");
                DeviceSDKProxy.cancelConnect()
                        .timeout(30, TimeUnit.SECONDS)
                        .onErrorComplete()
                        .blockingAwait();

                DeviceLogger.info("【设备解绑流程】获取锁...");

                // Waits up to 30 s. When reached from connectValidate inside connect, the same
                // thread already holds the lock and gets it back at once.
                if (!LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    // 执行解绑任务时发现其他流程正在执行连接、断连、重置等操作
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }

                try {

                    // 当设备解绑时关闭通知功能
                    DeviceNotificationManager.switchNotificationOtherEnabled(false).blockingGet();

                    // The notification switch above runs before this check, so it is already
                    // turned off even when no bound device exists and the flow fails.
                    DeviceLogger.info("【设备解绑流程】解绑...");
                    // The bound device is read before it is cleared, so its MAC and deviceId stay
                    // available for pair removal and the server call.
                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    if (bindDevice == null) {
                        throw new IllegalStateException("No bound device is found.");
                    }

                    DeviceLogger.info("【设备解绑流程】删除本地绑定数据...");
                    // 删除本地绑定数据
                    DeviceBindManager.deleteLocalBindData().blockingAwait();
                    // Memory is cleared only after the local delete succeeded; a delete failure
                    // aborts with the bound device still set.
                    DeviceBindManager.setBindDevice(null);

                    DeviceLogger.info("【设备解绑流程】删除配对...");
                    // Pair removal is best-effort. Its nested disconnect re-enters the lock held
                    // here.
                    removePair(bindDevice.deviceMac).onErrorComplete().blockingAwait();

                    // The connected device is still set only when removePair's disconnect failed,
                    // because disconnect clears it only on success. This gives one more attempt.
                    if (DeviceConnectManager.getConnectDevice() != null) {
                        DeviceLogger.info("【设备解绑流程】删除配对执行结束，应用仍处于连接状态，开始执行断连操作...");
                        // 应用仍处于连接状态，执行断开连接操作
                        disconnect().onErrorComplete().blockingAwait();
                    }

                    // 异步删除服务器端的绑定数据，不等待其结果
                    DeviceLogger.info("【设备解绑流程】异步删除服务器绑定数据...");
                    // Fire-and-forget: the flow completes without waiting, and a server failure is
                    // only logged and never reaches this Completable.
                    DeviceBindManager.deleteRemoteBindData(bindDevice.deviceId).subscribe(
                            () -> DeviceLogger.info("【设备解绑流程】服务器解绑处理完成"),
                            e -> DeviceLogger.error("【设备解绑流程】服务器解绑处理失败", e));

                    DeviceLogger.info("【设备解绑流程】解绑 -> 成功");

                    // Completion is signalled before the finally releases the lock.
                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("【设备解绑流程】释放锁...");
                    LOCK.unlock();
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备解绑流程】解绑 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 执行设备重置流程。
     */
    public static Completable reset() {
        // Waits up to 30 s for the lock, like bind and unbind.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备重置流程】获取锁...");

                if (!LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    // 执行重置任务时发现其他流程正在执行连接、绑定、重置等操作
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }

                try {
                    DeviceLogger.info("【设备重置流程】重置...");
                    // Reset needs a live connection, because the reset command goes to the device.
                    ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                    if (connectDevice == null) {
                        throw new IllegalStateException("No connect device is found.");
                    }

                    // The device reset runs first. If it fails or times out after 30 s, no local
                    // data or pairing is removed.
                    DeviceSDKProxy.resetDevice()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();

                    DeviceLogger.info("【设备重置流程】删除本地绑定数据...");
                    // 删除本地绑定数据
                    DeviceBindManager.deleteLocalBindData().blockingAwait();
                    // Cleared in memory only after the local delete succeeded.
                    DeviceBindManager.setBindDevice(null);

                    DeviceLogger.info("【设备重置流程】删除配对...");
                    // The MAC and deviceId come from the connected device captured above, because
                    // the disconnect inside removePair clears the manager's copy.
                    removePair(connectDevice.device.getMac()).onErrorComplete().blockingAwait();

                    // The connected device is still set only when the nested disconnect failed, so
                    // one more best-effort disconnect runs.
                    if (DeviceConnectManager.getConnectDevice() != null) {
                        DeviceLogger.info("【设备重置流程】删除配对执行结束，应用仍处于连接状态，开始执行断连操作...");
                        // 应用仍处于连接状态，执行断开连接操作
                        disconnect().onErrorComplete().blockingAwait();
                    }

                    // 异步删除服务器端的绑定数据，不等待其结果
                    DeviceLogger.info("【设备重置流程】异步删除服务器绑定数据...");
                    // Server-side deletion is not awaited; its outcome is only logged.
                    DeviceBindManager.deleteRemoteBindData(connectDevice.deviceId).subscribe(
                            () -> DeviceLogger.info("【设备重置流程】服务器解绑处理完成"),
                            e -> DeviceLogger.error("【设备重置流程】服务器解绑处理失败", e));

                    DeviceLogger.info("【设备重置流程】重置 -> 成功");

                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("【设备重置流程】释放锁...");
                    LOCK.unlock();
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备重置流程】重置 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Takes no lock. Already bonded, it only turns on BT with an option. Otherwise it turns on BT,
     * pauses, and creates the bond.
     */
    public static Completable createPair() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【创建配对流程】创建配对...");

                // In the bonded branch every failure is swallowed, so the flow always completes.
                if (DeviceManager.isBonded()) { // 已经绑定,走BT开关
                    DeviceLogger.info("【创建配对流程】打开BT（已绑定）...");

                    DeviceSDKProxy.turnOnBTSwitchWithOption(true)
                            .timeout(30, TimeUnit.SECONDS)
                            .doOnComplete(() -> DeviceLogger.info("【创建配对流程】打开BT成功"))
                            .doOnError(e -> DeviceLogger.error("【创建配对流程】打开BT失败", e))
                            .onErrorComplete()
                            .blockingAwait();
                } else { // 未绑定，先打开BT，等待后再创建配对
                    DeviceLogger.info("【创建配对流程】打开BT（未绑定）...");

                    // Turning on BT is best-effort; a failure or the 30 s timeout is only logged,
                    // and pairing is still attempted.
                    DeviceSDKProxy.setBTSwitch(true)
                            .timeout(30, TimeUnit.SECONDS)
                            .doOnComplete(() -> DeviceLogger.info("【创建配对流程】打开BT成功"))
                            .doOnError(e -> DeviceLogger.error("【创建配对流程】打开BT失败", e))
                            .onErrorComplete()
                            .blockingAwait();
                    // Blocks the subscribing thread for 3 s. An interrupt throws
                    // InterruptedException, which the catch reports as an error.
                    Thread.sleep(3000);
                    DeviceLogger.info("【创建配对流程】开始配对...");
                    // Unlike the BT switch, a bond failure or 30 s timeout is not swallowed and
                    // fails the flow.
                    DeviceSDKProxy.createBond()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();

                    DeviceLogger.info("【创建配对流程】创建配对 -> 成功");
                }

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【创建配对流程】创建配对 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Takes no lock itself. Only the final bond removal can fail the flow; the two disconnect
     * steps are best-effort.
     */
    public static Completable removePair(final String macAddress) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【删除配对流程】删除配对...");

                DeviceLogger.info("【删除配对流程】断开设备BT连接...");
                // A failure or the 30 s timeout is only logged, so the app-level disconnect still
                // runs.
                DeviceSDKProxy.disconnectOnlyBt()
                        .timeout(30, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【删除配对流程】成功通知设备断开设备BT连接"))
                        .doOnError(e -> DeviceLogger.error("【删除配对流程】通知设备断开BT连接失败", e))
                        .onErrorComplete()
                        .blockingAwait();

                DeviceLogger.info("【删除配对流程】断开应用与设备的连接...");
                // When called from unbind or reset, this nested disconnect re-enters the lock
                // those flows hold.
                disconnect()
                        .timeout(30, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【删除配对流程】成功断开应用与设备的连接"))
                        .doOnError(e -> DeviceLogger.error("【删除配对流程】断开应用与设备连接失败", e))
                        .onErrorComplete()
                        .blockingAwait();

                // Checked after both disconnects. If the phone has no bond for macAddress, the
                // flow completes without calling removeBond.
                if (DeviceSDKProxy.isBonded(macAddress)) {
                    DeviceLogger.info("【删除配对流程】删除本机配对信息...");
                    DeviceSDKProxy.removeBond(macAddress)
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();
                    DeviceLogger.info("【删除配对流程】删除配对 -> 成功");
                } else {
                    DeviceLogger.info("【删除配对流程】删除配对 -> 跳过");
                }

                // Reached after a successful removeBond, or when there was no bond to remove.
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【删除配对流程】删除配对 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 连接阶段用于验证设备绑定状态的方法。
     */
    private static Completable connectValidate() {
        // Called only from inside connect, while the calling thread holds the lock.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【设备连接流程】连接验证...");

                // Short-circuit evaluation means the SDK is asked for the device's bind state (30
                // s timeout) only when local bind data exists. With no local bind data the check
                // always passes.
                if (DeviceBindManager.getBindDevice() != null &&
                        !(boolean) DeviceSDKProxy.getBindState().timeout(30, TimeUnit.SECONDS).blockingGet()) {
                    // A mismatch means local bind data exists while the device reports it is not
                    // bound.
                    DeviceLogger.warn("【设备连接流程】绑定状态不一致，执行回滚...");

                    // 存在本地绑定数据、但设备未绑定，执行强制解绑
                    unbind().onErrorComplete().blockingAwait();
                    // Thrown even when the unbind succeeded, so connect fails. Connect's catch
                    // then runs one more best-effort disconnect.
                    throw new IllegalStateException("The binding state is inconsistent");
                }

                DeviceLogger.info("【设备连接流程】连接验证 -> 通过");

                // Completes only when there is no local bind data or the device confirms it is
                // bound.
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【设备连接流程】连接验证 -> 不通过", e);
                emitter.onError(e);
            }
        });
    }

}
