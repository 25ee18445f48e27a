package com.galrafen.yun.bean;

public class AddSearchDeviceResultBean {
    public String pk;
    public String dn;
    private String error;

    public String getError() {
        return error;
    }
}
