/*
 * A Room entity for a watchface entry kept on the phone, keyed by the watchface id and tied to an
 * owner and a device.
 */
package com.prisavan.module_service.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached watchface row (online list, collects, installed log): id, name, thumbnail and package
 * (bin), with the owner and device they belong to. Several fields pack more values joined by a
 * marker; the writers and readers split them.
 */
@Entity
public class WatchfaceCollects {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private String thumbnail;
    /**
     * Holds the package reference; any packed parts are split by the code that reads it.
     */
    private String bin;
    private String deviceType;
    private String userId;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
