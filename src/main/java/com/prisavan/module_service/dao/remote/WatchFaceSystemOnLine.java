/*
 * Fetches one product's configuration, which describes the watch screen, its feature flags and the
 * built-in faces offered for it. ProductConfig is the response payload and ProductFaceItem is one
 * entry of its productFaceList.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 表盘系统在线接口
 */
public interface WatchFaceSystemOnLine {

    // 查询系统在线表盘
    @GET("api/v1/products/configs/{productId}")
    Observable<RemoteResponse<ProductConfig>> getOnlineSystemWatch(@Path("productId") String productId);

    class ProductConfig {
        public String id;
        public String productCode;
        public String screen;
        public String mcu;
        /**
         * Width, height and corner radius are primitives, so an omitted value reads as 0.
         */
        public int width;
        public int height;
        public int radius;
        public String languages;
        public String iconUrl;
        public String productName;
        /**
         * Each feature flag is a primitive boolean, so an absent flag reads as false.
         */
        public boolean hasAltitude;
        public boolean hasSOS;
        public boolean hasNFC;
        public boolean hasPasscode;
        public boolean hasQrCard;
        public boolean hasCompass;
        public boolean hasPhysiologicalCycle;
        public boolean hasStress;
        public boolean hasSpO2;
        public boolean hasBloodPressure;
        public boolean hasBT;
        public boolean hasGPS;
        public boolean broadcastMac;
        public boolean workoutTrack;
        /**
         * Thumbnail size is given apart from the screen size, again as width, height and radius.
         */
        public int thumbnailHeight;
        public int thumbnailRadius;
        public int thumbnailWidth;
        public int watchfaceEditor;
        public List<ProductFaceItem> productFaceList;
    }

    class ProductFaceItem {
        public String id;
        public String configId;
        public String previewUrl;
        public String packageUrl;
        public String packageMd5;
        /**
         * Stored as a String here, while RowsDTO in WatchFaceOnLine stores byteSize as a Long.
         */
        public String byteSize;
        public String name;
        public int paixu;
        public String aodThumbnail;

        /**
         * Leaves out aodThumbnail.
         */
        @Override
        public String toString() {
            return "ProductFaceItem{" +
                    "id='" + id + '\'' +
                    ", configId='" + configId + '\'' +
                    ", byteSize='" + byteSize + '\'' +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", packageUrl='" + packageUrl + '\'' +
                    ", packageMd5='" + packageMd5 + '\'' +
                    ", name='" + name + '\'' +
                    ", paixu=" + paixu +
                    '}';
        }
    }
}
