/*
 * Gson model that holds one child device's type string, read from the key DeviceTypeString.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HChildDeviceInfoBean {
    @SerializedName("DeviceTypeString")
    private String deviceTypeString;

    public String getDeviceTypeString() {
        return deviceTypeString;
    }
}
