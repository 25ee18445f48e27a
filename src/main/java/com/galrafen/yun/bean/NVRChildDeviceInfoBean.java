/*
 * Holds details of one device: its serial number, hardware and software versions, and its alarm in
 * and out port numbers, all as text. Gson fills the fields, and the type passes between components
 * as a Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class NVRChildDeviceInfoBean implements Parcelable {
    /**
     * Only softwareVersion is mapped to a capitalised key. Gson matches the other four fields
     * under their own names.
     */
    private String serialNumber;
    private String hardwareVersion;
    @SerializedName("SoftwareVersion")
    private String softwareVersion;
    /**
     * Kept as strings, so a caller that wants a number must parse the text and handle text that is
     * not a number.
     */
    private String alarmInPortNum;
    private String alarmOutPortNum;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getAlarmInPortNum() {
        return alarmInPortNum;
    }

    public String getAlarmOutPortNum() {
        return alarmOutPortNum;
    }

    public NVRChildDeviceInfoBean() {
    }

    protected NVRChildDeviceInfoBean(Parcel in) {
        // Reads five strings in the same order writeToParcel writes them.
        serialNumber = in.readString();
        hardwareVersion = in.readString();
        softwareVersion = in.readString();
        alarmInPortNum = in.readString();
        alarmOutPortNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNumber);
        dest.writeString(hardwareVersion);
        dest.writeString(softwareVersion);
        dest.writeString(alarmInPortNum);
        dest.writeString(alarmOutPortNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NVRChildDeviceInfoBean> CREATOR = new Creator<NVRChildDeviceInfoBean>() {
        @Override
        public NVRChildDeviceInfoBean createFromParcel(Parcel in) {
            return new NVRChildDeviceInfoBean(in);
        }

        @Override
        public NVRChildDeviceInfoBean[] newArray(int size) {
            return new NVRChildDeviceInfoBean[size];
        }
    };
}
