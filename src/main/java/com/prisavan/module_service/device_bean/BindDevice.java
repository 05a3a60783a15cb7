/*
 * Holds one bound device's identity, owner and bind details, plus a hex string of supported
 * features. That string can be replaced later, while all the other fields stay fixed. Each feature
 * check turns the string into bytes and tests one bit. The Feature_ constants are bit positions
 * across the whole byte array, not masks.
 */
package com.prisavan.module_service.device_bean;

import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;

public class BindDevice {
    public final String deviceId;
    public final Long userId;
    public final String deviceName;
    public final String productCode;
    public final String deviceMac;
    public final Long bindDate;
    public final String firmwareVersion;
    public String supportedFeatures;

    /**
     * 功能列表
     */
    public static final int Feature_LocalMusic = 0x40;
    public static final int Feature_SOUND_RECORDING = 0x41;
    public static final int Feature_Album = 0x42;
    public static final int Feature_SPORTS_BROADCAST = 0x43;

    /**
     * Bit positions count up from the least significant bit of byte 0. For example, 0x43 (67)
     * gives byteIndex 8 and bitInByte 3, so the mask is 0x08. A position past the end of the array
     * returns false instead of throwing. The mask only covers bits 0 to 7, so sign extension of
     * the byte does not change the result.
     */
    private static boolean isBitSet(byte[] data, int bitPosition) {
        int byteIndex = bitPosition / 8; // 计算字节位置
        int bitInByte = bitPosition % 8; // 计算在字节中的位位置
        if (byteIndex >= data.length) {
            return false;
        }
        return (data[byteIndex] & (1 << bitInByte)) != 0; // 检查该位是否为1
    }

    public BindDevice(Long userId, String deviceId, String deviceName, String productCode, String deviceMac, Long bindDate, String firmwareVersion, String supportedFeatures) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.productCode = productCode;
        this.deviceMac = deviceMac;
        this.bindDate = bindDate;
        this.firmwareVersion = firmwareVersion;
        this.supportedFeatures = supportedFeatures;
    }

    public Long getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public Long getBindDate() {
        return bindDate;
    }

    public boolean isSportSupport(){
        // If hexStringToBytes returns null, the feature is reported as unsupported. Each feature
        // check repeats the same convert-and-test steps with its own bit position.
        byte[] buffer = HexUtil.hexStringToBytes(supportedFeatures);
        if (buffer == null) {
            return false;
        }
        return isBitSet(buffer, Feature_SPORTS_BROADCAST);
    }

    public boolean isMusicSupported() {
        byte[] buffer = HexUtil.hexStringToBytes(supportedFeatures);
        if (buffer == null) {
            return false;
        }
        return isBitSet(buffer, Feature_LocalMusic);
    }

    public boolean isAlbumSupported() {
        byte[] buffer = HexUtil.hexStringToBytes(supportedFeatures);
        if (buffer == null) {
            return false;
        }
        return isBitSet(buffer, Feature_Album);
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getSupportedFeatures() {
        return supportedFeatures;
    }

    /**
     * This is the only mutable field, so changing it changes what the feature checks report on
     * their next call.
     */
    public void setSupportedFeatures(String supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }

    @Override
    public String toString() {
        return "BindDevice{" +
                "userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", bindDate=" + bindDate +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", supportedFeatures=" + supportedFeatures +
                '}';
    }
}
