// Stand-in for the Breeze mixed-BLE entry: device states come from the Breeze layer (a BreezeWrapper) it is
// given with setBreezeWrapper; with none every MAC reports BluetoothProfile.STATE_DISCONNECTED.
package com.aliyun.iot.breeze.mix;

import android.bluetooth.BluetoothProfile;

import com.aliyun.iot.breeze.mix.breeze.BreezeWrapper;

public class MixBleDelegate {
    private static final MixBleDelegate INSTANCE = new MixBleDelegate();

    private volatile BreezeWrapper breezeWrapper;

    public static MixBleDelegate getInstance() {
        return INSTANCE;
    }

    public void setBreezeWrapper(BreezeWrapper breezeWrapper) {
        this.breezeWrapper = breezeWrapper;
    }

    public int getDeviceState(String mac) {
        BreezeWrapper wrapper = breezeWrapper;
        return wrapper == null ? BluetoothProfile.STATE_DISCONNECTED : wrapper.getDeviceState(mac);
    }
}
