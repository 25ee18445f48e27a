// Stand-in for the Aliyun IoT API client factory: its client asks the in-memory cloud (standin.AliyunCloud)
// and answers on a worker thread, with the reply data as the org.json value the real client parses.
package com.aliyun.iot.aep.sdk.apiclient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.AliyunCloud;

public class IoTAPIClientFactory {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "iot-api-client");
        t.setDaemon(true);
        return t;
    });

    private static final IoTAPIClient CLIENT = (request, callback) -> {
        if (callback instanceof IoTTimeOutCallback) ((IoTTimeOutCallback) callback).start(request);
        EXECUTOR.execute(() -> {
            final AliyunCloud.Reply reply;
            final Object data;
            try {
                // Only the path and params reach the in-memory cloud; the scheme, host, API
                // version and auth type are ignored, whereas the real client sends them in its
                // HTTPS request.
                reply = AliyunCloud.call(request.getPath(), request.getParams());
                data = reply.data instanceof JSONObject ? new org.json.JSONObject(((JSONObject) reply.data).toJSONString())
                        : reply.data instanceof JSONArray ? new org.json.JSONArray(((JSONArray) reply.data).toJSONString())
                        : reply.data;
            } catch (Exception e) {
                callback.onFailure(request, e);
                return;
            }
            callback.onResponse(request, new IoTResponse() {
                public String getId() { return request.getId(); }
                public int getCode() { return reply.code; }
                public String getMessage() { return reply.message; }
                public String getLocalizedMsg() { return reply.message; }
                public Object getData() { return data; }
            });
        });
    };

    public IoTAPIClient getClient() {
        return CLIENT;
    }
}
