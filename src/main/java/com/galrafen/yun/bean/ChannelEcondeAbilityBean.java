package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ChannelEcondeAbilityBean implements Parcelable {
    private String resolutionMap;
    private String bitRateMap;
    private String videoEncTypeMap;
    private String frameRateMap;
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("AVType")
    private String aVType;
    @SerializedName("Resolution")
    private String resolution;
    @SerializedName("FrameRate")
    private String frameRate;
    @SerializedName("BitType")
    private String bitType;
    private String bitRate;
    @SerializedName("VideoEncType")
    private String videoEncType;
    private String aVTypeMap;
    private String bitTypeMap;

    public String getResolutionMap() {
        return resolutionMap;
    }

    public String getBitRateMap() {
        return bitRateMap;
    }

    public String getVideoEncTypeMap() {
        return videoEncTypeMap;
    }

    public String getFrameRateMap() {
        return frameRateMap;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setAVType(String aVType) {
        this.aVType = aVType;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setBitType(String bitType) {
        this.bitType = bitType;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setVideoEncType(String videoEncType) {
        this.videoEncType = videoEncType;
    }

    public String getAVTypeMap() {
        return aVTypeMap;
    }

    public String getBitTypeMap() {
        return bitTypeMap;
    }

    public ChannelEcondeAbilityBean() {
    }

    protected ChannelEcondeAbilityBean(Parcel in) {
        resolutionMap = in.readString();
        bitRateMap = in.readString();
        videoEncTypeMap = in.readString();
        frameRateMap = in.readString();
        resultCode = in.readInt();
        aVType = in.readString();
        resolution = in.readString();
        frameRate = in.readString();
        bitType = in.readString();
        bitRate = in.readString();
        videoEncType = in.readString();
        aVTypeMap = in.readString();
        bitTypeMap = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resolutionMap);
        dest.writeString(bitRateMap);
        dest.writeString(videoEncTypeMap);
        dest.writeString(frameRateMap);
        dest.writeInt(resultCode);
        dest.writeString(aVType);
        dest.writeString(resolution);
        dest.writeString(frameRate);
        dest.writeString(bitType);
        dest.writeString(bitRate);
        dest.writeString(videoEncType);
        dest.writeString(aVTypeMap);
        dest.writeString(bitTypeMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelEcondeAbilityBean> CREATOR = new Creator<ChannelEcondeAbilityBean>() {
        @Override
        public ChannelEcondeAbilityBean createFromParcel(Parcel in) {
            return new ChannelEcondeAbilityBean(in);
        }

        @Override
        public ChannelEcondeAbilityBean[] newArray(int size) {
            return new ChannelEcondeAbilityBean[size];
        }
    };
}
