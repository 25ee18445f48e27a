/*
 * Pairs a folder name with the files in it.
 */
package com.galrafen.yun.bean;

import java.util.List;

public class MediaFolder {
    private List<MediaFile> mediaFileList;
    private String folderName;

    public MediaFolder(String folderName, List<MediaFile> mediaFileList) {
        this.folderName = folderName;
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getMediaFileList.
        this.mediaFileList = mediaFileList;
    }

    public List<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    public String getFolderName() {
        return folderName;
    }
}
