/*
 * Carries one result code, which Gson reads from the JSON key ResultCode, and passes it through a
 * parcel as a single int.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class BaseConfigBean implements Parcelable {
    @SerializedName("ResultCode")
    private int resultCode;

    /**
     * This stays 0 after the no-arg constructor until Gson or the parcel constructor sets it,
     * since there is no setter.
     */
    public int getResultCode() {
        return resultCode;
    }

    public BaseConfigBean() {
    }

    protected BaseConfigBean(Parcel in) {
        resultCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseConfigBean> CREATOR = new Creator<BaseConfigBean>() {
        @Override
        public BaseConfigBean createFromParcel(Parcel in) {
            return new BaseConfigBean(in);
        }

        @Override
        public BaseConfigBean[] newArray(int size) {
            return new BaseConfigBean[size];
        }
    };
}
