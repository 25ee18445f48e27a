/*
 * Static wrappers around newer Android framework calls: they set up StaticLayout builders, check
 * and request permissions, open a BLE GATT connection, describe a keystore key, configure
 * notification channels and set seek bar minimums. Each StaticLayout helper returns the builder it
 * received, so calls chain, for example obtainSpannedLayoutBuilder, then withBreakStrategy, then
 * withDefaultLineSpacing, then build. The channel helpers change the passed channel in place and
 * return nothing.
 */
package com.aliyun.alink.linksdk.securesigner.crypto;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.SeekBar;

/**
 * Holds only static members, so it is used without creating an instance.
 */
public abstract class AndroidApiCompat {

    public static StaticLayout.Builder withHyphenation(StaticLayout.Builder b)
    {
        return b.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
    }

    public static StaticLayout.Builder withIncludePad(StaticLayout.Builder b)
    {
        return b.setIncludePad(true);
    }

    public static StaticLayout.Builder withBreakStrategy(StaticLayout.Builder b)
    {
        return b.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
    }

    public static int checkMediaLocationPermission(Context context)
    {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED and never prompts the
        // user.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static BluetoothGatt connectGatt(BluetoothDevice device, Context context, boolean autoConnect, BluetoothGattCallback callback)
    {
        // TRANSPORT_LE forces a Low Energy link on dual-mode devices instead of letting the system
        // choose the transport.
        return device.connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
    }

    public static KeyGenParameterSpec.Builder newIotKeyGenSpecBuilder() {
        // The alias is fixed, so every builder describes the same keystore entry, and generating a
        // key from it again replaces the stored key.
        return new KeyGenParameterSpec.Builder("IOT-KeyAlias",
                KeyProperties.PURPOSE_ENCRYPT |
                KeyProperties.PURPOSE_DECRYPT);
    }

    public static StaticLayout.Builder obtainSpannableLayoutBuilder(Spannable text, int length, TextPaint paint, int width)
    {
        // Lays out characters 0 up to length, so length must not exceed the text's length.
        return StaticLayout.Builder.obtain(text, 0, length, paint, width);
    }

    public static StaticLayout.Builder obtainSpannedLayoutBuilder(Spanned text, int length, TextPaint paint, int width)
    {
        return StaticLayout.Builder.obtain(text, 0, length, paint, width);
    }

    public static StaticLayout.Builder withDefaultLineSpacing(StaticLayout.Builder b)
    {
        // Adding 0 and multiplying by 1.0 keeps the font's own line height with no extra spacing.
        return b.setLineSpacing(0.0f, 1.0f);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissionIds)
    {
        // The framework takes the arguments in the other order; the answer arrives in
        // onRequestPermissionsResult with the same requestCode.
        activity.requestPermissions(permissionIds, requestCode);
    }

    /** A low-importance channel for download progress. */
    public static NotificationChannel newLowImportanceChannel(String id, String name)
    {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void disableLights(NotificationChannel channel)
    {
        channel.enableLights(false);
    }

    public static void disableVibration(NotificationChannel channel)
    {
        channel.enableVibration(false);
    }

    public static void clearVibrationPattern(NotificationChannel channel)
    {
        // A one-element pattern of 0 is a zero delay with no vibration segments.
        channel.setVibrationPattern(new long[]{0});
    }

    public static void hideBadge(NotificationChannel channel)
    {
        channel.setShowBadge(false);
    }

    public static void disableSound(NotificationChannel channel)
    {
        // A null sound and null attributes leave the channel silent.
        channel.setSound(null, null);
    }

    public static void disallowBypassDnd(NotificationChannel channel)
    {
        channel.setBypassDnd(false);
    }

    public static void showOnLockscreen(NotificationChannel channel)
    {
        // VISIBILITY_PUBLIC shows the notification's full content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** The bar starts at 0 (main device). */
    public static void setMinToZero(SeekBar seekBar)
    {
        seekBar.setMin(0);
    }

    /** The bar starts at 1 (child device). */
    public static void setMinToOne(SeekBar seekBar)
    {
        seekBar.setMin(1);
    }
}
