/*
 * Holds an order name and an end time, parcelled as a string and then an int. endTime is a public
 * field with no getter. orderName has only a getter, so within this class only the parcel
 * constructor sets it.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YunInfoBean implements Parcelable {
    private String orderName;
    public int endTime;

    public String getOrderName() {
        return orderName;
    }

    public YunInfoBean() {
    }

    protected YunInfoBean(Parcel in) {
        orderName = in.readString();
        endTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderName);
        dest.writeInt(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YunInfoBean> CREATOR = new Creator<YunInfoBean>() {
        @Override
        public YunInfoBean createFromParcel(Parcel in) {
            return new YunInfoBean(in);
        }

        @Override
        public YunInfoBean[] newArray(int size) {
            return new YunInfoBean[size];
        }
    };
}
