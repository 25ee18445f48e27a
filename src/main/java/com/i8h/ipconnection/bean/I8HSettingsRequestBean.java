/*
 * Envelope for a settings request to a device URL: session handle, channel, context string,
 * outgoing payload and typed result, serialized under the capitalized keys given.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

/**
 * As with the replay envelope, T is erased at run time, so Gson needs a TypeToken naming T to
 * parse ResultData into anything other than generic maps.
 */
public class I8HSettingsRequestBean<T> {
    @SerializedName("UserHandler")
    private long userHandler;
    @SerializedName("ResultData")
    private T resultData;
    @SerializedName("Url")
    private String url;
    @SerializedName("Channel")
    private int channel;
    @SerializedName("Context")
    private String context;
    /**
     * The key here is RequestData, not the replay envelope's RequstData, so the two payloads land
     * under different names.
     */
    @SerializedName("RequestData")
    private Object requestData;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Object getRequestData() {
        return requestData;
    }

    public void setRequestData(Object requestData) {
        this.requestData = requestData;
    }
}
