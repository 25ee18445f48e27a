// Stand-in for the Breeze mixed-BLE device address (the Breeze device is named by its MAC).
package com.aliyun.iot.breeze.mix;

public class MixBleDescriptor {
    private final String mac;

    public MixBleDescriptor(String mac) {
        this.mac = mac;
    }

    public String getBreezeDeviceDescriptor() {
        return mac;
    }
}
