package com.huawei.hms.scankit.p;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.widget.SeekBar;

/**
 * The app's own helpers for the download notification channel and for seek-bar lower bounds
 * (kept under this package name because the callers name it so). All need API 26.
 */
public class a0 {

    /** A low-importance channel for download progress. */
    public static NotificationChannel f(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void j(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void s(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void w(NotificationChannel channel) {
        channel.setVibrationPattern(new long[]{0});
    }

    public static void x(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void y(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void z(NotificationChannel channel) {
        channel.setBypassDnd(false);
    }

    public static void A(NotificationChannel channel) {
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }

    /** The bar starts at 0 (main device). */
    public static void m(SeekBar seekBar) {
        seekBar.setMin(0);
    }

    /** The bar starts at 1 (child device). */
    public static void t(SeekBar seekBar) {
        seekBar.setMin(1);
    }
}
