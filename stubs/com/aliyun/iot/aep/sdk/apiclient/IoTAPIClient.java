// Stand-in for the Aliyun IoT API client: sends each request to the in-memory cloud (standin.AliyunCloud)
// and answers on a worker thread, as the real client answers on its network thread.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTAPIClient {
    void send(IoTRequest request, IoTCallback callback);
}
