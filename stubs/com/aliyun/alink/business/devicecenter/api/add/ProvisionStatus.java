// Stand-in for the Aliyun device-center provisioning status values.
package com.aliyun.alink.business.devicecenter.api.add;

public class ProvisionStatus {
    public static final ProvisionStatus SAP_NEED_USER_TO_CONNECT_DEVICE_AP = new ProvisionStatus(100, "need user to connect device ap");
    public static final ProvisionStatus SAP_NEED_USER_TO_RECOVER_WIFI = new ProvisionStatus(200, "need user to recover wifi");

    private final int code;
    private final String message;

    private ProvisionStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public int getStateCode() {
        return code;
    }

    public String message() {
        return message;
    }

    public String getTraceID() {
        return "";
    }
}
