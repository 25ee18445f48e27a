package com.i8h.ipconnection.bean;

import com.galrafen.yun.bean.DownloadVideoBean;
import com.galrafen.yun.bean.IpcOSDBean;

public class I8HSettingsRequestBean {
    private long userHandler;
    private IpcOSDBean resultData;
    private String url;
    private int channel;
    private String context;
    private DownloadVideoBean requestData;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public IpcOSDBean getResultData() {
        return resultData;
    }

    public void setResultData(IpcOSDBean resultData) {
        this.resultData = resultData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public DownloadVideoBean getRequestData() {
        return requestData;
    }

    public void setRequestData(DownloadVideoBean requestData) {
        this.requestData = requestData;
    }
}
