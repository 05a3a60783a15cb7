/*
 * Holds one picture entry, its file path and checked state, and can be passed between Android
 * components as a Parcelable.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {

    private String filePath;	//显示的资源图片的URI
    private boolean isChecked;

    public PictureBean() { }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isChecked() {
        return isChecked;
    }



    /**
     * Reads fields in the order writeToParcel writes them: the path, then a byte where any nonzero
     * value means checked.
     */
    protected PictureBean(Parcel in) {
        filePath = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        // Stores the boolean as a byte, 1 for checked and 0 otherwise.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Rebuilds instances and arrays from a Parcel, as the Parcelable contract requires.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
