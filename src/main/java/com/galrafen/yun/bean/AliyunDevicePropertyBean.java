package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AliyunDevicePropertyBean implements Parcelable {
    @SerializedName("AlarmSwitch")
    private AlarmSwitchBean alarmSwitch;

    public AlarmSwitchBean getAlarmSwitch() {
        return alarmSwitch;
    }

    public void setAlarmSwitch(AlarmSwitchBean alarmSwitch) {
        this.alarmSwitch = alarmSwitch;
    }

    public AliyunDevicePropertyBean() {
    }

    protected AliyunDevicePropertyBean(Parcel in) {
        alarmSwitch = (AlarmSwitchBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(alarmSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunDevicePropertyBean> CREATOR = new Creator<AliyunDevicePropertyBean>() {
        @Override
        public AliyunDevicePropertyBean createFromParcel(Parcel in) {
            return new AliyunDevicePropertyBean(in);
        }

        @Override
        public AliyunDevicePropertyBean[] newArray(int size) {
            return new AliyunDevicePropertyBean[size];
        }
    };

    public static class AlarmSwitchBean implements Parcelable {
        @SerializedName("Value")
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public AlarmSwitchBean() {
        }

        protected AlarmSwitchBean(Parcel in) {
            value = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AlarmSwitchBean> CREATOR = new Creator<AlarmSwitchBean>() {
            @Override
            public AlarmSwitchBean createFromParcel(Parcel in) {
                return new AlarmSwitchBean(in);
            }

            @Override
            public AlarmSwitchBean[] newArray(int size) {
                return new AlarmSwitchBean[size];
            }
        };
    }

    public static class ChannelStatusBean {
        private int status;
        private String deviceName;
        @SerializedName("LightType")
        private int lightType;

        public int getStatus() {
            return status;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getLightType() {
            return lightType;
        }
    }
}
