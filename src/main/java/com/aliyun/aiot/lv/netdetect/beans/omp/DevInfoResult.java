package com.aliyun.aiot.lv.netdetect.beans.omp;

import com.aliyun.aiot.lv.netdetect.beans.lvndbyte.OmpTaskRecord;
import com.aliyun.aiot.lv.netdetect.beans.lvndgoto.TmpTaskRecord;

/**
 * The device part of a detection group: the records of the live stream query and of the thing
 * service call made to the test device, or the error that stopped it.
 */
public class DevInfoResult {
    private String taskId;
    private String iotId;
    private String productKey;
    private LvError error;
    private OmpTaskRecord ompResult;
    private TmpTaskRecord tmpResult;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Drops the error and the records, for a test device that has just come online.
     */
    public void refresh() {
        error = null;
        ompResult = null;
        tmpResult = null;
    }

    public void setError(int code, String msg) {
        error = new LvError(code, msg);
    }

    public LvError getError() {
        return error;
    }

    public boolean isGetDevInfoFailed() {
        return error != null;
    }

    public void addRecord(OmpTaskRecord record) {
        ompResult = record;
    }

    public void addRecord(TmpTaskRecord record) {
        tmpResult = record;
    }

    public OmpTaskRecord getOmpResult() {
        return ompResult;
    }

    public TmpTaskRecord getTmpResult() {
        return tmpResult;
    }

    public boolean isCompleted() {
        return ompResult != null && tmpResult != null;
    }

    public String getIotId() {
        return iotId;
    }

    public String getProductKey() {
        return productKey;
    }
}
