/*
 * Describes one video to download by its day, start time, stop time and target path, plus a long
 * file handle that is set after creation.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class DownloadVideoBean {
    /**
     * Not set by the constructor, so it stays 0 until setFileHandle is called.
     */
    private long fileHandle;
    private String dateDay;
    private String startTime;
    /**
     * Only stopTime has an explicit JSON key, StopTime; Gson maps the other fields by their field
     * names.
     */
    @SerializedName("StopTime")
    private String stopTime;
    private String pathName;

    public DownloadVideoBean(String dateDay, String startTime, String stopTime, String pathName) {
        this.dateDay = dateDay;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.pathName = pathName;
    }

    public long getFileHandle() {
        return fileHandle;
    }

    public void setFileHandle(long fileHandle) {
        this.fileHandle = fileHandle;
    }

    public String getDateDay() {
        return dateDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getPathName() {
        return pathName;
    }
}
