/*
 * Binding helpers for the pan-tilt screen: speed as text, and whether presets show (mode 1 on a
 * non-ball device).
 */
package com.galrafen.yun.util.viewutil;

import androidx.databinding.ObservableField;

public class PtzNewUtil {

    public static String getSpeed(Integer speed){
        return speed.toString();
    }

    public static boolean showPreset(ObservableField<Integer> mode, ObservableField<Boolean> isBall){
        return mode.get()==1&& !isBall.get();
    }
}
