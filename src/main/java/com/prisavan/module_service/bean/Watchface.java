/*
 * Room entities for watchfaces that are built and stored on the phone. Watchface keeps a face's
 * files and its list of ImageGroup layers, and Room stores that list in one column through
 * ImageGroupConverter. Each layer places a styled, coloured widget with a 3×3 matrix at an (x, y)
 * point. userId and deviceType tie each row to the owner and the device.
 */
package com.prisavan.module_service.bean;

import android.util.Size;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * A custom watchface saved on the phone: background and decal (preview) files, the owner and the
 * device it was made for, and its widget layers (weight) with their colour, style, matrix and
 * position. deviceType holds the bound device's deviceId.
 */
@Entity
public class Watchface {
    /**
     * The value stays 0 until Room inserts the row and assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private String deviceType;
    /**
     * bg and gif start as empty strings, so a new face has no null paths there; decal and name
     * start as null.
     */
    private String bg = "";
    private String decal;
    @TypeConverters(ImageGroupConverter.class)
    private List<ImageGroup> weight;
    private String gif = "";
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getDecal() {
        return decal;
    }

    public void setDecal(String decal) {
        this.decal = decal;
    }

    public List<ImageGroup> getWeight() {
        return weight;
    }

    public void setWeight(List<ImageGroup> weight) {
        this.weight = weight;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * One layer of the face: widget name, style id, colour, the 9 values of its matrix and its
     * (x, y) position. Stored as JSON through ImageGroupConverter.
     */
    public static class ImageGroup {
        private String name;
        private int id;
        private int color;
        /**
         * There is no setter: callers fill the array returned by getFloats in place, and it always
         * starts with 9 zeros.
         */
        private float[] floats = new float[9];
        private int x;
        private int y;
        /**
         * Has a setter but no getter here; how it is stored depends on ImageGroupConverter.
         */
        private Size size;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float[] getFloats() {
            return floats;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setSize(Size size) {
            this.size = size;
        }
    }
}
