// Stand-in for the Aliyun link SDK's channel error value.
package com.aliyun.alink.linksdk.cmp.core.base;

public class CmpError {
    private int code;

    public int getCode() {
        return code;
    }
}
