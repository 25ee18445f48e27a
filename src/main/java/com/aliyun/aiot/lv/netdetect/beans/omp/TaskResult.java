/*
 * A flat, mutable sheet of results for one detection group, printed whole by toString. Every field
 * is boxed, so null means the check has not reported, as distinct from false or 0. Each failure
 * flag has a matching error field. The clear methods drop only the error and leave the flag as it
 * is, so a flag can read true while its error is null. Nothing here keeps the flags and errors
 * consistent; callers set each one separately.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

/**
 * Merged results of one detection group: network reachability, MTU and the delays of the test
 * device, each null until its check reports.
 */
public class TaskResult {
    /**
     * With errorGetNetInfo, this records whether the network part could not be fetched.
     */
    private Boolean getNetInfoFailed;
    private LvError errorGetNetInfo;
    /**
     * With errorGetDevInfo, this does the same for the device part.
     */
    private Boolean getDevInfoFailed;
    private LvError errorGetDevInfo;
    /**
     * These three are ping outcomes per target kind; null means that ping has not reported.
     */
    private Boolean pingLivingSuc;
    private Boolean pingVodSuc;
    private Boolean pingCloudVodSuc;
    /**
     * The port-check outcomes for the same three target kinds.
     */
    private Boolean telnetLivingSuc;
    private Boolean telnetVodSuc;
    private Boolean telnetCloudVodSuc;
    /**
     * Boxed, so an MTU that was never measured stays null; MtuResult itself holds an int.
     */
    private Long mtu;
    /**
     * The live stream query's cost and its error; the unit of the cost is not fixed here.
     */
    private Long ompCostTime;
    private LvError errorOmp;
    /**
     * The thing-service call's cost and its error, in the same form as the two fields above.
     */
    private Long tmpCostTime;
    private LvError errorTmp;

    public Boolean getGetNetInfoFailed() {
        return getNetInfoFailed;
    }

    public void setGetNetInfoFailed(Boolean getNetInfoFailed) {
        this.getNetInfoFailed = getNetInfoFailed;
    }

    public LvError getErrorGetNetInfo() {
        return errorGetNetInfo;
    }

    public void setErrorGetNetInfo(LvError errorGetNetInfo) {
        this.errorGetNetInfo = errorGetNetInfo;
    }

    public Boolean getGetDevInfoFailed() {
        return getDevInfoFailed;
    }

    public void setGetDevInfoFailed(Boolean getDevInfoFailed) {
        this.getDevInfoFailed = getDevInfoFailed;
    }

    public LvError getErrorGetDevInfo() {
        return errorGetDevInfo;
    }

    public void setErrorGetDevInfo(LvError errorGetDevInfo) {
        this.errorGetDevInfo = errorGetDevInfo;
    }

    public Boolean getPingLivingSuc() {
        return pingLivingSuc;
    }

    public void setPingLivingSuc(Boolean pingLivingSuc) {
        this.pingLivingSuc = pingLivingSuc;
    }

    public Boolean getPingVodSuc() {
        return pingVodSuc;
    }

    public void setPingVodSuc(Boolean pingVodSuc) {
        this.pingVodSuc = pingVodSuc;
    }

    public Boolean getPingCloudVodSuc() {
        return pingCloudVodSuc;
    }

    public void setPingCloudVodSuc(Boolean pingCloudVodSuc) {
        this.pingCloudVodSuc = pingCloudVodSuc;
    }

    public Boolean getTelnetLivingSuc() {
        return telnetLivingSuc;
    }

    public void setTelnetLivingSuc(Boolean telnetLivingSuc) {
        this.telnetLivingSuc = telnetLivingSuc;
    }

    public Boolean getTelnetVodSuc() {
        return telnetVodSuc;
    }

    public void setTelnetVodSuc(Boolean telnetVodSuc) {
        this.telnetVodSuc = telnetVodSuc;
    }

    public Boolean getTelnetCloudVodSuc() {
        return telnetCloudVodSuc;
    }

    public void setTelnetCloudVodSuc(Boolean telnetCloudVodSuc) {
        this.telnetCloudVodSuc = telnetCloudVodSuc;
    }

    public Long getMtu() {
        return mtu;
    }

    public void setMtu(Long mtu) {
        this.mtu = mtu;
    }

    public Long getOmpCostTime() {
        return ompCostTime;
    }

    public void setOmpCostTime(Long ompCostTime) {
        this.ompCostTime = ompCostTime;
    }

    public LvError getErrorOmp() {
        return errorOmp;
    }

    public void setErrorOmp(LvError errorOmp) {
        this.errorOmp = errorOmp;
    }

    public Long getTmpCostTime() {
        return tmpCostTime;
    }

    public void setTmpCostTime(Long tmpCostTime) {
        this.tmpCostTime = tmpCostTime;
    }

    public LvError getErrorTmp() {
        return errorTmp;
    }

    public void setErrorTmp(LvError errorTmp) {
        this.errorTmp = errorTmp;
    }

    public void clearErrorGetNetInfo() {
        // Only the error is dropped; getNetInfoFailed keeps its value.
        errorGetNetInfo = null;
    }

    public void clearErrorGetDevInfo() {
        // Only the error is dropped; getDevInfoFailed keeps its value.
        errorGetDevInfo = null;
    }

    @Override
    public String toString() {
        // Unset fields print as "null", and errors print through LvError's own toString.
        return "TaskResult{" + "getNetInfoFailed=" + getNetInfoFailed + ", " + "errorGetNetInfo=" + errorGetNetInfo + ", " + "getDevInfoFailed=" + getDevInfoFailed + ", " + "errorGetDevInfo=" + errorGetDevInfo + ", " + "pingLivingSuc=" + pingLivingSuc + ", " + "pingVodSuc=" + pingVodSuc + ", " + "pingCloudVodSuc=" + pingCloudVodSuc + ", " + "telnetLivingSuc=" + telnetLivingSuc + ", " + "telnetVodSuc=" + telnetVodSuc + ", " + "telnetCloudVodSuc=" + telnetCloudVodSuc + ", " + "mtu=" + mtu + ", " + "ompCostTime=" + ompCostTime + ", " + "errorOmp=" + errorOmp + ", " + "tmpCostTime=" + tmpCostTime + ", " + "errorTmp=" + errorTmp + "}";
    }
}
