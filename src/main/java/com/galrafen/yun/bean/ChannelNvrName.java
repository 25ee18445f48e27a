/*
 * Gson mapping for a nested reply of the shape DeviceChannel containing DeviceChanName. Both
 * levels are Parcelable, so the parsed object can be handed between Android components. The outer
 * object writes its child with writeValue, which records the child's class, and reads it back with
 * this class's loader. The inner object stores only the name string.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ChannelNvrName implements Parcelable {
    @SerializedName("DeviceChannel")
    private DeviceChannelBean deviceChannel;

    public DeviceChannelBean getDeviceChannel() {
        return deviceChannel;
    }

    public ChannelNvrName() {
    }

    protected ChannelNvrName(Parcel in) {
        // Returns null when null was written. getDeviceChannel may therefore return null after
        // unparceling, as well as after parsing a reply that lacks DeviceChannel.
        deviceChannel = (DeviceChannelBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceChannel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelNvrName> CREATOR = new Creator<ChannelNvrName>() {
        @Override
        public ChannelNvrName createFromParcel(Parcel in) {
            return new ChannelNvrName(in);
        }

        @Override
        public ChannelNvrName[] newArray(int size) {
            return new ChannelNvrName[size];
        }
    };

    public static class DeviceChannelBean implements Parcelable {
        @SerializedName("DeviceChanName")
        private String deviceChanName;

        public String getDeviceChanName() {
            return deviceChanName;
        }

        public DeviceChannelBean() {
        }

        protected DeviceChannelBean(Parcel in) {
            deviceChanName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null name is preserved, because writeString and readString both accept null.
            dest.writeString(deviceChanName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DeviceChannelBean> CREATOR = new Creator<DeviceChannelBean>() {
            @Override
            public DeviceChannelBean createFromParcel(Parcel in) {
                return new DeviceChannelBean(in);
            }

            @Override
            public DeviceChannelBean[] newArray(int size) {
                return new DeviceChannelBean[size];
            }
        };
    }
}
