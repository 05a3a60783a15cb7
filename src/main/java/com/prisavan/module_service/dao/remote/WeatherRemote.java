/*
 * Declares weather lookups by city name or by coordinates. The city lookup is a GET, so the caller
 * passes customerCode and locale as query parameters. The coordinate lookup posts a body from
 * queryByCoordinateRequestBody, which adds them itself.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 天气相关接口
 */
public interface WeatherRemote {

    static Map<String, Object> queryByCoordinateRequestBody(double longitude, double latitude, String lang) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("longitude", longitude);
        requestBody.put("latitude", latitude);
        // lang is separate from locale: lang comes from the caller, while locale comes from the
        // app's language resource.
        requestBody.put("lang", lang);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * 根据城市名称查询天气
     */
    @GET("api/v1/weathers/hefeng/{city}")
    Single<RemoteResponse<Map<String, Object>>> queryByCity(@Path("city") String city, @Query("lang") String lang, @Query("customerCode") String customerCode, @Query("locale") String locale);

    /**
     * 根据经纬度查询天气
     */
    @POST("api/v1/weathers/hefeng")
    Single<RemoteResponse<Map<String, Object>>> queryByCoordinate(@Body Map<String, Object> requestBody);

}
