/*
 * The test device bound to a diagnosis run. It is a value type: equality and hash use all four
 * fields and treat nulls as equal to nulls, so it can serve as a map or set key. Changing a field
 * while it sits in such a collection breaks its lookups.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

import java.util.Objects;

/**
 * The test device bound for a diagnosis run.
 */
public class DeviceInfo2 {
    private String iotId;
    private String deviceName;
    private String productKey;
    private String deviceSecret;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null gives false. A subclass instance can compare equal, since only instanceof is
        // checked.
        if (!(o instanceof DeviceInfo2)) {
            return false;
        }
        DeviceInfo2 that = (DeviceInfo2) o;
        return Objects.equals(iotId, that.iotId) && Objects.equals(deviceName, that.deviceName)
                && Objects.equals(productKey, that.productKey) && Objects.equals(deviceSecret, that.deviceSecret);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, so equal objects hash alike.
        return Objects.hash(iotId, deviceName, productKey, deviceSecret);
    }
}
