/*
 * Adds the stored access token to each request and reads the JSON body of every response to look
 * for auth error codes. Codes 40000 and 40002 start an asynchronous logout. Any other code from
 * 40000 to 40003 starts a blocking re-login with the saved user's credentials and then retries the
 * request once with the new token. In every other case the original response is returned, with its
 * body rebuilt from the bytes already read.
 */
package com.prisavan.module_service.core.http;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 认证信息添加拦截器
 *
 */
public class AuthorizationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        request = withToken(request);
        Response response = chain.proceed(request);

        ResponseBody body = response.body();
        boolean logout = false;
        boolean relogin = false;
        byte[] responseBodyBytes = null;
        if (body != null) {
            try {
                // bytes() drains the one-shot body, which is why a new body is built from these
                // bytes before returning.
                responseBodyBytes = body.bytes();
                Charset utf8 = Charset.forName("UTF-8");
                String responseBodyString = new String(responseBodyBytes,
                        body.contentType() != null ? body.contentType().charset(utf8) : utf8);
                if (responseBodyString != null && !responseBodyString.trim().isEmpty()) {
                    JSONObject json = new JSONObject(responseBodyString);
                    long code = json.optLong("code");
                    if (code == 40000L || code == 40002L) {
                        logout = true;
                    }
                    // Example: code 40001 sets only relogin, while code 40000 sets both, and the
                    // else-if below lets logout take priority.
                    if (code >= 40000L && code <= 40003L) {
                        relogin = true;
                    }
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }
        if (logout) {
            Logger.Companion.info("【AuthorizationInterceptor】认证信息已失效，强制退出...");
            // Logout runs asynchronously, so this thread does not wait for it and returns the
            // failing response below.
            GlobalTaskManager.logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        Logger.Companion.info("【AuthorizationInterceptor】退出成功");
                    }, error -> {
                        Logger.Companion.error("【AuthorizationInterceptor】退出失败", error);
                    });
        } else if (relogin) {
            User user = SecurityContextHolder.getUser();
            if (user != null) {
                try {
                    if (user.thirdLogin) {
                        // blockingAwait holds the network thread until login finishes, so
                        // withToken then reads the new token; a failed login throws into the
                        // catch.
                        AuthenticationManager.thirdLogin(user.info_name, user.thirdLoginSource, user.thirdLoginUid).blockingAwait();
                    } else {
                        AuthenticationManager.login(user.email, user.password).blockingAwait();
                    }

                    // 再次请求
                    request = withToken(request);
                    // The retried response is returned directly and skips the body rebuild,
                    // because its body was not read here.
                    return chain.proceed(request);
                } catch (Exception e) {
                    // If re-login fails, control falls through and the original failing response
                    // is returned.
                    Logger.Companion.error(null, e);
                }
            }
        }

        ResponseBody newBody = body;
        if (responseBodyBytes != null) {
            newBody = ResponseBody.create(body.contentType(), responseBodyBytes);
        }

        return response.newBuilder().body(newBody).build();
    }

    /**
     * When no token is stored, the request goes out unchanged.
     */
    private Request withToken(Request request) {
        Token token = SecurityContextHolder.getToken();
        if (token == null) {
            return request;
        }

        return request.newBuilder()
                .header("accessToken", token.accessToken)
                .build();
    }

}
