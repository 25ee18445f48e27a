package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelAbilityBean implements Parcelable {

    public ChannelAbilityBean() {
    }

    /** Takes over the platform's AliyunChannelAbilityBean; no field of it is read by the screens yet, so there is nothing to copy. */
    public void aliyunChannelAbilityBeanToChannelAbilityBean(AliyunChannelAbilityBean bean) {
    }

    protected ChannelAbilityBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelAbilityBean> CREATOR = new Creator<ChannelAbilityBean>() {
        @Override
        public ChannelAbilityBean createFromParcel(Parcel in) {
            return new ChannelAbilityBean(in);
        }

        @Override
        public ChannelAbilityBean[] newArray(int size) {
            return new ChannelAbilityBean[size];
        }
    };
}
