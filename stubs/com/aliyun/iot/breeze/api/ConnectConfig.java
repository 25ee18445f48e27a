// Stand-in for the Breeze BLE SDK's connection options.
package com.aliyun.iot.breeze.api;

public class ConnectConfig {
}
