// Stand-in for the Aliyun device-center LAN discovery: a device on the LAN (seed "lanDevices", matched by
// productKey and deviceName) hands out its bind token ("token"); otherwise the query fails at its timeout.
// Answers on the main thread.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.Seed;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void getDeviceToken(Context context, String productKey, String deviceName, long timeoutMs, long intervalMs,
                               final IOnDeviceTokenGetListener listener) {
        stopGetDeviceToken();
        JSONArray lan = Seed.array("lanDevices");
        for (int i = 0; i < lan.size(); i++) {
            JSONObject d = lan.getJSONObject(i);
            if (deviceName != null && deviceName.equals(d.getString("deviceName"))
                    && (productKey == null || productKey.equals(d.getString("productKey")))) {
                final String token = d.getString("token") == null ? productKey + deviceName : d.getString("token");
                pending = () -> listener.onSuccess(token);
                main.post(pending);
                return;
            }
        }
        pending = () -> listener.onFail("timeout");
        main.postDelayed(pending, timeoutMs);
    }

    public void stopGetDeviceToken() {
        if (pending != null) main.removeCallbacks(pending);
        pending = null;
    }

    public void stopDiscovery() {
        stopGetDeviceToken();
    }
}
