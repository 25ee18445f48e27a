// Stand-in for the Aliyun link SDK's thing-model entry: the cloud proxy is the in-memory cloud (standin.AliyunCloud).
package com.aliyun.alink.linksdk.tmp;

public class TmpSdk {
    public static Object getCloudProxy() {
        return "standin.AliyunCloud";
    }
}
