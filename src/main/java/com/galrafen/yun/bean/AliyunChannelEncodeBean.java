package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AliyunChannelEncodeBean implements Parcelable {
    @SerializedName("Bitrate")
    private int bitrate;
    @SerializedName("InBit")
    private int inBit;
    @SerializedName("Resolution")
    private int resolution;
    @SerializedName("FrameRate")
    private int frameRate;
    @SerializedName("IFrameInterval")
    private int iFrameInterval;
    @SerializedName("AVType")
    private int aVType;
    @SerializedName("PicQuality")
    private int picQuality;
    @SerializedName("VideoEncType")
    private int videoEncType;
    @SerializedName("BitType")
    private int bitType;
    @SerializedName("StreamType")
    private int streamType;

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getInBit() {
        return inBit;
    }

    public void setInBit(int inBit) {
        this.inBit = inBit;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public int getAVType() {
        return aVType;
    }

    public void setAVType(int aVType) {
        this.aVType = aVType;
    }

    public int getPicQuality() {
        return picQuality;
    }

    public void setPicQuality(int picQuality) {
        this.picQuality = picQuality;
    }

    public int getVideoEncType() {
        return videoEncType;
    }

    public void setVideoEncType(int videoEncType) {
        this.videoEncType = videoEncType;
    }

    public int getBitType() {
        return bitType;
    }

    public void setBitType(int bitType) {
        this.bitType = bitType;
    }

    public int getStreamType() {
        return streamType;
    }

    public AliyunChannelEncodeBean() {
    }

    protected AliyunChannelEncodeBean(Parcel in) {
        bitrate = in.readInt();
        inBit = in.readInt();
        resolution = in.readInt();
        frameRate = in.readInt();
        iFrameInterval = in.readInt();
        aVType = in.readInt();
        picQuality = in.readInt();
        videoEncType = in.readInt();
        bitType = in.readInt();
        streamType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrate);
        dest.writeInt(inBit);
        dest.writeInt(resolution);
        dest.writeInt(frameRate);
        dest.writeInt(iFrameInterval);
        dest.writeInt(aVType);
        dest.writeInt(picQuality);
        dest.writeInt(videoEncType);
        dest.writeInt(bitType);
        dest.writeInt(streamType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunChannelEncodeBean> CREATOR = new Creator<AliyunChannelEncodeBean>() {
        @Override
        public AliyunChannelEncodeBean createFromParcel(Parcel in) {
            return new AliyunChannelEncodeBean(in);
        }

        @Override
        public AliyunChannelEncodeBean[] newArray(int size) {
            return new AliyunChannelEncodeBean[size];
        }
    };
}
