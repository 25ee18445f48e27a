/*
 * Carries a device search outcome: a status code and the found device's info, plus an error text
 * that stays null until it is set.
 */
package com.galrafen.yun.bean;

public class AliyunSearchBean {
    private String errorString;
    private int status;
    private SearchDeviceInfoBean info;

    public AliyunSearchBean(int status, SearchDeviceInfoBean info) {
        this.status = status;
        this.info = info;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * There is no setter, so this is always the object given to the constructor.
     */
    public SearchDeviceInfoBean getInfo() {
        return info;
    }
}
