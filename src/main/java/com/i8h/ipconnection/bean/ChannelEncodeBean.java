/*
 * Pairs a channel's encode settings with its Iotid (JSON key "Iotid") and its name. Only the
 * encode bean can be read back; the id and the name have setters only.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelEncodeBean {
    private AliyunChannelEncodeBean aliyunChannelEncodeBean;
    @SerializedName("Iotid")
    private String iotid;
    private String channelName;

    public AliyunChannelEncodeBean getAliyunChannelEncodeBean() {
        return aliyunChannelEncodeBean;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Fills the same field that getAliyunChannelEncodeBean returns.
     */
    public void setmAliyunChannelEncodeBean(AliyunChannelEncodeBean mAliyunChannelEncodeBean) {
        this.aliyunChannelEncodeBean = mAliyunChannelEncodeBean;
    }
}
