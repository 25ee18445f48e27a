/*
 * Vibrates for the given milliseconds, but only when the vibrator service exists and the device
 * has a vibrator; otherwise nothing happens.
 */
package com.galrafen.yun.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * A short vibration as touch feedback.
 */
public class VibrateUtil {

    @SuppressWarnings("MissingPermission")
    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
