package com.google.android.gms.internal.measurement;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;

/**
 * The app's own helper that opens a GATT connection to a BLE device (kept under this package name
 * because the caller names it so).
 */
public class a_2 {

    @SuppressWarnings("MissingPermission")
    public static BluetoothGatt h(BluetoothDevice device, Context context, BluetoothGattCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        }
        return device.connectGatt(context, false, callback);
    }
}
