/*
 * One contact entry, saved in the device cache through Gson, passed between screens as a
 * Parcelable, and indexed by name through IndexableEntity. Besides the contact data it carries two
 * UI flags, checked and delete mode, plus a pinyin string that setFieldPinyinIndexBy also writes.
 * A bean with a null name serves as the add placeholder in the list screens.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

public class ContactsBean  implements IndexableEntity, Parcelable {
    private String id;
    private String name;
    private String phone;
    private String note;
    private boolean isChecked;
    private boolean isShowDelete;
    private String pinyin;




    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNote() {
        return note;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public String getPinyin() {
        return pinyin;
    }

    public ContactsBean() {
    }

    public ContactsBean(String id, String name, String phone, String note, boolean isChecked, boolean isShowDelete, String pinyin) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.note = note;
        this.isChecked = isChecked;
        this.isShowDelete = isShowDelete;
        this.pinyin = pinyin;
    }

    // 作为索引的字段
    @Override
    public String getFieldIndexBy() {
        // The index field is the name, so setFieldIndexBy below overwrites the contact's name.
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Stores the same field that setPinyin and getPinyin use.
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other scrambles every field after the change.
     */
    protected ContactsBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.note = in.readString();
        // Booleans travel as one byte each, and any nonzero value reads as true.
        this.isChecked = in.readByte() != 0;
        this.isShowDelete = in.readByte() != 0;
        this.pinyin = in.readString();
    }

    /**
     * Creator the platform uses to rebuild beans, such as in getParcelableArrayListExtra.
     */
    public static final Creator<ContactsBean> CREATOR = new Creator<ContactsBean>() {
        @Override
        public ContactsBean createFromParcel(Parcel source) {
            return new ContactsBean(source);
        }

        @Override
        public ContactsBean[] newArray(int size) {
            return new ContactsBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.note);
        // Writes 1 or 0 for each flag, matching the byte reads in the Parcel constructor.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.pinyin);
    }
}
