/*
 * Declares the WeChat OAuth calls that exchange a code for an access token and then read the
 * user's profile; both return raw maps rather than the RemoteResponse wrapper.
 */
package com.prisavan.module_service.dao.remote;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 微信接口
 */
public interface WeChatRemote {
    /**
     * The paths below start with a slash, so Retrofit resolves them from the root of this host.
     */
    String BASE_URL = "https://api.weixin.qq.com";

    /**
     * <p>通过code获取access_token</p>
     */
    @GET("/sns/oauth2/access_token")
    Single<Map<String, Object>> accessToken(@QueryMap Map<String, String> param);

    /**
     * <p>获取用户个人信息（UnionID机制）</p>
     */
    @GET("/sns/userinfo")
    Single<Map<String, Object>> userInfo(@QueryMap Map<String, String> param);
}
