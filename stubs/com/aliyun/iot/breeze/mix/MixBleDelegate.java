// Stand-in for the Breeze mixed-BLE entry: no Breeze device is ever connected, so every MAC reports
// BluetoothProfile.STATE_DISCONNECTED.
package com.aliyun.iot.breeze.mix;

import android.bluetooth.BluetoothProfile;

public class MixBleDelegate {
    private static final MixBleDelegate INSTANCE = new MixBleDelegate();

    public static MixBleDelegate getInstance() {
        return INSTANCE;
    }

    public int getDeviceState(String mac) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
