/*
 * Gson-mapped pair of an AliyunChannelEncodeBean and a device id string read from the key "Iotid".
 * The nested object has no annotation, so Gson expects it under its field name
 * "aliyunChannelEncodeBean".
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelEncodeBean {
    private AliyunChannelEncodeBean aliyunChannelEncodeBean;
    @SerializedName("Iotid")
    private String iotid;

    public AliyunChannelEncodeBean getAliyunChannelEncodeBean() {
        return aliyunChannelEncodeBean;
    }

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public void setmAliyunChannelEncodeBean(AliyunChannelEncodeBean mAliyunChannelEncodeBean) {
        this.aliyunChannelEncodeBean = mAliyunChannelEncodeBean;
    }
}
