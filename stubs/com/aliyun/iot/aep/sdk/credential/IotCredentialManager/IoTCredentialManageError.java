// Stand-in for the Aliyun IoT app SDK's credential error.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

public class IoTCredentialManageError {
    public int errorCode;
}
