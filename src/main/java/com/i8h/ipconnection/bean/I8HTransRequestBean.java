/*
 * Carries a transfer request and its reply: session handle, URL, context, result bytes with their
 * size, result data and an error message. url, context, result and errorMsg have no annotation, so
 * they keep their field names as JSON keys.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HTransRequestBean {
    @SerializedName("UserHandler")
    private long userHandler;
    private String url;
    private String context;
    private byte[] result;
    @SerializedName("ResultSize")
    private int[] resultSize;
    @SerializedName("ResultData")
    private Object resultData;
    private String errorMsg;

    public long getUserHandler() {
        return userHandler;
    }

    public String getUrl() {
        return url;
    }

    public String getContext() {
        return context;
    }

    public byte[] getResult() {
        return result;
    }

    public int[] getResultSize() {
        return resultSize;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
