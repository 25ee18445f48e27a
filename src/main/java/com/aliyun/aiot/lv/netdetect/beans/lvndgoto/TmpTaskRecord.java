package com.aliyun.aiot.lv.netdetect.beans.lvndgoto;

import com.aliyun.aiot.lv.netdetect.beans.omp.TmpResult;

/**
 * One thing-model service call to the test device ("things delay").
 */
public class TmpTaskRecord {
    private CloudQueryParams params;
    private TmpResult result;

    public void setParams(CloudQueryParams params) {
        this.params = params;
    }

    public TmpResult getResult() {
        return result;
    }

    public void setResult(TmpResult result) {
        this.result = result;
    }
}
