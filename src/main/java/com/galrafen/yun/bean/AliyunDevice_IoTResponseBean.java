/*
 * Bundles an AliyunIoTResponse, a DeviceBindedUserInfoBean and an AliyunDeviceBean so they travel
 * together between Android components as one Parcelable. Each part is written and read with
 * Parcel.writeValue and readValue in the same order, and any of them may be null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AliyunDevice_IoTResponseBean implements Parcelable {
    /**
     * Public, so it can be read or replaced without the getter and setter.
     */
    public AliyunIoTResponse aliyunIoTResponse;
    private DeviceBindedUserInfoBean mDeviceBindedUserInfoBean;
    /**
     * Only this field has an explicit JSON key; the others fall back to Gson's default of the
     * field name, such as mDeviceBindedUserInfoBean.
     */
    @SerializedName("AliyunDeviceBean")
    private AliyunDeviceBean aliyunDeviceBean;

    public AliyunIoTResponse getAliyunIoTResponse() {
        return aliyunIoTResponse;
    }

    public void setAliyunIoTResponse(AliyunIoTResponse aliyunIoTResponse) {
        this.aliyunIoTResponse = aliyunIoTResponse;
    }

    public DeviceBindedUserInfoBean getmDeviceBindedUserInfoBean() {
        return mDeviceBindedUserInfoBean;
    }

    public void setmDeviceBindedUserInfoBean(DeviceBindedUserInfoBean mDeviceBindedUserInfoBean) {
        this.mDeviceBindedUserInfoBean = mDeviceBindedUserInfoBean;
    }

    public AliyunDeviceBean getAliyunDeviceBean() {
        return aliyunDeviceBean;
    }

    public void setAliyunDeviceBean(AliyunDeviceBean aliyunDeviceBean) {
        this.aliyunDeviceBean = aliyunDeviceBean;
    }

    public AliyunDevice_IoTResponseBean() {
    }

    protected AliyunDevice_IoTResponseBean(Parcel in) {
        // Reads the three values in write order. The class loader lets readValue resolve each
        // value's Parcelable or Serializable class.
        aliyunIoTResponse = (AliyunIoTResponse) in.readValue(getClass().getClassLoader());
        mDeviceBindedUserInfoBean = (DeviceBindedUserInfoBean) in.readValue(getClass().getClassLoader());
        aliyunDeviceBean = (AliyunDeviceBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(aliyunIoTResponse);
        // writeValue marshals only types Parcel supports, such as Parcelable or Serializable, so
        // both bean types must be one of those. Null is written as null.
        dest.writeValue(mDeviceBindedUserInfoBean);
        dest.writeValue(aliyunDeviceBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunDevice_IoTResponseBean> CREATOR = new Creator<AliyunDevice_IoTResponseBean>() {
        @Override
        public AliyunDevice_IoTResponseBean createFromParcel(Parcel in) {
            return new AliyunDevice_IoTResponseBean(in);
        }

        @Override
        public AliyunDevice_IoTResponseBean[] newArray(int size) {
            return new AliyunDevice_IoTResponseBean[size];
        }
    };
}
