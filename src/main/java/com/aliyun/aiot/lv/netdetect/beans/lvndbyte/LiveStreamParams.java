/*
 * Mutable parameters for a live stream query: only the target device id, which is null until set.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvndbyte;

public class LiveStreamParams {
    private String iotId;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    @Override
    public String toString() {
        return "LiveStreamParams{" + "iotId=" + iotId + "}";
    }
}
