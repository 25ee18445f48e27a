/*
 * Describes one entry in a media list: either a title row or a file with its type, path, creation
 * time and count, plus a selection flag the list can toggle.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class MediaFileBean {
    /**
     * Only select has a setter. The other fields come from JSON, with FileType and Select under
     * capitalised keys.
     */
    private boolean title;
    private long fileCreatTime;
    private String fileCount;
    @SerializedName("FileType")
    private int fileType;
    private String filePath;
    @SerializedName("Select")
    private boolean select;

    public boolean isTitle() {
        return title;
    }

    public long getFileCreatTime() {
        return fileCreatTime;
    }

    public String getFileCount() {
        return fileCount;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
