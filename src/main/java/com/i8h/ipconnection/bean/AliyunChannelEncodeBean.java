/*
 * Extends the cloud encode bean with an H264Profile value under the Gson key "H264Profile".
 * Parcelling writes the parent's fields first and then the profile, and the Parcel constructor
 * reads them back in that same order, so the two must stay in step.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import com.google.gson.annotations.SerializedName;

/**
 * The encode settings of a directly connected channel: those of the cloud channel (and its converters) with the H.264 profile.
 */
public class AliyunChannelEncodeBean extends com.galrafen.yun.bean.AliyunChannelEncodeBean {
    @SerializedName("H264Profile")
    private int h264Profile;

    /**
     * Writes the parent's streamType field directly.
     */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getH264Profile() {
        return h264Profile;
    }

    public void setH264Profile(int h264Profile) {
        this.h264Profile = h264Profile;
    }

    public AliyunChannelEncodeBean() {
    }

    protected AliyunChannelEncodeBean(Parcel in) {
        super(in);
        h264Profile = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(h264Profile);
    }

    /**
     * Rebuilds this subclass, not the parent, so the profile survives a parcel round trip.
     */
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
