// Stand-in for the Aliyun IoT API client's callback wrapper that fails the call when no reply comes in time.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class IoTTimeOutCallback implements IoTCallback {
    private final IoTCallback callback;
    private final long timeoutMs;
    private final AtomicBoolean done = new AtomicBoolean();
    private Timer timer;

    public IoTTimeOutCallback(IoTCallback callback, long timeoutMs) {
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    /** Called by the client when the request leaves. */
    public void start(final IoTRequest request) {
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onFailure(request, new TimeoutException("timeout " + timeoutMs + " ms"));
            }
        }, timeoutMs);
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        if (done.compareAndSet(false, true)) {
            if (timer != null) timer.cancel();
            callback.onFailure(ioTRequest, e);
        }
    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        if (done.compareAndSet(false, true)) {
            if (timer != null) timer.cancel();
            callback.onResponse(ioTRequest, ioTResponse);
        }
    }
}
