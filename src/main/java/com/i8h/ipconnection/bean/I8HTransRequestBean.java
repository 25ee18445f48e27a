package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HTransRequestBean {
    @SerializedName("UserHandler")
    private String userHandler;
    private String url;
    private String context;
    private String result;
    @SerializedName("ResultSize")
    private String resultSize;
    @SerializedName("ResultData")
    private I8HVideoeffectBean resultData;
    private String errorMsg;

    public String getUserHandler() {
        return userHandler;
    }

    public String getUrl() {
        return url;
    }

    public String getContext() {
        return context;
    }

    public String getResult() {
        return result;
    }

    public String getResultSize() {
        return resultSize;
    }

    public void setResultData(I8HVideoeffectBean resultData) {
        this.resultData = resultData;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
