/*
 * OkHttp interceptor that adds device and app details to every outgoing request: model, OS
 * version, package name, version name and code, a localized language string, display country and
 * time zone ID. It copies the request through a builder, so the caller's request object is left
 * unchanged, and then forwards the copy down the chain.
 */
package com.prisavan.module_service.core.http;

import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import com.prisavan.module_service.R;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头统一添加配置
 *
 */
public class AddRequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        try {
            // Model, language and country text may contain non-ASCII characters that raw header
            // values cannot carry, so they are URL-encoded as UTF-8.
            builder.header("phoneName", URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name()))
                    .header("phoneOsVersion",Build.VERSION.RELEASE)
                    .header("phoneOs", "Android")
                    .header("appId", Scaffold.getContext().getPackageName())
                    .header("appVersion", PackageHelper.INSTANCE.getMyPackageInfo().versionName)
                    .header("appBuild", PackageInfoCompat.getLongVersionCode(PackageHelper.INSTANCE.getMyPackageInfo()) + "")
                    .header("locale", URLEncoder.encode(ResourceUtils.getString(R.string.upgrade_language), StandardCharsets.UTF_8.name()))
                    .header("country", URLEncoder.encode(Locale.getDefault().getDisplayCountry(), StandardCharsets.UTF_8.name()))
                    .header("timeZone", TimeZone.getDefault().getID());
        } catch (Exception e) {
            // Headers set before a failing call stay on the builder and the later ones are
            // skipped; the request is still sent.
            Logger.Companion.error(null, e);
        }
        return chain.proceed(builder.build());
    }

}
