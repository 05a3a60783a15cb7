/*
 * Keeps the weather screen's auto mode, manual mode, their city names and the Celsius flag in
 * observable fields, refreshed from DeviceWeatherManager by loadData. Changes to the auto and
 * manual flags start enableAuto or enableManual through property callbacks, each behind the
 * device-connection interceptor. Every device operation posts running, success or fail into one of
 * two LiveData states. Their observers show the wait dialog, dismiss it or show an error tip, then
 * clear the state to null. On create, when neither mode is enabled, auto is tried first with
 * manual as fallback.
 */
package com.prisavan.module_interaction.ui.page.weather;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivityPresenter;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchWeatherPresenter extends MyBaseActivityPresenter<WatchWeatherActivity> {

    public final ObservableBoolean auto = new ObservableBoolean(false);
    public final ObservableBoolean manual = new ObservableBoolean(false);

    public final ObservableField<String> autoValue = new ObservableField<>();
    public final ObservableField<String> manualValue = new ObservableField<>();

    public final ObservableBoolean celsius = new ObservableBoolean(true);

    /**
     * One state for mode switches and one for unit switches, each consumed by its own observer in
     * onCreate.
     */
    private final MutableLiveData<ProcessUiState<?>> switchModeState = new MutableLiveData<>();
    private final MutableLiveData<ProcessUiState<?>> switchUnitState = new MutableLiveData<>();

    public WatchWeatherPresenter(@NonNull WatchWeatherActivity ac) {
        super(ac);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);

        // ObservableBoolean notifies only when its value changes, including writes from loadData;
        // the isEnabled checks skip an enable when the manager already matches.
        this.auto.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                    if (auto.get()) {
                        if (!DeviceWeatherManager.AutoManager.isEnabled()) {
                            enableAuto(null);
                        }
                    } else {
                        if (!DeviceWeatherManager.ManualManager.isEnabled()) {
                            enableManual(null, null);
                        }
                    }
                });
            }
        });

        // Mirror of the auto callback: turning manual off falls back to auto.
        this.manual.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                    if (manual.get()) {
                        if (!DeviceWeatherManager.ManualManager.isEnabled()) {
                            enableManual(null, null);
                        }
                    } else {
                        if (!DeviceWeatherManager.AutoManager.isEnabled()) {
                            enableAuto(null);
                        }
                    }
                });
            }
        });

        // Clearing to null after success or fail means LiveData's replay of the last value to a
        // new observer hits the null check instead of reopening a dialog.
        this.switchModeState.observe(owner, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    // Every caller here posts withMayFast(false), so the wait dialog is shown for
                    // each running state.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    switchModeState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    switchModeState.setValue(null);
                    break;
                default:
                    break;
            }
        });

        this.switchUnitState.observe(owner, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    switchUnitState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    switchUnitState.setValue(null);
                    break;
                default:
                    break;
            }
        });

        // Fields are loaded before the fallback so the toggles reflect the manager's current
        // state.
        this.loadData();
        // Auto is tried first. Its runnable runs once it ends, whether it succeeded, failed or
        // permission was refused, and enables manual without a city if both modes are still off.
        if (!DeviceWeatherManager.AutoManager.isEnabled() && !DeviceWeatherManager.ManualManager.isEnabled()) {
            enableAuto(() -> {
                if (!DeviceWeatherManager.AutoManager.isEnabled() && !DeviceWeatherManager.ManualManager.isEnabled()) {
                    enableManual(null, null);
                }
            });
        }
    }

    /**
     * 开启自动
     *
     * @param runnable 结束后执行
     */
    public void enableAuto(Runnable runnable) {
        // If the permission step fails, no running state is posted; only loadData and the runnable
        // run.
        requestLocationPermission(getActivity())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    switchModeState.setValue(ProcessUiState.running().withMayFast(false));
                    CodeWrapper.speedLimit(false
                            , DeviceWeatherManager.AutoManager.enable())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                this.loadData();
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }).subscribe(() -> {
                        switchModeState.setValue(ProcessUiState.success());
                    }, error -> {
                        switchModeState.setValue(ProcessUiState.fail(error));
                    });
                }, error -> {
                    this.loadData();
                    if (runnable != null) {
                        runnable.run();
                    }
                });
    }

    /**
     * 开启手动
     */
    public void enableManual(String cityIdentify, String cityName) {
        // Called with nulls from the mode callbacks and the create fallback, and with a picked
        // city from the activity.
        switchModeState.setValue(ProcessUiState.running().withMayFast(false));
        CodeWrapper.speedLimit(false
                , DeviceWeatherManager.ManualManager.enable(cityIdentify, cityName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::loadData)
                .subscribe(() -> {
                    switchModeState.setValue(ProcessUiState.success());
                }, error -> {
                    switchModeState.setValue(ProcessUiState.fail(error));
                });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A changed field here fires its callback. Nothing happens when the other mode is already
        // enabled, but if both managers report off, a flip to false starts enabling the other
        // mode.
        this.auto.set(DeviceWeatherManager.AutoManager.isEnabled());
        this.autoValue.set(DeviceWeatherManager.AutoManager.getCityName());

        this.manual.set(DeviceWeatherManager.ManualManager.isEnabled());
        this.manualValue.set(DeviceWeatherManager.ManualManager.getCityName());

        this.celsius.set(DeviceWeatherManager.UnitManager.isCelsiusUnit());
    }

    /**
     * 天气单位切换
     */
    public void switchWeatherUnit() {
        // Asks for the opposite of the current flag; celsius flips only after the device call
        // succeeds, so a failure leaves it unchanged.
        switchUnitState.setValue(ProcessUiState.running().withMayFast(false));
        CodeWrapper.speedLimit(false
                , DeviceWeatherManager.UnitManager.setCelsiusUnit(!celsius.get()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    switchUnitState.setValue(ProcessUiState.success());

                    this.celsius.set(!celsius.get());
                }, error -> {
                    switchUnitState.setValue(ProcessUiState.fail(error));
                });
    }

    private Completable requestLocationPermission(FragmentActivity activity) {
        // Subscribed on the main thread. A disabled location service becomes an
        // IllegalStateException; otherwise the result of NewPermissionUtils.requestForWeather
        // completes or fails the Completable.
        return Completable.create(emitter -> {
            try {
                if (!PermissionUtils.requestLocationService(activity).blockingGet()) {
                    throw new IllegalStateException("LocationService disabled");
                }
                NewPermissionUtils.requestForWeather(activity).subscribe(() -> {
                    emitter.onComplete();
                }, error -> {
                    emitter.onError(error);
                });
            } catch (Exception e) {
                // The thrown IllegalStateException and any other exception from the checks land
                // here as the Completable's error.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
