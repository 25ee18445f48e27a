package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class WifIChangeBean implements Parcelable {

    public WifIChangeBean() {
    }

    protected WifIChangeBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifIChangeBean> CREATOR = new Creator<WifIChangeBean>() {
        @Override
        public WifIChangeBean createFromParcel(Parcel in) {
            return new WifIChangeBean(in);
        }

        @Override
        public WifIChangeBean[] newArray(int size) {
            return new WifIChangeBean[size];
        }
    };

    public static class WifiScanListDTO {
        @SerializedName("Ssid")
        private String ssid;
        @SerializedName("Signal")
        private int signal;

        public String getSsid() {
            return ssid;
        }

        public int getSignal() {
            return signal;
        }
    }
}
