/*
 * Builds today's activity summary for a share card. The constructor stamps today's date and
 * weekday, then starts loadSportAndHeartRateData, which sums today's sport records and picks a
 * heart rate. If a device is bound, it also cleans up the device name and requests the share count
 * from the server. All values land in bindable fields read by the layout, and getBitmap renders
 * the finished view into a bitmap.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.ShareRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class ShareWorkoutsViewModel extends MyBaseViewModel {
    public final ObservableField<String> toDayTime = new ObservableField<>();
    public final ObservableField<String> deviceName = new ObservableField<>("HaWoFit");//设备名称
    public final ObservableField<String> clockNumber = new ObservableField<>("1");//打卡次数
    public int[] bgArr = {R.drawable.device_ui_share_bg1, R.drawable.device_ui_share_bg2, R.drawable.device_ui_share_bg3, R.drawable.device_ui_share_bg4};
    /**
     * Fixed at 0, unlike the GPS variant, so the first background is used unless the view changes
     * it.
     */
    public int bgIndex = 0;//背景图

    public final ObservableInt steps = new ObservableInt(0);//步数

    public final ObservableInt calorie = new ObservableInt(0);//消耗千卡
    public final ObservableInt distance = new ObservableInt(0);//距离
    public final ObservableInt duration = new ObservableInt(0);//时长
    public final ObservableInt heartRate = new ObservableInt(0);//心率



    public ShareWorkoutsViewModel(Application application) {
        super(application);

        Date date = new Date();
        // Date in yyyy-MM-dd followed by a space and the localized weekday abbreviation.
        String toDay=DateUtils.formatDate_yyyy_MM_dd(date) + " " + ResourceUtils.getWeekAbbr(DateUtils.getWeek(date));

        toDayTime.set(toDay);

        // Load errors are only logged; on failure the fields keep their initial zeros.
        loadSportAndHeartRateData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {

                        },
                        error -> {
                            Logger.Companion.error(null, error);

                        }
                );

        BindDevice currentBindDevice = DeviceBindManager.getBindDevice();


        if (currentBindDevice!=null){
            // Removes every parenthesised segment, so "Watch(X1)" becomes "Watch"; a space before
            // the bracket is kept. The share count is only requested when a device is bound.
            deviceName.set(currentBindDevice.deviceName.replaceAll("\\([^)]*\\)",""));
            geShareDayNumber(currentBindDevice.deviceId);
        }


    }

    /**
     * Covers the window from today's midnight to tomorrow's midnight. Both loads run through
     * mergeArrayDelayError, so an error from one still lets the other finish before it is
     * reported. blockingAwait holds the io thread until both complete, then rethrows any error,
     * which goes to emitter.onError.
     */
    private Completable loadSportAndHeartRateData() {
        return Completable.create(emitter -> {
            try {
                Date date = new Date();
                long startTime = DateHelper.INSTANCE.clearTime(date).getTime();
                long endTime = DateHelper.INSTANCE.clearTime(DateUtils.addDay(date, 1)).getTime();

                Completable mergeCompletable = Completable.mergeArrayDelayError(
                        Completable.create(emitter1 -> {
                            // Passing true to observeOn delays errors until items already queued
                            // have been delivered on the main thread.
                            DeviceSportManager.load(startTime, endTime).observeOn(AndroidSchedulers.mainThread(), true).subscribe(
                                    deviceSportList -> {
                                        try {
                                            // An empty list returns early and leaves the fields at
                                            // their previous values.
                                            if (deviceSportList.size() < 1) {
                                                return;
                                            }

                                            long stepSum = 0, calorieSum = 0, distanceSum = 0, durationSum = 0;
                                            for (DeviceSport deviceSport : deviceSportList) {
                                                // Null fields count as zero. The sums use long, but
                                                // each is cast to int when stored.
                                                stepSum += deviceSport.step != null ? deviceSport.step : 0;
                                                calorieSum += (deviceSport.calorie != null ? deviceSport.calorie : 0);
                                                distanceSum += (deviceSport.distance != null ? deviceSport.distance : 0);
                                                durationSum += (deviceSport.duration != null ? deviceSport.duration : 0);
                                            }
                                            steps.set((int) stepSum);//步数
                                            // Calories are divided by 1000 with truncation: 2999
                                            // becomes 2.
                                            calorie.set((int) (calorieSum / 1000L));//消耗千卡
                                            distance.set((int) (distanceSum));//距离
                                            duration.set((int) (durationSum));//时长

                                        } catch (Exception error) {
                                            Logger.Companion.error(null, error);
                                        }
                                    },
                                    error -> {
                                        emitter1.onError(error);
                                    },
                                    () -> {
                                        emitter1.onComplete();
                                    }
                            );
                        }),
                        Completable.create(emitter1 -> {
                            DeviceHeartRateManager.load(startTime, endTime).observeOn(AndroidSchedulers.mainThread(), true).subscribe(
                                    deviceHeartRateList -> {
                                        try {
                                            //心率为零，取第一个不为零
                                            int hr = 0;
                                            for (DeviceHeartRate heartRate : deviceHeartRateList) {
                                                if (heartRate.bpm != null) {
                                                    if (hr == 0) {
                                                        hr = heartRate.bpm;
                                                    }
                                                }
                                            }
                                            heartRate.set(hr);

                                        } catch (Exception error) {
                                            Logger.Companion.error(null, error);
                                        }
                                    },
                                    error -> {
                                        emitter1.onError(error);
                                    },
                                    () -> {
                                        emitter1.onComplete();
                                    }
                            );
                        })
                );
                mergeCompletable.blockingAwait();

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Requests the share count for the device with the server's customer code and the app's
     * language string. There is no observeOn, so clockNumber is set on an io thread. Failures are
     * logged and leave the default "1".
     */
    public void  geShareDayNumber(String deviceId){
        try {
            RetrofitClient.retrofit()
                    .create(ShareRemote.class)
                    .getShareNumber(deviceId, Environment.server().customer_code, ResourceUtils.getString(com.prisavan.module_service.R.string.language))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            (result) -> {

                                Logger.Companion.info(result);
                                clockNumber.set(ShareRemote.parseGetShareNumber(result.getData())+"");

                            },
                            (e) -> {
                                Logger.Companion.info(null, e);
                            });
        } catch (Exception ex) {
            Logger.Companion.info(null, ex);

        }
    }




    /**
     * Same capture as the GPS variant, except that the bitmap is filled with the view's
     * drawing-cache background color when that color is non-zero. It returns null for a null view
     * or on any exception.
     */
    public Bitmap getBitmap(View v) {
        if (null == v) {
            return null;
        }

        try {
            int width = v.getRight() - v.getLeft();
            int height = v.getBottom() - v.getTop();
            boolean opaque = v.getDrawingCacheBackgroundColor() != 0 || v.isOpaque();
            Bitmap bitmap = opaque ? Bitmap.createBitmap(v.getResources().getDisplayMetrics(), width, height,
                    Bitmap.Config.RGB_565) : Bitmap
                    .createBitmap(v.getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
            boolean createMenuCacheDrawable = opaque;

            bitmap.setDensity(v.getResources().getDisplayMetrics().densityDpi);
            if (createMenuCacheDrawable) {
                bitmap.setHasAlpha(false);
            }
            boolean clear = v.getDrawingCacheBackgroundColor() == 0 ? false : true;
            Canvas canvas = new Canvas(bitmap);
            if (clear) {
                bitmap.eraseColor(v.getDrawingCacheBackgroundColor());
            }

            v.computeScroll();
            int restoreCount = canvas.save();
            canvas.translate(-v.getScrollX(), -v.getScrollY());
            v.draw(canvas);
            canvas.restoreToCount(restoreCount);
            canvas.setBitmap((Bitmap) null);
            return bitmap;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

        return null;
    }


    /**
     * Returns true as soon as either of the two package names matches an installed package,
     * ignoring case; returns false when the list is null or there is no match.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }

        return false;
    }
}
