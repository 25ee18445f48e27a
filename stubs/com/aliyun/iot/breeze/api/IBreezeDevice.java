// Stand-in for a Breeze BLE device.
package com.aliyun.iot.breeze.api;

public interface IBreezeDevice {
}
