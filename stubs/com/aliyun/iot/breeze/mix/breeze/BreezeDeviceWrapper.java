// Stand-in for the Breeze SDK's wrapper joining a Breeze device to its mixed-BLE device.
package com.aliyun.iot.breeze.mix.breeze;

import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.mix.MixBleDevice;

public class BreezeDeviceWrapper {
    private final IBreezeDevice device;
    private MixBleDevice mixBleDevice;

    public BreezeDeviceWrapper(IBreezeDevice device) {
        this.device = device;
    }

    public void setMixBleDevice(MixBleDevice mixBleDevice) {
        this.mixBleDevice = mixBleDevice;
    }
}
