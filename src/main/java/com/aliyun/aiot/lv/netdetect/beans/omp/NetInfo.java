package com.aliyun.aiot.lv.netdetect.beans.omp;

/**
 * The phone's connection: type name, operator and the SSID or carrier name.
 */
public class NetInfo {
    private String type;
    private String operator;
    private String name;

    public NetInfo(String type, String operator, String name) {
        this.type = type;
        this.operator = operator;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
