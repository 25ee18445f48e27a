// Stand-in for the Aliyun device-center error: code and sub code as text.
package com.aliyun.alink.business.devicecenter.base;

public class DCErrorCode {
    public String code;
    public String subcode;

    public DCErrorCode(String code, String subcode) {
        this.code = code;
        this.subcode = subcode;
    }
}
