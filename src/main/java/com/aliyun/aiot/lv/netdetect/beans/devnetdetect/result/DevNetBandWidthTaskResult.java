/*
 * Carries the result of a device bandwidth check as two lists of speed strings, one for upload and
 * one for download. The detect type, task ID, state and error fields come from DevNetBaseResult.
 * The constructor fixes the type code at 4, and state changes to 1 once setSpeed stores both
 * lists.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import java.util.List;

/**
 * 设备网络带宽检测结果
 */
public class DevNetBandWidthTaskResult extends DevNetBaseResult {
    /**
     * 上行速率
     */
    private List<String> uploadSpeed;
    /**
     * 下行速率
     */
    private List<String> downloadSpeed;

    @Override
    public String toString() {
        return "DevNetBandWidthTaskResult{" +
                "uploadSpeed=" + uploadSpeed +
                ", downloadSpeed=" + downloadSpeed +
                ", networkDetectType=" + networkDetectType +
                ", networkDetectTaskId='" + networkDetectTaskId + '\'' +
                ", state=" + state +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    public DevNetBandWidthTaskResult() {
        // 4 is the bandwidth code listed in the base class's comment on networkDetectType.
        super(4);
    }


    public List<String> getDownloadSpeed() {
        return downloadSpeed;
    }

    public List<String> getUploadSpeed() {
        return uploadSpeed;
    }

    /**
     * Both lists are stored as given, including null, and state becomes 1 whatever they contain,
     * so state 1 alone does not prove that any speeds are present.
     */
    public void setSpeed(List<String> uploadSpeed, List<String> downloadSpeed) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
        this.setState(1);
    }


}
