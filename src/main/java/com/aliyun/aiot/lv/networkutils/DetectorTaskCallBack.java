package com.aliyun.aiot.lv.networkutils;

/**
 * Receives the output of a detection run line by line, then its end or its error.
 */
public interface DetectorTaskCallBack {
    void onProcessing(String message);

    void onFinished();

    void onError(int code, String error);
}
