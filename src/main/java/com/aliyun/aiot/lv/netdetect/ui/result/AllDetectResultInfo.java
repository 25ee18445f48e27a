/*
 * Mutable holder for the results of one full network detection run: task id and running flag, two
 * cost times, reachability, ping and telnet success flags for three services, MTU, info strings
 * and tips. Every field uses a wrapper or String type, so null means not filled yet, and reset()
 * returns the object to that state for reuse. The getters from getApiFailed on read the same
 * fields under other names, so each value that is set can be read through both names.
 */
package com.aliyun.aiot.lv.netdetect.ui.result;

import java.lang.reflect.Field;

public class AllDetectResultInfo {

    private String devInfo;
    private String taskId;
    /**
     * Nullable flag. isRunning() treats null as not running, while getTaskRunning() passes the
     * null through.
     */
    private Boolean taskRunning;
    private Long ompCostTime;
    private Long tmpCostTime;
    private Integer netAccessible;
    private Boolean pingVodSuc;
    private Boolean pingLivingSuc;
    private Boolean pingCloudVodSuc;
    private Boolean telnetVodSuc;
    private Boolean telnetLivingSuc;
    private Boolean telnetCloudVodSuc;
    private Long mtu;
    private String netInfo;

    /**
     * Read back both by getNetInfoFailed() and by getApiFailed().
     */
    private Boolean netInfoFailed;
    /**
     * Read back both by getDevInfoFailed() and by getDelayFailed().
     */
    private Boolean devInfoFailed;
    private String extraInfo;
    private String tips;
    private String extraTips;

    public String getNetInfo() {
        return netInfo;
    }

    public Boolean getPingCloudVodSuc() {
        return pingCloudVodSuc;
    }

    public Boolean getPingLivingSuc() {
        return pingLivingSuc;
    }

    //通过反射将所有包装类型和String类型的字段置空
    public void reset() {
        // Walks only the fields declared here, not inherited ones, and clears those whose type is
        // exactly String, Integer, Boolean, Long or Double. A field added with a primitive or
        // another type, such as a List, would keep its value after reset.
        for (Field field : AllDetectResultInfo.class.getDeclaredFields()) {
            Class<?> fieldType = field.getType();
            if (fieldType == String.class ||
                    fieldType == Integer.class ||
                    fieldType == Boolean.class ||
                    fieldType == Long.class ||
                    fieldType == Double.class) {
                try {
                    // A failure is only printed, and the loop goes on with the remaining fields.
                    field.set(this, null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Boolean getDevInfoFailed() {
        return devInfoFailed;
    }

    public String getExtraTips() {
        return extraTips;
    }

    public Boolean getNetInfoFailed() {
        return netInfoFailed;
    }

    public Long getMtu() {
        return mtu;
    }

    public Long getOmpCostTime() {
        return ompCostTime;
    }

    @Override
    public String toString() {
        // Leaves out devInfo, netInfo, extraInfo and extraTips, so logged output of this object
        // does not show those strings.
        return "AllDetectResultInfo{" +
                " taskId='" + taskId + '\'' +
                ", isTaskRunning=" + taskRunning +
                ", getNetInfoFailed=" + netInfoFailed +
                ", getDevInfoFailed=" + devInfoFailed +
                ", netAccessible=" + netAccessible +
                ", pingLivingSuc=" + pingLivingSuc +
                ", pingCloudVodSuc=" + pingCloudVodSuc +
                ", pingVodSuc=" + pingVodSuc +
                ", telnetLivingSuc=" + telnetLivingSuc +
                ", telnetCloudVodSuc=" + telnetCloudVodSuc +
                ", telnetVodSuc=" + telnetVodSuc +
                ", mtu=" + mtu +
                ", ompCostTime=" + ompCostTime +
                ", tmpCostTime=" + tmpCostTime +
                ", tips='" + tips + '\'' +
                '}';
    }

    public void setTelnetCloudVodSuc(Boolean telnetCloudVodSuc) {
        this.telnetCloudVodSuc = telnetCloudVodSuc;
    }

    public void setTelnetLivingSuc(Boolean telnetLivingSuc) {
        this.telnetLivingSuc = telnetLivingSuc;
    }

    public void setTelnetVodSuc(Boolean telnetVodSuc) {
        this.telnetVodSuc = telnetVodSuc;
    }

    public void setDevInfoFailed(Boolean devInfoFailed) {
        this.devInfoFailed = devInfoFailed;
    }

    public void setPingCloudVodSuc(Boolean pingCloudVodSuc) {
        this.pingCloudVodSuc = pingCloudVodSuc;
    }

    public void setNetInfoFailed(Boolean netInfoFailed) {
        this.netInfoFailed = netInfoFailed;
    }

    public void setPingLivingSuc(Boolean pingLivingSuc) {
        this.pingLivingSuc = pingLivingSuc;
    }

    public void setPingVodSuc(Boolean pingVodSuc) {
        this.pingVodSuc = pingVodSuc;
    }

    public void setTaskRunning(Boolean running) {
        this.taskRunning = running;
    }

    public void setNetAccessible(Integer netAccessible) {
        this.netAccessible = netAccessible;
    }

    public void setTmpCostTime(Long tmpCostTime) {
        this.tmpCostTime = tmpCostTime;
    }

    public void setOmpCostTime(Long ompCostTime) {
        this.ompCostTime = ompCostTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }

    public void setMtu(Long mtu) {
        this.mtu = mtu;
    }

    public void setNetInfo(String netInfo) {
        this.netInfo = netInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setExtraTips(String extraTips) {
        this.extraTips = extraTips;
    }

    public Boolean getTelnetLivingSuc() {
        return telnetLivingSuc;
    }

    public Boolean getTelnetVodSuc() {
        return telnetVodSuc;
    }

    public Long getTmpCostTime() {
        return tmpCostTime;
    }

    public String getDevInfo() {
        return devInfo;
    }

    public Boolean getPingVodSuc() {
        return pingVodSuc;
    }

    public String getTaskId() {
        return taskId;
    }

    public Boolean getTaskRunning() {
        return taskRunning;
    }

    public Boolean getTelnetCloudVodSuc() {
        return telnetCloudVodSuc;
    }

    /**
     * Null-safe check: Boolean.TRUE.equals returns false for both null and FALSE.
     */
    public boolean isRunning() {
        return Boolean.TRUE.equals(taskRunning);
    }

    /**
     * Alias of getNetInfoFailed(): both read netInfoFailed, so setNetInfoFailed changes this
     * result too.
     */
    public Boolean getApiFailed() {
        return netInfoFailed;
    }

    /**
     * Reads devInfoFailed, the same value as getDevInfoFailed().
     */
    public Boolean getDelayFailed() {
        return devInfoFailed;
    }

    /**
     * Returns extraTips, the same value as getExtraTips(); setExtraTips is what fills it.
     */
    public String getDelayFailMsg() {
        return extraTips;
    }

    /**
     * The Live, Hls and Vod getters below map connect to the ping flags and port to the telnet
     * flags; for example, getHlsPortSuc() reads telnetCloudVodSuc.
     */
    public Boolean getLiveConnectSuc() {
        return pingLivingSuc;
    }

    public Boolean getLivePortSuc() {
        return telnetLivingSuc;
    }

    public Boolean getHlsConnectSuc() {
        return pingCloudVodSuc;
    }

    public Boolean getHlsPortSuc() {
        return telnetCloudVodSuc;
    }

    public Boolean getVodConnectSuc() {
        return pingVodSuc;
    }

    public Boolean getVodPortSuc() {
        return telnetVodSuc;
    }

    /**
     * Returns tmpCostTime, so setTmpCostTime feeds it.
     */
    public Long getThingsCostTime() {
        return tmpCostTime;
    }

    /**
     * Returns devInfo, so whatever setDevInfo stored is reported here as the error message.
     */
    public String getThingsErrorMsg() {
        return devInfo;
    }
}
