package com.galrafen.yun.bean;

import java.util.List;

public class MediaFolder {
    private List<MediaFile> mediaFileList;
    private String folderName;

    public List<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    public String getFolderName() {
        return folderName;
    }
}
