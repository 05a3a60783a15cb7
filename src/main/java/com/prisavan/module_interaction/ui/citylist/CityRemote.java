/*
 * Retrofit interface for remote city search: getCity POSTs a CityRequest as the request body and
 * emits the response as a list of City rows.
 */
package com.prisavan.module_interaction.ui.citylist;

import com.prisavan.module_service.core.http.RemoteListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description 城市列表相关远程接口
 */
public interface CityRemote {

    /**
     * 获取城市列表
     */
    @POST("api/v1/weathers/cities")
    Observable<RemoteListResponse<City>> getCity(@Body CityRequest request);

    /**
     * Request body fields; SearchFragment fills lang from the language string resource and name
     * from the typed query.
     */
    class CityRequest {
        public String lang;        // 语言
        public String name;        // 城市名称
    }

}
