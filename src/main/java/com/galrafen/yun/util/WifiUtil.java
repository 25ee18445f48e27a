package com.galrafen.yun.util;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.galrafen.yun.other.SeeApplication;

/**
 * The phone's Wi-Fi: on or off, the current network, its band, and the system Wi-Fi page.
 */
public class WifiUtil {

    private static WifiManager manager() {
        return (WifiManager) SeeApplication.getMyApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean checkWifiIsOpen() {
        WifiManager manager = manager();
        return manager != null && manager.isWifiEnabled();
    }

    public static WifiInfo getNowWifiInfo() {
        WifiManager manager = manager();
        return manager == null ? null : manager.getConnectionInfo();
    }

    /** Whether the network is on the 2.4 GHz band (cameras join only that band). */
    public static boolean is24gWifi(WifiInfo info) {
        if (info == null) return false;
        int frequency = info.getFrequency();
        return frequency > 2400 && frequency < 2500;
    }

    public static void openSystemWifi(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
