/*
 * Holds the GB28181 configuration state returned by the device: an enable flag, a support flag, a
 * result code and a protocol type, mapped from the annotated JSON keys by Gson and copied through
 * a Parcel. Enable is a boxed Integer and may be null when its key is missing, while isSupport and
 * resultCode fall back to 0.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class GB28181ConfigBean implements Parcelable {
    @SerializedName("Enable")
    private Integer enable;
    @SerializedName("IsSupport")
    private int isSupport;
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("ProtocolType")
    private String protocolType;

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public GB28181ConfigBean() {
    }

    protected GB28181ConfigBean(Parcel in) {
        // Enable goes through readValue and writeValue so a null survives the round trip; writeInt
        // would throw when unboxing a null.
        enable = (Integer) in.readValue(Integer.class.getClassLoader());
        isSupport = in.readInt();
        resultCode = in.readInt();
        protocolType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enable);
        dest.writeInt(isSupport);
        dest.writeInt(resultCode);
        dest.writeString(protocolType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GB28181ConfigBean> CREATOR = new Creator<GB28181ConfigBean>() {
        @Override
        public GB28181ConfigBean createFromParcel(Parcel in) {
            return new GB28181ConfigBean(in);
        }

        @Override
        public GB28181ConfigBean[] newArray(int size) {
            return new GB28181ConfigBean[size];
        }
    };
}
