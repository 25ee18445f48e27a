package com.galrafen.yun.bean;

public class SearchDeviceInfoBean {
    private String deviceName;
    private String productKey;
    private String serialNo;
    private int businessModel;

    public String getDeviceName() {
        return deviceName;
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
