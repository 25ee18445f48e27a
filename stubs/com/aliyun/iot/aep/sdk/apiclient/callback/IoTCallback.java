// Stand-in for the Aliyun IoT API client's reply callback.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTCallback {
    void onFailure(IoTRequest ioTRequest, Exception e);

    void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse);
}
