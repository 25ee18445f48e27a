package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseInfoAbilityBean implements Parcelable {

    public BaseInfoAbilityBean() {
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
