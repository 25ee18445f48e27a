package com.galrafen.yun.bean;

import java.util.List;

public class MediaFolder {
    private List<String> mediaFileList;
    private String folderName;

    public List<String> getMediaFileList() {
        return mediaFileList;
    }

    public String getFolderName() {
        return folderName;
    }
}
