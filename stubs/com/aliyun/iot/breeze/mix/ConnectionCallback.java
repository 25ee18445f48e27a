// Stand-in for the Breeze mixed-BLE connection callback.
package com.aliyun.iot.breeze.mix;

public interface ConnectionCallback {
    void onConnectionStateChange(MixBleDevice device, int status, int newState);
}
