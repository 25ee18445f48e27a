package com.aliyun.aiot.lv.netdetect.beans.omp;

import com.aliyun.aiot.lv.netdetect.beans.ServerInfo;

/**
 * The test servers of a diagnosis run: live streaming, cloud file VOD and local file VOD.
 */
public class TestServerInfo extends ServerInfo {

    public String getLiving() {
        return getStreamingDomain();
    }

    public String getVod() {
        return getLocalFileVodDomain();
    }

    public String getCloudVod() {
        return getCloudFileVodDomain();
    }
}
