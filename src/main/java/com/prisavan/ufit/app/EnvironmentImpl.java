/*
 * Supplies the server and social sign-in settings by reading JVM system properties each time a
 * do-method runs, so nothing is cached here. doServer builds a Server from a fixed customer code,
 * a fixed upgrade name and both normalised URLs. It then derives the agreement and privacy pages
 * from base_url.
 */
package com.prisavan.ufit.app;

import com.prisavan.module_service.app.Environment;

/**
 * The app's configuration. The server is read from system properties each time it is asked for, so
 * a run points the app at its own backend before (or after) the app starts:
 * <ul>
 * <li>ufit.base_url: the API server, default http://127.0.0.1:8080/</li>
 * <li>ufit.base_file_url: the file server, default the same as ufit.base_url</li>
 * <li>ufit.wechat.app_id, ufit.wechat.secret, ufit.qq.app_id, ufit.qq.secret: the sign-in and
 * share app credentials, default empty</li>
 * </ul>
 * Both URLs end with "/", as Retrofit needs; one given without it gets it appended.
 */
public class EnvironmentImpl extends Environment {

    private static final String CUSTOMER_CODE = "prisavan";
    private static final String NAME_FOR_UPGRADE = "ufit";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String url(String key, String defaultValue) {
        String value = System.getProperty(key, defaultValue);
        // The slash is appended only when missing. A value such as host:8080 becomes host:8080/,
        // and the already slashed default passes unchanged.
        return value.endsWith("/") ? value : value + "/";
    }

    @Override
    protected QQ doQQ() {
        return new QQ(System.getProperty("ufit.qq.app_id", ""), System.getProperty("ufit.qq.secret", ""));
    }

    @Override
    protected Server doServer() {
        String baseUrl = url("ufit.base_url", DEFAULT_BASE_URL);
        // The file URL falls back to the already slashed baseUrl, so the two match unless
        // ufit.base_file_url is set.
        return new Server(CUSTOMER_CODE, NAME_FOR_UPGRADE, baseUrl, url("ufit.base_file_url", baseUrl)) {
            @Override
            public String agreementUrl() {
                // Plain concatenation relies on base_url ending with a slash, which url() gives
                // the value passed in above.
                return base_url + "h5/agreement.html";
            }

            @Override
            public String privacyUrl() {
                return base_url + "h5/privacy.html";
            }
        };
    }

    @Override
    protected Wechat doWechat() {
        return new Wechat(System.getProperty("ufit.wechat.app_id", ""), System.getProperty("ufit.wechat.secret", ""));
    }
}
