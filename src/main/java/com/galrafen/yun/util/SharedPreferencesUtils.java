/*
 * Wraps SharedPreferences access: each method opens the named preferences file in private mode and
 * either reads one key with a fixed default, or writes or removes one key. Writes use apply(),
 * which updates the in-memory values at once and saves to disk in the background, so a read right
 * after a write already sees the new value.
 */
package com.galrafen.yun.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrafen.yun.other.SeeApplication;

/**
 * Reads and writes one value of a named SharedPreferences file of the app.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences get(String name) {
        return SeeApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "".
     */
    public static String getSharedPreferencesDataString(String name, String key) {
        return get(name).getString(key, "");
    }

    public static String getSharedPreferencesDataString(String name, String key, String defValue) {
        return get(name).getString(key, defValue);
    }

    public static void setSharedPreferencesDataString(String name, String key, String value) {
        get(name).edit().putString(key, value).apply();
    }

    public static boolean getSharedPreferencesDataBool(String name, String key) {
        return get(name).getBoolean(key, false);
    }

    /**
     * Unlike getSharedPreferencesDataBool, a missing key here reads as true.
     */
    public static boolean getSharedPreferencesDataBoolDefultReturnTrue(String name, String key) {
        return get(name).getBoolean(key, true);
    }

    public static void setSharedPreferencesDataBool(String name, String key, boolean value) {
        get(name).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as 0, and the same holds for the long getter.
     */
    public static int getSharedPreferencesDataInt(String name, String key) {
        return get(name).getInt(key, 0);
    }

    public static void setSharedPreferencesDataInt(String name, String key, int value) {
        get(name).edit().putInt(key, value).apply();
    }

    public static long getSharedPreferencesDataLong(String name, String key) {
        return get(name).getLong(key, 0L);
    }

    public static void setSharedPreferencesDataLong(String name, String key, long value) {
        get(name).edit().putLong(key, value).apply();
    }

    public static void removeSharedPreferencesKey(String name, String key) {
        get(name).edit().remove(key).apply();
    }
}
