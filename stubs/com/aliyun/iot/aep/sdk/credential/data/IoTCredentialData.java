// Stand-in for the Aliyun IoT app SDK's IoT credential (the signed-in identity).
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String identity;
}
