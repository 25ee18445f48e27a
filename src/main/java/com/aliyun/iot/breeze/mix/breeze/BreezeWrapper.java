/*
 * Adapts an IBreeze instance to the mix-layer connection API, letting devices be opened or closed
 * either by MixBleDescriptor or by MAC string. Each call forwards to IBreeze and wraps the
 * IBreezeDevice handed to its callback into a BreezeDeviceWrapper inside a MixBleDevice before
 * passing it to the caller's ConnectionCallback. When the constructor got a null IBreeze, open and
 * close report STATE_DISCONNECTED with a null device at once, getDeviceState returns
 * STATE_DISCONNECTED and setAuthCallback does nothing.
 */
package com.aliyun.iot.breeze.mix.breeze;

import android.bluetooth.BluetoothProfile;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.mix.ConnectionCallback;
import com.aliyun.iot.breeze.mix.MixBleDescriptor;
import com.aliyun.iot.breeze.mix.MixBleDevice;
import com.galrafen.yun.util.AppUtils;

public class BreezeWrapper {
    /**
     * Set once in the constructor and possibly null; each method checks it before use.
     */
    private IBreeze mBreeze;
    private static final String TAG = "BreezeDelegate";

    public BreezeWrapper(IBreeze breeze){
        mBreeze = breeze;
    }

    /**
     * Only the descriptor's Breeze part is handed on to IBreeze.
     */
    public void close(MixBleDescriptor mixBleDescriptor, final ConnectionCallback connectionCallback) {
        ALog.d(TAG, "close mixBleDescriptor:" + mixBleDescriptor + " ConnectionCallback:" + connectionCallback);
        if (null == mBreeze) {
            ALog.e(TAG, "close mBreeze empty");
            // The caller receives a null device with status 0 on this path, so its callback must
            // cope with a null device.
            connectionCallback.onConnectionStateChange(null, 0, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        mBreeze.close(mixBleDescriptor.getBreezeDeviceDescriptor(), new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    // A fresh wrapper pair is built per state change and, unlike in open, the
                    // wrapper is not linked back to its MixBleDevice.
                    connectionCallback.onConnectionStateChange(new MixBleDevice(new BreezeDeviceWrapper(iBreezeDevice)), status, newState);
                }
            }
        });
    }

    public int getDeviceState(String mac) {
        AppUtils.log("getDeviceState mac:", mac, TAG);
        if (null != mBreeze) {
            return mBreeze.getDeviceState(mac);
        }

        // Returned when no IBreeze was supplied; BreezePalProbe treats this value as not
        // connected.
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    public void open(boolean autoConnect, MixBleDescriptor mixBleDescriptor, final ConnectionCallback connectionCallback, ConnectConfig connectConfig) {
        ALog.d(TAG, "open autoConnect:" + autoConnect + " mixDeviceDescriptor:" + mixBleDescriptor + " connectionCallback:" + connectionCallback + " connectConfig:" + connectConfig);
        if (null == mBreeze) {
            ALog.e(TAG, "open mBreeze empty");
            connectionCallback.onConnectionStateChange(null, 0, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        mBreeze.open(autoConnect, mixBleDescriptor.getBreezeDeviceDescriptor(), new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    // A new wrapper pair is built for every state change, so successive callbacks
                    // for the same device deliver distinct MixBleDevice objects.
                    BreezeDeviceWrapper breezeDeviceWrapper = new BreezeDeviceWrapper(iBreezeDevice);
                    MixBleDevice mixBleDevice = new MixBleDevice(breezeDeviceWrapper);
                    // Linking the wrapper back to the MixBleDevice lets it refer to the same
                    // object the caller receives.
                    breezeDeviceWrapper.setMixBleDevice(mixBleDevice);
                    connectionCallback.onConnectionStateChange(mixBleDevice, status, newState);
                }
            }
        }, connectConfig);
    }

    /**
     * With no IBreeze the callback is dropped silently and never registered.
     */
    public void setAuthCallback(IAuthCallback iAuthCallback) {
        ALog.d(TAG, "setAuthCallback iAuthCallback:" + iAuthCallback);
        if (null != mBreeze) {
            mBreeze.setAuthCallback(iAuthCallback);
        }
    }

    /**
     * Behaves like the descriptor-based close, but the MAC string goes straight to IBreeze.
     */
    public void close(String mac, final ConnectionCallback connectionCallback) {
        ALog.d(TAG, "close mac:" + mac + " ConnectionCallback:" + connectionCallback);
        if (null == mBreeze) {
            ALog.e(TAG, "close mBreeze empty");
            connectionCallback.onConnectionStateChange(null, 0, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        mBreeze.close(mac, new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    connectionCallback.onConnectionStateChange(new MixBleDevice(new BreezeDeviceWrapper(iBreezeDevice)), status, newState);
                }
            }
        });
    }

    /**
     * Mirrors the descriptor-based open, back-link included, but passes the MAC string directly
     * along with the connect config.
     */
    public void open(boolean autoConnect, String mac, final ConnectionCallback connectionCallback, ConnectConfig connectConfig) {
        ALog.d(TAG, "open autoConnect:" + autoConnect + " mac:" + mac + " connectionCallback:" + connectionCallback + " connectConfig:" + connectConfig);
        if (null == mBreeze) {
            ALog.e(TAG, "open mBreeze empty");
            connectionCallback.onConnectionStateChange(null, 0, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        mBreeze.open(autoConnect, mac, new IBreeze.ConnectionCallback() {
            @Override
            public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int status, int newState) {
                if (null != connectionCallback) {
                    BreezeDeviceWrapper breezeDeviceWrapper = new BreezeDeviceWrapper(iBreezeDevice);
                    MixBleDevice mixBleDevice = new MixBleDevice(breezeDeviceWrapper);
                    breezeDeviceWrapper.setMixBleDevice(mixBleDevice);
                    connectionCallback.onConnectionStateChange(mixBleDevice, status, newState);
                }
            }
        }, connectConfig);
    }
}
