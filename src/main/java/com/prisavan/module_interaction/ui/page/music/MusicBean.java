/*
 * Carries one track for the music list: its id, file and folder paths, album, title, file name and
 * artist, plus four flags set on each row. It implements Parcelable, so the Parcel constructor and
 * writeToParcel must keep the same field order, and CREATOR rebuilds beans through that
 * constructor. Every field is plain and changeable through its setter.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable row for the music list. The boolean flags are UI and sync state carried along with
 * the track data.
 */
public class MusicBean implements Parcelable {
    /**
     * Any string may be null, since nothing here checks them. A bean made by the empty constructor
     * starts with every string null and every flag false.
     */
    private String id;
    private String filePath;
    private String folderPath;
    private String album;
    private String title;
    private String fileName;
    private boolean isChecked;
    private boolean isShowDelete;
    private boolean isShowChecked;
    private boolean isExistInWatch; //当前设备是否有
    private String artist;
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public boolean isExistInWatch() {
        return isExistInWatch;
    }

    public void setExistInWatch(boolean existInWatch) {
        isExistInWatch = existInWatch;
    }

    public boolean isShowChecked() {
        return isShowChecked;
    }

    public void setShowChecked(boolean showChecked) {
        isShowChecked = showChecked;
    }

    /**
     * Empty constructor for filling a bean field by field through the setters.
     */
    public MusicBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one place without the other shifts every later value.
     */
    protected MusicBean(Parcel in) {
        // readString returns null where writeString wrote null, so null fields survive the round
        // trip.
        id = in.readString();
        filePath = in.readString();
        folderPath = in.readString();
        album = in.readString();
        title = in.readString();
        fileName = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        isChecked = in.readByte() != 0;
        isShowDelete = in.readByte() != 0;
        isShowChecked = in.readByte() != 0;
        isExistInWatch = in.readByte() != 0;
        // artist is read after the flags because it is written after them.
        artist = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setAlbum(String album) {
        this.album = album;
    }



    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }


    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getAlbum() {
        return album;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * Argument order differs from field and parcel order: title and fileName come last, after
     * artist.
     */
    public MusicBean(String id, String filePath, String folderPath, String album, boolean isChecked, boolean isShowDelete, boolean isShowChecked, boolean isExistInWatch, String artist,String title,String fileName) {
        // Assigns every field, storing the strings as given.
        this.id = id;
        this.filePath = filePath;
        this.folderPath = folderPath;
        this.album = album;
        this.isChecked = isChecked;
        this.isShowDelete = isShowDelete;
        this.isShowChecked = isShowChecked;
        this.isExistInWatch = isExistInWatch;

        this.artist = artist;
        this.title = title;
        this.fileName = fileName;
    }

    /**
     * Keep in step with the Parcel constructor above; artist is written last, after the four flag
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings go first, in the same order the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(filePath);
        dest.writeString(folderPath);
        dest.writeString(album);
        dest.writeString(title);
        dest.writeString(fileName);
        // Flags are written as 1 or 0 bytes in the order isChecked, isShowDelete, isShowChecked,
        // isExistInWatch.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isShowDelete ? 1 : 0));
        dest.writeByte((byte) (isShowChecked ? 1 : 0));
        dest.writeByte((byte) (isExistInWatch ? 1 : 0));
        dest.writeString(artist);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    /**
     * Required by Parcelable so intents and bundles can rebuild MusicBean lists.
     */
    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads in writeToParcel order.
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new MusicBean[size];
        }
    };
}
