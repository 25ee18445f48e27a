package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HTransRequestBean {
    @SerializedName("UserHandler")
    private String userHandler;
    @SerializedName("Url")
    private String url;
    @SerializedName("Context")
    private String context;
    @SerializedName("Result")
    private String result;
    @SerializedName("ResultSize")
    private String resultSize;
    @SerializedName("ResultData")
    private I8HVideoeffectBean resultData;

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
}
