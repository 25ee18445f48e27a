// Stand-in for the Aliyun link SDK's panel device (thing-model calls over the cloud): invokes a device
// service and reads its status from the in-memory cloud (standin.AliyunCloud), answering on a worker
// thread with the JSON text the real channel gives ({"code":200,"data":...}; offline devices fail).
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.AliyunCloud;

public class PanelDevice {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "panel-device");
        t.setDaemon(true);
        return t;
    });
    private final String iotId;
    private boolean init;

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    public PanelDevice(String iotId, PanelMethodExtraData extraData) {
        this.iotId = iotId;
    }

    public void init(Context context, final IPanelCallback callback) {
        // The cloud channel needs no local connection: the panel is ready at once, the callback comes later.
        init = true;
        EXECUTOR.execute(() -> {
            if (callback != null) callback.onComplete(true, null);
        });
    }

    public boolean isInit() {
        return init;
    }

    private static String reply(int code, Object data, String message) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("data", data);
        r.put("message", message);
        return r.toJSONString();
    }

    public void invokeService(final String payload, final IPanelCallback callback) {
        EXECUTOR.execute(() -> {
            JSONObject request = JSON.parseObject(payload);
            JSONObject device = AliyunCloud.device(request.getString("iotId"));
            if (device == null || device.getIntValue("status") != 1 && device.containsKey("status")) {
                callback.onComplete(false, reply(9201, null, "device offline"));
                return;
            }
            callback.onComplete(true, reply(200, AliyunCloud.invoke(device, request.getString("identifier"), request.getJSONObject("args")), "success"));
        });
    }

    public void getStatus(final IPanelCallback callback) {
        EXECUTOR.execute(() -> {
            JSONObject device = AliyunCloud.device(iotId);
            JSONObject status = new JSONObject();
            status.put("status", device == null ? 3 : device.containsKey("status") ? device.getIntValue("status") : 1);
            status.put("time", System.currentTimeMillis());
            callback.onComplete(true, reply(200, status, "success"));
        });
    }
}
