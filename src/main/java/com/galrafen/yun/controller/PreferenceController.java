package com.galrafen.yun.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.SharedPreferencesUtils;

/**
 * Named preference files and the values kept in them: the privacy consent of the first start,
 * the silent-login pair tid/uid, saved Wi-Fi passwords and the device-list type per user.
 */
public class PreferenceController {

    /** Set in the " first_time0413" file once the privacy terms are agreed. */
    public static final String KEY_FIRST_TIME = "first_time";
    public static final String KEY_TID = "tid";
    public static final String KEY_UID = "uid";

    public static SharedPreferences getSharedPreferences(String name) {
        return SeeApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** True once the privacy terms have been agreed, so start-up may go ahead directly. */
    public static boolean getFirstTime(SharedPreferences preferences) {
        return preferences.getBoolean(KEY_FIRST_TIME, false);
    }

    public static String getTid(SharedPreferences preferences) {
        return preferences.getString(KEY_TID, "");
    }

    public static String getUid(SharedPreferences preferences) {
        return preferences.getString(KEY_UID, "");
    }

    public static void removeTidUid(SharedPreferences preferences) {
        preferences.edit().remove(KEY_TID).remove(KEY_UID).apply();
    }

    public static String getPasswordWifi(SharedPreferences preferences, String ssid) {
        return preferences.getString(ssid, "");
    }

    public static void setPasswordWifi(SharedPreferences preferences, String ssid, String password) {
        preferences.edit().putString(ssid, password).apply();
    }

    public static int getSelectDeviceType(String userId) {
        return SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "select_device_type_" + userId);
    }

    public static void setSelectDeviceType(int type, String userId) {
        SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "select_device_type_" + userId, type);
    }
}
