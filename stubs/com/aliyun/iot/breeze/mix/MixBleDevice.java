// Stand-in for a Breeze mixed-BLE device.
package com.aliyun.iot.breeze.mix;

import com.aliyun.iot.breeze.mix.breeze.BreezeDeviceWrapper;

public class MixBleDevice {
    private final BreezeDeviceWrapper device;

    public MixBleDevice(BreezeDeviceWrapper device) {
        this.device = device;
    }
}
