/*
 * Carries a scanned Wi-Fi list and an SSID, which Gson reads from "WifiScanList" and "Ssid". Each
 * scan entry holds an SSID, a signal value and an auth type. Both classes are Parcelable. The
 * outer class writes its list with writeValue, so each WifiScanListDTO is written as a Parcelable
 * and rebuilt through its own CREATOR on read. Only getters exist, so values come from Gson or a
 * parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WifIChangeBean implements Parcelable {
    @SerializedName("WifiScanList")
    private List<WifiScanListDTO> wifiScanList;
    @SerializedName("Ssid")
    private String ssid;

    public List<WifiScanListDTO> getWifiScanList() {
        return wifiScanList;
    }

    public String getSsid() {
        return ssid;
    }

    public WifIChangeBean() {
    }

    protected WifIChangeBean(Parcel in) {
        // Reads the list before ssid, matching writeToParcel. readValue gives back a list of
        // WifiScanListDTO, or null when a null list was written.
        wifiScanList = (List<WifiScanListDTO>) in.readValue(getClass().getClassLoader());
        ssid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wifiScanList);
        dest.writeString(ssid);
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

    public static class WifiScanListDTO implements Parcelable {
        @SerializedName("Ssid")
        private String ssid;
        @SerializedName("Signal")
        private int signal;
        @SerializedName("AuthType")
        private int authType;

        public String getSsid() {
            return ssid;
        }

        public int getSignal() {
            return signal;
        }

        public int getAuthType() {
            return authType;
        }

        public WifiScanListDTO() {
        }

        /**
         * Reads the three fields in the same order writeToParcel writes them: the string ssid,
         * then the int signal, then the int authType. Swapping the two ints on one side only would
         * silently exchange signal and authType.
         */
        protected WifiScanListDTO(Parcel in) {
            ssid = in.readString();
            signal = in.readInt();
            authType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ssid);
            dest.writeInt(signal);
            dest.writeInt(authType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WifiScanListDTO> CREATOR = new Creator<WifiScanListDTO>() {
            @Override
            public WifiScanListDTO createFromParcel(Parcel in) {
                return new WifiScanListDTO(in);
            }

            @Override
            public WifiScanListDTO[] newArray(int size) {
                return new WifiScanListDTO[size];
            }
        };
    }
}
