/*
 * Declares the watch face endpoints: the user's own faces in groups, the online catalogue,
 * favourites, adding and removing a favourite, and downloading a face file. download takes an
 * absolute URL through @Url, which replaces the base URL. @Streaming makes Retrofit return the
 * body without reading it into memory, so the caller must read and close it. Each list call sends
 * locale as a query parameter, and each call that also takes a customerCode sends it the same way.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteListResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 表盘在线接口
 */
public interface WatchFaceOnLine {

    // 查询我的表盘列表
    @GET("api/v1/watchfaces/{deviceType}")
    Observable<RemoteListResponse<RowsDTOS>> getMyWatchfaceList(@Path("deviceType") String deviceType
            , @Query("locale") String locale);


    // 查询在线表盘列表
    @GET("api/v1/products/{deviceType}/watchfaces")
    Observable<RemoteListResponse<RowsDTO>> getOnlineWatchFaceList(@Path("deviceType") String deviceType
            , @Query("customerCode") String customerCode
            , @Query("locale") String locale);

    // 下载表盘
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    // 查询收藏的表盘列表
    @GET("api/v1/products/{deviceType}/watchfaces/likes")
    Observable<RemoteListResponse<RowsDTO>> getCollectsWatchFaceList(@Path("deviceType") String deviceType
            , @Query("t") String t
            , @Query("customerCode") String customerCode
            , @Query("locale") String locale);

    // 取消收藏的表盘 接口
    @DELETE("api/v1/products/{deviceType}/watchfaces/likes/{watchId}")
    Observable<RemoteListResponse<RowsDTO>> deleteCollectsWatchFaceList(@Path("deviceType") String deviceType
            , @Path("watchId") String id
            , @Query("customerCode") String customerCode
            , @Query("locale") String locale);

    // 收藏表盘
    @PUT("api/v1/products/{deviceType}/watchfaces/likes/{watchId}")
    Observable<RemoteListResponse<RowsDTO>> putCollectsWatchFaceList(@Path("deviceType") String deviceType
            , @Path("watchId") String watchId
            , @Query("customerCode") String customerCode
            , @Query("locale") String locale);


    /**
     * One watch face as returned by the catalogue and favourite calls; the fields typed Object
     * accept whatever JSON shape the server sends.
     */
    class RowsDTO {
        /**
         * like : true属于收藏列表,false属于非收藏列表
         */

        public String id;
        public String name;
        public Object descri;
        public String thumbnail;
        public String bin;
        public Object author;
        public Long byteSize;
        public String aodThumbnail;
        public String productId;
        public Object remark;
        public Object fileId;
        public Object status;
        public String binMd5;
        public Object tag;
        /**
         * A primitive cannot be null, so an omitted value stays false.
         */
        public boolean like;

    }


    /**
     * One group returned by getMyWatchfaceList, holding its faces in watchfaceVos.
     */
    class RowsDTOS {
        public String id;
        public String name;
        public String nameKey;
        public String productId;
        public List<RowsDTO> watchfaceVos;


    }
}
