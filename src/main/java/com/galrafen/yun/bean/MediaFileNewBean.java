/*
 * Describes one stored media file: its path, type, creation time, the owning device's id and a
 * selection flag. It is readable from JSON, with FileType and Select under capitalised keys.
 */
package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

public class MediaFileNewBean extends BaseObservable {
    /**
     * The two fileType values named here: 0 for MediaFileTypeMP4 and 1 for MediaFileTypeJPG.
     */
    public static final int MediaFileTypeMP4 = 0;
    public static final int MediaFileTypeJPG = 1;
    private String filePath;
    @SerializedName("FileType")
    private int fileType;
    private long fileCreatTime;
    private String belongToDeviceIotid;
    @SerializedName("Select")
    private boolean select;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getFileCreatTime() {
        return fileCreatTime;
    }

    public void setFileCreatTime(long fileCreatTime) {
        this.fileCreatTime = fileCreatTime;
    }

    public String getBelongToDeviceIotid() {
        return belongToDeviceIotid;
    }

    public void setBelongToDeviceIotid(String belongToDeviceIotid) {
        this.belongToDeviceIotid = belongToDeviceIotid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        // Plain assignment. Although the class extends BaseObservable, no setter here fires a
        // change notice, so this class does not tell bound views of changes.
        this.select = select;
    }
}
