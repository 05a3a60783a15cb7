/*
 * Fetches the list of push apps for a product and converts each returned map into a PushApp
 * object.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.bean.PushApp;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.util.NumberUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PushAppRemote {

    /**
     * Returns null for a null list. Text fields use String.valueOf, so a missing key becomes the
     * text "null", while numeric fields go through NumberUtils.
     */
    static List<PushApp> parseGetResponseBody(List<Map<String, Object>> resp) {
        if (resp == null) {
            return null;
        }
        List<PushApp> list = new ArrayList<>(resp.size());
        // Each element must be a map, and entries keep their server order in the result.
        for (Map<String, Object> map : resp) {
            PushApp pushApp = new PushApp();
            // id is turned into text even when the server sends a number.
            pushApp.id = String.valueOf(map.get("id"));
            pushApp.createTime = NumberUtils.parseLong(map.get("createTime"));
            pushApp.updateTime = NumberUtils.parseLong(map.get("updateTime"));
            pushApp.name = String.valueOf(map.get("name"));
            pushApp.apkBundleId = String.valueOf(map.get("apkBundleId"));
            pushApp.appBundleId = String.valueOf(map.get("appBundleId"));
            pushApp.iconUrl = String.valueOf(map.get("iconUrl"));
            pushApp.type = NumberUtils.parseInteger(map.get("type"));
            pushApp.binUrl = String.valueOf(map.get("binUrl"));
            pushApp.binMd5 = String.valueOf(map.get("binMd5"));
            pushApp.platform = NumberUtils.parseInteger(map.get("platform"));
            pushApp.paixu = NumberUtils.parseInteger(map.get("paixu"));
            list.add(pushApp);
        }
        return list;
    }

    /**
     * All three filters are query parameters on a GET, and Retrofit omits any query parameter
     * whose value is null.
     */
    @GET("api/v1/apps/pushapps")
    Single<RemoteListResponse<Map<String, Object>>> get(@Query("productCode") String productCode, @Query("customerCode") String customerCode, @Query("locale") String locale);
}
