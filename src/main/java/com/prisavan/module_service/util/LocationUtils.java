/*
 * Wraps the AMap location client in RxJava Singles that emit a latitude/longitude GeoPoint.
 * requestCurrentLocation asks for a fresh fix on the main thread. fastLocate returns the client's
 * cached last location and falls back to requestCurrentLocation when none exists. Both fail with a
 * TimeoutException after 10 seconds.
 */
package com.prisavan.module_service.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.prisavan.module_service.map.GeoPoint;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 定位工具类
 *
 */
public class LocationUtils {

    public static Single<GeoPoint> requestCurrentLocation() {
        // Nothing starts until subscription, and each subscriber gets its own client.
        return Single.create((SingleEmitter<GeoPoint> e) -> {
                    try {
                        AMapLocationClient mLocationClient = new AMapLocationClient(Scaffold.getContext());
                        // This runs when the Single is disposed, which happens after it emits a
                        // success or an error and on timeout, so the client is stopped and
                        // destroyed after the first result.
                        e.setCancellable(() -> {
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                        });
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                        mLocationClient.setLocationOption(option);
                        mLocationClient.setLocationListener((location) -> {
                            MapLogger.info("【LocationUtils】 requestCurrentLocation：" + location);
                            // Error code 0 marks a good fix; any other code, or a null location,
                            // becomes an IllegalStateException carrying the location's text.
                            if (null != location && location.getErrorCode() == 0) {
                                e.onSuccess(new GeoPoint(location.getLatitude(), location.getLongitude()));
                            } else if (!e.isDisposed()) {
                                e.onError(new IllegalStateException(Objects.toString(location)));
                            }
                        });
                        // Results arrive through the listener, and the subscribeOn below makes
                        // creation and start run on the main thread.
                        mLocationClient.startLocation();
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
        ).timeout(10, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Single<GeoPoint> fastLocate() {
        return Single.create((SingleEmitter<GeoPoint> e) -> {
                    try {
                        AMapLocationClient mLocationClient = new AMapLocationClient(Scaffold.getContext());
                        AMapLocation location = mLocationClient.getLastKnownLocation();
                        if (null != location) {
                            MapLogger.info("【LocationUtils】 fastLocate：获取最后的位置：" + location);
                            e.onSuccess(new GeoPoint(location.getLatitude(), location.getLongitude()));
                        } else {
                            // This blocks the thread fastLocate runs on until the fresh fix
                            // arrives or its own 10 second timeout fires; fastLocate has no
                            // subscribeOn, so that is the subscriber's thread.
                            e.onSuccess(requestCurrentLocation().blockingGet());
                        }
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
        ).timeout(10, TimeUnit.SECONDS);
    }

}
