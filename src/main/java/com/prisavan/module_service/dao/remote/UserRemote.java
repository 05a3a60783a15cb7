/*
 * Declares the account endpoints and builds their request bodies as plain maps, each with the
 * server customer code and current language added. Login, register and third-party login each
 * return one untyped map. parseUserFromLoginAndRegisterResponseBody and
 * parseTokenFromLoginAndRegisterResponseBody both read that same map, so a caller passes one
 * response to both to get the profile and the access token. The password, verification code and
 * data cleaning calls return no payload.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 用户相关接口
 */
public interface UserRemote {

    /**
     * Fixed provider names; as interface fields they are implicitly public, static and final.
     */
    String LOGIN_TYPE_FACEBOOK = "facebook";
    String LOGIN_TYPE_TWITTER = "twitter";
    String LOGIN_TYPE_GOOGLE = "google";
    String LOGIN_TYPE_WECHAT = "wechat";

    static Map<String, Object> registerAndLoginRequestBody(String email, String password) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("email", email);
        requestBody.put("password", password);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * Unlike the email login body, this carries no password, only name, source and uid.
     */
    static Map<String, Object> thirdLoginRequestBody(String name, String source, String uid) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("name", name);
        requestBody.put("source", source);
        requestBody.put("uid", uid);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    static Map<String, Object> changePasswordRequestBody(String currentPassword, String password) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("currentPassword", currentPassword);
        requestBody.put("password", password);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * Carries the code, email and new password together; unlike changePasswordRequestBody, it
     * needs no current password.
     */
    static Map<String, Object> changePasswordByCodeRequestBody(String code, String email, String password) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("code", code);
        requestBody.put("email", email);
        requestBody.put("password", password);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    static Map<String, Object> verificationCodeRequestBody(String email) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("email", email);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    static Map<String, Object> cleanDataRequestBody(String deviceId) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceId", deviceId);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * Returns null for a null map. Otherwise values are copied key by key, so absent string keys
     * leave their fields null.
     */
    static User parseUserFromLoginAndRegisterResponseBody(Map<String, Object> obj) {
        if (obj == null) {
            return null;
        }

        User user = new User();
        user.id = NumberUtils.parseLong(obj.get("id"));
        // Plain casts throw ClassCastException if the server sends a non-string value for any of
        // these keys.
        user.account = (String) obj.get("account");
        user.email = (String) obj.get("email");
        user.phone = (String) obj.get("phone");
        user.password = (String) obj.get("password");
        user.userInfoId = (String) obj.get("userInfoId");
        // Profile details are in a nested info map; if it is missing, every info_ field keeps its
        // default.
        Map info = (Map) obj.get("info");
        if (info != null) {
            user.info_name = (String) info.get("name");
            user.info_nickName = (String) info.get("nickName");
            user.info_firstName = (String) info.get("firstName");
            user.info_lastName = (String) info.get("lastName");
            // Numeric profile values go through NumberUtils instead of a cast, so the boxed type
            // the converter produced does not have to match.
            user.info_sex = NumberUtils.parseInteger(info.get("sex"));
            user.info_birthday = (String) info.get("birthday");
            user.info_profileUrl = (String) info.get("profileUrl");
            user.info_height = NumberUtils.parseInteger(info.get("height"));
            user.info_weight = NumberUtils.parseInteger(info.get("weight"));
        }
        return user;
    }

    static Token parseTokenFromLoginAndRegisterResponseBody(Map<String, Object> obj) {
        if (obj == null) {
            return null;
        }

        Token token = new Token();
        // The token's userId comes from the same "id" key as User.id, which links the two objects
        // parsed from one response.
        token.userId = NumberUtils.parseLong(obj.get("id"));
        token.accessToken = (String) obj.get("accessToken");
        return token;
    }

    /**
     * 注册用户
     */
    @POST("api/v1/users/registerWithEmail")
    Single<RemoteResponse<Map<String, Object>>> register(@Body Map<String, Object> requestBody);

    /**
     * 第三方登陆获取用户信息和token
     */
    @POST("api/v1/users/3plogin")
    Single<RemoteResponse<Map<String, Object>>> thirdLogin(@Body Map<String, Object> requestBody);

    /**
     * 登录获取用户信息和token
     */
    @POST("api/v1/users/login")
    Single<RemoteResponse<Map<String, Object>>> login(@Body Map<String, Object> requestBody);

    @POST("api/v1/users/password/change")
    Single<RemoteResponse<Void>> changePassword(@Body Map<String, Object> requestBody);

    @POST("api/v1/users/password/find/change")
    Single<RemoteResponse<Void>> changePasswordByCode(@Body Map<String, Object> requestBody);

    /**
     * Takes the body from verificationCodeRequestBody, which holds only the email besides the
     * common fields.
     */
    @POST("api/v1/users/password/find")
    Single<RemoteResponse<Void>> verificationCode(@Body Map<String, Object> requestBody);

    @POST("api/v1/users/clean/data")
    Single<RemoteResponse<Void>> cleanData(@Body Map<String, Object> requestBody);


    /**
     * Carries no body or parameters, so customerCode and locale are not sent with this call.
     */
    @DELETE("api/v1/users/clean/account")
    Single<RemoteResponse<Void>> deleteUserInfo();

    /**
     * There is no body builder for this call; the caller builds the map, including any
     * customerCode or locale.
     */
    @PUT("api/v1/users/info")
    Single<RemoteResponse<Void>> changeUserInfo(@Body Map<String, Object> requestBody);
}
