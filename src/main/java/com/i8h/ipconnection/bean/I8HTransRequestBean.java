package com.i8h.ipconnection.bean;

public class I8HTransRequestBean {
    private String userHandler;
    private String url;
    private String context;
    private String result;
    private String resultSize;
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
