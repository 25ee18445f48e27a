/*
 * Each call rescans the folder for its type, applies the filter through the base class, then
 * flattens the day groups into one list of rows.
 */
package com.galrafen.yun.viewmodel;

import com.galrafen.yun.bean.MediaFileBean;
import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "all files" list of the media tab: the files of a type (and filter) as day title rows (with their count)
 * followed by the day's files, newest first.
 */
public class MultimediaFileDetailsAllViewModel extends MultimediaViewModel {
    private final Gson gson = new Gson();

    public List<MediaFileBean> getPicList(MediaFileFilterBean filter) {
        updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
        return rows(filterMediaFile(filter, MediaFileNewBean.MediaFileTypeJPG), 0);
    }

    public List<MediaFileBean> getVideoList(MediaFileFilterBean filter) {
        updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
        return rows(filterMediaFile(filter, MediaFileNewBean.MediaFileTypeMP4), 1);
    }

    /** @param fileType the rows' type: 0 picture, 1 video */
    private List<MediaFileBean> rows(List<MediaFileListBean> days, int fileType) {
        // A day with 3 files gives 4 rows: a title row whose count is "3" and whose time is the
        // first, so newest, file's, then one row per file with its path. Days with no files add
        // nothing.
        List<MediaFileBean> rows = new ArrayList<>();
        for (MediaFileListBean day : days) {
            if (day.getList().isEmpty())
                continue;
            rows.add(row(true, day.getList().get(0).getFileCreatTime(), String.valueOf(day.getList().size()), fileType, ""));
            for (MediaFileNewBean file : day.getList()) {
                rows.add(row(false, file.getFileCreatTime(), "", fileType, file.getFilePath()));
            }
        }
        return rows;
    }

    private MediaFileBean row(boolean title, long time, String count, int fileType, String path) {
        // Gson fills the bean from these keys, so they must match MediaFileBean's serialized field
        // names. Title rows get an empty path and file rows an empty count.
        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        json.addProperty("fileCreatTime", time);
        json.addProperty("fileCount", count);
        json.addProperty("FileType", fileType);
        json.addProperty("filePath", path);
        return gson.fromJson(json, MediaFileBean.class);
    }
}
