/*
 * Shared base for device network check results: a detect type fixed by the subclass constructor, a
 * task ID, a state flag and an error message. The fields are package-private, so the subclasses in
 * this package read them directly in their toString methods. State starts at 0, and the subclass
 * setters that store a result change it to 1.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

public abstract class DevNetBaseResult {
    /**
     * 检测类型：2 检测MTU，4 检测带宽
     */
    int networkDetectType = 0;
    /**
     * 检测任务ID
     */
    String networkDetectTaskId;
    /**
     * 状态（0待探测或是还没有结果；1：有结果正确返回了）
     */
    int state;
    /**
     * 错误信息
     */
    String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "DevNetBaseResult{" +
                "networkDetectType=" + networkDetectType +
                ", networkDetectTaskId='" + networkDetectTaskId + '\'' +
                ", state=" + state +
                ", errorMsg=" + errorMsg +
                '}';
    }

    /**
     * The type code is a required argument, so each subclass fixes it: 2 for MTU and 4 for
     * bandwidth. Setting state to 0 repeats the int default and marks the result as not yet
     * available.
     */
    public DevNetBaseResult(int networkDetectType) {
        this.networkDetectType = networkDetectType;
        this.state = 0;
    }

    public String getNetworkDetectTaskId() {
        return networkDetectTaskId;
    }

    public int getNetworkDetectType() {
        return networkDetectType;
    }

    public int getState() {
        return state;
    }

    /**
     * Storing an error leaves state unchanged, so a caller must check errorMsg separately from
     * state.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setNetworkDetectTaskId(String networkDetectTaskId) {
        this.networkDetectTaskId = networkDetectTaskId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
