package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveViewAbilityBean implements Parcelable {

    public LiveViewAbilityBean() {
    }

    /** Takes over the platform's AliyunLiveViewAbilityBean; no field of it is read by the screens yet, so there is nothing to copy. */
    public void aliyunLiveViewAbilityBeanToLiveViewAbilityBean(AliyunLiveViewAbilityBean bean) {
    }

    protected LiveViewAbilityBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveViewAbilityBean> CREATOR = new Creator<LiveViewAbilityBean>() {
        @Override
        public LiveViewAbilityBean createFromParcel(Parcel in) {
            return new LiveViewAbilityBean(in);
        }

        @Override
        public LiveViewAbilityBean[] newArray(int size) {
            return new LiveViewAbilityBean[size];
        }
    };
}
