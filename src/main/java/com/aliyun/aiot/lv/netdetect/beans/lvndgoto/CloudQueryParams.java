/*
 * Mutable parameters for a cloud query: only the target device id, which is null until set.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvndgoto;

public class CloudQueryParams {
    private String iotId;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    @Override
    public String toString() {
        return "CloudQueryParams{" + "iotId=" + iotId + "}";
    }
}
