// Stand-in for the Aliyun device-center SoftAP Wi-Fi provisioning: the camera that takes the Wi-Fi is the
// first seeded LAN device ("lanDevices") not bound yet; reports pre-check, prepare, provisioning and the
// result with its bind token on the main thread.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

import standin.AliyunCloud;
import standin.Seed;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IAddDeviceListener listener;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo deviceInfo) {
    }

    public void startAddDevice(Context context, IAddDeviceListener listener) {
        this.listener = listener;
        main.post(() -> {
            if (this.listener != listener) return;
            listener.onPreCheck(true, null);
            listener.onProvisionPrepare(1);
        });
    }

    public void toggleProvision(String ssid, String password, int timeoutSeconds) {
        final IAddDeviceListener l = listener;
        main.post(() -> {
            if (l == null || listener != l) return;
            l.onProvisioning();
            JSONArray lan = Seed.array("lanDevices");
            for (int i = 0; i < lan.size(); i++) {
                JSONObject d = lan.getJSONObject(i);
                if (AliyunCloud.device(d.getString("iotId")) != null) continue;
                DeviceInfo info = new DeviceInfo();
                info.productKey = d.getString("productKey");
                info.deviceName = d.getString("deviceName");
                info.token = d.getString("token");
                listener = null;
                l.onProvisionedResult(true, info, null);
                return;
            }
            listener = null;
            l.onProvisionedResult(false, null, new DCErrorCode("101", ""));
        });
    }

    public void stopAddDevice() {
        listener = null;
    }
}
