package com.aliyun.aiot.lv.netdetect.utils;

import com.alibaba.fastjson.JSON;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.DiagnosisInfo;

/**
 * Hands on the diagnosis records of a detection run. Where the records are collected is not
 * known here, so each one is written to the log as JSON.
 */
public class DiagnosisUploader {
    private static final String TAG = "DiagnosisUploader";
    private static final DiagnosisUploader instance = new DiagnosisUploader();

    private DiagnosisUploader() {
    }

    public static DiagnosisUploader getInstance() {
        return instance;
    }

    public void upload(DiagnosisInfo info) {
        LogUtil.d(TAG, "upload:" + JSON.toJSONString(info));
    }
}
