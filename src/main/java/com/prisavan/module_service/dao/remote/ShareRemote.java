/*
 * Fetches a device's upload-day count from the sports log endpoint and renders it as display text.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareRemote {
    static String parseGetShareNumber(Map<String, Object> response) {
        if (response == null) {
            // "-" stands in when there is no response, and a missing uploadDays key gives "null".
            return "-";
        }
        return response.get("uploadDays") + "";
    }
    @GET("/api/v1/sports/logs")
    Observable<RemoteResponse<Map<String, Object>>> getShareNumber(@Query("deviceId") String deviceId, @Query("customerCode") String customerCode, @Query("locale") String locale);

}
