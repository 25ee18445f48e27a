package com.galrafen.yun.bean;

public class AliyunSearchBean {
    private String errorString;
    private int status;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        public String DeviceName;
        private String productKey;
        public String LocalIP;

        public String getDeviceName() {
            return DeviceName;
        }

        public String getProductKey() {
            return productKey;
        }
    }
}
