/*
 * Carries the log path passed to init, which Gson writes under the key LogPath.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HInitBean {
    @SerializedName("LogPath")
    private String logPath;

    public void init(String logPath) {
        this.logPath = logPath;
    }
}
