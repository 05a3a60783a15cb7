/*
 * An immutable value: all three fields are final and set only by the constructor. It shares its
 * simple name with the SDK's SocialApp model used in DeviceNotificationManager, but the two are
 * different classes.
 */
package com.prisavan.module_service.device_social.filters;

/**
 * An app whose notifications may be forwarded: its package, the SocialType value the watch shows
 * it as, and whether forwarding is on for it.
 */
public class SocialApp {
    private final String packageName;
    private final int type;
    private final boolean on;

    public SocialApp(String packageName, int type, boolean on) {
        this.packageName = packageName;
        this.type = type;
        this.on = on;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    public boolean isOn() {
        return on;
    }
}
