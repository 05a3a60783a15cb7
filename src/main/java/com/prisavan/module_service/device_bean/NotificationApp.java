/*
 * Immutable description of one notification source. It is made through Builder, either from a type
 * plus chained setters or from a cached JSON object. toJsonObject writes the form that
 * Builder(JSONObject) reads back, so the two must keep the same keys.
 */
package com.prisavan.module_service.device_bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One app or message category whose notifications the watch can show, identified by its
 * SocialType value. systemic entries are the phone's own categories (calls, SMS, calendar, mail),
 * inbuilt entries are apps the watch firmware already knows, installed entries were pushed to the
 * watch; an entry that is none of these can be installed. enabled is the watch's switch for the
 * type.
 */
public class NotificationApp {
    /**
     * Only the type is required by the plain Builder constructor; every other field may be left at
     * null or false.
     */
    public final int type;
    public final String bundleId;
    public final Integer nameResId;
    public final String nameStr;
    public final Integer iconResId;
    public final String iconUrl;
    public final String binUrl;
    public final String binMd5;
    public final boolean systemic;
    public final boolean inbuilt;
    public final boolean installed;
    public final boolean enabled;

    /**
     * Takes a snapshot of the builder's fields, so later changes to the builder do not affect an
     * instance already built.
     */
    private NotificationApp(Builder builder) {
        this.type = builder.type;
        this.bundleId = builder.bundleId;
        // Names and icons come from the server's app list (nameStr, iconUrl); no entry carries a
        // bundled resource.
        this.nameResId = null;
        this.nameStr = builder.nameStr;
        this.iconResId = null;
        this.iconUrl = builder.iconUrl;
        this.binUrl = builder.binUrl;
        this.binMd5 = builder.binMd5;
        this.systemic = builder.systemic;
        this.inbuilt = builder.inbuilt;
        this.installed = builder.installed;
        this.enabled = builder.enabled;
    }

    /**
     * The cached form, read back by Builder(JSONObject).
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        // putOpt leaves out a key whose value is null. The reader then finds the key absent and
        // restores null through optString.
        jsonObject.putOpt("bundleId", bundleId);
        // Written as "name", not "nameStr"; Builder(JSONObject) reads the same key.
        jsonObject.putOpt("name", nameStr);
        jsonObject.putOpt("iconUrl", iconUrl);
        jsonObject.putOpt("binUrl", binUrl);
        jsonObject.putOpt("binMd5", binMd5);
        // The four flags are always written, even when false.
        jsonObject.put("systemic", systemic);
        jsonObject.put("inbuilt", inbuilt);
        jsonObject.put("installed", installed);
        jsonObject.put("enabled", enabled);
        return jsonObject;
    }

    public static class Builder {
        private int type;
        private String bundleId;
        private String nameStr;
        private String iconUrl;
        private String binUrl;
        private String binMd5;
        private boolean systemic;
        private boolean inbuilt;
        private boolean installed;
        private boolean enabled;

        public Builder(int type) {
            this.type = type;
        }

        /**
         * Reads the form written by toJsonObject; missing keys stay null or false.
         */
        public Builder(JSONObject jsonObject) {
            // A missing or non-numeric type reads as 0.
            this.type = jsonObject.optInt("type");
            this.bundleId = optString(jsonObject, "bundleId");
            this.nameStr = optString(jsonObject, "name");
            this.iconUrl = optString(jsonObject, "iconUrl");
            this.binUrl = optString(jsonObject, "binUrl");
            this.binMd5 = optString(jsonObject, "binMd5");
            this.systemic = jsonObject.optBoolean("systemic");
            this.inbuilt = jsonObject.optBoolean("inbuilt");
            this.installed = jsonObject.optBoolean("installed");
            this.enabled = jsonObject.optBoolean("enabled");
        }

        private static String optString(JSONObject jsonObject, String key) {
            // isNull is true for a missing key and for JSON null. Without this check optString
            // would return an empty string for both. A non-string value is turned into text, so 5
            // reads as "5".
            return jsonObject.isNull(key) ? null : jsonObject.optString(key);
        }

        public Builder bundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public Builder name(String nameStr) {
            this.nameStr = nameStr;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        /**
         * The download URL and its checksum are set together so that one is not left belonging to
         * a different file.
         */
        public Builder bin(String binUrl, String binMd5) {
            this.binUrl = binUrl;
            this.binMd5 = binMd5;
            return this;
        }

        public Builder systemic(boolean systemic) {
            this.systemic = systemic;
            return this;
        }

        public Builder inbuilt(boolean inbuilt) {
            this.inbuilt = inbuilt;
            return this;
        }

        public Builder installed(boolean installed) {
            this.installed = installed;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * May be called more than once; each call returns a new instance that holds the builder's
         * current values.
         */
        public NotificationApp build() {
            return new NotificationApp(this);
        }
    }
}
