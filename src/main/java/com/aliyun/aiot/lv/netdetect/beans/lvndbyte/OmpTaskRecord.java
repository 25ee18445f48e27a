package com.aliyun.aiot.lv.netdetect.beans.lvndbyte;

import com.aliyun.aiot.lv.netdetect.beans.omp.OmpResult;

/**
 * One live stream query of the test device ("gateway delay").
 */
public class OmpTaskRecord {
    private LiveStreamParams params;
    private OmpResult result;

    public void setParams(LiveStreamParams params) {
        this.params = params;
    }

    public OmpResult getResult() {
        return result;
    }

    public void setResult(OmpResult result) {
        this.result = result;
    }
}
