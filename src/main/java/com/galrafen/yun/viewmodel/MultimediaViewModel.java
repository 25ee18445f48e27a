/*
 * updateMediaFile scans the folder for one type and keeps both the flat, newest-first file list
 * and its day groups. The getters, getAllDeviceName and filter all read that cached state, so they
 * show nothing new until updateMediaFile is called again for the type. Picture and video state are
 * kept apart, and any type other than the JPG constant is treated as video. Filtering works on the
 * flat list and regroups the files that pass, so the groups keep the same newest-first order.
 */
package com.galrafen.yun.viewmodel;

import android.text.TextUtils;

import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The media tab's files: the snapshots (.jpg) and recordings (.mp4) in the user's media folder, named
 * deviceId@_@device name@_@time ms (FileNameUtils), newest first and grouped by day.
 */
public class MultimediaViewModel extends BaseFragmentViewModel {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private final Gson gson = new Gson();
    /**
     * Flat lists, newest first, replaced as a whole on each rescan. The grouped lists below are
     * rebuilt from them at the same time.
     */
    private List<MediaFileNewBean> picFiles = new ArrayList<>();
    private List<MediaFileNewBean> videoFiles = new ArrayList<>();
    private List<MediaFileListBean> picMediaFile = new ArrayList<>();
    private List<MediaFileListBean> videoMediaFile = new ArrayList<>();

    /** Reads the folder again for one type (MediaFileNewBean.MediaFileTypeJPG or MediaFileTypeMP4). */
    public void updateMediaFile(int type) {
        List<MediaFileNewBean> files = scan(type);
        if (type == MediaFileNewBean.MediaFileTypeJPG) {
            picFiles = files;
            picMediaFile = group(files);
        } else {
            videoFiles = files;
            videoMediaFile = group(files);
        }
    }

    public List<MediaFileListBean> getPicMediaFile() {
        return picMediaFile;
    }

    public List<MediaFileListBean> getVideoMediaFile() {
        return videoMediaFile;
    }

    public int getPicNum() {
        return picFiles.size();
    }

    public int getVideoNum() {
        return videoFiles.size();
    }

    /** The device names of the files of a type, each once. */
    public List<String> getAllDeviceName(int type) {
        List<String> names = new ArrayList<>();
        for (MediaFileNewBean bean : type == MediaFileNewBean.MediaFileTypeJPG ? picFiles : videoFiles) {
            String name = deviceName(bean.getFilePath());
            if (!names.contains(name))
                names.add(name);
        }
        return names;
    }

    /** The files of a type of the filter's device (empty: all) and day (startTimeInt, 0: all days). */
    public List<MediaFileListBean> filterMediaFile(MediaFileFilterBean filter, int type) {
        return group(filter(filter, type));
    }

    protected List<MediaFileNewBean> filter(MediaFileFilterBean filter, int type) {
        List<MediaFileNewBean> files = type == MediaFileNewBean.MediaFileTypeJPG ? picFiles : videoFiles;
        if (filter == null)
            return new ArrayList<>(files);
        List<MediaFileNewBean> result = new ArrayList<>();
        for (MediaFileNewBean bean : files) {
            if (!TextUtils.isEmpty(filter.getFilterDeviceName()) && !filter.getFilterDeviceName().equals(deviceName(bean.getFilePath())))
                continue;
            // The day window is half-open: with startTimeInt 1000, times 1000 through 86400999 are
            // kept and 86401000 is dropped.
            if (filter.getStartTimeInt() > 0 && (bean.getFileCreatTime() < filter.getStartTimeInt() || bean.getFileCreatTime() >= filter.getStartTimeInt() + DAY_MS))
                continue;
            result.add(bean);
        }
        return result;
    }

    protected static String mediaFolder() {
        try {
            // Files live in a per-user folder. With no signed-in user the id "0" is used, and any
            // failure gives an empty path.
            return FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            return "";
        }
    }

    private static String deviceName(String path) {
        String[] parts = new File(path).getName().split(FileNameUtils.FILE_NAME_INTERVAL);
        // Names with fewer than three parts have no device name and give an empty string, so they
        // all fall under one "" entry.
        return parts.length >= 3 ? parts[1] : "";
    }

    private List<MediaFileNewBean> scan(int type) {
        List<MediaFileNewBean> list = new ArrayList<>();
        File[] files = new File(mediaFolder()).listFiles();
        if (files == null)
            return list;
        String ext = type == MediaFileNewBean.MediaFileTypeJPG ? ".jpg" : ".mp4";
        for (File file : files) {
            String name = file.getName();
            // The extension check ignores case, so .JPG also counts; folders are skipped.
            if (!file.isFile() || !name.toLowerCase().endsWith(ext))
                continue;
            String[] parts = name.substring(0, name.length() - ext.length()).split(FileNameUtils.FILE_NAME_INTERVAL);
            long time = file.lastModified();
            // If the last part isn't a number, the file's last-modified time is used instead.
            try {
                time = Long.parseLong(parts[parts.length - 1]);
            } catch (NumberFormatException e) {
            }
            MediaFileNewBean bean = new MediaFileNewBean();
            bean.setFilePath(file.getAbsolutePath());
            bean.setFileType(type);
            bean.setFileCreatTime(time);
            bean.setBelongToDeviceIotid(parts.length >= 3 ? parts[0] : "");
            list.add(bean);
        }
        // Sorted newest first; group and the title rows depend on this order.
        Collections.sort(list, (a, b) -> Long.compare(b.getFileCreatTime(), a.getFileCreatTime()));
        return list;
    }

    /** One MediaFileListBean a day (its date as title), in the order of the files. */
    private List<MediaFileListBean> group(List<MediaFileNewBean> files) {
        // LinkedHashMap keeps days in first-seen order, so with newest-first input the groups come
        // out newest day first.
        Map<String, List<MediaFileNewBean>> days = new LinkedHashMap<>();
        for (MediaFileNewBean bean : files) {
            String day = TimeUtils.msecToYearMonthDay(bean.getFileCreatTime());
            if (!days.containsKey(day))
                days.put(day, new ArrayList<>());
            days.get(day).add(bean);
        }
        List<MediaFileListBean> result = new ArrayList<>();
        for (Map.Entry<String, List<MediaFileNewBean>> entry : days.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("Title", entry.getKey());
            // An empty List array makes Gson create the bean's list, which is then filled directly
            // with the day's files.
            json.add("List", new JsonArray());
            MediaFileListBean bean = gson.fromJson(json, MediaFileListBean.class);
            bean.getList().addAll(entry.getValue());
            result.add(bean);
        }
        return result;
    }
}
