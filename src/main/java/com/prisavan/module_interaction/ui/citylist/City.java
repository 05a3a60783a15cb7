/*
 * Holds one picker city and lets it pass between components as a Parcelable. The index fields
 * share storage with the display fields: setFieldIndexBy writes straight into name, and
 * setFieldPinyinIndexBy into pinyin. writeToParcel and the Parcel constructor must move the same
 * five strings in the same order, or the fields shift on read.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Description 城市实体
 * A city of the picker: a local time zone entry (identify, name) or a server weather city (id,
 * name, country). The list indexes it by name; the pinyin of the name is filled in while indexing.
 */
public class City implements IndexableEntity, Parcelable {
    /**
     * id and country have no setters, so they are filled only by the Parcel constructor and stay
     * null for a City made with the no-arg constructor.
     */
    private String id;
    private String name;
    private String country;
    private String identify;
    private String pinyin;

    public City() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getPinyin() {
        return pinyin;
    }

    // 作为索引的字段
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites name, the same field getFieldIndexBy returns, so the index value and the
        // shown name are always one value.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.country);
        dest.writeString(this.identify);
        dest.writeString(this.pinyin);
    }

    /**
     * Read order must match writeToParcel: id, name, country, identify, pinyin.
     */
    protected City(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.country = in.readString();
        this.identify = in.readString();
        this.pinyin = in.readString();
    }

    /**
     * Parcel readers use this to rebuild City objects; newArray only allocates, and its elements
     * stay null until filled.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            // Example: newArray(3) returns three null slots.
            return new City[size];
        }
    };
}
