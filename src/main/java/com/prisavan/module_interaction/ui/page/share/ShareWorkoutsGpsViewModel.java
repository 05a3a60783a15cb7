/*
 * Loads one recorded workout by id and exposes its figures as bindable fields for a share card
 * that can show the GPS route on a map. initData fetches the workout off the main thread, formats
 * time, pace, speed and distance, and then draws the route if a MapController has already been
 * assigned; otherwise the view calls pointLocation or pointLocusLocation itself once the map
 * exists. getBitmap renders a laid-out view into a bitmap for sharing. copyFile and deleteFiles
 * handle the files involved, and isQQClientAvailable checks the installed packages.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.WorkoutRoute;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.GeoPointBounds;
import com.prisavan.module_service.map.GeoPointUtil;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.Polygon;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ShareWorkoutsGpsViewModel extends MyBaseViewModel {
    public final ObservableField<String> toDayTime = new ObservableField<>();
    public int width;
    public int height;

    /**
     * Assigned from outside; initData draws the route straight away only when this is already
     * non-null at the moment the workout arrives.
     */
    public MapController mapController;//地图

    public int[] bgArr = {R.drawable.device_ui_share_gps_bg1, R.drawable.device_ui_share_gps_bg2, R.drawable.device_ui_share_gps_bg3,
            R.drawable.device_ui_share_gps_bg4, R.drawable.device_ui_share_gps_bg5, R.drawable.device_ui_share_gps_bg6};

    /**
     * Chosen once per view-model instance, so the background stays the same across rebinds.
     */
    public int bgIndex = new Random().nextInt(bgArr.length - 1);//背景图

    public final ObservableInt calorie = new ObservableInt(0);//消耗千卡
    public final ObservableField<String> distance = new ObservableField<>();//距离
    public final ObservableField<String> duration = new ObservableField<>();//时长
    public final ObservableField<WorkoutType> workoutType = new ObservableField<>();//运动类型
    public final ObservableField<String> deviceName = new ObservableField<>("HaWoFit");//设备名称

    public final ObservableField<String> clockNumber = new ObservableField<>("1");//打卡次数
    public final ObservableInt steps = new ObservableInt(0);//步数
    public final ObservableField<String> pace = new ObservableField<>();//配速

    public final ObservableInt heartRate = new ObservableInt(0);//心率


    /**
     * Set to success on the main thread as soon as the loaded workout has been stored in
     * workoutWithPoint.
     */
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();//状态
    public final MutableLiveData<ProcessUiState<?>> shareSuccess = new MutableLiveData<>();//状态


    /**
     * Stays null until initData succeeds; hasMap dereferences it directly, so it must only be
     * called after the load.
     */
    public ObservableField<DeviceWorkoutWithPoint> workoutWithPoint = new ObservableField<>();
    /**
     * While true, both route-drawing methods return without touching the map.
     */
    private boolean isInitPointLocation = false;//是否展示轨迹


    public boolean isLocus = true; //是打开给执行专业轨迹的
    public ObservableBoolean video = new ObservableBoolean(false);//是否有视频
    public boolean playSate = true;
    public File videoPlayFile = null;
    /**
     * Map type that pointLocation applies; pointLocusLocation ignores it and uses type 0.
     */
    public int mapType = 1;


    public ShareWorkoutsGpsViewModel(Application application) {
        super(application);
    }

    /**
     * Returns null for a null view or when drawing throws; for example, an unlaid-out view has
     * width 0, createBitmap then throws IllegalArgumentException, and the error is logged.
     */
    public Bitmap getBitmap(View v) {
        if (null == v) {
            return null;
        }

        try {
            int width = v.getRight() - v.getLeft();
            int height = v.getBottom() - v.getTop();
            // An opaque view, or one with a drawing-cache background color, gets a 16-bit RGB_565
            // bitmap with alpha disabled, which halves memory; otherwise ARGB_8888 keeps
            // transparency.
            boolean opaque = v.getDrawingCacheBackgroundColor() != 0 || v.isOpaque();
            Bitmap bitmap = opaque ? Bitmap.createBitmap(v.getResources().getDisplayMetrics(), width, height,
                    Bitmap.Config.RGB_565) : Bitmap
                    .createBitmap(v.getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
            boolean createMenuCacheDrawable = opaque;

            bitmap.setDensity(v.getResources().getDisplayMetrics().densityDpi);
            if (createMenuCacheDrawable) {
                bitmap.setHasAlpha(false);
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(ResourceUtils.getColor(R.color.transparent));

            // Shifting the canvas by the negative scroll offset captures what is currently visible
            // instead of the content origin.
            v.computeScroll();
            int restoreCount = canvas.save();
            canvas.translate(-v.getScrollX(), -v.getScrollY());
            v.draw(canvas);
            canvas.restoreToCount(restoreCount);
            // Detaches the bitmap so the canvas no longer references it once it is returned.
            canvas.setBitmap((Bitmap) null);
            return bitmap;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

        return null;
    }


    /**
     * Runs the lookup on the io scheduler and handles the result on the main thread, so every
     * field set below is safe for data binding; load errors and exceptions thrown while
     * subscribing are only logged.
     */
    public void initData(String deviceWorkoutId) {
        try {
            DeviceWorkoutManager.find(deviceWorkoutId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(workoutWithPoint -> {
                        //计算配速
                        workoutType.set(WorkoutType.valueOf(workoutWithPoint.workout.type.intValue()));//运动类型

                        boolean workoutTypeWithDistance = DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType.get());

                        // For a workout type that has neither steps nor distance, stored location
                        // points are replaced with an empty list, so hasMap returns false and the
                        // drawing methods plot no points.
                        if (!DeviceWorkoutUtil.isWorkoutTypeWithStep(workoutType.get())&&!workoutTypeWithDistance){//无距离，无步数
                            if (workoutWithPoint.workoutLocations!=null&&workoutWithPoint.workoutLocations.size()>0){
                                //去除 轨迹点

                                DeviceLogger.info("=== 无距离，无步数 === has data == clear== fix bug 19210");

                                workoutWithPoint.workoutLocations= new ArrayList<>();

                            }


                        }

                        // Stored before signalling success so that observers reacting to state
                        // already find the workout here.
                        this.workoutWithPoint.set(workoutWithPoint);
                        state.setValue(ProcessUiState.success());

                        toDayTime.set(DateUtils.formatDateMd(new Date(workoutWithPoint.workout.startTime)) + " " + DateUtils.formatDateHHmm(new Date(workoutWithPoint.workout.startTime)));//时间
                        duration.set(DurationUtils.format(workoutWithPoint.workout.duration));//时长
                        // Raw calories are divided by 1000 and truncated: 1500 becomes 1.
                        calorie.set((int) (workoutWithPoint.workout.calories / 1000d));// 卡路里
                        heartRate.set(workoutWithPoint.workout.bpm);//心率
                        steps.set(Integer.parseInt("" + workoutWithPoint.workout.step));//步数
                        String formatWithDecimalStr = "";


                        // For distance-without-step types the pace field shows speed instead of
                        // minutes per unit.
                        if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())) {
                            //只有无步数的    才这么计算  无距离    配速=速度(活动详情里的速度)
                            if (DeviceDifferenceManager.isTwoDigitDecimal()) {//有两位小数
                                // With a map feature the raw speed is scaled by 100 and formatted
                                // to two decimals; without it the raw number is shown as is.
                                if (DeviceDifferenceManager.hasMapFeature()) {//有地图
                                    if (workoutWithPoint.workout.speed != null) {
                                        formatWithDecimalStr = NumberUtils.formatDivWithDecimalStr(workoutWithPoint.workout.speed, 100, 2);
                                    }
                                } else {
                                    if (workoutWithPoint.workout.speed != null) {
                                        formatWithDecimalStr = workoutWithPoint.workout.speed + "";
                                    }
                                }

                            } else {//一位小数
                                if (DeviceDifferenceManager.hasMapFeature()) {//有地图
                                    if (workoutWithPoint.workout.speed != null) {
                                        // Example: speed 1230 gives 1230 / 100 = 12.3, shown as
                                        // "12.3".
                                        formatWithDecimalStr = NumberUtils.formatWithOneDecimal(workoutWithPoint.workout.speed / 100d);
                                    }

                                } else {
                                    if (workoutWithPoint.workout.speed != null) {
                                        formatWithDecimalStr = workoutWithPoint.workout.speed + "";
                                    }
                                }

                            }
                        } else {
                            //走
                            if (workoutWithPoint.workout.pace!=null){
                                String s1 = (workoutWithPoint.workout.pace / 60) + "'" + String.format(Locale.ENGLISH,"%02d",workoutWithPoint.workout.pace % 60) + "\"";
                                formatWithDecimalStr =s1 ;
                            }

                        }
                        pace.set(formatWithDecimalStr);//配速

                        String miToKm="";

                        // Distance is in metres. With two-digit devices it is always divided by
                        // 1000 to two decimals; otherwise 2500 m gives 2.5 with one decimal, and
                        // anything under 100 m keeps two decimals so that it does not round to
                        // zero.
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            miToKm = NumberUtils.formatDivWithDecimalStr(workoutWithPoint.workout.distance, 1000, 2);//换算成公里

                        } else {
                            if (workoutWithPoint.workout.distance < 100) {//公里 小于100m那么 显示2位小数
                                miToKm = NumberUtils.formatWithTwoDecimal(workoutWithPoint.workout.distance / 1000d);//换算成公里

                            } else {
                                miToKm = NumberUtils.formatWithOneDecimal(workoutWithPoint.workout.distance / 1000d);//换算成公里
                            }
                        }

                        distance.set(miToKm);//距离

                        // Drawing here covers the case where the map was ready before the data;
                        // the view handles the opposite order.
                        if (mapController != null) {
                            pointLocation(workoutWithPoint, mapController);
                        }
                    }, throwable -> Logger.Companion.error(null, new Exception(throwable)));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }


    /**
     * True only for distance-based workout types that still have location points after initData's
     * clearing step.
     */
    public boolean hasMap(WorkoutType workoutType) {
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType) && workoutWithPoint.get().workoutLocations != null && workoutWithPoint.get().workoutLocations.size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Draws the route over a filled rectangle that extends 5 degrees beyond the route's bounds on
     * every side, using map type 0. Any exception is logged at info level and the map is left as
     * far as it got.
     */
    public void pointLocusLocation(DeviceWorkoutWithPoint workoutWithPoint, MapController mapController) {
        if (isInitPointLocation) {
            return;
        }
        // The guard checks workoutPoints, but the points that are plotted come from
        // workoutLocations.
        if (workoutWithPoint.workoutPoints.size() < 1) {
            return;
        }
        try {
            List<GeoPoint> points = new ArrayList<>();

            for (DeviceWorkoutLocation point : workoutWithPoint.workoutLocations) {
                points.add(new GeoPoint(point.latitude, point.longitude));

            }


            GeoPointBounds geoPointBounds = GeoPointUtil.INSTANCE.buildGeoPointBounds(points);
            // Pushes the northeast corner up and right and the southwest corner down and left by 5
            // degrees each.
            GeoPointBounds geoPointBounds2 = new GeoPointBounds(new GeoPoint(geoPointBounds.getNortheast().getLatitude() + 5,
                    geoPointBounds.getNortheast().getLongitude() + 5),
                    new GeoPoint(geoPointBounds.getSouthwest().getLatitude() - 5,
                            geoPointBounds.getSouthwest().getLongitude() - 5));

            Polygon polygon = new Polygon(GeoPointUtil.INSTANCE.boundToCornerPoint(geoPointBounds2));


            polygon.setFillColor(-13554372);
            polygon.setStrokeColor(-1);
            polygon.setStrokeWidth(0f);
            // Clearing first removes any overlays from an earlier call before the polygon and
            // route are added.
            mapController.clear();
            mapController.setAllGesturesEnabled(true);
            mapController.addOverlay(polygon);
            mapController.setMapType(0);
            WorkoutRoute.INSTANCE.drawRoute(mapController, workoutWithPoint.workoutLocations, workoutWithPoint.suspendedSections, true);
            // The camera fits the unexpanded route bounds with padding 230 and then shifts by 130
            // vertically, so the enlarged rectangle fills the view behind the route.
            mapController.moveToBounds(geoPointBounds, 230, false);
            mapController.scrollBy(0, 130, false);

        } catch (Exception e) {
            Logger.Companion.info(null, e);
        }
    }


    /**
     * Same route drawing as pointLocusLocation but without the background rectangle, placing the
     * map logo at bottom centre and applying the mapType field.
     */
    public void pointLocation(DeviceWorkoutWithPoint workoutWithPoint, MapController mapController) {
        if (isInitPointLocation) {
            return;
        }
        if (workoutWithPoint.workoutPoints.size() < 1) {
            return;
        }
        try {
            List<GeoPoint> points = new ArrayList<>();

            for (DeviceWorkoutLocation point : workoutWithPoint.workoutLocations) {
                points.add(new GeoPoint(point.latitude, point.longitude));
            }
            mapController.setLogoPositionBottomCenter();
            GeoPointBounds geoPointBounds = GeoPointUtil.INSTANCE.buildGeoPointBounds(points);
            mapController.clear();

            // The controller's own type is applied first and then replaced by mapType, so mapType
            // is the type that ends up in effect.
            mapController.setMapType(mapController.getMapType());
            mapController.setAllGesturesEnabled(true);
            mapController.setMapType(mapType);
            WorkoutRoute.INSTANCE.drawRoute(mapController, workoutWithPoint.workoutLocations, workoutWithPoint.suspendedSections, true);
            mapController.moveToBounds(geoPointBounds, 230, false);
            mapController.scrollBy(0, 130, false);

        } catch (Exception e) {
            Logger.Companion.info(null, e);
        }
    }


    /**
     * Returns false for an empty path, a missing or unreadable source, or any I/O error. Otherwise
     * it creates the destination's parent directories and copies the bytes in 1024-byte chunks,
     * creating or overwriting the target.
     */
    public boolean copyFile(String fromFilePath, String toFilePath) {
        if (TextUtils.isEmpty(fromFilePath) || TextUtils.isEmpty(toFilePath)) {
            Logger.Companion.info("[copyFile] fromFilePath or toFilePath path null ");
            return false;
        }

        File fromFile = new File(fromFilePath);

        if (!fromFile.exists()) {
            Logger.Companion.info("[copyFile] fromFilePath !fromFile.exists()");
            return false;
        }
        if (!fromFile.canRead()) {
            Logger.Companion.info("[copyFile] fromFilePath !fromFile.canRead()");
            return false;
        }

        File toFile = new File(toFilePath);
        if (!toFile.exists()) {
            deleteFiles(toFile.getPath());
        }
        // Parent directories are created here because FileOutputStream fails when the target's
        // folder does not exist.
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }

        try {
            InputStream fosfrom = new FileInputStream(fromFile);
            OutputStream fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            // read returns -1 at end of stream, which ends the loop.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); //将内容写到新文件当中
            }
            fosfrom.close();
            fosto.close();

        } catch (Exception ex) {
            Logger.Companion.error("[copyFile] error:", ex);
            return false;
        }

        Logger.Companion.info("[copyFile] success");
        return true;
    }

    /**
     * Deletes a file, or a folder together with the entries directly inside it; a nested folder
     * that still has content fails its delete. Returns false for an empty path or a missing file.
     */
    public boolean deleteFiles(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            Logger.Companion.info("[copyFile] deleteFiles  filePath == null");

            return false;
        }
        //初始化
        File file = new File(filePath);
        //判断文件是否存在
        if (!file.exists()) {
            Logger.Companion.info("[copyFile] deleteFiles  filePath !file.exists()");
            return false;
        }
        //判断文件是否是文件，如果是文件删除
        if (file.isFile()) {
            return file.delete();
        }
        //如果文件是文件夹
        else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return file.delete();
            }

            // Once any child delete fails, flag short-circuits the remaining deletes. With
            // children a, b and c, if b fails then c is never attempted, the folder is kept and
            // the method returns false.
            boolean flag = true;
            //判断文件夹是否有文件

            for (File f : file.listFiles()) {
                //如果有文件，全部删除
                if (!(flag && f.delete() ? true : false)) {
                    flag = false;
                }
            }
            //删除文件夹
            if (flag && file.delete()) {
                return true;
            } else {
                return false;
            }


        } else {
            return false;
        }
    }

    /**
     * Scans all installed packages and returns true as soon as either of the two package names
     * matches, ignoring case.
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
