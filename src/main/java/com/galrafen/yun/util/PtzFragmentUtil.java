/*
 * Formats zoom scale and speed for display and derives preset visibility from boolean flags; the
 * flag helpers unbox without null checks.
 */
package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

public class PtzFragmentUtil {
    public static String scale(String sensorScale) {
        // e.g. "2" becomes "2.0X"; null shows "1.0X".
        if (sensorScale != null) return sensorScale + ".0X";
        else return "1.0X";
    }

    public static boolean showPreset(ObservableField<Boolean> is4g) {
        return !is4g.get();
    }
    /**
     * Needs isRob true while showPreset needs it false, so both never show together.
     */
    public static boolean showWifiPreset(ObservableField<Boolean> isBatteryCamera, ObservableField<Boolean> isRob) {
        return !isBatteryCamera.get() && isRob.get();
    }
    public static boolean showWifiPreset(Boolean isBatteryCamera, Boolean isRob) {
        return !isBatteryCamera && isRob;
    }


    public static boolean showPreset(ObservableField<Boolean> isBatteryCamera, ObservableField<Boolean> isRob) {
        return !isBatteryCamera.get() && !isRob.get();
    }

    public static String getSpeed(Integer speed){
        return speed.toString();
    }


}
