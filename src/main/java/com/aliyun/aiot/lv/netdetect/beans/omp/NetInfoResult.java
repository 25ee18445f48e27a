package com.aliyun.aiot.lv.netdetect.beans.omp;

import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuRecord;

import java.util.List;

/**
 * The network part of a detection group: the test servers, the ping, port and MTU records, or
 * the error that stopped it.
 */
public class NetInfoResult {
    protected String taskId;
    protected boolean getNetInfoFailed;
    protected LvError error;
    protected TestServerInfo testServer;
    protected List<? extends PingInfo.PingRecord> pingRecords;
    protected List<? extends TelnetInfo.TelnetRecord> telnetRecords;
    protected MtuRecord mtuInfo;

    public String getTaskId() {
        return taskId;
    }

    public boolean isGetNetInfoFailed() {
        return getNetInfoFailed;
    }

    public LvError getError() {
        return error;
    }

    public TestServerInfo getTestServer() {
        return testServer;
    }

    public List<? extends PingInfo.PingRecord> getPingRecords() {
        return pingRecords;
    }

    public List<? extends TelnetInfo.TelnetRecord> getTelnetRecords() {
        return telnetRecords;
    }

    public MtuRecord getMtuInfo() {
        return mtuInfo;
    }
}
