/*
 * Builds the Retrofit instances used for server calls. retrofit() lazily creates one shared
 * instance for the configured server base URL; its OkHttp client adds the token, the device
 * headers and silent logging. newEmptyRetrofit creates a fresh, unshared instance for any base
 * URL, with only device headers and header-level logging. Both use Jackson with a lenient
 * ObjectMapper and RxJava2 call adapters.
 */
package com.prisavan.module_service.core.http;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prisavan.module_service.app.Environment;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.network.OkHttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * retrofit请求封装
 *
 */
public class RetrofitClient {

    private static final Logger logger = new Logger("NetworkLogger", false);

    /**
     * Created on the first call to retrofit() and then reused for every later call.
     */
    private static Retrofit retrofit;

    /*
     * 底层设计(单例模式)
     */
    public static Retrofit retrofit() {
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test stops a second thread that also saw null from building it again.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = newRetrofit();
                }
            }
        }
        return retrofit;
    }

    /**
     * Interceptors run in the order they were added, so the auth interceptor receives each
     * response after the header and logging interceptors, and its retry goes back through them.
     * The base URL is read only once here.
     */
    private static Retrofit newRetrofit() {
        //认证拦截器，为请求添加token并处理认证失效
        AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor();
        //具体的Header拦截器，注入到OkHttpClient.Builder中
        AddRequestHeaderInterceptor headerInterceptor = new AddRequestHeaderInterceptor();
        // 自定义的OkHttpClient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)//设置出现错误进行重新连接。
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new OkHttpLoggingInterceptor(message -> {
                    logger.info(message);
                    // The logger callback is a Kotlin function, so it must return Unit.
                    return Unit.INSTANCE;
                }, OkHttpLoggingInterceptor.Level.NONE, new String[0], 128L))
                .connectTimeout(30, TimeUnit.SECONDS) // 连接
                .readTimeout(30, TimeUnit.SECONDS) // 读取
                .build();

        return new Retrofit.Builder()
                .baseUrl(Environment.server().base_url)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Each call builds a new client and a new Retrofit instance. No token is added, and failed
     * connections are not retried.
     */
    public static Retrofit newEmptyRetrofit(String baseUrl) {
        // 自定义的OkHttpClient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .addInterceptor(new AddRequestHeaderInterceptor())
                .addInterceptor(new OkHttpLoggingInterceptor(message -> {
                    logger.info(message);
                    return Unit.INSTANCE;
                }, OkHttpLoggingInterceptor.Level.HEADERS, new String[0], 128L))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static ObjectMapper objectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Unknown JSON fields are ignored instead of causing deserialization to fail.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        return objectMapper;
    }

}
