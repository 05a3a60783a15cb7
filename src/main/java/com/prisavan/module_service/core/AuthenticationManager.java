/*
 * Static sign-in and sign-out entry points, each returned as a Completable that does its work on
 * the IO scheduler once subscribed. Password login, registration and third-party login call the
 * remote user API, parse a token and user from the response, put them in SecurityContextHolder,
 * then replace every stored token and user row with the new pair. WeChat login exchanges an
 * authorization code for WeChat user info and then takes the third-party path. load restores the
 * stored session, logout removes stored tokens, and deleteAccount deletes the account remotely and
 * clears local data.
 */
package com.prisavan.module_service.core;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.local.TokenLocal;
import com.prisavan.module_service.dao.local.UserLocal;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.dao.remote.WeChatRemote;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationManager {

    public static Completable load() {
        return Completable.create((s) -> {
            try {
                // The blocking reads are allowed because subscribeOn moves this work onto the IO
                // scheduler; any exception from them is delivered through onError.
                Token token = DatabaseManager.database().tokenLocal().selectFirst().blockingGet();
                User user = DatabaseManager.database().userLocal().find(token.userId).blockingGet();
                // 自动加载用户信息
                if (User.checkUserInfo(user)) {
                    // The session is restored only when checkUserInfo accepts the stored user;
                    // otherwise the Completable still completes, just without logging in.
                    SecurityContextHolder.login(token, user);
                }
                s.onComplete();
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable login(String mobilePhone, String password) {
        return Completable.create((s) -> {
            try {
                // The remote call is subscribed inside the create block, so the outer Completable
                // completes or fails from that inner callback, not when create returns.
                RetrofitClient.retrofit().create(UserRemote.class).login(UserRemote.registerAndLoginRequestBody(mobilePhone, password)).subscribe(response -> {
                    try {
                        if (response.isOk()) {
                            Token token = UserRemote.parseTokenFromLoginAndRegisterResponseBody(response.getData());
                            User user = UserRemote.parseUserFromLoginAndRegisterResponseBody(response.getData());
                            // The password the caller supplied is set on the user before the user
                            // is stored locally.
                            user.password = password;
                            SecurityContextHolder.login(token, user);
                            UserLocal userLocal = DatabaseManager.database().userLocal();
                            TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                            // All old tokens and users are deleted before the inserts, so the
                            // tables end up holding only the new pair; the user is written before
                            // the token whose userId points to it.
                            tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                            userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                            userLocal.insert(user).blockingAwait();
                            tokenLocal.insert(token).blockingAwait();
                            s.onComplete();
                        } else {
                            // A non-OK response fails the Completable with a
                            // RemoteResponseException that wraps the response.
                            s.onError(new RemoteResponseException(response));
                        }
                    } catch (Exception e) {
                        s.onError(e);
                    }
                }, throwable -> s.onError(throwable));
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable thirdLogin(String appName, String appType, String uid) {
        return Completable.create((s) -> {
            try {
                RetrofitClient.retrofit().create(UserRemote.class).thirdLogin(UserRemote.thirdLoginRequestBody(appName,appType,uid)).subscribe(response -> {
                    try {
                        if (response.isOk()) {
                            Token token = UserRemote.parseTokenFromLoginAndRegisterResponseBody(response.getData());
                            User user = UserRemote.parseUserFromLoginAndRegisterResponseBody(response.getData());
                            // Same flow as login, except the stored user is marked as third-party,
                            // with appType kept as its source and uid as its id, and no password
                            // is set.
                            user.thirdLogin = true;
                            user.thirdLoginSource = appType;
                            user.thirdLoginUid = uid;
                            SecurityContextHolder.login(token, user);
                            UserLocal userLocal = DatabaseManager.database().userLocal();
                            TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                            tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                            userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                            userLocal.insert(user).blockingAwait();
                            tokenLocal.insert(token).blockingAwait();
                            s.onComplete();
                        } else {
                            s.onError(new RemoteResponseException(response));
                        }
                    } catch (Exception e) {
                        s.onError(e);
                    }
                }, throwable -> s.onError(throwable));
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable loginByWeChat(String code) {
        return Completable.create((s) -> {
            try {
                Map<String,String> params = new HashMap<>();
                params.put("appid", Environment.wechat().app_id);
                params.put("secret", Environment.wechat().secret);
                params.put("code", code);
                params.put("grant_type", "authorization_code");
                // A separate Retrofit client for the WeChat API makes two blocking calls in
                // sequence: the code is exchanged for an access token and openid, and those then
                // fetch the user info.
                WeChatRemote remote = RetrofitClient.newEmptyRetrofit("https://api.weixin.qq.com").create(WeChatRemote.class);
                Map<String,Object> accessTokenResult = remote.accessToken(params).blockingGet();

                Map<String,String> params1 = new HashMap<>();
                // The values are cast straight from the response maps, so a missing key passes
                // null on to the next request.
                params1.put("access_token", (String) accessTokenResult.get("access_token"));
                params1.put("openid", (String) accessTokenResult.get("openid"));
                Map<String,Object> res = remote.userInfo(params1).blockingGet();
                // The WeChat nickname becomes appName and the unionid becomes uid, with appType
                // fixed to "wechat"; blockingAwait rethrows any failure into the catch below.
                thirdLogin((String) (res.get("nickname")), "wechat", (String) (res.get("unionid"))).blockingAwait();
                s.onComplete();
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable register(String mobilePhone, String password) {
        return Completable.create((s) -> {
            try {
                // Registration repeats the login flow: on success it signs in and stores the new
                // account in the same way.
                RetrofitClient.retrofit().create(UserRemote.class).register(UserRemote.registerAndLoginRequestBody(mobilePhone, password)).subscribe(response -> {
                    try {
                        if (response.isOk()) {
                            Token token = UserRemote.parseTokenFromLoginAndRegisterResponseBody(response.getData());
                            User user = UserRemote.parseUserFromLoginAndRegisterResponseBody(response.getData());
                            user.password = password;
                            SecurityContextHolder.login(token, user);
                            UserLocal userLocal = DatabaseManager.database().userLocal();
                            TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                            tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                            userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                            userLocal.insert(user).blockingAwait();
                            tokenLocal.insert(token).blockingAwait();
                            s.onComplete();
                        } else {
                            s.onError(new RemoteResponseException(response));
                        }
                    } catch (Exception e) {
                        s.onError(e);
                    }
                }, throwable -> s.onError(throwable));
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable logout() {
        return Completable.create((s) -> {
            try {
                // Fails with IllegalStateException when SecurityContextHolder has no token, so a
                // second logout reports an error.
                if (SecurityContextHolder.getToken() == null) {
                    s.onError(new IllegalStateException("unauthorized"));
                } else {
                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                    // Only token rows are deleted here; stored user rows are kept, unlike in
                    // deleteAccount.
                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                    SecurityContextHolder.logout();
                    s.onComplete();
                }
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable deleteAccount() {
        return Completable.create((s) -> {
            try {
                // The remote delete is awaited first; local data and the session are cleared only
                // when the server reports OK.
                RemoteResponse<Void> response = RetrofitClient.retrofit().create(UserRemote.class).deleteUserInfo().blockingGet();
                if (response.isOk()) {
                    UserLocal userLocal = DatabaseManager.database().userLocal();
                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                    userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                    SecurityContextHolder.logout();
                    s.onComplete();
                } else {
                    // Thrown rather than passed straight to onError, so it reaches onError through
                    // the same catch as any other failure.
                    throw new RemoteResponseException(response);
                }
            } catch (Exception e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

}
