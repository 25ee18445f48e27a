/*
 * Describes one cloud recording file parsed by Gson, where Flag is the only renamed key. Files are
 * ordered by their start-time text, so a list of them can be sorted with Collections.sort.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class CloudFileBean implements Comparable<CloudFileBean> {
    @SerializedName("Flag")
    private boolean flag;
    private String starttime;
    private String stoptime;
    private String filename;
    private int type;
    private String url;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Oldest recording first ("yyyy-MM-dd HH:mm:ss" texts sort as their times). */
    @Override
    public int compareTo(CloudFileBean o) {
        // String.valueOf turns a null start time into the text "null". That text sorts after any
        // time text beginning with a digit, so entries without a start time end up last instead of
        // throwing.
        return String.valueOf(starttime).compareTo(String.valueOf(o.starttime));
    }
}
