/*
 * Drives the main dashboard: it exposes bindable step, sleep, heart rate, SpO2, stress and blood
 * pressure values, plus shared shaders and small text formatters for the cards. refresh() reads
 * goals synchronously, then runs five loaders in parallel. Each loader queries a device manager on
 * an IO thread, summarizes the rows on the main thread, and resets its own fields when no rows
 * arrive; once all have finished it can start a device sync. syncData() pulls from the device and
 * reruns every loader independently. The instance listens on the default EventBus from
 * construction until onCleared, so a successful ClearDataEvent zeroes every value.
 */
package com.prisavan.ufit.ui.page.main.activity;

import android.app.Application;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_interaction.ui.page.system.ClearDataEvent;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceBloodPressureManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.device_manager.DeviceHRVManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.ufit.R;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityViewModel extends MyBaseViewModel {

    /**
     * The shaders are static, so every instance and every view that uses them shares one object,
     * and the dp sizes are converted to pixels once, at class load. Each SweepGradient's first two
     * arguments are its center, here (75dp, 75dp); the position array puts the first color up to a
     * quarter turn and repeats it at the end, so the sweep closes without a visible seam.
     */
    public static final Shader stepOuterShader = new SweepGradient(DimensionUtils.applyDimension(75f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(75f, DimensionUtils.Unit.DIP), new int[]{-5375096, -12978731, -5375096}, new float[]{0.25f, 0.75f, 1f});
    /**
     * A radial gradient centered at (3dp, 3dp) with a 3dp radius. The first two stops are equal,
     * so the inner half is a solid color and the gradient runs only from 0.5 to 1 of the radius.
     */
    public static final Shader stepInnerShader = new RadialGradient(DimensionUtils.applyDimension(3f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(3f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(3f, DimensionUtils.Unit.DIP), new int[]{0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFF}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    /**
     * The sweep is centered at (43dp, 43dp). Changing the chart's size means changing this center
     * too, because it is fixed at class load.
     */
    public static final Shader heartRateChartShader = new SweepGradient(DimensionUtils.applyDimension(43f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(43f, DimensionUtils.Unit.DIP), new int[]{-2402286, -13163, -1153021, -2402286}, new float[]{0.25f, 0.5f, 0.75f, 1f});
    public static final Shader stressChartShader = new SweepGradient(DimensionUtils.applyDimension(45f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(45f, DimensionUtils.Unit.DIP), new int[]{-2208692, -4526152, -2372041, -2208692}, new float[]{0.25f, 0.5f, 0.75f, 1f});
    /**
     * Built like stepInnerShader, but with a 4dp center and radius: solid out to half the radius,
     * then the gradient to the last color.
     */
    public static final Shader spo2EndPointShader = new RadialGradient(DimensionUtils.applyDimension(4f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(4f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(4f, DimensionUtils.Unit.DIP), new int[]{-299117, -299117, 16478099}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    public static final Shader sleepChartShader = new SweepGradient(DimensionUtils.applyDimension(45f, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(45f, DimensionUtils.Unit.DIP), new int[]{-7642393, -8530440, -2306817, -7642393}, new float[]{0.25f, 0.5f, 0.75f, 1f});

    /**
     * The base class keeps the Application that getApplication() later returns to the notification
     * calls.
     */
    public MainActivityViewModel(Application application) {
        super(application);
        // Writes the currently connected device back through its own setter, so the stored value
        // is set again before the LiveData fields below start being observed.
        DeviceConnectManager.setConnectDevice(DeviceConnectManager.getConnectDevice());
        // Registration must stay paired with the unregister in onCleared; otherwise the bus keeps
        // a reference to a cleared view model and still delivers events to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so the bound fields can be written directly, without the
     * main-thread hop the unload methods use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearDataEvent(ClearDataEvent event) {
        try {
            // Only the SUCCESS constant triggers the reset; any other event value leaves all
            // fields untouched.
            if (ClearDataEvent.SUCCESS == event) {
                steps.set(0);
                goalSteps.set(0);
                yesterdaySteps.set(0);
                calorie.set(0);
                goalCalorie.set(0);
                distance.set(0);
                goalDistance.set(0);
                duration.set(0);
                goalDuration.set(0);
                heartRate.set(0);
                maxHeartRate.set(0);
                minHeartRate.set(0);
                sleepDuration.set(0);
                yesterdaySleepDuration.set(0);
                goalSleepDuration.set(0);
                spo2.set(0);
                maxSpo2.set(0);
                minSpo2.set(0);
                stress.set(0);
                maxStress.set(0);
                minStress.set(0);
                bp.set("--");
                maxBp.set("--");
                minBp.set("--");
                // These are the same default values that the constructor and the unload methods
                // use, so after a wipe the cards look as they did before any data was loaded.
                bpColor.set(0xEEEEEE);
                // Uses the same notification id, 0x6E60, as loadSportData, so the existing step
                // notification is replaced with one showing zero steps instead of a second one
                // being added.
                MainNotificationComponent.notify(getApplication(), 0x6E60, MainNotificationComponent.createStepNotification(getApplication(), 0, 0));
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    /**
     * Each mapped flag is true exactly when the source LiveData holds a non-null value, so
     * unbinding, disconnecting or clearing the upgrade info turns it false.
     */
    public final LiveData<Boolean> bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), input -> input != null);
    public final LiveData<Boolean> connected = Transformations.map(DeviceConnectManager.getConnectDeviceLiveData(), input -> input != null);
    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(), input -> input != null);
    public final LiveData<Boolean> permissionWarnDisabled = PermissionWarnManager.instance().getDisabledLiveData();

    /**
     * Starts from the static flag, so once any instance has dismissed the upgrade banner, each
     * later instance in the same process starts with it hidden. Static fields are initialized
     * before instance fields, so this forward reference reads the current value.
     */
    public final ObservableBoolean ignoreFirmwareUpgradeable = new ObservableBoolean(closeFirmwareUpgradeBanner);
    /**
     * Read once, from the default locale at construction. A locale change while the view model
     * lives does not update it, and it decides the blood pressure separator and the side that
     * addUnit puts the percent sign on.
     */
    public ObservableBoolean isRTL = new ObservableBoolean(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL);

    /**
     * Static, so the dismissal outlives this view model but not the process.
     */
    private static boolean closeFirmwareUpgradeBanner = false;

    /**
     * Raw counters set by the loaders. The units are whatever the managers store, with two
     * exceptions: calorie is divided by 1000 and sleep durations are converted to minutes.
     */
    public final ObservableInt steps = new ObservableInt(0);
    public final ObservableInt goalSteps = new ObservableInt(0);
    public final ObservableInt yesterdaySteps = new ObservableInt(0);
    public final ObservableInt calorie = new ObservableInt(0);
    public final ObservableInt goalCalorie = new ObservableInt(0);
    public final ObservableInt distance = new ObservableInt(0);
    public final ObservableInt goalDistance = new ObservableInt(0);
    public final ObservableInt duration = new ObservableInt(0);
    public final ObservableInt goalDuration = new ObservableInt(0);
    public final ObservableInt heartRate = new ObservableInt(0);
    public final ObservableInt maxHeartRate = new ObservableInt(0);
    public final ObservableInt minHeartRate = new ObservableInt(0);
    public final ObservableInt sleepDuration = new ObservableInt(0);
    public final ObservableInt yesterdaySleepDuration = new ObservableInt(0);
    public final ObservableInt goalSleepDuration = new ObservableInt(0);
    public final ObservableInt spo2 = new ObservableInt(0);
    public final ObservableInt maxSpo2 = new ObservableInt(0);
    public final ObservableInt minSpo2 = new ObservableInt(0);
    public final ObservableInt stress = new ObservableInt(0);
    public final ObservableInt maxStress = new ObservableInt(0);
    public final ObservableInt minStress = new ObservableInt(0);

    /**
     * Blood pressure text is "systolic/diastolic", with "--" meaning no reading for today.
     */
    public final ObservableField<String> bp = new ObservableField<>("--");
    public final ObservableField<String> maxBp = new ObservableField<>("--");
    public final ObservableField<String> minBp = new ObservableField<>("--");
    /**
     * Color for the blood pressure value; loadBpData picks between two fixed colors, and this
     * value is restored by every reset.
     */
    public final ObservableInt bpColor = new ObservableInt(0xEEEEEE);

    /**
     * Dashes of 5dp drawn and 5dp skipped, starting at phase 0.
     */
    public final PathEffect heartRateChartPathEffect = new DashPathEffect(new float[]{DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP)}, 0);

    /**
     * runSync only decides whether a device sync follows the local reload; the local reload itself
     * always happens.
     */
    public void refresh(boolean runSync) {
        Logger.Companion.debug("【运动主页】数据刷新：runSync = " + runSync);
        // Runs synchronously on the calling thread before the loaders start, so the goal fields
        // are already updated when the loaders run.
        loadGoalData();
        // mergeArrayDelayError subscribes to all five loaders at once and waits for all of them to
        // finish, holding back any error until then. One failing loader therefore neither cancels
        // the others nor stops the sync, which is started on both the success path and the error
        // path.
        Completable.mergeArrayDelayError(loadSportData(), loadSleepData(), loadHeartRateData(), loadHRVData(), loadBpData()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            if (runSync) {
                // The sync runs only through DeviceInterceptor.interceptIfNotConnect, which
                // decides from the connection state whether the callback is invoked.
                DeviceInterceptor.interceptIfNotConnect(() -> syncData());
            }
        }, throwable -> {
            Logger.Companion.error(null, throwable);
            if (runSync) {
                DeviceInterceptor.interceptIfNotConnect(() -> syncData());
            }
        });
        // Posted at once, without waiting for the loaders, so the menstrual section refreshes
        // alongside them rather than after them.
        EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
    }

    /**
     * Summarizes today's blood pressure readings. The window runs from today's midnight to
     * tomorrow's midnight, and the card resets when nothing is delivered.
     */
    private Completable loadBpData() {
        return Completable.create(emitter -> {
            // Records whether onNext ran at least once. Every termination path checks it and
            // resets the card only if no result list arrived.
            AtomicBoolean delivered = new AtomicBoolean(false);
            try {
                Date now = new Date();
                long from = DateHelper.INSTANCE.clearTime(now).getTime();
                long to = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(now)).getTime();
                // The manager's stream is subscribed inside this Completable, which subscribeOn
                // moves onto an IO thread.
                DeviceBloodPressureManager.load(from, to).filter(deviceBloodPressures -> {
                    // Results are dropped when no device is bound. The stream then ends on the
                    // completion path with delivered still false, so the card is reset.
                    return DeviceBindManager.getBindDevice() != null;
                }).observeOn(AndroidSchedulers.mainThread(), true).subscribe(deviceBloodPressures -> {
                    try {
                        // Set before the size check, so an empty list counts as delivered: no
                        // reset follows, and the fields keep whatever they showed before.
                        delivered.set(true);
                        if (deviceBloodPressures.size() > 0) {
                            // Element 0, in the order the manager returns, becomes the headline
                            // reading and seeds both extremes.
                            DeviceBloodPressure pressure = deviceBloodPressures.get(0);
                            // Max starts at 0 and min at the first reading's sum, so the loop
                            // always replaces max on its first pass. Extremes are ranked by
                            // systolic plus diastolic; with readings 120/80, 135/85 and 110/70 the
                            // sums are 200, 220 and 180, giving max 135/85 and min 110/70. The
                            // comparisons are strict, so on equal sums the earlier reading is
                            // kept.
                            int max = 0;
                            String maxText = isRTL.get() ? (pressure.systolic + "\\" + pressure.diastolic) : (pressure.systolic + "/" + pressure.diastolic);
                            int min = pressure.diastolic + pressure.systolic;
                            String minText = isRTL.get() ? (pressure.systolic + "\\" + pressure.diastolic) : (pressure.systolic + "/" + pressure.diastolic);
                            for (DeviceBloodPressure bp : deviceBloodPressures) {
                                if (max < (bp.diastolic + bp.systolic)) {
                                    max = bp.diastolic + bp.systolic;
                                    maxText = isRTL.get() ? (bp.systolic + "\\" + bp.diastolic) : (bp.systolic + "/" + bp.diastolic);
                                }
                                if (min > (bp.diastolic + bp.systolic)) {
                                    min = bp.diastolic + bp.systolic;
                                    minText = isRTL.get() ? (bp.systolic + "\\" + bp.diastolic) : (bp.systolic + "/" + bp.diastolic);
                                }
                            }
                            maxBp.set(maxText);
                            minBp.set(minText);
                            // The first color is used only when systolic is in 90..139 and
                            // diastolic is in 60..89. A reading of 120/80 gets the first color;
                            // 145/80 or 85/70 gets the second.
                            if (pressure.systolic >= 90 && pressure.diastolic >= 60) {
                                if (pressure.systolic < 140 && pressure.diastolic < 90) {
                                    bpColor.set(-15606172);
                                } else {
                                    bpColor.set(-31984);
                                }
                            } else {
                                bpColor.set(-31984);
                            }
                            bp.set(isRTL.get() ? (pressure.systolic + "\\" + pressure.diastolic) : (pressure.systolic + "/" + pressure.diastolic));
                        }
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }, throwable -> {
                    try {
                        if (!delivered.get()) {
                            // The reset is started and not awaited; its own subscribeOn moves the
                            // writes to the main thread, while the emitter signals straight away.
                            unloadBpData().subscribe();
                        }
                    } finally {
                        emitter.onError(throwable);
                    }
                }, () -> {
                    try {
                        if (!delivered.get()) {
                            unloadBpData().subscribe();
                        }
                    } finally {
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                try {
                    if (!delivered.get()) {
                        unloadBpData().subscribe();
                    }
                } finally {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Resets the blood pressure card to its defaults. subscribeOn(mainThread) makes the writes run
     * on the main thread, whichever thread subscribes.
     */
    private Completable unloadBpData() {
        return Completable.fromRunnable(() -> {
            bp.set("--");
            maxBp.set("--");
            minBp.set("--");
            bpColor.set(0xEEEEEE);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Goals come from the stored preferences only while a device is bound; when none is bound all
     * four goals are zero. Exceptions are logged, and whatever has already been set stays.
     */
    private void loadGoalData() {
        try {
            if (DeviceBindManager.getBindDevice() != null) {
                goalSteps.set(DeviceGoalPreferences.getStepGoal());
                goalCalorie.set(DeviceGoalPreferences.getCalorieGoal());
                // The distance goal is stored multiplied by 1000, so a goal of 5 becomes 5000 in
                // goalDistance.
                goalDistance.set(DeviceGoalPreferences.getDistanceGoal() * 1000);
                goalDuration.set(DeviceGoalPreferences.getActiveTimeGoal());
            } else {
                goalSteps.set(0);
                goalCalorie.set(0);
                goalDistance.set(0);
                goalDuration.set(0);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Sets the static flag as well as the bound field, so the banner stays hidden in this screen
     * and in any view model created later in the process.
     */
    public void closeFirmwareUpgradeHint() {
        closeFirmwareUpgradeBanner = true;
        ignoreFirmwareUpgradeable.set(true);
    }

    /**
     * Pulls activity data from the device and, only after that completes, reloads everything. A
     * failed sync is only logged and no reload happens.
     */
    public void syncData() {
        try {
            // Results arrive on the main thread, so loadGoalData can write the goal fields
            // directly.
            DeviceSyncManager.syncActivityData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                loadGoalData();
                // Each loader is subscribed on its own rather than merged, so one failing does not
                // affect the others, and nothing waits for them to finish.
                loadSportData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    Logger.Companion.info(null);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                });
                loadSleepData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    Logger.Companion.info(null);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                });
                loadHeartRateData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    Logger.Companion.info(null);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                });
                loadHRVData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    Logger.Companion.info(null);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                });
                loadBpData().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    Logger.Companion.info(null);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);
                });
            }, throwable -> {
                Logger.Companion.error(null, throwable);
            });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Totals steps, calories, distance and active duration for today, and steps for yesterday. The
     * window runs from yesterday's midnight to tomorrow's midnight, so both days come from one
     * query.
     */
    private Completable loadSportData() {
        return Completable.create(emitter -> {
            AtomicBoolean delivered = new AtomicBoolean(false);
            try {
                Date now = new Date();
                long from = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.yesterday(now)).getTime();
                // Today's midnight is the split point: records timed before it count as yesterday,
                // and records with a null time count as today.
                long today = DateHelper.INSTANCE.clearTime(now).getTime();
                long to = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(now)).getTime();
                DeviceSportManager.load(from, to).filter(sports -> {
                    return DeviceBindManager.getBindDevice() != null;
                }).observeOn(AndroidSchedulers.mainThread(), true).subscribe(deviceSports -> {
                    try {
                        delivered.set(true);
                        // Sums are kept as long and cast to int only when stored. Null step,
                        // calorie, distance and duration values count as 0.
                        long steps = 0;
                        long yesterdaySteps = 0;
                        long calorie = 0;
                        long distance = 0;
                        long duration = 0;
                        for (DeviceSport sport : deviceSports) {
                            if (sport.time != null && sport.time < today) {
                                // Only steps are kept for records before today
                                yesterdaySteps += (sport.step != null ? sport.step : 0);
                            } else {
                                steps += (sport.step != null ? sport.step : 0);
                                calorie += (sport.calorie != null ? sport.calorie : 0);
                                distance += (sport.distance != null ? sport.distance : 0);
                                duration += (sport.duration != null ? sport.duration : 0);
                            }
                        }
                        this.steps.set((int) steps);
                        this.yesterdaySteps.set((int) yesterdaySteps);
                        // Calories are divided by 1000 with integer truncation, so a total of 2500
                        // is shown as 2.
                        this.calorie.set((int) (calorie / 1000));
                        this.distance.set((int) distance);
                        this.duration.set((int) duration);
                        // The notification receives the long totals before the int cast, and uses
                        // the same id as onClearDataEvent, so each update replaces the previous
                        // step notification.
                        MainNotificationComponent.notify(getApplication(), 0x6E60, MainNotificationComponent.createStepNotification(getApplication(), steps, yesterdaySteps));
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }, throwable -> {
                    try {
                        if (!delivered.get()) {
                            // Fires when the stream ends with no list delivered, for example when
                            // the bound-device filter dropped every result, and zeroes the
                            // activity fields.
                            unloadSportData().subscribe();
                        }
                    } finally {
                        emitter.onError(throwable);
                    }
                }, () -> {
                    try {
                        if (!delivered.get()) {
                            unloadSportData().subscribe();
                        }
                    } finally {
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                try {
                    if (!delivered.get()) {
                        unloadSportData().subscribe();
                    }
                } finally {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Zeroes only the activity values; the goals belong to loadGoalData and are left unchanged.
     */
    private Completable unloadSportData() {
        return Completable.fromRunnable(() -> {
            steps.set(0);
            yesterdaySteps.set(0);
            calorie.set(0);
            distance.set(0);
            duration.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Totals the sleep duration that ended today and the sleep that ended before today, using the
     * same two-day window as loadSportData. The rows are first turned into sleep entries by
     * SleepUtils.
     */
    private Completable loadSleepData() {
        return Completable.create(emitter -> {
            AtomicBoolean delivered = new AtomicBoolean(false);
            try {
                Date now = new Date();
                long from = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.yesterday(now)).getTime();
                long today = DateHelper.INSTANCE.clearTime(now).getTime();
                long to = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(now)).getTime();
                DeviceSleepManager.load(from, to).filter(sleepDetails -> {
                    return DeviceBindManager.getBindDevice() != null;
                }).observeOn(AndroidSchedulers.mainThread(), true).subscribe(deviceSleepDetails -> {
                    try {
                        // delivered is set only after SleepUtils.getSleepData returns. If that call
                        // throws, the catch logs it and the completion path still clears the sleep
                        // fields.
                        List<DeviceSleepWithPoint> sleepData = SleepUtils.getSleepData(deviceSleepDetails);
                        delivered.set(true);
                        long sleepDuration = 0;
                        long yesterdaySleepDuration = 0;
                        for (DeviceSleepWithPoint sleep : sleepData) {
                            // An entry counts as yesterday only when its end time is known and
                            // falls before today's midnight. Entries with a null end time count as
                            // today, and entries with no sleep object are skipped.
                            if (sleep.sleep != null && sleep.sleep.endTime != null && sleep.sleep.endTime < today) {
                                yesterdaySleepDuration += (sleep.sleep.totalDuration != null ? sleep.sleep.totalDuration : 0);
                            } else if (sleep.sleep != null) {
                                sleepDuration += (sleep.sleep.totalDuration != null ? sleep.sleep.totalDuration : 0);
                            }
                        }
                        // Totals are in milliseconds and are converted to whole minutes by
                        // truncation; 27,000,000 ms becomes 450.
                        this.sleepDuration.set((int) (sleepDuration / (60 * 1000L)));
                        this.yesterdaySleepDuration.set((int) (yesterdaySleepDuration / (60 * 1000L)));
                        // The sleep goal preference is multiplied by 60, so a stored 8 becomes
                        // 480. It is set on every delivered list, while a bound device is present.
                        this.goalSleepDuration.set(DeviceGoalPreferences.getSleepGoal() * 60);
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }, throwable -> {
                    try {
                        if (!delivered.get()) {
                            unloadSleepData().subscribe();
                        }
                    } finally {
                        emitter.onError(throwable);
                    }
                }, () -> {
                    try {
                        if (!delivered.get()) {
                            unloadSleepData().subscribe();
                        }
                    } finally {
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                try {
                    if (!delivered.get()) {
                        unloadSleepData().subscribe();
                    }
                } finally {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Clears today's sleep, yesterday's sleep and the sleep goal together, so the card shows no
     * goal when there is no data.
     */
    private Completable unloadSleepData() {
        return Completable.fromRunnable(() -> {
            sleepDuration.set(0);
            yesterdaySleepDuration.set(0);
            goalSleepDuration.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Summarizes today's heart rate rows into a headline value, a maximum and a minimum.
     */
    private Completable loadHeartRateData() {
        return Completable.create(emitter -> {
            AtomicBoolean delivered = new AtomicBoolean(false);
            try {
                Date now = new Date();
                long from = DateHelper.INSTANCE.clearTime(now).getTime();
                long to = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(now)).getTime();
                DeviceHeartRateManager.load(from, to).filter(hrs -> {
                    return DeviceBindManager.getBindDevice() != null;
                }).observeOn(AndroidSchedulers.mainThread(), true).subscribe(deviceHeartRates -> {
                    try {
                        delivered.set(true);
                        // Zero marks "not set yet" for all three values. The headline is the first
                        // non-null bpm in list order, and max and min take the first value and
                        // then widen. For 72, null, 90 and 65 the result is bpm 72, max 90 and min
                        // 65; an empty list leaves all three at 0.
                        int bpm = 0;
                        int max = 0;
                        int min = 0;
                        for (DeviceHeartRate hr : deviceHeartRates) {
                            if (hr.bpm != null) {
                                if (bpm == 0)
                                    bpm = hr.bpm;
                                if (max == 0 || hr.bpm > max)
                                    max = hr.bpm;
                                if (min == 0 || hr.bpm < min)
                                    min = hr.bpm;
                            }
                        }
                        heartRate.set(bpm);
                        maxHeartRate.set(max);
                        minHeartRate.set(min);
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }, throwable -> {
                    try {
                        if (!delivered.get()) {
                            unloadHeartRateData().subscribe();
                        }
                    } finally {
                        emitter.onError(throwable);
                    }
                }, () -> {
                    try {
                        if (!delivered.get()) {
                            unloadHeartRateData().subscribe();
                        }
                    } finally {
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                try {
                    if (!delivered.get()) {
                        unloadHeartRateData().subscribe();
                    }
                } finally {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Zeroes the heart rate card when no list was delivered.
     */
    private Completable unloadHeartRateData() {
        return Completable.fromRunnable(() -> {
            heartRate.set(0);
            maxHeartRate.set(0);
            minHeartRate.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads today's HRV rows and derives the SpO2 headline, maximum and minimum, plus a stress
     * value and the stress extremes.
     */
    private Completable loadHRVData() {
        return Completable.create(emitter -> {
            AtomicBoolean delivered = new AtomicBoolean(false);
            try {
                Date now = new Date();
                long from = DateHelper.INSTANCE.clearTime(now).getTime();
                long to = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(now)).getTime();
                DeviceHRVManager.load(from, to).filter(deviceHRVs -> {
                    return DeviceBindManager.getBindDevice() != null;
                }).observeOn(AndroidSchedulers.mainThread(), true).subscribe(deviceHRVs -> {
                    try {
                        delivered.set(true);
                        // Zero again means "not set". Null and non-positive readings are skipped
                        // for both SpO2 and stress, so they affect neither the extremes nor the
                        // stress average.
                        int spo2 = 0, maxSpo2 = 0, minSpo2 = 0;
                        int stress = 0, stressCount = 0;
                        int lastStress = 0, maxStress = 0, minStress = 0;
                        for (DeviceHRV hrv : deviceHRVs) {
                            if (hrv.spo2 != null && hrv.spo2 > 0) {
                                if (spo2 == 0) spo2 = hrv.spo2;
                                if (maxSpo2 == 0 || hrv.spo2 > maxSpo2)
                                    maxSpo2 = hrv.spo2;
                                if (minSpo2 == 0 || hrv.spo2 < minSpo2)
                                    minSpo2 = hrv.spo2;
                            }
                            if (hrv.stress != null && hrv.stress > 0) {
                                // Despite its name, lastStress holds the first positive stress
                                // value in list order; after that, the check fails and it never
                                // changes.
                                if (lastStress <= 0)
                                    lastStress = hrv.stress;
                                stress += hrv.stress;
                                stressCount++;
                                if (maxStress == 0 || hrv.stress > maxStress)
                                    maxStress = hrv.stress;
                                if (minStress == 0 || hrv.stress < minStress)
                                    minStress = hrv.stress;
                            }
                        }
                        this.spo2.set(spo2);
                        this.maxSpo2.set(maxSpo2);
                        this.minSpo2.set(minSpo2);
                        // A device-specific switch chooses the headline stress value: either that
                        // first value or the integer mean. For 30, 45 and 50 the mean is 125 / 3 =
                        // 41; with no stress values, Math.max keeps the divisor at 1 and the
                        // result is 0.
                        if (DeviceDifferenceManager.UI.isHomeShowLastStress()) {
                            this.stress.set(lastStress);
                        } else {
                            this.stress.set(stress / Math.max(stressCount, 1));
                        }
                        this.maxStress.set(maxStress);
                        this.minStress.set(minStress);
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }, throwable -> {
                    try {
                        if (!delivered.get()) {
                            unloadHRVData().subscribe();
                        }
                    } finally {
                        emitter.onError(throwable);
                    }
                }, () -> {
                    try {
                        if (!delivered.get()) {
                            unloadHRVData().subscribe();
                        }
                    } finally {
                        emitter.onComplete();
                    }
                });
            } catch (Exception e) {
                try {
                    if (!delivered.get()) {
                        unloadHRVData().subscribe();
                    }
                } finally {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Clears the SpO2 and stress values together, because both come from the same HRV query.
     */
    private Completable unloadHRVData() {
        return Completable.fromRunnable(() -> {
            spo2.set(0);
            maxSpo2.set(0);
            minSpo2.set(0);
            stress.set(0);
            maxStress.set(0);
            minStress.set(0);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps a stress value to a label using the ranges up to 29, 30–59, 60–79 and 80 and above.
     * Zero and negative values get the first label.
     */
    public String formatStressDesc(int value) {
        if (value <= 29) {
            return ResourceUtils.getString(R.string.app_main_activity_stress_relax);
        } else if (value <= 59) {
            return ResourceUtils.getString(R.string.app_main_activity_stress_normal);
        } else if (value <= 79) {
            return ResourceUtils.getString(R.string.app_main_activity_stress_medium);
        } else {
            return ResourceUtils.getString(R.string.app_main_activity_stress_high);
        }
    }

    /**
     * Compares sleep minutes with yesterday's. With no sleep today it shows "--", with equal
     * values the "same" text, and otherwise the more or less text followed by the absolute
     * difference. For 450 against 380 the result is the "more" text plus a formatted 70 minutes.
     */
    public CharSequence sleepCompareInfo(int value, int yesterdayValue) {
        if (value <= 0) {
            return "--";
        } else if (value == yesterdayValue) {
            return ResourceUtils.getString(R.string.app_main_activity_sleep_compare_same);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (value > yesterdayValue) {
                spannableStringBuilder.append(ResourceUtils.getString(R.string.app_main_activity_sleep_compare_more));
                // The difference passed here is always positive, because the equal case has
                // already returned.
                spannableStringBuilder.append(formatSleepDifferenceValue(value - yesterdayValue));
            } else {
                spannableStringBuilder.append(ResourceUtils.getString(R.string.app_main_activity_sleep_compare_less));
                spannableStringBuilder.append(formatSleepDifferenceValue(yesterdayValue - value));
            }
            return spannableStringBuilder;
        }
    }

    /**
     * Formats a difference in minutes as bold dark hours and minutes, each followed by its unit
     * text, after two line breaks. For 70 it gives 1 with the singular hour text and 10 with the
     * minute text; for 150 it gives 2 with the plural text and 30; for 60, no minute part is
     * added.
     */
    private CharSequence formatSleepDifferenceValue(int value) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("\n\n");
        int hr = value / 60;
        if (hr > 0) {
            SpannableString span = new SpannableString(String.valueOf(hr));
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(span);
            // The plural hour text is chosen from the total minutes: 120 or more always means at
            // least two full hours.
            if (value >= 120) {
                sb.append(ResourceUtils.getString(R.string.app_main_activity_sleep_hrs));
            } else {
                sb.append(ResourceUtils.getString(R.string.app_main_activity_sleep_hr));
            }
        }
        int min = value % 60;
        if (min > 0) {
            SpannableString span = new SpannableString(String.valueOf(min));
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(span);
            sb.append(ResourceUtils.getString(R.string.app_main_activity_sleep_compare_min));
        }
        return sb;
    }

    /**
     * Puts the percent sign before the number in right-to-left layouts and after it otherwise,
     * using the isRTL value captured at construction.
     */
    public String addUnit(int value) {
        if (isRTL.get()) {
            return "%" + value;
        }
        return value + "%";
    }

}
