// Stand-in for the Aliyun IoT API client's callback wrapper that hands the reply to the main thread.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class IoTUIThreadCallback implements IoTCallback {
    private final IoTCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IoTUIThreadCallback(IoTCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final IoTRequest ioTRequest, final Exception e) {
        handler.post(() -> callback.onFailure(ioTRequest, e));
    }

    @Override
    public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
        handler.post(() -> callback.onResponse(ioTRequest, ioTResponse));
    }
}
