package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseInfoAbilityBean implements Parcelable {

    public BaseInfoAbilityBean() {
    }

    /** Takes over the platform's AliyunBaseInfoAbilityBean; no field of it is read by the screens yet, so there is nothing to copy. */
    public void AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(AliyunBaseInfoAbilityBean bean) {
    }

    protected BaseInfoAbilityBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseInfoAbilityBean> CREATOR = new Creator<BaseInfoAbilityBean>() {
        @Override
        public BaseInfoAbilityBean createFromParcel(Parcel in) {
            return new BaseInfoAbilityBean(in);
        }

        @Override
        public BaseInfoAbilityBean[] newArray(int size) {
            return new BaseInfoAbilityBean[size];
        }
    };
}
