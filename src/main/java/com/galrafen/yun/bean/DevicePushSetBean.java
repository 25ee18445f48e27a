package com.galrafen.yun.bean;

import java.util.HashMap;
import java.util.List;

public class DevicePushSetBean {
    private List<PushSetBean> pownBean;
    private HashMap<String,PushSetBean> pown;
    private String channelIotid;
    private String channelName;

    public List<PushSetBean> getPownBean() {
        return pownBean;
    }

    public HashMap<String,PushSetBean> getPown() {
        return pown;
    }

    public void setPown(HashMap<String,PushSetBean> pown) {
        this.pown = pown;
    }

    public String getChannelIotid() {
        return channelIotid;
    }

    public void setChannelIotid(String channelIotid) {
        this.channelIotid = channelIotid;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
