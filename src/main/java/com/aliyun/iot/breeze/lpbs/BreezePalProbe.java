/*
 * Answers a probe by asking the shared MixBleDelegate for the device's Bluetooth connection state,
 * keyed by MAC or, when the MAC is empty, by device id. The listener always gets one result naming
 * this plugin. Its code stays 2 unless the state is connected, connecting or disconnecting, in
 * which case it becomes 0.
 */
package com.aliyun.iot.breeze.lpbs;

import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalProbe;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;
import com.aliyun.alink.linksdk.alcs.lpbs.listener.PalProbeListener;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.mix.MixBleDelegate;

public class BreezePalProbe implements IPalProbe {

    private static final String TAG = "[lpbs_breeze]" + BreezePalProbe.class.getSimpleName();

    @Override
    public void probeDevice(PalDeviceInfo deviceInfo, PalProbeListener listener) {
        ALog.d(TAG, "probeDevice deviceInfo:" + deviceInfo + " listener:" + listener);
        // With no listener there is nowhere to report, so no state lookup happens.
        if (listener == null) {
            ALog.d(TAG, "probeDevice listener empty");
            return;
        }
        //probe result
        PalProbeResult probeResult = new PalProbeResult(2, "com.aliyun.iot.breeze.lpbs");

        //check mac device or deviceid device exist
        if (null != MixBleDelegate.getInstance()) {
            // With mac "" and deviceId "d1" the lookup key is "d1"; a non-empty mac always wins.
            int deviceState = MixBleDelegate.getInstance().getDeviceState(TextUtils.isEmpty(deviceInfo.mac) ? deviceInfo.deviceId : deviceInfo.mac);
            if (deviceState == BluetoothProfile.STATE_CONNECTED ||
                    deviceState == BluetoothProfile.STATE_CONNECTING ||
                    deviceState == BluetoothProfile.STATE_DISCONNECTING) {
                probeResult.probeResult = 0;
                probeResult.probePluginId = "com.aliyun.iot.breeze.lpbs";

                // The early return keeps the listener from being called a second time below.
                listener.onComplete(deviceInfo, probeResult);
                return;
            }
        }

        // Reached when no delegate instance exists or the state is disconnected or any other
        // value, so the result code is still 2.
        listener.onComplete(deviceInfo, probeResult);
    }
}
