// Stand-in for the Breeze BLE SDK's authentication callback.
package com.aliyun.iot.breeze.api;

public interface IAuthCallback {
}
