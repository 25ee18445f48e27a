/*
 * Holds one channel's push settings keyed by name, together with the channel's iot id and name;
 * setPown keeps the map and a list of its values in step.
 */
package com.galrafen.yun.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DevicePushSetBean {
    private List<PushSetBean> pownBean;
    private Map<String,PushSetBean> pown;
    private String channelIotid;
    private String channelName;

    public List<PushSetBean> getPownBean() {
        return pownBean;
    }

    public Map<String,PushSetBean> getPown() {
        return pown;
    }

    /** The settings by event name; getPownBean lists them in the map's order. */
    public void setPown(Map<String,PushSetBean> pown) {
        this.pown = pown;
        // The list is rebuilt on every call, so it reflects the values as they were when the map
        // was passed in, and a null map clears both fields.
        this.pownBean = pown == null ? null : new ArrayList<>(pown.values());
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
