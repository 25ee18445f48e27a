/*
 * A plain holder for one media file's folder name, path and a date token. The token has a setter
 * but no getter in this class, so it is written here and never read.
 */
package com.galrafen.yun.bean;

public class MediaFile {
    private String folderName;
    private String path;
    private long dateToken;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }
}
