/*
 * Collects the details of one firmware upgrade attempt: the device, the full and differential
 * firmware names with their MD5 values, the firmware version before and after, the phone system,
 * the app, and the result with a failure reason. Fields are private and are reached through plain
 * getters and setters that store and return values unchanged. The class defines no equals or
 * hashCode, so two requests are equal only when they are the same object.
 */
package com.prisavan.module_service.bean;

public class OtaLogRequest {

    // 设备ID
    private String deviceId;
    // 设备名称
    private String deviceName;
    // 	设备类型
    private String deviceType;
    // 设备Mac
    private String deviceMacAdress;
    // 固件名称
    private String binName;
    // 固件Md5
    private String binMd5;
    // 差分固件名称
    private String diffName;
    // 差分固件Md5
    private String diffMd5;
    // 升级前的固件版本
    private String oldFirmwareVersion;
    // 升级后的固件版本
    private String newFirmwareVersion;
    // 手机系统
    private String phoneOs;
    // 手机系统版本
    private String phoneOsVersion;
    // APP名称
    private String appName;
    // APP版本
    private String appVersion;
    // 是否成功
    private Integer success = 0;
    // 失败原因
    private String failedReason;

    @Override
    public String toString() {
        // Prints every field in declaration order and wraps string fields in single quotes; a null
        // field shows as the word null.
        return "OtaLogRequest{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceMacAdress='" + deviceMacAdress + '\'' +
                ", binName='" + binName + '\'' +
                ", binMd5='" + binMd5 + '\'' +
                ", diffName='" + diffName + '\'' +
                ", diffMd5='" + diffMd5 + '\'' +
                ", oldFirmwareVersion='" + oldFirmwareVersion + '\'' +
                ", newFirmwareVersion='" + newFirmwareVersion + '\'' +
                ", phoneOs='" + phoneOs + '\'' +
                ", phoneOsVersion='" + phoneOsVersion + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", success=" + success +
                ", failedReason='" + failedReason + '\'' +
                '}';
    }

    /**
     * Returns whatever was last set; nothing here checks the format or that the value is present.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored text as given, with no check on its format.
     */
    public String getDeviceMacAdress() {
        return deviceMacAdress;
    }

    public void setDeviceMacAdress(String deviceMacAdress) {
        this.deviceMacAdress = deviceMacAdress;
    }

    public String getBinName() {
        return binName;
    }

    public void setBinName(String binName) {
        this.binName = binName;
    }

    /**
     * Returns the digest text exactly as set; this class neither computes the MD5 nor checks it
     * against the firmware name.
     */
    public String getBinMd5() {
        return binMd5;
    }

    public void setBinMd5(String binMd5) {
        this.binMd5 = binMd5;
    }

    public String getDiffName() {
        return diffName;
    }

    public void setDiffName(String diffName) {
        this.diffName = diffName;
    }

    /**
     * Like the full firmware pair, the differential name and MD5 are separate fields, and nothing
     * here requires both to be set together.
     */
    public String getDiffMd5() {
        return diffMd5;
    }

    public void setDiffMd5(String diffMd5) {
        this.diffMd5 = diffMd5;
    }

    /**
     * The old and new version strings are kept apart and never compared here, so an equal pair is
     * stored as it is.
     */
    public String getOldFirmwareVersion() {
        return oldFirmwareVersion;
    }

    public void setOldFirmwareVersion(String oldFirmwareVersion) {
        this.oldFirmwareVersion = oldFirmwareVersion;
    }

    public String getNewFirmwareVersion() {
        return newFirmwareVersion;
    }

    public void setNewFirmwareVersion(String newFirmwareVersion) {
        this.newFirmwareVersion = newFirmwareVersion;
    }

    /**
     * The phone system and its version are independent fields, so either one can be null while the
     * other is set.
     */
    public String getPhoneOs() {
        return phoneOs;
    }

    public void setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
    }

    public String getPhoneOsVersion() {
        return phoneOsVersion;
    }

    public void setPhoneOsVersion(String phoneOsVersion) {
        this.phoneOsVersion = phoneOsVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns 0 until setSuccess is called, because the field starts at 0 rather than null.
     */
    public Integer getSuccess() {
        return success;
    }

    /**
     * Accepts any Integer, null included; nothing here limits it to particular codes, and unboxing
     * a null later would throw.
     */
    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * Nothing here links this to success, so a reason can be stored even when the attempt is
     * marked successful.
     */
    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
