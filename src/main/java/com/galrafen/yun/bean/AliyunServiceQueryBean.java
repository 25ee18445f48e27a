package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class AliyunServiceQueryBean {
    private String content;
    @SerializedName("Time")
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
