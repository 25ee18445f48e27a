package com.galrafen.yun.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes pictures to files: a small JPEG thumbnail (avatar upload) and a PNG (QR codes).
 */
public class BitmapThumbnailUtil {

    private static final int LITE_SIZE = 300;

    private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) return false;
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Scales bitmap to at most 300 px on its longer side and writes it as JPEG. */
    public static boolean createLiteImage(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap lite = bitmap;
        if (longer > LITE_SIZE) {
            float scale = LITE_SIZE / (float) longer;
            lite = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return write(lite, path, Bitmap.CompressFormat.JPEG, 85);
    }

    public static boolean createImageFileForQR(Bitmap bitmap, String path) {
        return write(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }
}
