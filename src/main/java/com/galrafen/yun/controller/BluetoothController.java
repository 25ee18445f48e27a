package com.galrafen.yun.controller;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Scans for BLE devices for the Bluetooth adding screen: each device found is sent to
 * "BluetoothSearchFragment" as 20843 (obj = the BluetoothDevice), and the end of a scan period as
 * 20849.
 */
public class BluetoothController {

    private static final String TAG_SEARCH = "BluetoothSearchFragment";
    /** Length of one scan period. */
    private static final long SCAN_PERIOD = 10 * 1000L;

    private static BluetoothController mBluetoothController;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    private boolean scanning = false;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            LiveDataBusController.getInstance().sendBusMessage(TAG_SEARCH, Message.obtain(null, 20843, result.getDevice()));
        }
    };

    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            stop();
            LiveDataBusController.getInstance().sendBusMessage(TAG_SEARCH, Message.obtain(null, 20849));
        }
    };

    public static BluetoothController getInstance() {
        if (mBluetoothController == null) {
            mBluetoothController = new BluetoothController();
        }
        return mBluetoothController;
    }

    /** Whether the phone has Bluetooth and it is turned on. */
    public boolean checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Starts one scan period; false when no scan could start (one is already running too). */
    @SuppressWarnings("MissingPermission")
    public boolean findBluetooth() {
        if (scanning) return false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return false;
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) return false;
        try {
            scanner.startScan(scanCallback);
        } catch (SecurityException e) {
            return false;
        }
        scanning = true;
        handler.postDelayed(stopScan, SCAN_PERIOD);
        return true;
    }

    @SuppressWarnings("MissingPermission")
    private void stop() {
        handler.removeCallbacks(stopScan);
        if (scanning && scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        scanning = false;
    }

    /** Stops a running scan without reporting its end. */
    public void onDestroy() {
        stop();
    }
}
