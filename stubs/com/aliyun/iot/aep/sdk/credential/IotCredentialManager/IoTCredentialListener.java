// Stand-in for the Aliyun IoT app SDK's credential refresh callback.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

public interface IoTCredentialListener {
    void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData);

    void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError);
}
