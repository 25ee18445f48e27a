// Stand-in for the Breeze BLE SDK's device access (devices addressed by MAC).
package com.aliyun.iot.breeze.api;

public interface IBreeze {
    interface ConnectionCallback {
        void onConnectionStateChange(IBreezeDevice device, int status, int newState);
    }

    void open(boolean autoConnect, String mac, ConnectionCallback callback, ConnectConfig config);

    void close(String mac, ConnectionCallback callback);

    int getDeviceState(String mac);

    void setAuthCallback(IAuthCallback callback);
}
