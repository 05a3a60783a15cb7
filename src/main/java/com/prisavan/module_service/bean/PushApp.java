/*
 * Carries one app record as plain public fields: a name, two bundle IDs, an icon URL, a binary URL
 * with its MD5, and type, platform, paixu and product code values, plus create and update times.
 * equals and hashCode use all thirteen fields. Two records with the same id but different
 * timestamps are therefore not equal, and changing any field after the record is placed in a hash
 * collection changes its hash.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class PushApp implements Serializable {
    public String id;
    public Long createTime;
    public Long updateTime;
    public String name;
    public String apkBundleId;
    public String appBundleId;
    public String iconUrl;
    /**
     * Integer rather than int, so an unset type stays null instead of becoming 0.
     */
    public Integer type;
    public String binUrl;
    public String binMd5;
    public Integer platform;
    public Integer paixu;
    public String productCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() check means a subclass instance never equals a PushApp.
        if (o == null || getClass() != o.getClass()) return false;
        PushApp pushApp = (PushApp) o;
        // Every field goes through Objects.equals, so matching nulls count as equal and a null on
        // only one side makes the records unequal.
        return Objects.equals(id, pushApp.id) && Objects.equals(createTime, pushApp.createTime) && Objects.equals(updateTime, pushApp.updateTime) && Objects.equals(name, pushApp.name) && Objects.equals(apkBundleId, pushApp.apkBundleId)
                && Objects.equals(appBundleId, pushApp.appBundleId) && Objects.equals(iconUrl, pushApp.iconUrl) && Objects.equals(type, pushApp.type) && Objects.equals(binUrl, pushApp.binUrl) && Objects.equals(binMd5, pushApp.binMd5) && Objects.equals(platform, pushApp.platform) && Objects.equals(paixu, pushApp.paixu)
                && Objects.equals(productCode, pushApp.productCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so records that are equal always
        // get the same hash.
        return Objects.hash(id, createTime, updateTime, name, apkBundleId, appBundleId, iconUrl, type, binUrl, binMd5, platform, paixu, productCode);
    }

    @Override
    public String toString() {
        return "PushApp{" +
                "id='" + id + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", name='" + name + '\'' +
                ", apkBundleId='" + apkBundleId + '\'' +
                ", appBundleId='" + appBundleId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", type=" + type +
                ", binUrl='" + binUrl + '\'' +
                ", binMd5='" + binMd5 + '\'' +
                ", platform=" + platform +
                ", paixu=" + paixu +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
