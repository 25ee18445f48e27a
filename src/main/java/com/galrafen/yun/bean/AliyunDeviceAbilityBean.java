package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

/** The DevConfigAbility reply: 1 when the device has the function, 0 or absent when it has not. */
public class AliyunDeviceAbilityBean {
    @SerializedName("PersonDetect")
    private Integer personDetect;
    @SerializedName("MotionDetect")
    private Integer motionDetect;
    @SerializedName("VideoHide")
    private Integer videoHide;

    public Integer getPersonDetect() {
        return personDetect;
    }

    public Integer getMotionDetect() {
        return motionDetect;
    }

    public Integer getVideoHide() {
        return videoHide;
    }
}
