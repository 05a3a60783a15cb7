/*
 * Gives static access to the configuration the app supplies. ServiceManager.initialize stores a
 * concrete subclass in instance, and server, wechat and qq forward to its do methods, so calling
 * them before that throws a NullPointerException. Server leaves the agreement and privacy URLs to
 * subclasses. isDarkTheme needs no instance and compares the running package name with
 * DARK_THEME_PACKAGENAME.
 */
package com.prisavan.module_service.app;

import com.cydetro.android.scaffold.app.Scaffold;

public abstract class Environment {

    public static final class QQ {
        public final String app_id;
        public final String secret;

        public QQ(String app_id, String secret) {
            this.app_id = app_id;
            this.secret = secret;
        }
    }

    public static final class Wechat {
        public final String app_id;
        public final String secret;

        public Wechat(String app_id, String secret) {
            this.app_id = app_id;
            this.secret = secret;
        }
    }

    public static abstract class Server {

        public final String customer_code;
        public final String name_for_upgrade;
        public final String base_url;
        public final String base_file_url;

        public Server(String customer_code, String name_for_upgrade, String base_url, String base_file_url) {
            this.customer_code = customer_code;
            this.name_for_upgrade = name_for_upgrade;
            this.base_url = base_url;
            this.base_file_url = base_file_url;
        }

        public abstract String agreementUrl();

        public abstract String privacyUrl();
    }

    public static final int SOUND_ID_FIND_PHONE = 1;
    public static final String DARK_THEME_PACKAGENAME = "com.prisavan.heyplus";

    /**
     * Package-private, so only classes in this package, such as ServiceManager, can set it.
     */
    static Environment instance;

    public static Server server() {
        return instance.doServer();
    }

    public static Wechat wechat() {
        return instance.doWechat();
    }

    public static QQ qq() {
        return instance.doQQ();
    }

    public static boolean isDarkTheme(){
        String currentPackageName = Scaffold.getContext().getPackageName();
        // The comparison is exact, so any other package, such as a differently named build, gives
        // false.
        return currentPackageName.equals(DARK_THEME_PACKAGENAME);
    }
    protected abstract QQ doQQ();

    protected abstract Server doServer();

    protected abstract Wechat doWechat();

}
