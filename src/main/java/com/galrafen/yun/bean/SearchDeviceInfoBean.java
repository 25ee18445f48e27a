/*
 * Describes a device found by a search: DeviceName and LocalIP are public fields, while the other
 * three can only be read here.
 */
package com.galrafen.yun.bean;

public class SearchDeviceInfoBean {
    public String DeviceName;
    private String productKey;
    private String serialNo;
    private int businessModel;
    public String LocalIP;

    public String getDeviceName() {
        return DeviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getBusinessModel() {
        return businessModel;
    }
}
