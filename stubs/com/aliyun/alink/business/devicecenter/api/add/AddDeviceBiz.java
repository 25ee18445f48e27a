// Stand-in for the Aliyun device-center SoftAP Wi-Fi provisioning: the camera that takes the Wi-Fi is the
// first seeded LAN device ("lanDevices") not bound yet; reports pre-check, prepare, the need to join the
// camera's hotspot, then (once the phone's Wi-Fi is on it) provisioning and the result with its bind token,
// on the main thread.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

import java.util.List;

import standin.AliyunCloud;
import standin.Seed;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IAddDeviceListener listener;
    private Context context;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo deviceInfo) {
    }

    public void startAddDevice(Context context, IAddDeviceListener listener) {
        this.context = context;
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
            l.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP);
            awaitDeviceAp(l);
        });
    }

    /** The camera's hotspot: provisioning goes on once the phone's Wi-Fi is on an AP of the configured prefixes. */
    private void awaitDeviceAp(final IAddDeviceListener l) {
        if (listener != l) return;
        WifiInfo wifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        List<String> prefixes = ProvisionConfigCenter.getInstance().getProvisionConfiguration().deviceApPrefixList;
        boolean onAp = false;
        for (int i = 0; wifi != null && wifi.getSSID() != null && i < prefixes.size(); i++) onAp |= wifi.getSSID().contains(prefixes.get(i));
        if (!onAp) {
            main.postDelayed(() -> awaitDeviceAp(l), 500);
            return;
        }
        main.post(() -> {
            if (listener != l) return;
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
