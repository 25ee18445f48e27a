// Stand-in for the Aliyun IoT app SDK's credential manager interface.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

public interface IoTCredentialManage {
    void asyncRefreshIoTCredential(IoTCredentialListener listener);
}
