// Stand-in for the Aliyun link SDK's error value.
package com.aliyun.alink.linksdk.tools;

public class AError {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
