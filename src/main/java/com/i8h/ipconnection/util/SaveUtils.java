/*
 * Copies a video file into the shared album. On Android 10 and later it inserts a MediaStore entry
 * under Movies and streams the file's bytes into it. On older versions, or when the insert returns
 * no entry, it asks the media scanner to index the file where it lies. It returns false only for a
 * path that is not a regular file or for a failed copy.
 */
package com.i8h.ipconnection.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts a recorded or downloaded video into the phone's album.
 */
public class SaveUtils {

    public static boolean saveVideoToAlbum(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy deletes the half-written entry, so no broken video is left in
                    // the album.
                    context.getContentResolver().delete(uri, null, null);
                    return false;
                }
            }
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
        // The scan runs asynchronously, so true here only means the scan was requested.
        return true;
    }
}
