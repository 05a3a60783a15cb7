/*
 * Firmware-upgrade description with conversion to and from org.json objects. toJsonObject and
 * fromJsonObject handle build, version, forceUpdate, upgradeContent and the firmware list, and
 * they pass each list element to Firmware's own converters. resource and updateContentKey are
 * neither written nor read by them, so after a round trip those two fields are null. equals and
 * hashCode cover the same five fields that the converters handle. Resource, Creator and Updator
 * are plain holders with no conversion or equality code.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.JsonArrayIterable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceUpgradeInfo {

    public Long build;
    public String version;
    public Boolean forceUpdate;
    public String upgradeContent;
    public String updateContentKey;
    /**
     * resource and updateContentKey are printed by toString but are ignored by both JSON
     * converters and by equals.
     */
    public Resource resource;
    public List<Firmware> firmwares;

    /**
     * Builds a map first and then wraps it in one JSONObject. A null entity skips all the puts and
     * yields an empty JSONObject.
     */
    public static JSONObject toJsonObject(DeviceUpgradeInfo entity) {
        JSONObject jsonObject;

        Map<String, Object> map = new HashMap<>();

        if (null != entity) {
            map.put("build", entity.build);
            map.put("version", entity.version);
            map.put("forceUpdate", entity.forceUpdate);
            map.put("upgradeContent", entity.upgradeContent);

            // The firmwares key is put whenever entity is non-null, holding an empty list when
            // entity.firmwares is null. Each element is converted through Firmware.toJsonObject.
            List<JSONObject> firmwares = new ArrayList<>();
            if (null != entity.firmwares) {
                for (Firmware firmwareBean : entity.firmwares) {
                    firmwares.add(Firmware.toJsonObject(firmwareBean));
                }
            }
            map.put("firmwares", firmwares);
        }

        jsonObject = new JSONObject(map);

        return jsonObject;
    }

    /**
     * A null input returns an instance with every field null. Otherwise the opt getters fill
     * absent keys with org.json defaults instead of null. For example, decoding an empty
     * JSONObject gives build 0 and forceUpdate false, whereas decoding null leaves both null.
     */
    public static DeviceUpgradeInfo fromJsonObject(JSONObject jsonObject) {
        DeviceUpgradeInfo entity = new DeviceUpgradeInfo();

        if (null != jsonObject) {
            entity.build = jsonObject.optLong("build");
            entity.version = jsonObject.optString("version");
            entity.forceUpdate = jsonObject.optBoolean("forceUpdate");
            entity.upgradeContent = jsonObject.optString("upgradeContent");
            // firmwares stays null when the key is absent or its value is not an array. Otherwise
            // it becomes a new list in array order, which can be empty for an empty array.
            if (jsonObject.has("firmwares")) {
                JSONArray jsonArray = jsonObject.optJSONArray("firmwares");
                if (null != jsonArray) {
                    List<Firmware> firmwares = new ArrayList<>();
                    // JsonArrayIterable supplies the array elements as JSONObject values, and
                    // Firmware.fromJsonObject decodes each one.
                    for (JSONObject firmwareObject : new JsonArrayIterable(jsonArray)) {
                        Firmware firmwareBean = Firmware.fromJsonObject(firmwareObject);
                        firmwares.add(firmwareBean);
                    }
                    entity.firmwares = firmwares;
                }
            }
        }

        return entity;
    }

    /**
     * firmwares is compared with List.equals, meaning element by element in order through
     * Firmware.equals. The same firmware in a different order therefore makes two instances
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUpgradeInfo that = (DeviceUpgradeInfo) o;
        return  Objects.equals(build, that.build) &&
                Objects.equals(version, that.version) &&
                Objects.equals(forceUpdate, that.forceUpdate) &&
                Objects.equals(upgradeContent, that.upgradeContent) &&
                Objects.equals(firmwares, that.firmwares);
    }

    @Override
    public int hashCode() {
        return Objects.hash(build, version, forceUpdate, upgradeContent, firmwares);
    }

    @Override
    public String toString() {
        return "DeviceUpgradeInfo{" +
                "build=" + build +
                ", version='" + version + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", upgradeContent='" + upgradeContent + '\'' +
                ", firmwares=" + firmwares +
                ", resource=" + resource +
                ", updateContentKey='" + updateContentKey + '\'' +
                '}';
    }

    /**
     * Holder with public fields only. It has no converters or equals, so its instances compare by
     * identity.
     */
    public static class Resource {
        public String id;
        public Creator creator;
        public String createTime;
        public Updator updator;
        public String updateTime;
        public String productId;
        public String companyId;
        public String fromVersion;
        public String toVersion;
        public String url;
        public String md5;
        public String name;
    }

    public static class Creator {
        public String id;
        public String name;
    }

    public static class Updator {
        public String id;
        public String name;
    }

    /**
     * One firmware entry. It has its own JSON converters, and equals and hashCode span all five
     * fields, which lets the outer list comparison work element by element.
     */
    public static class Firmware {
        public String id;
        public String name;
        public Integer type;
        public String url;
        public String md5;

        /**
         * A null entity yields an empty JSONObject. Otherwise all five fields are put into the map
         * before wrapping.
         */
        public static JSONObject toJsonObject(Firmware entity) {
            JSONObject jsonObject;

            Map<String, Object> map = new HashMap<>();

            if (null != entity) {
                map.put("id", entity.id);
                map.put("name", entity.name);
                map.put("type", entity.type);
                map.put("url", entity.url);
                map.put("md5", entity.md5);
            }

            jsonObject = new JSONObject(map);

            return jsonObject;
        }

        /**
         * A null input leaves every field null. Missing keys take the opt defaults, so a missing
         * or non-numeric type becomes 0 rather than null.
         */
        public static Firmware fromJsonObject(JSONObject jsonObject) {
            Firmware entity = new Firmware();

            if (null != jsonObject) {
                entity.id = jsonObject.optString("id");
                entity.name = jsonObject.optString("name");
                entity.type = jsonObject.optInt("type");
                entity.url = jsonObject.optString("url");
                entity.md5 = jsonObject.optString("md5");
            }

            return entity;
        }

        /**
         * Null-safe comparison of the five fields, with no subclass equality because of the
         * getClass check.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Firmware firmware = (Firmware) o;
            return  Objects.equals(id, firmware.id) &&
                    Objects.equals(name, firmware.name) &&
                    Objects.equals(type, firmware.type) &&
                    Objects.equals(url, firmware.url) &&
                    Objects.equals(md5, firmware.md5);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name, type, url, md5);
        }

        @Override
        public String toString() {
            return "Firmware{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }
}
