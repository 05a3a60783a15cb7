/*
 * Fetches app upgrade data from the server and turns the untyped JSON map it returns into an
 * AppUpgradeInfo, adding a nested AndroidVoDTO when an androidVo object is present.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.bean.AppUpgradeInfo;
import com.prisavan.module_service.core.http.RemoteResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppUpgradeRemote {

    /**
     * Returns null for a null body; otherwise every field is copied with String.valueOf, so a
     * missing key becomes the text "null" rather than a null reference.
     */
    static AppUpgradeInfo getResponseBody(Map<String, Object> responseBody) {
        if (responseBody == null) {
            return null;
        }
        AppUpgradeInfo appUpgradeInfo = new AppUpgradeInfo();
        appUpgradeInfo.name = String.valueOf(responseBody.get("name"));
        appUpgradeInfo.customerCode = String.valueOf(responseBody.get("customerCode"));
        appUpgradeInfo.h5 = String.valueOf(responseBody.get("h5"));
        // This is a raw cast: if androidVo is absent the DTO is left unset, and a value that is
        // not a map throws ClassCastException.
        Map androidVo = (Map) responseBody.get("androidVo");
        if (androidVo != null) {
            AppUpgradeInfo.AndroidVoDTO androidVoDTO = new AppUpgradeInfo.AndroidVoDTO();
            androidVoDTO.id = String.valueOf(androidVo.get("id"));
            androidVoDTO.appId = String.valueOf(androidVo.get("appId"));
            androidVoDTO.version = String.valueOf(androidVo.get("version"));
            androidVoDTO.forceUpdateVersion = String.valueOf(androidVo.get("forceUpdateVersion"));
            androidVoDTO.updateContentKey = String.valueOf(androidVo.get("updateContentKey"));
            androidVoDTO.updateContent = String.valueOf(androidVo.get("updateContent"));
            androidVoDTO.googlePlayUrl = String.valueOf(androidVo.get("googlePlayUrl"));
            androidVoDTO.qqUrl = String.valueOf(androidVo.get("qqUrl"));
            androidVoDTO.huaweiUrl = String.valueOf(androidVo.get("huaweiUrl"));
            androidVoDTO.xiaomiUrl = String.valueOf(androidVo.get("xiaomiUrl"));
            androidVoDTO.vivoUrl = String.valueOf(androidVo.get("vivoUrl"));
            androidVoDTO.oppoUrl = String.valueOf(androidVo.get("oppoUrl"));
            appUpgradeInfo.androidVo = androidVoDTO;
        }
        return appUpgradeInfo;
    }

    /**
     * customerCode fills the path segment, while name and locale become query parameters; the
     * payload stays an untyped map that getResponseBody can convert.
     */
    @GET("api/v1/apps/{customerCode}/app")
    Single<RemoteResponse<Map<String, Object>>> checkUpgrade(@Path("customerCode") String customerCode, @Query("name") String name, @Query("locale") String locale);
}
