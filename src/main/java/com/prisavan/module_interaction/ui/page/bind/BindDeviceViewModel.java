/*
 * Drives the device binding screen. It picks which page to show and runs the connect, Bluetooth
 * pairing and bind steps on a background thread. It reports progress through two LiveData values
 * the UI observes: mode selects the page and bindState reports running, success or failure with an
 * optional error. The bind and pair actions post a running state, do their blocking device calls
 * on the io scheduler, then update both LiveData values on the main thread. The connected device
 * is kept in lastConnectDevice so later steps can reconnect after a dropped link, and onCleared
 * disconnects a device that was connected but never bound.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.helper.ExceptionHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindDeviceViewModel extends MyBaseViewModel {

    /**
     * Immutable snapshot posted to bindState. deviceName is set only for the running state that
     * bindByAddress posts, and error is non-null only in fail states that carry a cause:
     * workout-in-progress SDK errors, pairThenBind failures and backFromPair failures.
     */
    public static class BindProcessUiState {
        public final ProcessUiState.Step step;
        public final String deviceName;
        public final Throwable error;

        public BindProcessUiState(ProcessUiState.Step step, String deviceName, Throwable error) {
            this.step = step;
            this.deviceName = deviceName;
            this.error = error;
        }
    }

    /**
     * Thrown inside pairThenBind when no device is connected even after tryReConnect; the error
     * handler maps it to the SEARCH page.
     */
    public static class DeviceDisconnectException extends Exception {
    }

    /**
     * Wraps any createPair failure so pairThenBind's error handler can tell a pairing failure
     * apart and leave the current page unchanged.
     */
    public static class DevicePairException extends Exception {
        public DevicePairException(Throwable e) {
            super(e);
        }
    }

    /**
     * Starts at ROOT so observers get a page before loadData runs; setValue is used, so writes
     * must happen on the main thread.
     */
    public final MutableLiveData<BindDeviceActivityMode> mode = new MutableLiveData<>(BindDeviceActivityMode.ROOT);
    /**
     * Has no initial value, so observers receive nothing until the first action posts running.
     */
    public final MutableLiveData<BindProcessUiState> bindState = new MutableLiveData<>();

    public boolean isScanCome = false;
    /**
     * Address as first and name as second of the device bindByAddress last connected. It stays
     * null until such a connect succeeds, and tryReConnect reads it to restore a dropped link.
     */
    private Pair<String, String> lastConnectDevice;

    public BindDeviceViewModel(Application application) {
        super(application);
    }

    /**
     * Chooses the start page from device manager state. A bound device gives SUCCESS. A connected
     * but unbound device gives PAIR when the bond feature exists and ROOT otherwise, and no
     * connection gives ROOT. For example, connected and unbound on a bond-capable device yields
     * PAIR, so the user resumes pairing.
     */
    public void loadData() {
        if (DeviceBindManager.getBindDevice() != null) {
            mode.setValue(BindDeviceActivityMode.SUCCESS);
        } else {
            if (DeviceConnectManager.getConnectDevice() == null) {
                mode.setValue(BindDeviceActivityMode.ROOT);
            } else {
                if (DeviceDifferenceManager.hasBluetoothBondFeature()) {
                    mode.setValue(BindDeviceActivityMode.PAIR);
                } else {
                    mode.setValue(BindDeviceActivityMode.ROOT);
                }
            }
        }
    }

    public void switchMode(BindDeviceActivityMode mode) {
        this.mode.setValue(mode);
    }

    /**
     * Connects to the given device and binds it at once when no Bluetooth bond step is needed.
     * Otherwise it stops after connecting and moves to PAIR so pairThenBind can follow.
     */
    public void bindByAddress(String address, String deviceName) {
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, deviceName, null));
        Completable.<Throwable>create(emitter -> {
                    try {
                        // The connect work runs through waitLockAndRun with 30 as its first
                        // argument; blockingAwait makes this io thread wait and rethrows any
                        // failure into the catch below.
                        DeviceComplexWorkflow.waitLockAndRun(30, () -> {
                            // 检测是否存在重复连接
                            if (DeviceConnectManager.getConnectDevice() != null) {
                                // 如果存在连接，则断连确保后面是一个全新的连接
                                DeviceLogger.info("【BindDeviceViewModel】 检测到重复连接，先断连再连接...");
                                // Disconnect errors are swallowed by onErrorComplete so a failed
                                // teardown does not stop the new connect.
                                DeviceComplexWorkflow.disconnect().onErrorComplete().blockingAwait();
                            }
                            DeviceComplexWorkflow.connect(address, deviceName, false).blockingAwait();
                        }).blockingAwait();

                        // Set only after connect completes, so tryReConnect never retries an
                        // address that failed to connect.
                        lastConnectDevice = new Pair<>(address, deviceName);

                        // 检测是否需要进行蓝牙配对
                        if (!DeviceDifferenceManager.hasBluetoothBondFeature()) {
                            DeviceComplexWorkflow.bind().blockingAwait();
                        }
                        emitter.onComplete();
                    } catch (Exception e) {
                        try {
                            // Clears the bind and connection records so loadData and onCleared see
                            // no device after a failed attempt.
                            DeviceBindManager.setBindDevice(null);
                            DeviceConnectManager.setConnectDevice(null);
                        } catch (Exception ignore) {
                            Logger.Companion.error(null, ignore);
                        } finally {
                            // Inside finally so the error reaches the subscriber even when
                            // clearing the records throws.
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            // Success means connected, and also bound when no bond feature exists;
                            // the same feature check as above picks the next page.
                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                            if (DeviceDifferenceManager.hasBluetoothBondFeature()) {
                                mode.setValue(BindDeviceActivityMode.PAIR);
                            } else {
                                mode.setValue(BindDeviceActivityMode.SUCCESS);
                            }
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            // 绑定失败
                            SDKInvokeException sdke = ExceptionHelper.INSTANCE.extractLeniency(error, SDKInvokeException.class);
                            if (null != sdke && sdke.code == SDKInvokeException.CODE_WORKOUT_ING) {
                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, error));
                            } else {
                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, null));
                                mode.setValue(BindDeviceActivityMode.FAILURE);
                                DeviceLogger.info("【BindDeviceViewModel】bindByAddress()...error...bindState..obsever..fail");
                            }
                        }
                );
    }

    /**
     * Binds an already connected device without pairing. tryReConnect never throws, so bind runs
     * even if reconnecting failed, and bind's own error then drives the failure path.
     */
    public void bindOnly() {
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, null, null));
        Completable.<Throwable>create(
                        emitter -> {
                            try {
                                tryReConnect();
                                DeviceComplexWorkflow.bind().blockingAwait();
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                            mode.setValue(BindDeviceActivityMode.SUCCESS);
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            // Uses the same workout-in-progress rule as bindByAddress: that case
                            // keeps the page and exposes the error, and all others go to FAILURE.
                            SDKInvokeException sdke = ExceptionHelper.INSTANCE.extractLeniency(error, SDKInvokeException.class);
                            if (null != sdke && sdke.code == SDKInvokeException.CODE_WORKOUT_ING) {
                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, error));
                            } else {
                                DeviceLogger.info("【BindDeviceViewModel】bindOnly()...error...bindState..obsever..fail");
                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, null));
                                mode.setValue(BindDeviceActivityMode.FAILURE);
                            }
                        }
                );
    }

    /**
     * Pairs with the connected device, reconnects, then binds. With hasQJSFeature false, bind runs
     * directly on the io thread. With it true, bind runs only after mode switches to QJSCONFIRM in
     * the success handler.
     */
    public void pairThenBind() {
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, null, null));
        Completable.<Throwable>create(
                        emitter -> {
                            try {
                                tryReConnect();
                                if (DeviceConnectManager.getConnectDevice() == null) {
                                    // Reached when even the reconnect attempt left no connection;
                                    // the error handler sends the user to SEARCH.
                                    throw new DeviceDisconnectException();
                                } else {
                                    try {
                                        DeviceComplexWorkflow.createPair().blockingAwait();
                                    } catch (Exception e) {
                                        // Wrapped so only createPair failures map to keeping the
                                        // current page; bind failures stay unwrapped and lead to
                                        // FAILURE.
                                        throw new DevicePairException(e);
                                    }
                                    // 蓝牙配对成功之后需要重连一下设备
                                    tryReConnect();
                                    // 如果不存在QJS功能，直接调用绑定
                                    if (!DeviceDifferenceManager.hasQJSFeature()) {
                                        DeviceComplexWorkflow.bind().blockingAwait();
                                    }
                                    // With hasQJSFeature true, completing here means bind has not
                                    // run yet; the subscriber below starts it.
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            // 以下模块是配对完成处理
                            if (DeviceDifferenceManager.hasQJSFeature()) {
                                mode.setValue(BindDeviceActivityMode.QJSCONFIRM);
                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.qsjconfirm, null, null));
                                // Bind runs as a second subscription started on the main thread
                                // after mode is already QJSCONFIRM, so the confirm page is showing
                                // while bind runs on io.
                                DeviceComplexWorkflow.bind().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        () -> {
                                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                                            mode.setValue(BindDeviceActivityMode.SUCCESS);
                                        },
                                        e -> {
                                            // 绑定失败时清除配对
                                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, null, null));
                                            // On bind failure the pairing is cleaned up while
                                            // running is posted. Either cleanup outcome ends in
                                            // fail with the original bind error e, not the cleanup
                                            // error e2.
                                            DeviceComplexWorkflow.cleanPairWhenCanceledOrTimeout()
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            () -> {
                                                                // 表示正常取消配对成功
                                                                DeviceLogger.info("【BindDeviceViewModel】pairThenBind()...sucess");
                                                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, e));
                                                                mode.setValue(BindDeviceActivityMode.FAILURE);
                                                            },
                                                            e2 -> {
                                                                DeviceLogger.info("【BindDeviceViewModel】pairThenBind()...fial");
                                                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, e));
                                                                mode.setValue(BindDeviceActivityMode.FAILURE);
                                                            });
                                        });
                            } else {
                                // Without the QJS feature, bind already ran on the io thread, so
                                // this is the final success.
                                bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                                mode.setValue(BindDeviceActivityMode.SUCCESS);
                            }
                        },
                        e -> {
                            // fail is posted with the error in every case and only mode differs: a
                            // disconnect goes to SEARCH, a pair failure keeps the current page,
                            // and anything else goes to FAILURE.
                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, e));
                            // 以下模块是配对启动之前处理
                            if (e instanceof DeviceDisconnectException) {
                                mode.setValue(BindDeviceActivityMode.SEARCH);
                            } else if (e instanceof DevicePairException) {
                                // 配对失败时保持当前界面
                            } else {
                                DeviceLogger.info("【BindDeviceViewModel】pairThenBind()...error...bindState..obsever..fail");
                                mode.setValue(BindDeviceActivityMode.FAILURE);
                            }
                        });
    }

    /**
     * Leaves the pair page by disconnecting. Either outcome returns to ROOT, and only bindState
     * tells success from failure.
     */
    public void backFromPair() {
        bindState.setValue(new BindProcessUiState(ProcessUiState.Step.running, null, null));
        DeviceComplexWorkflow.disconnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.success, null, null));
                            mode.setValue(BindDeviceActivityMode.ROOT);
                        },
                        e -> {
                            bindState.setValue(new BindProcessUiState(ProcessUiState.Step.fail, null, e));
                            mode.setValue(BindDeviceActivityMode.ROOT);
                        });
    }

    @Override
    protected void onCleared() {
        // Rolls back a connection left without a bind when this ViewModel is destroyed, so the
        // device is not left connected after the screen closes.
        if (DeviceBindManager.getBindDevice() == null && DeviceConnectManager.getConnectDevice() != null) {
            DeviceLogger.warn("【BindDeviceViewModel】绑定界面已经关闭并且未完成绑定，设备连接未断开，开始回滚连接状态...");
            // Subscribes on io with no main-thread observer because both callbacks only log and
            // touch no LiveData.
            DeviceComplexWorkflow.disconnect()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            () -> DeviceLogger.warn("【BindDeviceViewModel】连接状态已经回滚"),
                            e -> DeviceLogger.warn("【BindDeviceViewModel】连接状态回滚失败", e));

        }
        super.onCleared();
    }

    /**
     * Best-effort reconnect to lastConnectDevice, run on the caller's io thread. Every error is
     * logged and swallowed by onErrorComplete and the outer catch, so callers must check
     * DeviceConnectManager afterwards, as pairThenBind does.
     */
    private void tryReConnect() {
        try {
            if (DeviceConnectManager.getConnectDevice() == null) {
                // Copied to a local so the lambda and the null checks all use one fixed value even
                // if the field is reassigned.
                Pair<String, String> lastDevice = lastConnectDevice;
                if (lastDevice != null && lastDevice.first != null && lastDevice.second != null) {
                    DeviceLogger.warn("【BindDeviceViewModel - tryReConnect】 连接已经断开，尝试重新连接：" + lastDevice);
                    // The connection is checked again inside waitLockAndRun, so a connection made
                    // while waiting is not duplicated.
                    DeviceComplexWorkflow.waitLockAndRun(30, () -> {
                                // 再次确保是未连接的
                                if (DeviceConnectManager.getConnectDevice() == null) {
                                    DeviceComplexWorkflow.connect(lastDevice.first, lastDevice.second, false)
                                            .blockingAwait();
                                } else {
                                    DeviceLogger.info("【BindDeviceViewModel - tryReConnect】 已连接，跳过...");
                                }
                            })
                            .doOnComplete(() -> DeviceLogger.info("【BindDeviceViewModel - tryReConnect】 重连成功了"))
                            .doOnError(e -> DeviceLogger.error("【BindDeviceViewModel - tryReConnect】 重连失败了", e))
                            .onErrorComplete()
                            .blockingAwait();
                } else {
                    // No record exists until bindByAddress has connected once, so nothing is tried
                    // and the caller still sees no connection.
                    DeviceLogger.warn("【BindDeviceViewModel - tryReConnect】 连接已经断开，但是没有上次的连接记录，无法尝试重连：" + lastDevice);
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("【BindDeviceViewModel - tryReConnect】 执行出错", e);
        }
    }

}
