package com.aliyun.aiot.lv.netdetect.utils;

import com.aliyun.aiot.lv.netdetect.beans.lvdata.DiagnosisInfo;

/**
 * Reports the diagnosis records of the network part of a run; they go with the device part's
 * records to DiagnosisUploader.
 */
public class DiagnosisReporter {
    private static final DiagnosisReporter instance = new DiagnosisReporter();

    private DiagnosisReporter() {
    }

    public static DiagnosisReporter getInstance() {
        return instance;
    }

    public void report(DiagnosisInfo info) {
        DiagnosisUploader.getInstance().upload(info);
    }
}
