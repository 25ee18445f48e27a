package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AliyunChannelEncodeBean implements Parcelable {
    @SerializedName("Bitrate")
    private int bitrate;
    @SerializedName("InBit")
    private int inBit;
    @SerializedName("StreamType")
    private int streamType;
    @SerializedName("PicQuality")
    private int picQuality;
    @SerializedName("FrameRate")
    private int frameRate;
    @SerializedName("IFrameInterval")
    private int iFrameInterval;
    @SerializedName("BitType")
    private int bitType;
    @SerializedName("VideoEncType")
    private int videoEncType;
    @SerializedName("H264Profile")
    private int h264Profile;
    @SerializedName("Resolution")
    private int resolution;
    @SerializedName("AVType")
    private int aVType;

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

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getPicQuality() {
        return picQuality;
    }

    public void setPicQuality(int picQuality) {
        this.picQuality = picQuality;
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

    public int getBitType() {
        return bitType;
    }

    public void setBitType(int bitType) {
        this.bitType = bitType;
    }

    public int getVideoEncType() {
        return videoEncType;
    }

    public void setVideoEncType(int videoEncType) {
        this.videoEncType = videoEncType;
    }

    public int getH264Profile() {
        return h264Profile;
    }

    public void setH264Profile(int h264Profile) {
        this.h264Profile = h264Profile;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getAVType() {
        return aVType;
    }

    public void setAVType(int aVType) {
        this.aVType = aVType;
    }

    public AliyunChannelEncodeBean() {
    }

    protected AliyunChannelEncodeBean(Parcel in) {
        bitrate = in.readInt();
        inBit = in.readInt();
        streamType = in.readInt();
        picQuality = in.readInt();
        frameRate = in.readInt();
        iFrameInterval = in.readInt();
        bitType = in.readInt();
        videoEncType = in.readInt();
        h264Profile = in.readInt();
        resolution = in.readInt();
        aVType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrate);
        dest.writeInt(inBit);
        dest.writeInt(streamType);
        dest.writeInt(picQuality);
        dest.writeInt(frameRate);
        dest.writeInt(iFrameInterval);
        dest.writeInt(bitType);
        dest.writeInt(videoEncType);
        dest.writeInt(h264Profile);
        dest.writeInt(resolution);
        dest.writeInt(aVType);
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
