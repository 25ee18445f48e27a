/*
 * Classifies the device's current connection as none, Wi‑Fi, plain mobile or a cellular
 * generation, and reads the SIM carrier name and the Wi‑Fi SSID, all through Android system
 * services fetched from the given Context. getNetworkType is the detailed entry point: it inspects
 * the active network through ConnectivityManager and returns Wi‑Fi or none directly. Otherwise it
 * hands off to getMobileNetworkType, which reads a radio code from TelephonyManager and buckets it
 * with getNetworkTypeFromCode. getLegacyNetworkType is a coarser variant that only separates
 * Wi‑Fi, mobile and none, and no state is kept between calls.
 */
package com.aliyun.aiot.lv.netdetect.utils.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

public class NetworkUtils {

    /**
     * Buckets a TelephonyManager radio-technology code into a generation. Any code not listed,
     * including NETWORK_TYPE_UNKNOWN (0), falls to TYPE_OTHER. For example, NETWORK_TYPE_HSPAP
     * yields TYPE_3G.
     */
    private static NetType getNetworkTypeFromCode(int networkCode) {
        switch (networkCode) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetType.TYPE_2G;
            case 19: //TelephonyManager.NETWORK_TYPE_LTE_CA
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetType.TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetType.TYPE_3G;
            case 20: //TelephonyManager.NETWORK_TYPE_NR
                return NetType.TYPE_5G;
            default:
                return NetType.TYPE_OTHER;
        }
    }

    /**
     * Uses only the NetworkInfo API on every API level, so it never tells mobile generations
     * apart. Any active type other than Wi‑Fi or mobile, such as Ethernet, is reported as
     * TYPE_NONE, the same as having no connection.
     */
    public static final NetType getLegacyNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NetType.TYPE_NONE;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return NetType.TYPE_NONE;
        }
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NetType.TYPE_WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return NetType.TYPE_MOBILE;
        } else {
            return NetType.TYPE_NONE;
        }
    }

    @RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE, Manifest.permission
            .ACCESS_FINE_LOCATION})
    public static NetType getNetworkType(Context context) {
        // Default result, returned by every early exit where no usable network is found.
        NetType netType = NetType.TYPE_NONE;
        ConnectivityManager connMgr = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 the active Network and its capabilities are used, and a network without the
        // INTERNET capability counts as no connection.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Network network = connMgr.getActiveNetwork();
            NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
            if (capabilities == null || !hasInternetCapability(capabilities)) {
                return netType;
            }
            if (hasWifiTransport(capabilities)) {
                netType = NetType.TYPE_WIFI;
                return netType;
            }
        } else {
            // Before API 23 only the NetworkInfo type is available, so this branch has no
            // internet-capability check.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (ConnectivityManager.TYPE_WIFI == nType) {
                netType = NetType.TYPE_WIFI;
                return netType;
            }
        }
        // Reached when an active network exists but is not Wi‑Fi; it is treated as cellular and
        // refined by radio technology, giving a generation, TYPE_OTHER or TYPE_MOBILE.
        netType = getMobileNetworkType(context);
        return netType;
    }

    /**
     * Marked for API 21, but called only inside the API 23 branch of getNetworkType, as is
     * hasInternetCapability.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static boolean hasWifiTransport(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static boolean hasInternetCapability(NetworkCapabilities capabilities){
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Needs READ_PHONE_STATE to learn the generation. Without that permission, or without a
     * TelephonyManager, it falls back to plain TYPE_MOBILE instead of failing.
     */
    @RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE, Manifest.permission
            .ACCESS_FINE_LOCATION})
    private static NetType getMobileNetworkType(Context context) {
        TelephonyManager teleMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // This runtime check guards the TelephonyManager reads below, which require
        // READ_PHONE_STATE.
        if (teleMgr == null ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
            return NetType.TYPE_MOBILE;
        }
        int networkCode;
        // From API 24 the data-bearer type is read; older levels only offer getNetworkType.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            networkCode = teleMgr.getDataNetworkType();
        } else {
            networkCode = teleMgr.getNetworkType();
        }
        return getNetworkTypeFromCode(networkCode);
    }

    /**
     * Returns a localized carrier name only when the SIM is ready and its operator string is all
     * digits, and returns null otherwise. The string is parsed as an int and matched against fixed
     * five-digit codes, each of which selects a string resource.
     */
    public static String getSimOperatorDisplayName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        if (TelephonyManager.SIM_STATE_READY == simState) {
            String operator = telephonyManager.getSimOperator();
            // The isDigitsOnly check keeps parseInt from throwing NumberFormatException on a
            // non-numeric operator string.
            if (!TextUtils.isEmpty(operator) && TextUtils.isDigitsOnly(operator)) {
                int mccMnc = Integer.parseInt(operator);
                if (46001 == mccMnc ||
                        46006 == mccMnc ||
                        46009 == mccMnc) {
                    return context.getString(R.string.lv_network_sim_china_unicom);
                } else if (46000 == mccMnc ||
                        46002 == mccMnc ||
                        46004 == mccMnc ||
                        46007 == mccMnc ||
                        46008 == mccMnc) {
                    return context.getString(R.string.lv_network_sim_china_mobile);
                } else if (46003 == mccMnc ||
                        46005 == mccMnc ||
                        46011 == mccMnc) {
                    return context.getString(R.string.lv_network_sim_china_telecom);
                } else if (46020 == mccMnc) {
                    return context.getString(R.string.lv_network_sim_china_tietong);
                } else if (mccMnc / 100 == 460){
                    //未知运营商（国内为大陆地区）
                    return null;
                } else {
                    return telephonyManager.getSimOperatorName();
                }
            }
        }
        return null;
    }

    /**
     * Reads the SSID from the application context's WifiManager. Returns null when there is no
     * connection info or when the platform reports the "<unknown ssid>" placeholder.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = null;
        if(wifiInfo != null) {
            ssid = wifiInfo.getSSID();
        }
        if ("<unknown ssid>".equals(ssid)) {
            return null;
        }
        if (!TextUtils.isEmpty(ssid)) {
            // The platform wraps UTF-8 SSIDs in double quotes. Stripping every quote character
            // also removes any quotes that belong to the name itself.
            ssid = ssid.replace("\"", "");
        }
        return ssid;
    }
}
