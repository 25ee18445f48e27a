package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceAbilityBean implements Parcelable {
    private Type hasPersonDetect;
    private boolean hasMotionDetect;
    private boolean hasVideoHide;

    public Type isHasPersonDetect() {
        return hasPersonDetect;
    }

    public boolean isHasMotionDetect() {
        return hasMotionDetect;
    }

    public boolean isHasVideoHide() {
        return hasVideoHide;
    }

    public DeviceAbilityBean() {
    }

    protected DeviceAbilityBean(Parcel in) {
        hasPersonDetect = (Type) in.readValue(getClass().getClassLoader());
        hasMotionDetect = in.readByte() != 0;
        hasVideoHide = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hasPersonDetect);
        dest.writeByte((byte) (hasMotionDetect ? 1 : 0));
        dest.writeByte((byte) (hasVideoHide ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceAbilityBean> CREATOR = new Creator<DeviceAbilityBean>() {
        @Override
        public DeviceAbilityBean createFromParcel(Parcel in) {
            return new DeviceAbilityBean(in);
        }

        @Override
        public DeviceAbilityBean[] newArray(int size) {
            return new DeviceAbilityBean[size];
        }
    };

    public static enum Type {
        TRUE, FALSA, UNINITIALIZED
    }
}
