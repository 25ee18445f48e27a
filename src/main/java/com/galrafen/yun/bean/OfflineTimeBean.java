/*
 * Plain mutable holder pairing a time string with an integer status; it is neither Gson-annotated
 * nor Parcelable and is filled through its setters.
 */
package com.galrafen.yun.bean;

public class OfflineTimeBean {
    private String time;
    private int status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
